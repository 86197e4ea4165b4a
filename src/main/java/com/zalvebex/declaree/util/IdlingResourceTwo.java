/*
 * Espresso idling resource that reports idle whenever the static flag Utils.idle2 is true. Each
 * poll that finds it true also notifies the registered callback, so a test waits until the app
 * sets the flag.
 */
package com.zalvebex.declaree.util;

import androidx.annotation.Nullable;
import androidx.test.espresso.IdlingResource;

/**
 * Idle once the configuration download has set Utils.idle2.
 */
public class IdlingResourceTwo implements IdlingResource {

    @Nullable
    private volatile ResourceCallback mCallback;

    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public boolean isIdleNow() {
        boolean idle = Utils.idle2;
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
