/*
 * Drives an Android screen for viewing or editing one expense. handleExtras reads the launch
 * extras to set the mode, the expense, the report and its tag ids, and it can start photo capture
 * or document import at once. setEnableDisableComponents then locks or unlocks the form based on
 * the mode, the report's payment method and the organization settings. VAT is picked in a round
 * trip: onVatMultipleClick builds the allowed VAT list from the category or the organization,
 * filters it by the chosen country, and opens MultipleVatList with request code 3000; updateVat
 * then shows the bill VATs it is given. mCategories, mOrganization, mSetting, currency,
 * numberFormat and countryNameShort are shared state that these methods read, so they must be
 * filled before the VAT and enable/disable logic runs.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.ReportSyncInterface;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Serves as the callback target for its dialogs, the thumbnail adapter, the sync, download and
 * barcode interfaces and the Google API client, so results from all of them come back into this
 * one activity and its fields.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener,
        DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface,
        ExpenseSyncInterface, MessageDialog.MessageDialogListener,
        ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {


    /**
     * Bill VAT entries for the expense. After updateVat it holds only entries with a non-zero
     * amount. It goes to the VAT picker as EXTRAS_VAT_LIST, and it is reset to an empty list when
     * a fixed-VAT category has no VATs.
     */
    private ArrayList<BillVats> mBillVats;

    private File imageFile;//image file instance

    private Context context;

    /**
     * The three report tag ids come from launch extras and stay 0 when the extra is absent.
     */
    private long reportTag1Id = 0;
    private long reportTag2Id = 0;
    private long reportTag3Id = 0;

    private NumberFormat numberFormat = null;

    /**
     * fromReport needs the int extra "fromReport" to be above 0, while FROM_REPORT is set whenever
     * that extra exists at all, so the two can differ.
     */
    private boolean fromReport = false;
    private boolean FROM_TRIP = false, FROM_REPORT = false;
    /**
     * Read from the extra keyed by the R.string.expense text, then replaced by the local id of a
     * passed expenseObject when one is present.
     */
    private long expenseId;


    /**
     * A value of 1 gives the read-only layout in setEnableDisableComponents; handleExtras assigns
     * 3 for a logged-in user of an unexpired organization when no Mode extra is given.
     */
    public int mode;

    private ImageView mimg_country_down;

    /**
     * The chosen country as compared with Vats.getCountry() in onVatMultipleClick; null means no
     * country is chosen, which changes how VATs are filtered.
     */
    private String countryNameShort;

    private TextView mtv_countryName;
    private LinearLayout mll_countryHolder, mLlExpenditureHolder;
    private LinearLayout ll_paymentHolder;
    private ImageView mImgExpenditureDownExp;
    /**
     * True only when countries are enabled, the expense has no country and the organization has no
     * default country.
     */
    private boolean liveCurrentLocation = false;
    private DeclareeRepo declareeRepo;
    private Expense mExpense;
    private Report mReport;
    private long reportId = 0;
    private boolean fromTrip = false;

    CurrencyEditText et_amount;
    private EditText et_description;

    private ImageView img_currency, img_report, img_category, img_payment,
            img_tag1, img_tag2, img_tag3;
    private TextView title_category, tv_category, tv_percentage, tv_vat;

    private LinearLayout ll_currency, ll_reportHolder, ll_categoryHolder,
            ll_tag1Holder, ll_tag2Holder, ll_tag3Holder, ll_vatHolder;
    private LinearLayout ll_dateHolder;


    private Settings mSetting = null;
    private Currency currency;
    private CheckBox ck_billable;
    private Categories mCategories;
    private Organization mOrganization;
    /**
     * Set once the organization's default country has been applied to an expense that had no
     * country.
     */
    private boolean countryAlreadySet = false;

    @Override
    public void onVatMultipleClick() {
        // The allowed VAT list is picked from four cases: a category with its own VATs, a category
        // without VATs, no category with a country, and no category without a country.
        ArrayList<Vats> finalVatsArrayList;
        ArrayList<Vats> orgVatsArrayList;

        // A category's own VATs take precedence over the organization's. With a country chosen,
        // enabled entries that match it or have no country are kept; for country X, VATs for X and
        // country-less VATs stay, and those for Y are dropped.
        if (mCategories != null && mCategories.getVats() != null && mCategories.getVats().size() > 0) {
            orgVatsArrayList = mCategories.getVats();

            if (countryNameShort != null) {
                finalVatsArrayList = new ArrayList<>();
                for (Vats vats : orgVatsArrayList) {
                    if (countryNameShort.equals(vats.getCountry()) ||
                            vats.getCountry() == null || vats.getCountry().equals("")) {
                        if (vats.isEnabled()) {
                            finalVatsArrayList.add(vats);
                        }
                    }
                }
            } else {//if no country is selected
                // With no country, the category list passes through as it is, including disabled
                // entries.
                finalVatsArrayList = orgVatsArrayList;
            }
        } else if (mCategories != null && (mCategories.getVats() == null || mCategories.getVats().size() == 0)) {
            // A category that has no VATs falls back to the organization's VAT list.
            orgVatsArrayList = mOrganization.getVats();

            finalVatsArrayList = new ArrayList<>();

            if (countryNameShort != null) {
                for (Vats vats : orgVatsArrayList) {
                    if (countryNameShort.equals(vats.getCountry()) ||
                            vats.getCountry() == null || vats.getCountry().equals("")) {
                        if (vats.isEnabled()) {
                            finalVatsArrayList.add(vats);
                        }
                    }
                }
            } else {//if no country is selected

                //now add only those Vats which has no country association
                for (Vats vats : orgVatsArrayList) {
                    // With no country chosen only country-less VATs are kept, and this loop does
                    // not check isEnabled.
                    if (vats.getCountry() == null || vats.getCountry().equals("")) {
                        finalVatsArrayList.add(vats);
                    }
                }
            }
        } else if (mCategories == null && countryNameShort != null) {
            // No category but a country: the same country filter is applied to the organization's
            // VATs.
            orgVatsArrayList = mOrganization.getVats();
            finalVatsArrayList = new ArrayList<>();
            for (Vats vats : orgVatsArrayList) {
                if (countryNameShort.equals(vats.getCountry()) ||
                        vats.getCountry() == null || vats.getCountry().equals("")) {
                    if (vats.isEnabled()) {
                        finalVatsArrayList.add(vats);
                    }
                }
            }
        } else if (mCategories == null) {
            // No category and no country: the organization's full list is used without filtering.
            finalVatsArrayList = mOrganization.getVats();
        } else {
            finalVatsArrayList = new ArrayList<>();
        }

        Intent intent = new Intent(this, MultipleVatList.class);

        ArrayList<Vats> finalMVats = new ArrayList<>();
        // When settings turn countries off, a second pass keeps only enabled, country-less VATs,
        // whichever branch ran above; when mSetting is null the list is passed as it is.
        if (mSetting != null && !mSetting.isCountry_enabled()) {
            for (Vats vats : finalVatsArrayList) {
                if (vats.getCountry() == null || vats.getCountry().equals("")) {
                    if (vats.isEnabled()) {
                        finalMVats.add(vats);
                    }
                }
            }
            intent.putExtra("EXTRAS_USER_VAT_LIST", finalMVats);
        } else {
            intent.putExtra("EXTRAS_USER_VAT_LIST", finalVatsArrayList);
        }

        // The current bill VATs travel with the allowed list, so the picker gets both the choices
        // and the existing entries.
        intent.putExtra("EXTRAS_VAT_LIST", mBillVats);
        // Falls back to EUR when no currency is set, so the currency-unit extra always gets a
        // symbol.
        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        try {
            intent.putExtra("EXTRAS_CURRENCY_UNIT", currency.getSymbol());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Request code 3000 tags the result coming back from the VAT picker.
        startActivityForResult(intent, 3000);
    }


    private void updateVat(ArrayList<BillVats> billVats) {
        ArrayList<BillVats> mList = null;
        if (billVats != null) {
            // The input is copied before mBillVats is cleared, because the caller may pass
            // mBillVats itself; without the copy the loop below would run over an emptied list.
            // Null input gives an empty list, so the total shows zero and the percentage label is
            // cleared.
            mList = new ArrayList<>(billVats);
        } else {
            mList = new ArrayList<>();
            mList.clear();
        }
        if (mBillVats != null) {
            mBillVats.clear();
        }
        // Amounts are summed as a float. For example, entries of 2.10 at 21% and 0.45 at 9% give a
        // total of 2.55 and the label "(21%, 9%)"; an entry with a zero amount is left out of the
        // total, the label and mBillVats.
        float vat_amount = 0;
        StringBuilder sb = new StringBuilder();
        for (BillVats vats : mList) {
            if (vats.getAmount() != 0) {
                vat_amount = (float) (vat_amount + vats.getAmount());
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(vats.getVat().getPercentage());
                sb.append("%");
                mBillVats.add(vats);
            }
        }
        // Needs currency and numberFormat to be set already; the formatted total is combined with
        // the currency symbol by Utils.applyCurrency.
        tv_vat.setText(Utils.applyCurrency(currency.getSymbol(), numberFormat.format(vat_amount)));
        // The parenthesised percentage list is shown only when at least one non-zero entry added
        // text; otherwise the label is emptied.
        if (sb.length() > 0 && !"0".equals(sb.toString())) {
            tv_percentage.setText(String.format("(%s)", sb));
        } else {
            tv_percentage.setText("");
        }
    }

    private void setEnableDisableComponents() {
        // Mode 1 is the read-only view: every input and holder is disabled, and the dropdown
        // arrows are hidden so nothing looks selectable.
        if (mode == 1) {
            et_description.setEnabled(false);
            et_amount.setEnabled(false);

            ll_categoryHolder.setEnabled(false);
            tv_category.setClickable(false);
            title_category.setClickable(false);
            img_category.setClickable(false);

            ll_tag1Holder.setEnabled(false);
            ll_tag2Holder.setEnabled(false);
            ll_tag3Holder.setEnabled(false);

            ll_reportHolder.setEnabled(false);
            ll_dateHolder.setEnabled(false);
            ll_paymentHolder.setEnabled(false);
            ll_vatHolder.setEnabled(false);

            ll_currency.setEnabled(false);

            mLlExpenditureHolder.setEnabled(false);

            img_currency.setVisibility(View.GONE);
            img_currency.setVisibility(View.GONE);
            img_payment.setVisibility(View.GONE);
            img_category.setVisibility(View.GONE);
            img_report.setVisibility(View.GONE);


            img_tag1.setVisibility(View.GONE);
            img_tag2.setVisibility(View.GONE);
            img_tag3.setVisibility(View.GONE);

            mImgExpenditureDownExp.setVisibility(View.GONE);

            ck_billable.setEnabled(false);

            // In read-only mode the country row is shown only if the expense has a country, and
            // then with no arrow and no click.
            if (mExpense.getCountryName() != null) {
                mll_countryHolder.setVisibility(View.VISIBLE);
                mimg_country_down.setVisibility(View.GONE);
                mll_countryHolder.setClickable(false);
            } else {
                mll_countryHolder.setVisibility(View.GONE);
            }

            // A category with fixed VAT keeps the VAT row visible but locked; if that category has
            // no VATs, the row is hidden and the bill VATs are emptied so none are carried along.
            if (mCategories != null && mCategories.isVatFixed()) {
                ll_vatHolder.setVisibility(View.VISIBLE);
                ll_vatHolder.setEnabled(false);

                if (mCategories.getVats() != null && mCategories.getVats().size() > 0) {
                } else {
                    mBillVats = new ArrayList<>();
                    ll_vatHolder.setVisibility(View.GONE);
                }
            }
            // When settings enable countries, the country row is re-enabled even in read-only
            // mode, which overrides the lock set just above.
            if (mSetting != null && mSetting.isCountry_enabled()) {
                mimg_country_down.setVisibility(View.VISIBLE);
                mll_countryHolder.setClickable(true);
                mll_countryHolder.setEnabled(true);
            }

        } else {
            // In editable modes, a report paid by business or corporate credit card fixes both
            // report and payment method, so both rows are locked with their arrows hidden; any
            // other method, or no report, leaves them editable.
            if (mReport != null && mReport.getPayment_method() != null) {
                if ((mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD) ||
                        mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD) {
                    ll_reportHolder.setEnabled(false);
                    img_report.setVisibility(View.GONE);
                    ll_paymentHolder.setEnabled(false);
                    img_payment.setVisibility(View.GONE);
                } else {
                    ll_reportHolder.setEnabled(true);
                    img_report.setVisibility(View.VISIBLE);
                    ll_paymentHolder.setEnabled(true);
                    img_payment.setVisibility(View.VISIBLE);
                }
            } else {
                ll_reportHolder.setEnabled(true);
                img_report.setVisibility(View.VISIBLE);
                ll_paymentHolder.setEnabled(true);
                img_payment.setVisibility(View.VISIBLE);
            }

            et_description.setEnabled(true);
            et_amount.setEnabled(true);

            ll_categoryHolder.setEnabled(true);
            tv_category.setClickable(true);
            title_category.setClickable(true);
            img_category.setClickable(true);

            ll_tag1Holder.setEnabled(true);
            ll_tag2Holder.setEnabled(true);
            ll_tag3Holder.setEnabled(true);

            ll_dateHolder.setEnabled(true);

            ll_vatHolder.setEnabled(true);
            // The VAT row appears only when the app-input-VAT setting is on. A fixed-VAT category
            // then locks it, and if that category has no VATs the row is hidden and mBillVats is
            // emptied.
            if (mSetting != null && mSetting.isApp_input_vat()) {
                ll_vatHolder.setVisibility(View.VISIBLE);
                if (mCategories != null && mCategories.isVatFixed()) {
                    ll_vatHolder.setEnabled(false);
                    if (mCategories.getVats() != null && mCategories.getVats().size() > 0) {
                    } else {
                        mBillVats = new ArrayList<>();
                        ll_vatHolder.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_vatHolder.setVisibility(View.GONE);
            }


            mLlExpenditureHolder.setEnabled(true);

            // A fixed currency in settings makes the currency row neither enabled nor clickable.
            if (mSetting != null && mSetting.isCurrency_fixed()) {
                ll_currency.setEnabled(false);
                ll_currency.setClickable(false);
                img_currency.setVisibility(View.GONE);
            } else {
                ll_currency.setEnabled(true);
                ll_currency.setClickable(true);
                img_currency.setVisibility(View.VISIBLE);
            }


            img_currency.setVisibility(View.VISIBLE);

            img_category.setVisibility(View.VISIBLE);


            img_tag1.setVisibility(View.VISIBLE);
            img_tag2.setVisibility(View.VISIBLE);
            img_tag3.setVisibility(View.VISIBLE);

            mImgExpenditureDownExp.setVisibility(View.VISIBLE);

            ck_billable.setEnabled(true);

            // Country handling depends on whether the expense already has a country; if it does,
            // the picker is only reopened when settings enable countries.
            if (mExpense != null) {

                if (mExpense.getCountryName() != null) {
                    if (mSetting != null && mSetting.isCountry_enabled()) {
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                    }
                } else {
                    if (mSetting != null && mSetting.isCountry_enabled()) {
                        mll_countryHolder.setVisibility(View.VISIBLE);
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                        // An expense with no country gets the organization's default country,
                        // shown as its full name, and live location is turned off; with no
                        // default, liveCurrentLocation is set to true instead.
                        if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                            countryAlreadySet = true;
                            countryNameShort = Utils.getFullCountryNameByShortName(
                                    Preferences.getDefaultCountry(context,
                                            Preferences.getSelectedOrganization(context)));
                            mtv_countryName.setText(countryNameShort);
                            liveCurrentLocation = false;
                        } else {
                            liveCurrentLocation = true;
                        }
                    } else {
                        // With countries disabled there is no picker and no live location.
                        liveCurrentLocation = false;
                        mimg_country_down.setVisibility(View.GONE);
                        mll_countryHolder.setClickable(false);
                        mll_countryHolder.setEnabled(false);
                    }
                }
            }
        }
    }

    private void handleExtras() {
        // Each extra read has its own try block, so a failure on one does not stop the later
        // reads; missing keys give false or 0.
        try {
            fromTrip = getIntent().getBooleanExtra("trip", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag1Id = getIntent().getLongExtra("report_tag1_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag2Id = getIntent().getLongExtra("report_tag2_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            reportTag3Id = getIntent().getLongExtra("report_tag3_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request_image starts capture at once: 1000 opens the document chooser and 2000 opens the
        // camera, the same request codes those methods use; any other value does nothing.
        if (getIntent().hasExtra("Request_image")) {
            int flag = getIntent().getIntExtra("Request_image", 0);
            switch (flag) {
                case 1000:
                    onSelectPictureClicked();
                    break;
                case 2000:
                    onTakeImageClicked();
                    break;
            }
        } else if (getIntent().hasExtra("Access_PDF")) {
            // For Access_PDF, when Utils.noGmail is 1 the file is resolved from Utils.pdfPath
            // through FileUtils, otherwise from its URI path through convertToFileURL; a failure
            // shows an error toast. The file is then processed by ImageProcessingAsyncTask with
            // argument 1.
            try {
                if (Utils.noGmail == 1) {
                    imageFile = FileUtils.getFile(context, Utils.pdfPath);
                } else {
                    imageFile = new File(convertToFileURL(Utils.pdfPath.getPath()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToastMsgShort(context, R.string.error_occured);
            }
            try {
                new ImageProcessingAsyncTask().execute(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (getIntent().hasExtra(getString(R.string.expense))) {
            expenseId = getIntent().getLongExtra(getString(R.string.expense), 0);
        }
        if (getIntent().hasExtra("report_id")) {
            reportId = getIntent().getLongExtra("report_id", 0);
        }
        if (getIntent().hasExtra("fromTrip")) {
            FROM_TRIP = true;
        }
        if (getIntent().hasExtra("fromReport")) {
            FROM_REPORT = true;
        }
        // Without a Mode extra, mode becomes 3 only for a logged-in user whose selected
        // organization is stored and not expired. An expired organization leaves the screen and
        // returns, skipping the remaining extras; a missing organization only shows a sync toast
        // and leaves mode unchanged; a logged-out user is sent to SplashActivity.
        if (getIntent().hasExtra("Mode")) {
            mode = getIntent().getIntExtra("Mode", 0);
        } else {
            Organization organization = declareeRepo.getOrganizationRepo().getOrganizationExpired(Preferences.getSelectedOrganization(context));
            if (Preferences.getIsUserLogIn(context)) {
                if (organization != null) {
                    if (organization.isExpired()) {
                        Utils.showToastMsgShort(context, R.string.organization_expired);
                        onBackPressed();
                        return;
                    }
                    mode = 3;
                } else {
                    Utils.showToastMsgShort(context, R.string.plz_sync_org_data);
                }
            } else {
                Utils.showToastMsgShort(context, R.string.login_first);
                startActivity(new Intent(ExpenseDetailActivity.this, SplashActivity.class));
                finish();
            }
        }

        if (getIntent().hasExtra("expenseObject")) {
            // A passed Expense object replaces expenseId with its own local id.
            mExpense = (Expense) getIntent().getSerializableExtra("expenseObject");
            expenseId = mExpense.getExpenseLocalId();
        }

        try {
            // Only a "fromReport" int above 0 loads the report named by report_id;
            // setEnableDisableComponents later uses that report's payment method to lock fields.
            if (getIntent().getIntExtra("fromReport", 0) > 0) {
                fromReport = true;
                try {
                    mReport = declareeRepo.getReportRepo().getReportData(getIntent().getLongExtra("report_id", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onTakeImageClicked() {
        createFolder();

        // A custom camera preference of 1 opens DeclareeCamera with no result request; otherwise
        // the system camera writes into a new file from ImageHelper.
        if (Preferences.getCustom_camera(context) == 1) {
            startActivity(new Intent(ExpenseDetailActivity.this, DeclareeCamera.class));
        } else {
            imageFile = ImageHelper.getOutputMediaFile(ExpenseDetailActivity.this);
            Uri expenseImageUri = ImageHelper.getUri(getApplicationContext(), imageFile);

            // Checks run in order: unwritable storage first, which is also logged to Crashlytics,
            // then a null URI for a file that could not be created, and only then the camera
            // launch.
            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(this, R.string.external_stor_deny);
                Crashlytics.logException(new Exception("Camera issue storage denied"));

            } else if (expenseImageUri == null) {
                Utils.showToastMsgShort(this, R.string.failed_to_create_dir);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, expenseImageUri);

                // older platforms need explicit uri permissions for every camera app
                if (Build.VERSION.SDK_INT < 24) {
                    List<ResolveInfo> resInfoList = context.getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, expenseImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                try {
                    // Request code 2000 marks the camera result, and imageFile already points at
                    // the output file when that result arrives.
                    startActivityForResult(cameraIntent, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Launch the file chooser for selecting a document
     */
    protected void onSelectPictureClicked() {
        Intent chooseImageIntent = getFileChooserIntent();
        // EXTRA_LOCAL_ONLY limits picks to content on the device; request code 1000 marks the
        // chooser result, matching the Request_image flag handled in handleExtras.
        chooseImageIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        startActivityForResult(Intent.createChooser(chooseImageIntent, getString(R.string.select_img)), 1000);
    }

}
