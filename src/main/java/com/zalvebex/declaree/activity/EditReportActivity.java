/*
 * Shows a toolbar titled for a new trip or a new report and puts an EditReportFragment into
 * main_container with the intent's mode and trip flag. While the screen is visible, it opens the
 * app's lock screen on resume and registers a home-button watcher, whose receiver is unregistered
 * on stop.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.EditReportFragment;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Utils;

/**
 * Hosts EditReportFragment for a new report or trip. The report list opens it with "Mode" 3 and
 * "trip"; the fragment saves the report, sets RESULT_OK and finishes this activity itself.
 */
public class EditReportActivity extends DeclareeAppCompactActivity {

	private HomeWatcher mHomeWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_report);
		Crashlytics.log(getClass().getSimpleName());

		// A missing mode falls back to Constants.CREATE_MODE.
		int mode = getIntent().getIntExtra(EditReportFragment.ARG_MODE, Constants.CREATE_MODE);
		boolean trip = getIntent().getBooleanExtra("trip", false);

		initializeActionBar(trip);

		// On recreation the fragment manager restores the existing fragment, so adding it again
		// would stack a second one.
		if (savedInstanceState == null) {
			EditReportFragment fragment = EditReportFragment.newInstance(mode, null, trip, true);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.main_container, fragment, EditReportFragment.TAG)
					.commitAllowingStateLoss();
		}

		Utils.setupBackgroundColor(findViewById(R.id.main_container));
		Utils.changeStatusBarColor(getWindow());
	}

	private void initializeActionBar(boolean trip) {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(trip ? R.string.title_new_trip : R.string.title_new_report);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Closes with finish() rather than through onBackPressed, so Utils.LOCK is left as it
			// is.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		Utils.openLockScreen(EditReportActivity.this);
		// The current watcher goes into Utils.homeWatcher and the returned one replaces it.
		mHomeWatcher = Utils.homeWatcher(EditReportActivity.this, mHomeWatcher);
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, and any such exception is swallowed here.
		try {
			if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
				unregisterReceiver(mHomeWatcher.getReceiver());
			}
		} catch (Exception ignored) {
		}
	}
}
