/*
 * Starts screens on a fresh task and shows the app's server error dialogs. Logout takes two paths:
 * passcodeErrorLogout wipes preferences and the database and then calls logoutToLogin, while
 * showWrongLoginDialog and Utils.ShowLogOutOption call logoutToLogin directly and keep the stored
 * data. The shown status-code helpers all go through showError, which builds a single dialog whose
 * OK button only closes it.
 */
package com.zalvebex.declaree.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.LogInActivity;
import com.zalvebex.declaree.activity.SplashActivity;

public class IntentUtil {

    /**
     * Starts the app again from the splash screen, on a new task.
     */
    public static void restartApplication(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // Clearing the task removes every activity below the new one, so back cannot return to a
        // screen of the running session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Too many wrong passcodes: the user's preferences and data are removed and the login screen
     * is shown.
     */
    public static void passcodeErrorLogout(Context context) {
        // Preferences are wiped before logoutToLogin writes the logged-out flag, so that flag is
        // not lost in the wipe.
        Preferences.clearAllPreferences(context);
        Helper.clearAllDataInDataBase(context);
        logoutToLogin(context);
    }

    /**
     * Marks the user as logged out and shows the login screen; the stored data stays.
     */
    static void logoutToLogin(Context context) {
        Preferences.setIsUserLogIn(context, false);
        // LOCK goes back to 0 so openLockScreen does not ask for a passcode on top of the login
        // screen.
        Utils.LOCK = 0;
        Intent intent = new Intent(context, LogInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The server no longer accepts the login: after OK the user logs in again.
     */
    public static void showWrongLoginDialog(final Context context) {
        // Not cancelable: back or a tap outside cannot close it, so the user can only leave
        // through OK, which always logs out.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.login_incorrect))
                .setMessage(context.getString(R.string.login_first))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logoutToLogin(context);
                    }
                })
                .show();
    }

    public static void show400Error(Context context, String errorData) {
        // The server's error text goes on its own line under the code.
        showError(context, context.getString(R.string.server_error) + " (400)\n" + errorData);
    }

    public static void show403Error(Context context) {
        showError(context, context.getString(R.string.server_error) + " (403)");
    }

    public static void show404Error(Context context) {
        showError(context, context.getString(R.string.server_error) + " (404)");
    }

    public static void show400PlusError(Context context, String errorData, int errorCode) {
        // For example code 422 with body "x" gives the server error text, then " (422)", a line
        // break and "x".
        showError(context, context.getString(R.string.server_error) + " (" + errorCode + ")\n" + errorData);
    }

    private static void showError(Context context, String message) {
        // Unlike the wrong-login dialog this one stays cancelable, and OK does nothing but close
        // it.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.Error_during_sync))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
