package com.zalvebex.declaree.interfaces;

/*
-interface used to notify when home button is pressed and when it's long pressed
 */
public interface OnHomePressedListener {
    void onHomePressed();
    void onHomeLongPressed();
}
