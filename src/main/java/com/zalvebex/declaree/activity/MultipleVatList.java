/*
 * Builds one input row per allowed VAT rate at run time and, on save, returns only the rates that
 * got a non-zero amount. onCreate copies the allowed rates into vatsList and creates a label, a
 * currency text and an amount field for each one. Where the expense already has an amount for the
 * same VAT id, that amount is filled in. amountViews is filled in the same loop, so the two lists
 * stay paired by index. returnVats walks both lists by that index, parses each amount and finishes
 * with RESULT_OK.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

/**
 * Lets the user enter a VAT amount for each of several VAT rates.
 * <p>
 * In: "EXTRAS_USER_VAT_LIST" the allowed {@link Vats}, "EXTRAS_VAT_LIST" the bill VATs already on
 * the expense (their amounts are shown), "EXTRAS_CURRENCY_UNIT" the currency symbol.
 * Out (RESULT_OK): "EXTRAS_USER_VAT_LIST" the {@link BillVats} with an amount.
 */
public class MultipleVatList extends DeclareeAppCompactActivity {

    /**
     * The rates in the order their rows were built; the entry at position i belongs to the amount
     * field at position i of amountViews.
     */
    private final ArrayList<Vats> vatsList = new ArrayList<>();
    /**
     * One amount field per entry of vatsList, added in the same loop so that a shared index pairs
     * a field with its rate.
     */
    private final ArrayList<EditText> amountViews = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_vat_list);
        Crashlytics.log(getClass().getSimpleName());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // A zero colour leaves the toolbar background from the layout as it is.
        if (MainActivity.colorPrimary != 0) {
            toolbar.setBackgroundColor(MainActivity.colorPrimary);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.vat);

        Intent intent = getIntent();
        ArrayList<Vats> allowed = (ArrayList<Vats>) intent.getSerializableExtra("EXTRAS_USER_VAT_LIST");
        ArrayList<BillVats> current = (ArrayList<BillVats>) intent.getSerializableExtra("EXTRAS_VAT_LIST");
        String currencyUnit = intent.getStringExtra("EXTRAS_CURRENCY_UNIT");
        // A missing list leaves vatsList empty, so no rows are built and saving returns an empty
        // list.
        if (allowed != null) {
            vatsList.addAll(allowed);
        }

        LinearLayout container = findViewById(R.id.ll_vat_rows);
        for (Vats vats : vatsList) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Padding values are raw pixels, not dp.
            row.setPadding(0, 8, 0, 8);

            TextView label = new TextView(this);
            String name = vats.getName() != null ? vats.getName() : "";
            // A rate named "Low" with percentage 9 reads "Low (9%)"; the %% prints a literal
            // percent sign.
            label.setText(String.format("%s (%s%%)", name, vats.getPercentage()));
            // Zero width with weight 1 makes the label and the amount field split the row's spare
            // width equally, while the currency text keeps its natural width.
            label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView unit = new TextView(this);
            unit.setText(currencyUnit != null ? currencyUnit : "");
            unit.setPadding(8, 0, 8, 0);

            EditText amount = new EditText(this);
            amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            amount.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            BillVats existing = findBillVat(current, vats);
            // An existing amount of 0 leaves the field blank instead of showing "0.0".
            if (existing != null && existing.getAmount() != 0) {
                amount.setText(String.valueOf(existing.getAmount()));
            }

            row.addView(label);
            row.addView(unit);
            row.addView(amount);
            container.addView(row);
            amountViews.add(amount);
        }

        Button save = findViewById(R.id.btn_save_vats);
        save.setText(R.string.ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnVats();
            }
        });
        Utils.changeStatusBarColor(getWindow());
    }

    /**
     * Matches on the VAT id of the rate each bill VAT points to and returns the first match.
     * Returns null when there is no list, when the rate has no id, or when nothing matches.
     */
    private BillVats findBillVat(ArrayList<BillVats> billVats, Vats vats) {
        if (billVats == null || vats.getVatsId() == null) return null;
        for (BillVats billVat : billVats) {
            if (billVat.getVat() != null && vats.getVatsId().equals(billVat.getVat().getVatsId())) {
                return billVat;
            }
        }
        return null;
    }

    private void returnVats() {
        ArrayList<BillVats> result = new ArrayList<>();
        for (int i = 0; i < vatsList.size(); i++) {
            // Commas become dots, so a typed "12,50" parses as 12.5.
            String text = amountViews.get(i).getText().toString().trim().replace(",", ".");
            // Blank, unparseable and zero amounts each drop that rate from the result instead of
            // stopping the save.
            if (TextUtils.isEmpty(text)) continue;
            double amount;
            try {
                amount = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (amount == 0) continue;
            BillVats billVats = new BillVats();
            // The rate is taken by the same index as the field, which holds only because vatsList
            // and amountViews were filled together.
            billVats.setVat(vatsList.get(i));
            billVats.setAmount(amount);
            result.add(billVats);
        }
        Intent data = new Intent();
        data.putExtra("EXTRAS_USER_VAT_LIST", result);
        setResult(RESULT_OK, data);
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
        // Both the back key and the toolbar up arrow, which routes here, set Utils.LOCK to 0 and
        // leave without setting a result.
        Utils.LOCK = 0;
        super.onBackPressed();
    }
}
