package com.zalvebex.declaree.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Hands activity results on to the fragments subscribed to it.
 */
public class ActivityResultBus extends Bus {

    private static ActivityResultBus instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ActivityResultBus getInstance() {
        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }

    /**
     * Posts the event on the main thread, after what is already queued there.
     */
    public void postQueue(final Object event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ActivityResultBus.getInstance().post(event);
            }
        });
    }
}
