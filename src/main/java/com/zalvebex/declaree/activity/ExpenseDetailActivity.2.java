/*
 * Drives the expense edit screen. It binds the layout's views and makes this activity the click
 * listener for every field. It picks a default report when the smart report setting is on, and
 * turns typed amounts into a number that flows into the VAT choice and the first split expense.
 * The fields context, currency, mTag1 to mTag3, mReport, mVat and amount are shared state between
 * these steps. initializeComponents reads context and registers listeners, so context must be
 * assigned before it runs. setupSmartReport and the amount watcher then read and overwrite
 * mReport, amount and the static splittedExpense list.
 */
package com.zalvebex.declaree.activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The activity implements the callback interfaces of the dialogs and the thumbnail adapter it
 * creates, so their results come back here as method calls on this instance.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener,
        DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener,DownloadInterface,
        ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack
        ,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    /**
     * Static, so it outlives any single activity instance and is shared between them; the amount
     * watcher writes each newly parsed amount into element 0.
     */
    public static ArrayList<Expense> splittedExpense;
    /**
     * Parsed from the amount field on every edit, and forced back to 0 when the field is empty.
     */
    private double amount;
    private Button btn_comma;
    private Button btn_dot;
    private Button btn_hyphen;
    private CheckBox ck_billable;
    private Context context;
    /**
     * Its symbol is read in the amount watcher on every edit, so it must be assigned before the
     * amount field first changes.
     */
    private Currency currency;
    private List<CustomField> customFields;
    /**
     * Values of custom fields keyed by a Long id, created empty in initializeComponents.
     */
    private HashMap<Long, String> customeFieldValue;
    private DeclareeApi declareeApi;
    private DeclareeRepo declareeRepo;
    CurrencyEditText et_amount;
    private EditText et_description;
    private ProgressBar image_progress;
    private ImageView img_category;
    private ImageView img_currency;
    private ImageView img_info_category;
    private ImageView img_info_tag1;
    private ImageView img_info_tag2;
    private ImageView img_info_tag3;
    private ImageView img_payment;
    private ImageView img_report;
    private ImageView img_tag1;
    private ImageView img_tag2;
    private ImageView img_tag3;
    private LinearLayout ll_billableHolder;
    private LinearLayout ll_categoryHolder;
    private LinearLayout ll_currency;
    private LinearLayout ll_customFiledHolder;
    private LinearLayout ll_dateHolder;
    private LinearLayout ll_paymentHolder;
    private LinearLayout ll_reportHolder;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private LinearLayout ll_tag3Holder;
    private LinearLayout ll_vatHolder;
    private LinearLayout ll_violationPanel;
    private LinearLayout ll_violations;
    private ImageView mImgExpenditureDownExp;
    private LinearLayout mLlExpenditureHolder;
    /**
     * Report the expense will be filed under; null goes with the smart report label being shown
     * instead of a report name.
     */
    private Report   mReport;
    /**
     * The three chosen tags are passed to the tag checks that decide which reports may take this
     * expense.
     */
    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;
    private TextView mTvExpenditure;
    /**
     * Last chosen VAT entry; the amount watcher passes it back to onVatItemClick on every edit so
     * the VAT result follows the new amount.
     */
    private Vats     mVat;
    private ImageView mimg_country_down;
    private LinearLayout mll_countryHolder;
    private TextView mtv_countryName;
    private ArrayList<Resources> resourceNameList;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    /**
     * Ids of attached resources collected for deletion, created empty in initializeComponents.
     */
    private ArrayList<Long> resourcesToBeDeleted;
    private RecyclerView rv_resourceList;
    private TextView title_category;
    private TextView tv_billableTitle;
    private TextView tv_category;
    private TextView tv_currency;
    private TextView tv_date;
    private TextView tv_paymentMethod;
    private TextView tv_percentage;
    private TextView tv_report;
    private TextView tv_tag1;
    private TextView tv_tag1_title;
    private TextView tv_tag2;
    private TextView tv_tag2_title;
    private TextView tv_tag3;
    private TextView tv_tag3_title;
    private TextView tv_vat;
    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();


    /**
     * When either flag is true, setupSmartReport skips the automatic choice and shows mReport as
     * it already stands.
     */
    private boolean fromReport = false;
    private boolean fromTrip   = false;            //If the expense is launched for a specific trip


    /**
     * Chooses a default report when the organization's settings enable smart report and the screen
     * was not opened for a report or trip. With one tag per report on, a report is only taken when
     * both tag checks pass for the current tags. Example with three reports created at times
     * T1<T2<T3, where the tags fit T1 and T2: the sort orders them T1,T2,T3 and the loop ends with
     * T2. With the rule off, T3 is chosen. If settings are missing or smart report is off, neither
     * the label nor mReport is touched.
     */
    private void setupSmartReport() {
        if (!fromReport && !fromTrip) {
            // Settings are looked up for the organization stored in Preferences, so the result
            // follows whichever organization is currently selected.
            Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
            if (settings != null && settings.isSmart_report_enabled()) {
                tv_report.setText(getString(R.string.smart_report));
                // Candidate reports are fetched for the selected organization and the current
                // user; a null or empty result falls through to the smart report label with no
                // report.
                ArrayList<Report> reportList = DeclareeRepo.getInstance().getReportRepo().getAllReport(Preferences.getSelectedOrganization(getApplicationContext()), 1, Preferences.getCurrentUser(context));
                if ((reportList != null) && (reportList.size() != 0)) {
                    // A single report skips sorting. It is taken when the one-tag rule is off, or
                    // when the rule is on and both tag checks pass; otherwise the label resets and
                    // mReport becomes null.
                    if (reportList.size() == 1) {
                        if (settings.isOne_tag_per_report() && canAddExpenseWithTag(context, mTag1, mTag2, mTag3, reportList.get(0)) && canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, reportList.get(0))) {
                            mReport = reportList.get(0);
                            setupReports(mReport);
                        } else if (!settings.isOne_tag_per_report()) {
                            mReport = reportList.get(0);
                            setupReports(mReport);
                        } else {
                            tv_report.setText(R.string.smart_report);
                            mReport = null;
                        }
                    }
                    else{
                        // Oldest report first, so the newest fitting one is picked last
                        Collections.sort(reportList, new Comparator<Report>() {
                            @Override
                            public int compare(Report o1, Report o2) {
                                long first = DateUtil.convertISOFormatToMilli(o1.getCreation_date());
                                long next = DateUtil.convertISOFormatToMilli(o2.getCreation_date());
                                return Long.compare(first, next);
                            }
                        });
                        // Each report that qualifies overwrites mReport, so the last match in
                        // ascending creation order, the newest fitting report, wins. Null entries
                        // are skipped.
                        for (Report report : reportList) {
                            if (report != null) {
                                if (settings.isOne_tag_per_report()) {
                                    if (canAddExpenseWithTag(context, mTag1, mTag2, mTag3, report) && canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, report)) {
                                        mReport = report;
                                    }
                                } else if (!settings.isOne_tag_per_report()) {
                                    mReport = report;
                                }

                            }
                        }
                        // mReport is not cleared before the loop, so when nothing matches, any
                        // value it already held is what this test sees.
                        if(mReport != null)
                            setupReports(mReport);
                        else{
                            tv_report.setText(R.string.smart_report);
                            mReport = null;
                        }
                    }
                }else{
                    tv_report.setText(R.string.smart_report);
                    mReport = null;
                }
            }
        } else {
            // Opened for a report or trip, the report handed in by the caller is shown without
            // checking settings or tags.
            setupReports(mReport);
        }
    }


    /**
     * Colours the toolbar with MainActivity.colorPrimary, installs it as the action bar, sets the
     * title and turns on the up arrow.
     */
    private void initializeActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        setTitle(R.string.expense);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // From KitKat on, a missing action bar makes requireNonNull throw a NullPointerException
        // here. Below KitKat, any exception from the same call is caught and printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        else try {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }




    /**
     * Looks up every view and registers the activity as the single click listener for each field's
     * holder, title, text, arrow and info icon. A tap anywhere on a row therefore reaches the same
     * handler. It also sets up the horizontal thumbnail list, gets the API client and creates the
     * empty collections. context must be non-null beforehand, because the locale lookup and the
     * API client both use it.
     */
    private void initializeComponents() {
        image_progress = (ProgressBar) findViewById(R.id.image_progress);
        btn_hyphen = (Button) findViewById(R.id.btn_hyphen);
        btn_comma = (Button) findViewById(R.id.btn_comma);
        btn_dot = (Button) findViewById(R.id.btn_dot);
        et_amount = (CurrencyEditText) findViewById(R.id.et_inputTotal);
        tv_vat = (TextView) findViewById(R.id.tv_vatValue);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_category = (TextView) findViewById(R.id.tv_category);
        tv_paymentMethod = (TextView) findViewById(R.id.tv_paymentMethod);
        tv_report = (TextView) findViewById(R.id.tv_report);
        tv_percentage = (TextView) findViewById(R.id.tv_percentage);
        tv_currency = (TextView) findViewById(R.id.tv_currency);
        et_description = (EditText) findViewById(R.id.et_inputDescription);
        img_category = (ImageView) findViewById(R.id.img_category_down);
        img_payment = (ImageView) findViewById(R.id.img_paymet_down_exp);
        img_report = (ImageView) findViewById(R.id.img_report_down);
        img_tag1 = (ImageView) findViewById(R.id.img_tag1_down);
        img_tag2 = (ImageView) findViewById(R.id.img_tag2_down);
        img_tag3 = (ImageView) findViewById(R.id.img_tag3_down);
        img_currency = (ImageView) findViewById(R.id.img_currency_down);
        img_info_category = (ImageView) findViewById(R.id.img_info_category);
        img_info_tag1 = (ImageView) findViewById(R.id.img_info_tag1);
        img_info_tag2 = (ImageView) findViewById(R.id.img_info_tag2);
        img_info_tag3 = (ImageView) findViewById(R.id.img_info_tag3);
        ll_vatHolder = (LinearLayout) findViewById(R.id.ll_vatHolder);
        ll_billableHolder = (LinearLayout) findViewById(R.id.ll_billableHolder);
        ll_reportHolder = (LinearLayout) findViewById(R.id.ll_reportsHolder);
        ll_tag1Holder = (LinearLayout) findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = (LinearLayout) findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = (LinearLayout) findViewById(R.id.ll_tag3Holder);
        ll_paymentHolder = (LinearLayout) findViewById(R.id.ll_paymentMethodHolder);
        ll_dateHolder = (LinearLayout) findViewById(R.id.ll_date_holder);
        ll_categoryHolder = (LinearLayout) findViewById(R.id.ll_categoryHolder);
        ll_currency = (LinearLayout) findViewById(R.id.ll_currency);
        ll_violationPanel = (LinearLayout) findViewById(R.id.ll_violation_panel);
        ll_violations = (LinearLayout) findViewById(R.id.ll_violation);
        ll_customFiledHolder =(LinearLayout) findViewById(R.id.ll_customFiledHolder);
        title_category = (TextView) findViewById(R.id.title_category);
        tv_category    = (TextView) findViewById(R.id.tv_category);
        tv_billableTitle =(TextView) findViewById(R.id.tv_billableTitle);
        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
        tv_tag3 = (TextView) findViewById(R.id.tv_tag3);
        tv_tag1_title = (TextView) findViewById(R.id.tv_tag1_title);
        tv_tag2_title = (TextView) findViewById(R.id.tv_tag2_title);
        tv_tag3_title = (TextView) findViewById(R.id.tv_tag3_title);
        ck_billable = (CheckBox) findViewById(R.id.ck_billable);
        mll_countryHolder = (LinearLayout) findViewById(R.id.ll_countryHolder);
        mtv_countryName = (TextView) findViewById(R.id.tv_countryName);
        mimg_country_down = (ImageView) findViewById(R.id.img_country_down);
        mLlExpenditureHolder = (LinearLayout) findViewById(R.id.ll_ExpenditureHolder);
        mTvExpenditure = (TextView) findViewById(R.id.tv_Expenditure);
        mImgExpenditureDownExp = (ImageView) findViewById(R.id.img_expenditure_down_exp);

        ll_dateHolder.setOnClickListener(this);
        ll_vatHolder.setOnClickListener(this);
        ll_reportHolder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        tv_category.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        mll_countryHolder.setOnClickListener(this);
        btn_comma.setOnClickListener(this);
        btn_dot.setOnClickListener(this);
        btn_hyphen.setOnClickListener(this);
        mLlExpenditureHolder.setOnClickListener(this);

        tv_category.setOnClickListener(this);
        title_category.setOnClickListener(this);
        img_category.setOnClickListener(this);
        tv_tag1.setOnClickListener(this);
        tv_tag1_title.setOnClickListener(this);
        img_tag1.setOnClickListener(this);
        tv_tag2.setOnClickListener(this);
        tv_tag2_title.setOnClickListener(this);
        img_tag2.setOnClickListener(this);
        tv_tag3.setOnClickListener(this);
        tv_tag3_title.setOnClickListener(this);
        img_tag3.setOnClickListener(this);
        img_info_category.setOnClickListener(this);
        img_info_tag1.setOnClickListener(this);
        img_info_tag2.setOnClickListener(this);
        img_info_tag3.setOnClickListener(this);

        rv_resourceList = (RecyclerView) findViewById(R.id.rv_image_holder);

        // The attachment thumbnails scroll sideways, in normal (not reversed) order.
        LinearLayoutManagerNew llmn = new LinearLayoutManagerNew(this, LinearLayoutManagerNew.HORIZONTAL, false);
        rv_resourceList.setLayoutManager(llmn);

        // The adapter starts with an empty list and reports item actions back to this activity
        // through ResourceInterface.
        resourceThumbnailAdapter = new ResourceThumbnailAdapter(new ArrayList<Resources>(), this);
        rv_resourceList.setAdapter(resourceThumbnailAdapter);

        NumberFormat numberFormat=NumberFormat.getNumberInstance(Helper.getLocale(context));
        numberFormat.setMinimumFractionDigits(2);

        // The API client is built from context, which is one reason context has to be set before
        // this method runs.
        declareeApi = CustomerHttpClientCall.getApi(context);
        // resourceNameList and the other collections are created here, so code that uses them must
        // run after initializeComponents.
        resourceNameList = new ArrayList<>();
        resourcesToBeDeleted = new ArrayList<>();
        customeFieldValue         = new HashMap<>();
        customFields              = new ArrayList<>();

    }

    /**
     * Builds the watcher that turns the amount text into a number after every edit. Only
     * afterTextChanged does work. It swaps commas for dots, removes the current currency's symbol,
     * parses the result into amount, reapplies the chosen VAT and copies the amount into the first
     * split expense. Example: typing "12,50" becomes "12.50" and parses to 12.5, which then
     * reaches onVatItemClick and element 0 of splittedExpense.
     */
    private TextWatcher getAmountTextWatcher(final EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountS = null;
                try {
                    // Commas become dots so that both decimal separators users type reach the
                    // parser in the same form.
                    amountS = s.toString().trim().replace(",",".");
                    amountS = removeCurrency(currency.getSymbol(Helper.getLocale(context)), amountS);

                } catch (NumberFormatException ex) {
                    Log.d(LOG_TAG, "" + ex);
                }
                // ParseUtils.parseDoubleValue turns the cleaned text into the double stored in
                // amount, which the VAT and split updates below use.
                amount = ParseUtils.parseDoubleValue(amountS);
                // Reapplies the chosen VAT after every change so its result is recomputed from the
                // new amount; with no VAT chosen this step is skipped.
                if(mVat!=null)
                    onVatItemClick(mVat);

                //set the amount to the expense..

                if(splittedExpense!=null && splittedExpense.get(0)!=null) {
                    // Both amount and value of the first split expense get the same number, so the
                    // two stay equal after each edit.
                    splittedExpense.get(0).setAmount(amount);
                    splittedExpense.get(0).setValue(amount);
                }

                // Empty text always leaves amount at 0, whatever the parser returned for it.
                if (amountS != null && amountS.length() == 0) {
                    amount = 0;
                }
            }
        };
    }

}
