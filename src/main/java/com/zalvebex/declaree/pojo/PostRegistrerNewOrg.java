/*
 * Wraps an Account under the JSON key "account" for registering a new organisation. The account is
 * fixed at construction and has no setter.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class PostRegistrerNewOrg {
    @SerializedName("account")
    Account account;

    public PostRegistrerNewOrg(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
