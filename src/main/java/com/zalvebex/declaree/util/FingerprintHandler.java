/*
 * Fingerprint callback: startAuth creates a fresh CancellationSignal and starts authentication
 * only when USE_FINGERPRINT is granted, otherwise returning silently. Failure and help events show
 * toasts; success shows a toast and then calls successAuth.success(). Errors, including
 * cancellation, are ignored.
 */
package com.zalvebex.declaree.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.core.app.ActivityCompat;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.SuccessAuth;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private Context context;
    private SuccessAuth successAuth;

    public FingerprintHandler(Context context, SuccessAuth successAuth) {
        this.context = context;
        this.successAuth = successAuth;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        // Kept in a field so the signal for the latest attempt stays referenced; it is created
        // even when permission is missing.
        cancellationSignal = new CancellationSignal();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Passing this makes the overrides below receive the results, on the main looper because
        // the handler is null.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationFailed() {
        //Toast error message
        Utils.showToastMsgShort(context, R.string.auth_failed);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        //Toast error message
        Utils.showToastMsgShort(context, context.getString(R.string.auth_help) + " " + helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Utils.showToastMsgShort(context, R.string.success);
        successAuth.success();
    }
}
