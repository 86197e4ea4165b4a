package com.zalvebex.declaree.interfaces;

/*
Callback interface used to notify after successful authentication
 */
public interface SuccessAuth {
    void  success();
}
