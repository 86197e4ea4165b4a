/*
 * Manages one shared static ProgressDialog: the launch methods replace it and exitProgress
 * dismisses it. It also serves as an Espresso IdlingResource that reports idle whenever that
 * dialog is not showing, and it builds the max-time error alert.
 */
package com.zalvebex.declaree.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.test.espresso.IdlingResource;

import br.com.joinersa.oooalertdialog.OoOAlertDialog;

import com.zalvebex.declaree.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogUtils implements IdlingResource {
    /**
     * Shared by every caller. Each launch overwrites the reference without dismissing the previous
     * dialog, so exitProgress reaches only the most recently launched one.
     */
    public static ProgressDialog progressDlg = null;
    private AtomicBoolean mIsIdleNow = new AtomicBoolean(true);
    private volatile ResourceCallback mCallback;

    public static void exitProgress() {
        if (progressDlg != null) {
            if (progressDlg.isShowing()) {
                try {
                    progressDlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If show fails, the exception is printed and progressDlg keeps its previous value.
     */
    public static void launchProgress(final Context context, final String message) {
        try {
            progressDlg = ProgressDialog.show(context, "", message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchProgressWithTitle(final Context context, final String message, final String title) {
        try {
            progressDlg = ProgressDialog.show(context, title, message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void launchProgress(final Context context, final String message, boolean cancelable) {
        try {
            progressDlg = ProgressDialog.show(context, "", message, cancelable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createDialog(Context context, Integer maxTime) {
        // The context must be an Activity; any other Context fails this cast.
        new OoOAlertDialog.Builder((Activity) context)
                .setTitle(context.getString(R.string.error_only))
                .setMessage(context.getString(R.string.max_time) + " " + maxTime)
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.ok), null)
                .build();
    }

    @Override
    public String getName() {
        return "ProgressDialog";
    }

    @Override
    public boolean isIdleNow() {
        // Idleness comes from the static dialog alone, not from mIsIdleNow.
        if (null != progressDlg) {
            return !progressDlg.isShowing();
        } else {
            return true;
        }
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        mCallback = callback;
    }

    /**
     * Updates the separate flag and, on a change to idle, notifies the Espresso callback if one is
     * registered.
     */
    public void setIdleState(boolean isIdleNow) {
        mIsIdleNow.set(isIdleNow);
        if (isIdleNow && mCallback != null) {
            mCallback.onTransitionToIdle();
        }
    }
}
