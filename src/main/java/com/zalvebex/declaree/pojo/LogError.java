/*
 * Wraps one Log object, set through setLog, as one more nesting level.
 */
package com.zalvebex.declaree.pojo;

public class LogError {

    private Log log;

    public void setLog(Log log) {
        this.log = log;
    }
}
