/*
 * Stand-in for the fingerprint-auth library's helper (com.multidots.fingerprintauth), which no
 * registry serves. Answers as a device without a fingerprint sensor does: startAuth() calls
 * onNoFingerPrintHardwareFound() on the callback and returns false.
 */
package com.multidots.fingerprintauth;

import android.content.Context;

public class FingerPrintAuthHelper {
    private final FingerPrintAuthCallback callback;

    private FingerPrintAuthHelper(FingerPrintAuthCallback callback) {
        this.callback = callback;
    }

    public static FingerPrintAuthHelper getHelper(Context context, FingerPrintAuthCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("FingerPrintAuthCallback cannot be null");
        }
        return new FingerPrintAuthHelper(callback);
    }

    public boolean startAuth() {
        callback.onNoFingerPrintHardwareFound();
        return false;
    }

    public void stopAuth() {
        // nothing was started
    }
}
