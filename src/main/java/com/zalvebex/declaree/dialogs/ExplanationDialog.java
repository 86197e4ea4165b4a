/*
 * Shows an explanation text in an alert and, when that text carries an anchor, adds a button that
 * opens the regulations screen at it. onCreateDialog asks Helper.getStringInAnchor for the anchor
 * part. A null answer yields a plain dialog with only OK; otherwise the anchor text is stripped
 * from the shown message and passed to RegulationActivity.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.RegulationActivity;
import com.zalvebex.declaree.util.Helper;

public class ExplanationDialog extends DialogFragment {

    private String explanation;

    public static ExplanationDialog newInstance(String explanation) {

        ExplanationDialog explanationDialog = new ExplanationDialog();

        Bundle bundle = new Bundle();

        bundle.putString("explanation", explanation);

        explanationDialog.setArguments(bundle);

        return explanationDialog;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The text is read from the arguments rather than a field, so it survives fragment
        // recreation.
        String explanation = getArguments().getString("explanation");
        final String substringInAnchor = Helper.getStringInAnchor(explanation);
        // Null means the explanation holds no anchor, so only the OK button is offered.
        if (substringInAnchor == null) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.Explanation))
                    .setMessage(explanation)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        } else {
            // String.replace removes every occurrence of the anchor substring, not just the first,
            // so the shown message never contains it.
            String msg = explanation.replace(substringInAnchor, "");
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.Explanation))
                    .setMessage(msg)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNeutralButton(getString(R.string.nav_regulations), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(getContext(), RegulationActivity.class);
                            // RegulationActivity receives the same substring that was removed from
                            // the message, under the key "key_anchor"; the activity is started
                            // before the dialog is dismissed.
                            intent.putExtra("key_anchor", substringInAnchor);
                            startActivity(intent);

                            dialog.dismiss();
                        }
                    })
                    .create();
        }
    }

}
