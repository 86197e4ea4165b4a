/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and maps its reason extra to listener calls: homekey
 * leads to onHomePressed and recentapps to onHomeLongPressed. The calls must come in order:
 * setOnHomePressedListener creates the receiver, and startWatch registers it only if that receiver
 * exists. The same receiver comes back from getReceiver for unregistering.
 */
package com.zalvebex.declaree.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zalvebex.declaree.interfaces.OnHomePressedListener;

/**
 * Tells its listener when the home button (or recent apps) is pressed, through the system's
 * close-dialogs broadcast. The owner unregisters getReceiver() when it stops.
 */
public class HomeWatcher {

    /**
     * These are the key and the values of the broadcast's reason extra that select which listener
     * call fires; any other reason is ignored.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public HomeWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Each call replaces the receiver, so getReceiver then returns the newest one.
        mReceiver = new InnerReceiver();
    }

    public void startWatch() {
        if (mReceiver != null) {
            // If no listener was set first, nothing is registered and no error is raised.
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public BroadcastReceiver getReceiver() {
        return mReceiver;
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again and mListener is read at delivery time, so with a null
            // listener the event is dropped without notice.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && mListener != null) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    mListener.onHomePressed();
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    mListener.onHomeLongPressed();
                }
            }
        }
    }
}
