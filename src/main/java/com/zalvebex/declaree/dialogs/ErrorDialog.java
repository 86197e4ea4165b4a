/*
 * Shows a single message in an alert whose only button closes it; the message travels in the
 * fragment arguments, so the dialog can be rebuilt after recreation.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

public class ErrorDialog extends DialogFragment {

    public static ErrorDialog newInstance(String msg) {

        ErrorDialog errorDialog = new ErrorDialog();

        Bundle bundle = new Bundle();

        bundle.putString("msg", msg);

        errorDialog.setArguments(bundle);

        return errorDialog;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the "msg" argument written by newInstance, so the fragment must be created through
        // that factory or getArguments() returns null here.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("msg"))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

}
