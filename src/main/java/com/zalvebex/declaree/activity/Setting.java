/*
 * Hosts the settings screen. It sets up a toolbar coloured with MainActivity.colorPrimary and an
 * up arrow, places SettingFragment1 in the main container on first creation and applies the app
 * background colour. Activity results are forwarded to fragments through ActivityResultBus. Each
 * resume restores the lock flag from preferences, calls Utils.openLockScreen and registers a home
 * watcher, whose receiver is unregistered in onStop.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.SettingFragment1;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

public class Setting extends DeclareeAppCompactActivity {

    private FrameLayout main_container;
    private RelativeLayout rl_background, col_background;
    private HomeWatcher mHomeWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Crashlytics.log(getClass().getSimpleName());
        initializeComponents();
        setTitle(R.string.settings);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(main_container.getId(), new SettingFragment1()).commitAllowingStateLoss();
        }
        Utils.setupBackgroundColor(rl_background);
        Utils.setupBackgroundColor(main_container);
        Utils.setupBackgroundColor(col_background);
        Utils.changeStatusBarColor(getWindow());

    }

    private void initializeComponents() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (getSupportActionBar() != null)getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        main_container = findViewById(R.id.main_container);
        rl_background =  findViewById(R.id.rl_background);
        col_background =  findViewById(R.id.col_background);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // notification for all fragment
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
    }


    @Override
    public void onBackPressed() {
        // Leaving settings clears Utils.LOCK before the activity finishes.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // LOCK is raised to 1 only when the stored value is "1", otherwise it is left unchanged,
        // and this happens before Utils.openLockScreen is called.
        if(Preferences.getUtilsLock(this)!= null && Preferences.getUtilsLock(this).equals("1"))
            Utils.LOCK =1;

        Utils.openLockScreen(this);
        // A new watcher is created on every resume; onStop unregisters its receiver.
        mHomeWatcher = Utils.homeWatcher(this);

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Errors while unregistering, such as a receiver that is not registered, are swallowed so
        // stopping never fails.
        try {
            if(mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception ex) {
            // ignored
        }
    }
}
