/*
 * Wraps one Phone under the phone key as a registration body.
 */
package com.zalvebex.declaree.pojo;

public class RegisterPhone {

    private Phone phone;

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
