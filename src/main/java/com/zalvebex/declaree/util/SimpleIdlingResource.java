/*
 * Espresso idling resource that reports idle whenever the static flag Utils.idle is true. Each
 * poll that finds it true also notifies the registered callback, so a test waits until the app
 * sets the flag.
 */
package com.zalvebex.declaree.util;

import androidx.annotation.Nullable;
import androidx.test.espresso.IdlingResource;

/**
 * Idle once the screen has set Utils.idle.
 */
public class SimpleIdlingResource implements IdlingResource {

    @Nullable
    private volatile ResourceCallback mCallback;

    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public boolean isIdleNow() {
        boolean idle = Utils.idle;
        if (idle && mCallback != null) {
            mCallback.onTransitionToIdle();
        }
        return idle;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        mCallback = callback;
    }
}
