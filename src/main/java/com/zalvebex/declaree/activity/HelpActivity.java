package com.zalvebex.declaree.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.BuildConfig;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Utils;
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

/**
 * Help screen: the user manual at the address MainActivity passes under "url" (one per
 * language), and a contact entry that opens the Zendesk contact screen.
 */
public class HelpActivity extends DeclareeAppCompactActivity {

	private HomeWatcher mHomeWatcher;
	private String manualUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		Crashlytics.log(getClass().getSimpleName());
		initializeActionBar();

		manualUrl = getIntent().getStringExtra("url");

		View manual = findViewById(R.id.tv_user_manual);
		if (TextUtils.isEmpty(manualUrl)) {
			manual.setVisibility(View.GONE);
		}
		manual.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Help user manual");
				openManual();
			}
		});

		TextView contact = findViewById(R.id.tv_contact_support);
		contact.setText(R.string.contact_support);
		contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.crashlyticsLog("Help contact support");
				contactSupport();
			}
		});

		Utils.setupBackgroundColor(findViewById(R.id.main_container));
		Utils.changeStatusBarColor(getWindow());
	}

	private void openManual() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(manualUrl));
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Utils.showMaterialDialogMessage(this, getString(R.string.error_only), getString(R.string.install_browser));
		}
	}

	private void contactSupport() {
		BaseZendeskFeedbackConfiguration config = new BaseZendeskFeedbackConfiguration() {
			@Override
			public String getAdditionalInfo() {
				return Utils.getUserMail(HelpActivity.this) + " - app version " + BuildConfig.VERSION_NAME;
			}

			@Override
			public String getRequestSubject() {
				return "App Ticket";
			}
		};
		try {
			ContactZendeskActivity.startActivity(this, config);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initializeActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(R.string.title_help);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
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
		Utils.openLockScreen(HelpActivity.this);
		mHomeWatcher = Utils.homeWatcher(HelpActivity.this);
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
				unregisterReceiver(mHomeWatcher.getReceiver());
			}
		} catch (Exception ignored) {
		}
	}
}
