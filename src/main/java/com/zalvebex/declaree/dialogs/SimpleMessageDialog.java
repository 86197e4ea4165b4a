/*
 * Builds the dialog from a title and a message stored in the fragment's arguments Bundle, so
 * instances should come from newInstance. When the system recreates the fragment it restores the
 * same arguments, and onCreateDialog reads them back.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

/**
 * An alert with a title, a message and an OK button that closes it.
 */
public class SimpleMessageDialog extends DialogFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    /**
     * Keeping the values in the arguments instead of in fields is what lets them survive the
     * fragment being recreated.
     */
    public static SimpleMessageDialog newInstance(String title, String message) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TITLE, title);
        arguments.putString(ARG_MESSAGE, message);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // An empty string is used when the key is missing. getArguments() returns null for a
        // dialog made with the plain constructor, and this line then throws.
        builder.setTitle(arguments.getString(ARG_TITLE, ""));
        builder.setMessage(arguments.getString(ARG_MESSAGE, ""));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing closes the dialog; nothing is reported back to the caller.
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
