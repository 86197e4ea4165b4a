/*
 * Wraps a single message string that callers fill in through setMessage.
 */
package com.zalvebex.declaree.pojo;

public class Log {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
