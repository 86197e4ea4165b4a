/*
 * Builds the crash screen in code: a title, a restart button, and the full error details from the
 * intent inside a scroll view. The crash library's config travels in the launching intent and is
 * handed back when restarting.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;

/**
 * The crash screen that ApplicationController's crash config names: shows the error and restarts
 * the app at the config's restart activity (SplashActivity).
 */
public class ErrorActivity extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the click listener can use the config read from this intent.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.error);
        layout.addView(title);
        Button restart = new Button(this);
        restart.setId(R.id.btn_restart);
        restart.setText(R.string.restart_app);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomActivityOnCrash.restartApplication(ErrorActivity.this, config);
            }
        });
        layout.addView(restart);
        TextView details = new TextView(this);
        details.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        // Lets long stack traces scroll while the title and button above stay in place.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(details);
        layout.addView(scroll);
        setContentView(layout);
    }
}
