package com.zalvebex.declaree.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for the screen going off and on: when the screen goes off the app is locked, so the
 * passcode screen shows when the user comes back.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Utils.LOCK = 1;
        }
    }
}
