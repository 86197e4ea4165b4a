/*
 * Asks the user to confirm a deletion, showing either the report or the timesheet message. Yes
 * calls the host activity's onYesClick, and No just dismisses.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

public class DeleteDialog extends DialogFragment {

    private static String message="";
    /**
     * Static, so each newInstance call resets it for every instance, and the message follows the
     * value current when onCreateDialog runs.
     */
    private static boolean timesheet=false;
    private DeleteInterface deleteInterface;

    public DeleteDialog() {
    }

    public static DeleteDialog newInstance() {
        DeleteDialog.timesheet=false;
        return new DeleteDialog();
    }

    public static DeleteDialog newInstance(boolean timesheet) {
        DeleteDialog.timesheet=timesheet;
        return new DeleteDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement DeleteInterface, or this cast throws
        // ClassCastException.
        deleteInterface = (DeleteInterface) activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // newInstance() without arguments resets the flag to false, which gives the report
        // message; newInstance(true) gives the timesheet message.
        if(!timesheet) {
            message = getString(R.string.delete_report_message);
        }else{
            message = getString(R.string.delete_timesheet);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.delete))
                .setMessage(message)
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            // Only reports the confirmation; the deletion itself is left to the
                            // host.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteInterface.onYesClick();
                            }
                        }
                )
                .setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dismiss();
                            }
                        }
                )
                .create();
    }


    public interface DeleteInterface{

        void onYesClick();

    }
}
