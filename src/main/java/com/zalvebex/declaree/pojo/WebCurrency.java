/*
 * Pairs a currency code string cur with a name; both are nullable and can be set freely.
 */
package com.zalvebex.declaree.pojo;

public class WebCurrency {

    private String cur;
    private String name;

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
