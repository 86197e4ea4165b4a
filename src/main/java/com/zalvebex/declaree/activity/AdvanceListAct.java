package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.ReportAdvanceFragment;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

/**
 * Lists the advances of one report in ReportAdvanceFragment. Started with the report's server id
 * as "report_id" and its hash as "REPORT_HASH", which the fragment uses to find the report.
 */
public class AdvanceListAct extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advance_list);
        initializeActionBar();

        if (savedInstanceState == null) {
            ReportAdvanceFragment fragment = new ReportAdvanceFragment();
            Bundle args = new Bundle();
            args.putBoolean("ADVANCE_LIST", true);
            args.putString("REPORT_HASH", getIntent().getStringExtra("REPORT_HASH"));
            args.putLong("report_id", getIntent().getLongExtra("report_id", 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_advance_list, fragment)
                    .commit();
        }
        Utils.changeStatusBarColor(getWindow());
    }

    private void initializeActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        setTitle(R.string.advances);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.openLockScreen(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
