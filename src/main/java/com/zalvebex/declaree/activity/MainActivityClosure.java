/*
 * Dialog button listener that dismisses its dialog and then finishes the MainActivity it was built
 * with.
 */
package com.zalvebex.declaree.activity;

import android.content.DialogInterface;

class MainActivityClosure implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainActivityClosure(MainActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
