/*
 * Full-screen preview that loads the image file named by the path extra into an ImageView with
 * Glide. On resume it opens the lock screen and takes a home watcher, and on stop it unregisters
 * that watcher's receiver.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Utils;

import java.io.File;

public class ImageViewer extends DeclareeAppCompactActivity {

	private HomeWatcher mHomeWatcher;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewer);

		Crashlytics.log(getClass().getSimpleName());

		String imgPath = getIntent().getStringExtra("path");
        ImageView imgPrev = findViewById(R.id.img_preview);
        // With no path extra nothing is loaded and the view stays empty; the Context cast selects
        // the Glide.with(Context) overload.
        if (imgPath != null) {
            Glide.with((Context) this).load(new File(imgPath)).into(imgPrev);
        }

        Utils.changeStatusBarColor(getWindow());

	}

	@Override
	public void onBackPressed() {
		// Resets Utils.LOCK to 0 before going back.
		Utils.LOCK = 0;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
        Utils.openLockScreen(ImageViewer.this);
		mHomeWatcher = Utils.homeWatcher(ImageViewer.this);
		super.onResume();
	}
}
