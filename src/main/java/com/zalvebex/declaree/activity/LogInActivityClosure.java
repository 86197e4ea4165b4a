/*
 * Dialog button listener that dismisses its dialog and then finishes the LogInActivity it was
 * built with.
 */
package com.zalvebex.declaree.activity;

import android.content.DialogInterface;

class LogInActivityClosure implements DialogInterface.OnClickListener {
	final LogInActivity activity;

	LogInActivityClosure(LogInActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
