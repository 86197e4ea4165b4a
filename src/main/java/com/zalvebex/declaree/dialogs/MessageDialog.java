/*
 * A generic alert with a title, a message and buttons, whose content the nested Builder assembles
 * into the fragment arguments, optionally with an action id and a Serializable payload. Button
 * taps do not go to the caller directly. handleListener looks for a MessageDialogListener on the
 * target fragment first and on the hosting activity second. It then calls the positive or negative
 * method with this dialog, so the receiver can use getActionId and getData to tell which request
 * is being answered.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public class MessageDialog extends DialogFragment {

    public static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    public static final String ARG_POSITIVE_BTN_TEXT = "arg_positive_btn_text";
    private static final String ARG_NEGATIVE_BTN_TEXT = "arg_negative_btn_text";
    private static final String ARG_ACTION_ID = "action_id";
    private static final String ARG_DATA = "arg_data";
    public static final String TAG = "MessageDialog";
    /**
     * These are internal codes passed to handleListener; any value other than
     * POSITIVE_LISTENER_TYPE is treated as the negative button.
     */
    private final int POSITIVE_LISTENER_TYPE = 1;
    private final int NEGATIVE_LINTENER_TYPE = 2;

    public int getActionId() {
        // Returns -1 when the Builder never set an action id, so receivers should read -1 as
        // unset.
        return getArguments().getInt(ARG_ACTION_ID, -1);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Missing strings fall back to the empty string. The positive button is always registered,
        // while the negative one is added only when its text is non-empty; for example, a Builder
        // without setNegativeButton yields a one-button dialog.
        String title = arguments.getString(ARG_TITLE, "");
        String message = arguments.getString(ARG_MESSAGE, "");
        String positiveBtnText = arguments.getString(ARG_POSITIVE_BTN_TEXT, "");
        String negativeBtnText = arguments.getString(ARG_NEGATIVE_BTN_TEXT, "");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveBtnText, positiveListener);
        if (negativeBtnText != null && !negativeBtnText.isEmpty())
            builder.setNegativeButton(negativeBtnText, negativeListener);
        return builder.create();
    }

    public Serializable getData() {
        return getArguments().getSerializable(ARG_DATA);
    }

    private void handleListener(int listenerType) {
        //select listener
        MessageDialogListener listener = null;
        //check target fragment
        Fragment targetFragment = getTargetFragment();
        // A target fragment that implements the listener takes precedence; the activity is
        // consulted only when there is no target or the target does not implement the interface.
        if (targetFragment != null && targetFragment instanceof MessageDialogListener) {
            listener = (MessageDialogListener) targetFragment;
        } else {
            //check activity instead
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MessageDialogListener) {
                listener = (MessageDialogListener) activity;
            }
        }
        // With no listener found, the tap does nothing beyond the alert's own dismissal.
        if (listener == null) return;
        //call onpositive button click or on negative button click
        if (listenerType == POSITIVE_LISTENER_TYPE)
            listener.onPositiveButtonClick(this);
        else
            listener.onNegativeButtonClick(this);
    }

    /**
     * The listeners are field initializers, so they already exist when onCreateDialog passes them
     * to the builder.
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleListener(POSITIVE_LISTENER_TYPE);
        }
    };
    private DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleListener(NEGATIVE_LINTENER_TYPE);
        }
    };

    public static class Builder {
        /**
         * Collects every argument, so all settings survive recreation through the fragment's
         * arguments; the target fragment is kept apart because it is set on the fragment, not in
         * the Bundle.
         */
        private Bundle mArgs = new Bundle();
        private Fragment mTargetFragment;

        public Builder() {

        }

        public Builder setActionID(int actionID) {
            mArgs.putInt(ARG_ACTION_ID, actionID);
            return this;
        }

        public Builder setTitle(String title) {
            mArgs.putString(ARG_TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            mArgs.putString(ARG_MESSAGE, message);
            return this;
        }

        public Builder setPositiveButton(String text) {
            mArgs.putString(ARG_POSITIVE_BTN_TEXT, text);
            return this;
        }

        public Builder setNegativeButton(String text) {
            mArgs.putString(ARG_NEGATIVE_BTN_TEXT, text);
            return this;
        }

        public Builder setTargetFragment(Fragment fragment) {
            mTargetFragment = fragment;
            return this;
        }

        public Builder setData(Serializable data) {
            mArgs.putSerializable(ARG_DATA, data);
            return this;
        }

        public MessageDialog build() {
            MessageDialog fragment = new MessageDialog();
            if (mTargetFragment != null) {
                // The request code is fixed at 0; receivers tell requests apart by action id, not
                // by request code.
                fragment.setTargetFragment(mTargetFragment, 0);
            }
            fragment.setArguments(mArgs);
            return fragment;
        }
    }

    public interface MessageDialogListener {
        public void onPositiveButtonClick(MessageDialog dialog);

        public void onNegativeButtonClick(MessageDialog dialog);
    }
}
