package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

/**
 * Gets a barcode (booking reference) for a custom field. No camera scanning library is available,
 * so the code is typed in. The callers start it with request code 10000 and recognise the answer by
 * result code {@link #RESULT_BARCODE} (10000); the code is in the extra {@link #EXTRA_BARCODE},
 * which Utils.getBarcodeValue reads.
 */
public class BarcodeScannerActivity extends DeclareeAppCompactActivity {

    public static final int RESULT_BARCODE = 10000;
    public static final String EXTRA_BARCODE = "barcode";

    private EditText etBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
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
        setTitle(R.string.barcode_title);

        etBarcode = findViewById(R.id.et_barcode);
        etBarcode.setHint(R.string.barcode_hint);
        etBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    returnBarcode();
                    return true;
                }
                return false;
            }
        });

        Button done = findViewById(R.id.btn_barcode_done);
        done.setText(R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnBarcode();
            }
        });
        Utils.changeStatusBarColor(getWindow());
    }

    private void returnBarcode() {
        String code = etBarcode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_BARCODE, code);
        setResult(RESULT_BARCODE, data);
        finish();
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
