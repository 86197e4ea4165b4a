/*
 * Wraps one User read from the user key of a response.
 */
package com.zalvebex.declaree.pojo;

public class UserResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
