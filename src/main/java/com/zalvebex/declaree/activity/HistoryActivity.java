/*
 * Shows the history of one report by placing a ReportHistoryFragment in the main container,
 * choosing timesheet or regular mode from the intent extras. onResume opens the lock screen and
 * gets a home watcher, and onStop unregisters that watcher's receiver, so the two callbacks work
 * as a pair. The toolbar colour comes from MainActivity.colorPrimary.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.ReportHistoryFragment;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Utils;

public class HistoryActivity extends DeclareeAppCompactActivity {
	/**
	 * Set in each onResume and read in onStop; it is null before the first resume.
	 */
	private HomeWatcher mHomeWatcher;

	@Override
	public void onStop() {
		super.onStop();
		// unregisterReceiver throws if the receiver is not registered, for example on a second
		// stop without a resume, so any exception is swallowed.
		try {
			if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
				unregisterReceiver(mHomeWatcher.getReceiver());
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		initializeActionBar();

		Crashlytics.log(getClass().getSimpleName());

		// Falls back to 0 when the extra is absent.
		long report_id = getIntent().getLongExtra("report_id", 0);

		// Only the presence of the TIMESHEET extra counts; its value is never read.
		if (getIntent().getStringExtra("TIMESHEET") != null) {
			// Timesheet
			addFragment(ReportHistoryFragment.newInstance(report_id, 1));
		} else {
			addFragment(ReportHistoryFragment.newInstance(report_id));
		}

		Utils.setupBackgroundColor(findViewById(R.id.main_container));
		Utils.changeStatusBarColor(getWindow());
	}

	private void initializeActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(R.string.title_activity_history);

		try {
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	private void addFragment(Fragment fragment) {
		// replace keeps a single fragment in the container; commitAllowingStateLoss lets the
		// commit run even after the state has been saved, though the change can then be lost on
		// restore.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onBackPressed() {
        // Resets the shared Utils.LOCK flag to 0 before the activity is popped.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

	@Override
	protected void onResume() {
        // Replaces the home watcher on each resume, which is the instance onStop later
        // unregisters.
        Utils.openLockScreen(HistoryActivity.this);
		mHomeWatcher = Utils.homeWatcher(HistoryActivity.this);
		super.onResume();
	}
}
