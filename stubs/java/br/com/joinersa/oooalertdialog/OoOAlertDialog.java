/*
 * Stand-in for OoOAlertDialog (br.com.joinersa.oooalertdialog), which no registry serves.
 * build() shows an android.app.AlertDialog with the title, message and buttons given and calls
 * the button callbacks.
 */
package br.com.joinersa.oooalertdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class OoOAlertDialog {

    public interface OnClickListener {
        void onClick();
    }

    private final AlertDialog dialog;

    private OoOAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private String positiveText;
        private OnClickListener positiveListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** Builds and shows the dialog. */
        public OoOAlertDialog build() {
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            if (positiveText != null) {
                b.setPositiveButton(positiveText, wrap(positiveListener));
            }
            AlertDialog dialog = b.create();
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
            return new OoOAlertDialog(dialog);
        }

        private static DialogInterface.OnClickListener wrap(final OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            };
        }
    }
}
