package com.zalvebex.declaree.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

/**
 * Shows the regulations of the selected organization, stored with its corporate identity. The
 * side menu opens it at the top; ExplanationDialog passes the "[[...]]" anchor of a violation
 * under "key_anchor", and the page is then shown at that part.
 */
public class RegulationActivity extends DeclareeAppCompactActivity {

	public static final String KEY_ANCHOR = "key_anchor";

	private HomeWatcher mHomeWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regulation);
		Crashlytics.log(getClass().getSimpleName());
		initializeActionBar();

		WebView webView = findViewById(R.id.web_regulations);
		CorporateIdentity identity = Preferences.getRegulations(this, Preferences.getSelectedOrganization(this));
		String regulations = identity != null ? identity.getRegulations() : null;

		if (TextUtils.isEmpty(regulations)) {
			webView.setVisibility(View.GONE);
			findViewById(R.id.tv_no_regulations).setVisibility(View.VISIBLE);
			return;
		}

		final String anchor = anchorName(getIntent().getStringExtra(KEY_ANCHOR));
		if (URLUtil.isNetworkUrl(regulations.trim())) {
			// The regulations are a web address: the anchor is its fragment.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewClient());
			String url = regulations.trim();
			if (anchor != null) {
				url = url + "#" + Uri.encode(anchor);
			}
			webView.loadUrl(url);
		} else {
			// The regulations are the text itself: the page scrolls to the anchor's words.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					if (anchor != null) {
						view.findAllAsync(anchor);
					}
				}
			});
			webView.loadDataWithBaseURL(null, regulations, "text/html", "UTF-8", null);
		}
	}

	/**
	 * "[[Travel costs]]" gives "Travel costs"; null or an empty anchor gives null.
	 */
	private static String anchorName(String anchor) {
		if (anchor == null) {
			return null;
		}
		String name = anchor.replace("[[", "").replace("]]", "").trim();
		return name.isEmpty() ? null : name;
	}

	private void initializeActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(MainActivity.colorPrimary);
		setSupportActionBar(toolbar);
		setTitle(R.string.nav_regulations);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		Utils.changeStatusBarColor(getWindow());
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
		Utils.openLockScreen(RegulationActivity.this);
		mHomeWatcher = Utils.homeWatcher(RegulationActivity.this);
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
