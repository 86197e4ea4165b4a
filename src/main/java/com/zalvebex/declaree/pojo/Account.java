/*
 * Gson data for an account: first and last name, email, password and organization. The two names
 * use snake_case keys, and the class has no accessors.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String email;
    private String password;
    private RegisterOrganization organization;
}
