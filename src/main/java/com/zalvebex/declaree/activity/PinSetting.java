package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

/**
 * PIN settings of the selected organization, opened from the settings screen. Turning the PIN on
 * sets a new one through SetPin, "change" asks the old PIN there and then a new one, and turning
 * it off asks the current PIN first. A PIN the organization requires cannot be turned off.
 */
public class PinSetting extends DeclareeAppCompactActivity {

    private static final int REQUEST_SET_PIN = 1;
    private static final int REQUEST_CHANGE_PIN = 2;
    private static final int REQUEST_REMOVE_PIN = 3;

    private Context context;
    private SwitchCompat swPin;
    private TextView tvChangePin;
    private TextView tvPinRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_setting);
        context = this;
        Crashlytics.log(getClass().getSimpleName());

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (MainActivity.colorPrimary != 0) {
            toolbar.setBackgroundColor(MainActivity.colorPrimary);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.pin_setting_title);

        swPin = findViewById(R.id.sw_pin);
        tvChangePin = findViewById(R.id.tv_change_pin);
        tvPinRequired = findViewById(R.id.tv_pin_required);

        swPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch shows the stored state until SetPin answers.
                boolean active = isPinActive();
                swPin.setChecked(active);
                if (active) {
                    startPinScreen("JUST_LOCK", "JUST_LOCK", REQUEST_REMOVE_PIN);
                } else {
                    startPinScreen("JUST_LOCK", "NO_PIN", REQUEST_SET_PIN);
                }
            }
        });
        tvChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPinScreen("ASK_PIN", "ASK_PIN", REQUEST_CHANGE_PIN);
            }
        });
        Utils.changeStatusBarColor(getWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupViews();
    }

    private long orgId() {
        return Preferences.getSelectedOrganization(context);
    }

    private boolean isPinActive() {
        return Preferences.getPasscodeActive(context, orgId());
    }

    private void setupViews() {
        boolean active = isPinActive();
        boolean required = Preferences.getPasscodeRequired(context, orgId());
        swPin.setChecked(active);
        // a required PIN can be changed but not turned off
        swPin.setEnabled(!(active && required));
        tvPinRequired.setVisibility(required ? View.VISIBLE : View.GONE);
        tvChangePin.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private void startPinScreen(String key, String value, int requestCode) {
        // Same choice as MainActivity: the fingerprint screen from Android M on.
        Class<?> screen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? SetPin.class : SetPinTwo.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.LOCK = 0;
        if (requestCode == REQUEST_REMOVE_PIN && resultCode == RESULT_OK) {
            Preferences.setPasscodeActive(context, false, orgId());
            Preferences.setPasscode(context, null, orgId());
        }
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Utils.LOCK = 0;
        super.onBackPressed();
    }
}
