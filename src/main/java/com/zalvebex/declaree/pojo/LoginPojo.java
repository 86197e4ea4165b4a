/*
 * Carries a username and password pair as plain strings, with no checks, so null or empty values
 * pass through unchanged.
 */
package com.zalvebex.declaree.pojo;

public class LoginPojo {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
