/*
 * Wraps the list of PaymentMethod objects found under the JSON key "paymentmethods". The list is
 * null when that key is missing.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class PaymentMethodResponse {
    private ArrayList<PaymentMethod> paymentmethods;

    public ArrayList<PaymentMethod> getPaymentmethods() {
        return paymentmethods;
    }

    public void setPaymentmethods(ArrayList<PaymentMethod> paymentmethods) {
        this.paymentmethods = paymentmethods;
    }
}
