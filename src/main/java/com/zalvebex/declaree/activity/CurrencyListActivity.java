package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.CurrencyAdapter;
import com.zalvebex.declaree.pojo.WebCurrency;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;

/**
 * Currency picker: the recently selected currencies, then all currencies, searchable by code or
 * name. Answers RESULT_OK with the currency code in "EXTRAS_CURRENCY" (request code 4000 at the
 * callers).
 */
public class CurrencyListActivity extends DeclareeAppCompactActivity {

    private Context context;
    private CurrencyAdapter adapter;
    private String recentTitle;
    private String allTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_list);
        context = this;
        Crashlytics.log(getClass().getSimpleName());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // MainActivity.colorPrimary is a static shared across activities; when it is zero the
        // toolbar keeps the layout's own color.
        if (MainActivity.colorPrimary != 0) {
            toolbar.setBackgroundColor(MainActivity.colorPrimary);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.currency_list_title);

        recentTitle = getString(R.string.recently_selected);
        allTitle = getString(R.string.all_currencies);

        adapter = new CurrencyAdapter(context);
        // Recent currencies are stored per user and per organization, so switching either one
        // shows a different recent section.
        ArrayList<WebCurrency> recent = Preferences.getRecentCurrency(context,
                Preferences.getCurrentUser(context), Preferences.getSelectedOrganization(context));
        // Headers are added only when there are recent entries; otherwise the list is just the
        // full sorted currencies with no titles.
        if (recent != null && recent.size() > 0) {
            adapter.add(newCurrency("", recentTitle));
            // most recent first
            for (int i = recent.size() - 1; i >= 0; i--) {
                adapter.add(recent.get(i));
            }
            adapter.add(newCurrency("", allTitle));
        }
        // Recent currencies also stay in the full list, so one code can appear twice.
        adapter.add(allCurrencies());

        ListView listView = findViewById(R.id.lv_currencies);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCurrency(adapter.getItem(position));
            }
        });

        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the whole current text, not just the typed change.
                adapter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Utils.changeStatusBarColor(getWindow());
    }

    /**
     * Names come in the app's chosen locale from Helper, not the device default, and the sort is
     * plain String order of codes, so "AED" comes before "AFN" whatever the names say.
     */
    private ArrayList<WebCurrency> allCurrencies() {
        Locale locale = Helper.getLocale(context);
        ArrayList<WebCurrency> list = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) {
            list.add(newCurrency(currency.getCurrencyCode(), currency.getDisplayName(locale)));
        }
        Collections.sort(list, new Comparator<WebCurrency>() {
            @Override
            public int compare(WebCurrency o1, WebCurrency o2) {
                return o1.getCur().compareTo(o2.getCur());
            }
        });
        return list;
    }

    private WebCurrency newCurrency(String code, String name) {
        WebCurrency currency = new WebCurrency();
        currency.setCur(code);
        currency.setName(name);
        return currency;
    }

    private void selectCurrency(WebCurrency currency) {
        // Headers have an empty code, and the title checks also catch any row named like a header;
        // a null item from the adapter is ignored too.
        if (currency == null || currency.getCur() == null || currency.getCur().isEmpty()
                || recentTitle.equals(currency.getName()) || allTitle.equals(currency.getName())) {
            return;
        }
        Preferences.saveRecentCurrency(context, Preferences.getCurrentUser(context),
                Preferences.getSelectedOrganization(context), currency);
        Intent data = new Intent();
        // Locale.ENGLISH keeps upper-casing the same on every device, since a Turkish locale would
        // turn "i" into a dotted capital.
        data.putExtra("EXTRAS_CURRENCY", currency.getCur().toUpperCase(Locale.ENGLISH));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the home button through onBackPressed makes it reset Utils.LOCK as well.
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
