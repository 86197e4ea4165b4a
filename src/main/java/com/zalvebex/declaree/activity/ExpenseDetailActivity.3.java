/*
 * Fills the expense detail screen either from a stored expense or from the user's defaults.
 * setupComponents is the entry point. In mode 1 it reloads the expense by expenseId, locks the
 * category and tag controls, and copies the expense's values into the m* fields. In other modes it
 * builds defaults from the local settings, the user and any report tag ids. It then always runs
 * the same chain: description, amount, categories, tags, report, payment method, date, billable,
 * violations and VATs, and finally attaches the amount listeners. numberFormat, declareeRepo,
 * customeFieldValue, mSetting and the views must already be set, because these steps use them
 * without null checks.
 */
package com.zalvebex.declaree.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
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
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

/**
 * Activity to show up the expense detail
 */

public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface,
        ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    //region OBJECT INTIALIZATION

    private Context context;
    /**
     * Section containers whose visibility or enabled state the setup methods switch depending on
     * the expense, the category and the settings.
     */
    private LinearLayout ll_categoryHolder, ll_vatHolder, ll_billableHolder, ll_customFiledHolder;
    private LinearLayout mll_countryHolder;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private TextView tv_currency, tv_date, tv_billableTitle;
    private TextView tv_tag1_title, tv_tag1, tv_tag2_title, tv_tag2, tv_tag3_title, tv_tag3;
    private EditText et_description;
    CurrencyEditText et_amount;
    private CheckBox ck_billable;
    /**
     * mExpenseDetail is the copy reloaded from the repository in mode 1 and supplies most field
     * values. mExpense supplies the country name and the comment message.
     */
    private Expense mExpense, mExpenseDetail;
    /**
     * The report the stored expense had when loaded. It is kept apart from mReport, which may be
     * replaced by the trip's report.
     */
    private Report mPreviousReport;
    private ArrayList<BillVats> mBillVats;
    private ArrayList<Violations> mViolationList;
    private Categories mCategories;
    private PaymentMethod mPaymentMethod;
    private Report mReport;
    private Tags mTag1, mTag2, mTag3;
    /**
     * Copies of tag 1 and tag 2 taken before mode 3 can overwrite mTag1 and mTag2 with the trip
     * report's tags, so the earlier choice stays available.
     */
    private Tags mTag1temp, mTag2temp;
    private DeclareeRepo declareeRepo;
    /**
     * Custom field values keyed by id. The map and its views are cleared on every setup so values
     * from a previous category don't remain.
     */
    private HashMap<Long, String> customeFieldValue;
    private Settings mSetting;
    private Button btn_comma, btn_dot, btn_hyphen;
    private ImageView img_tag1, img_tag2, img_tag3;
    private String countryNameShort;

    //endregion

    //region CLASS MEMBERS

    private NumberFormat numberFormat = null;
    private Currency currency;
    private User user;
    private boolean canEdit;
    private boolean FROM_TRIP = false;
    /**
     * Selects the extra symbol button for a new expense: 1 shows the comma button, any other value
     * shows the dot button.
     */
    private int decimalFormat = 0;

    /**
     * True while a new expense is being entered and false while a stored one is shown. It is
     * static, so the value is shared by every instance of the activity.
     */
    public static boolean edit = false;
    private boolean fromTrip = false;
    public int mode;
    private double amount;
    /**
     * Taken from the stored expense in mode 1 and reset to 0 for a new one.
     */
    private int mExpenditure = 0;
    private String date;
    /**
     * Report tag ids. A value above 0 replaces the default tag with that tag when a new expense is
     * set up.
     */
    private long reportTag1Id;
    private long reportTag2Id;
    private long reportTag3Id;
    /**
     * Used to load the report from the repository only when mReport is still null and this id is
     * above 0.
     */
    private long reportId = 0;
    private long expenseId;
    /**
     * Set once a stored expense's country code resolves to a full name. The country row is then
     * shown read-only.
     */
    private boolean countryAlreadySet = false;

    //endregion

    //region SETUP COMPONENT
    private void setupComponents() {
        // Mode 1 shows a stored expense. Category, tags and the symbol buttons are locked or
        // hidden, and editing and image adding start disabled.
        if (mode == 1) {
            categoryClickable(false);
            tagClickable(false);
            btn_comma.setVisibility(View.GONE);
            btn_dot.setVisibility(View.GONE);
            btn_hyphen.setVisibility(View.GONE);
            // Reloads the expense by id, so the values shown come from the repository rather than
            // from mExpense.
            mExpenseDetail = declareeRepo.getExpenseRepo().getExpense(expenseId);
            mExpenditure = mExpenseDetail.getExpenditure();
            if (mExpenseDetail.getCategory() != null)
                mCategories = mExpenseDetail.getCategory();
            else ll_categoryHolder.setVisibility(View.GONE);

            mTag1 = mExpenseDetail.getTag1();
            mTag1temp = mTag1;
            mTag2 = mExpenseDetail.getTag2();
            mTag2temp = mTag2;
            mTag3 = mExpenseDetail.getTag3();
            mReport = mExpenseDetail.getReport();
            // For an expense opened from a trip that has no report of its own, the trip's report
            // is used instead.
            if (FROM_TRIP && mReport == null) {
                mReport = TripViewAct.getReport();
            }
            mPreviousReport = mExpenseDetail.getReport();

            mPaymentMethod = mExpenseDetail.getPayment_method();
            mBillVats = mExpenseDetail.getBill_vats();
            mViolationList = mExpenseDetail.getViolations();
            canEdit = expenseCanEdit();
            edit = false;
            Constants.CAN_ADD_IMAGE = false;
            // An unknown or null currency code makes Currency.getInstance throw. The exception is
            // caught, and the code falls back to EUR when currency is still null.
            try {
                currency = Currency.getInstance(mExpenseDetail.getCurrency());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currency == null) {
                currency = Currency.getInstance("EUR");
            }
            tv_currency.setText(currency.getCurrencyCode());
            // The country comes from mExpense, so mExpense must be non-null in this mode. A blank
            // name hides the country row. A code that doesn't resolve to a full name leaves the
            // row as it was.
            if ((mExpense.getCountryName() != null) && (!mExpense.getCountryName().equals(""))) {
                String fullCountryName = Utils.getFullCountryNameByShortName(mExpense.getCountryName());
                if (fullCountryName != null) {
                    countryAlreadySet = true;
                    mtv_countryName.setText(fullCountryName);
                    mll_countryHolder.setVisibility(View.VISIBLE);
                    mimg_country_down.setVisibility(View.GONE);
                    mll_countryHolder.setEnabled(false);
                    countryNameShort = mExpense.getCountryName();
                }
            } else {
                mll_countryHolder.setVisibility(View.GONE);
                mll_countryHolder.setEnabled(false);
                mimg_country_down.setVisibility(View.GONE);
            }
        } else {
            // New expense: the expenditure is reset and the comma or dot button is shown only when
            // the symbol-buttons preference is on.
            mExpenditure = 0;

            if (Preferences.getSymbolButtons(context)) {
                if (decimalFormat == 1) {
                    btn_comma.setVisibility(View.VISIBLE);
                    btn_dot.setVisibility(View.GONE);
                } else {

                    btn_dot.setVisibility(View.VISIBLE);
                    btn_comma.setVisibility(View.GONE);
                }
                btn_hyphen.setVisibility(View.GONE);
            } else {
                btn_comma.setVisibility(View.GONE);
                btn_dot.setVisibility(View.GONE);
                btn_hyphen.setVisibility(View.GONE);
            }

            mBillVats = new ArrayList<>();
            edit = true;
            Constants.CAN_ADD_IMAGE = true;
            // Local settings are looked up per selected organization and current user, and they
            // feed every default below.
            LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
            mCategories = Utils.getDefaultCategory(localSetting, user, Preferences.getSelectedOrganization(context));

            // Each tag comes from the report tag id when that id is above 0, otherwise from the
            // user's default. For example, reportTag1Id 12 loads tag 12 and skips the default tag
            // 1.
            if (reportTag1Id > 0) {
                mTag1 = declareeRepo.getTagsRepo().getTags(reportTag1Id);
            } else {
                mTag1 = Utils.getDefaultTag1(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mTag1temp = mTag1;
            if (reportTag2Id > 0) {
                mTag2 = declareeRepo.getTagsRepo().getTags(reportTag2Id);
            } else {
                mTag2 = Utils.getDefaultTag2(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mTag2temp = mTag2;

            if (reportTag3Id > 0) {
                mTag3 = declareeRepo.getTagsRepo().getTags(reportTag3Id);
            } else {
                mTag3 = Utils.getDefaultTag3(localSetting, user, Preferences.getSelectedOrganization(context));
            }
            mPaymentMethod = Utils.getDefaultPaymentMethod(localSetting, user, Preferences.getSelectedOrganization(context));

            // The currency is resolved in this order: the local setting's code first, then the
            // user's default currency, which is also saved back to the local setting. Invalid
            // codes are caught here.
            try {
                if (localSetting.getCurrency() != null) {
                    currency = Currency.getInstance(localSetting.getCurrency());
                } else {
                    if (user.getDefault_currency() != null) {
                        currency = Currency.getInstance(user.getDefault_currency());
                        localSetting.setCurrency(currency.getCurrencyCode());
                        DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If no currency could be resolved, EUR is stored in the local setting and used. The
            // label then shows the code held by the local setting.
            if (currency == null || currency.getSymbol() == null) {
                localSetting.setCurrency("EUR");
                currency = Currency.getInstance(localSetting.getCurrency());
                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
            }
            tv_currency.setText(localSetting.getCurrency());
        }
        setupDescription();
        setupAmount();
        // The custom field map and views are cleared before setupCategories runs, so the new
        // category starts from an empty set.
        customeFieldValue.clear();
        ll_customFiledHolder.removeAllViews();
        setupCategories(mCategories);
        // Tag setup is wrapped so that an exception there does not stop the report, payment, date
        // and VAT steps that follow.
        try {
            setupTags(mTag1, mTag2, mTag3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In mode 3 from a trip, the trip's report is used. Each nonzero tag id on that report
        // replaces the matching tag, and the tags are drawn again. The temp copies still hold the
        // earlier tags.
        if (mode == 3) {
            if (fromTrip) {
                mReport = TripViewAct.getReport();
                setupReports(mReport);
                if (mReport != null) {
                    if (mReport.getTag1_id() != 0) {
                        mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
                    }
                    if (mReport.getTag2_id() != 0) {
                        mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
                    }
                    if (mReport.getTag3_id() != 0) {
                        mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
                    }
                    setupTags(mTag1, mTag2, mTag3);
                }
            } else {
                // A report already set, for example from the stored expense, is kept. The
                // repository is read only when none is set and reportId is above 0.
                if (mReport == null && reportId > 0) {
                    mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
                }
                setupReports(mReport);
            }
        } else {
            if (mReport == null && reportId > 0) {
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
            }
            setupReports(mReport);
        }
        // The remaining steps run after the category is known, because setupBillVats reads
        // mCategories and billableSetup reads mSetting.
        paymentMethodSetup(mPaymentMethod, 0);
        dateSetup();
        billableSetup();
        setupViolations();
        setupBillVats(mBillVats);
        // A non-empty comment on the expense is shown as a message when the screen opens.
        if (mExpense != null) {
            if (!TextUtils.isEmpty(mExpense.getComment())) {
                Helper.showMessage(findViewById(R.id.show_msg), mExpense.getComment(), 2);
            }
        }

        // The text watcher and the focus listener are attached after the amount text is set, so
        // the initial formatting is done without them.
        et_amount.addTextChangedListener(getAmountTextWatcher(et_amount));

        // Gaining focus shows the bare number with the cursor at the end and opens the keyboard.
        // An amount of 0 shows an empty field so typing starts fresh. Losing focus re-adds the
        // currency symbol, falling back to EUR.
        et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                double amountTemp = obtainAmount();
                if (hasFocus) {
                    et_amount.setText(numberFormat.format(amountTemp));
                    if (amountTemp == 0)
                        et_amount.setText("");
                    et_amount.setSelection(et_amount.length());
                    InputMethodManager imm = (InputMethodManager) ExpenseDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(et_amount, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
                if (!hasFocus) {
                    String currSymbol;
                    if (currency == null || currency.getSymbol() == null) {
                        currency = Currency.getInstance("EUR");
                    }
                    currSymbol = currency.getSymbol();
                    et_amount.setText(Utils.applyCurrency(currSymbol, removeCurrency(currSymbol, numberFormat.format(amountTemp))));
                }
            }
        });
    }

    /**
     * Locks or unlocks the title, the value and the icon of all three tags together, so no part of
     * a tag row stays tappable.
     */
    private void tagClickable(boolean enable) {
        tv_tag1.setClickable(enable);
        tv_tag1_title.setClickable(enable);
        img_tag1.setClickable(enable);
        tv_tag2.setClickable(enable);
        tv_tag2_title.setClickable(enable);
        img_tag2.setClickable(enable);
        tv_tag3.setClickable(enable);
        tv_tag3_title.setClickable(enable);
        img_tag3.setClickable(enable);
    }

    /**
     * When the category has VATs, a fixed category disables the VAT row. A non-fixed one applies
     * the given VATs only if VAT input is on, and hides the row otherwise. With no category VATs,
     * the row follows the VAT input setting and the given VATs are applied anyway. One VAT goes
     * through onVatItemClick, and zero or several go through updateVat. A null list applies
     * nothing.
     */
    private void setupBillVats(ArrayList<BillVats> billVats) {
        if (mCategories != null && mCategories.getVats() != null) {
            if (mCategories.isVatFixed()) {
                ll_vatHolder.setEnabled(false);
                if (mCategories.getVats() == null)
                    mBillVats = new ArrayList<>();
            } else if (billVats != null) {
                if (mSetting != null && mSetting.isApp_input_vat()) {
                    if (billVats.size() == 1) {
                        onVatItemClick(billVats.get(0).getVat());
                    } else {
                        updateVat(billVats);
                    }
                } else {
                    ll_vatHolder.setVisibility(View.GONE);
                    ll_vatHolder.setEnabled(false);
                }
            }
        } else {
            if (mSetting != null && mSetting.isApp_input_vat()) {
                ll_vatHolder.setEnabled(true);
                ll_vatHolder.setVisibility(View.VISIBLE);
            } else
                ll_vatHolder.setEnabled(false);

            if (billVats != null) {
                if (billVats.size() == 1) {
                    onVatItemClick(billVats.get(0).getVat());
                } else {
                    updateVat(billVats);
                }
            }
        }
    }

    /**
     * Only a stored expense fills the description. A null description shows the hint instead, and
     * new expenses leave the field untouched.
     */
    private void setupDescription() {
        if (mode == 1) {
            if (mExpenseDetail.getDescription() == null) {
                et_description.setHint(getString(R.string.Description));
            } else {
                et_description.setText(mExpenseDetail.getDescription());
            }
        }
    }

    /**
     * Mode 1 shows the stored amount with the symbol of the expense's own currency and copies it
     * into amount. Other modes show the current amount field, which is 0 unless set earlier, with
     * the resolved currency's symbol.
     */
    private void setupAmount() {
        if (mode == 1) {
            et_amount.setText(Utils.applyCurrency(Currency.getInstance(mExpenseDetail.getCurrency()).getSymbol(), numberFormat.format(mExpenseDetail.getAmount())));
            amount = mExpenseDetail.getAmount();
        } else {
            String currSymbol;
            if (currency == null || currency.getSymbol() == null) {
                currency = Currency.getInstance("EUR");
            }
            currSymbol = currency.getSymbol();
            et_amount.setText(Utils.applyCurrency(currSymbol, numberFormat.format(amount)));
        }
    }

    /**
     * Also stores the raw date string in date, which the display text is derived from.
     */
    private void dateSetup() {
        if (mode == 1) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            date = mExpenseDetail.getExpense_date();
        } else {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            date = getCurrentDefaultDate();
        }
    }

    /**
     * The billable row is shown when billable tracking is on and either no billable groups are
     * configured or the user belongs to one of them. The label uses the setting's custom label
     * when there is one.
     */
    private void billableSetup() {
        if (Preferences.isTrackBillable(context) && (mSetting.getBillable_groups().size() == 0 || checkUserIsInBillableGroups())) {
            ll_billableHolder.setVisibility(View.VISIBLE);
        } else {
            ll_billableHolder.setVisibility(View.GONE);
        }

        if (mSetting.getBillable_label() != null)
            tv_billableTitle.setText(mSetting.getBillable_label());
        else
            tv_billableTitle.setText(getString(R.string.billable));

        if (mode == 1) {
            ck_billable.setChecked(mExpenseDetail.isBillable());
        }
    }

    /**
     * The user's groups are compared with the billable groups by id using equals. The labelled
     * break leaves both loops on the first match. For example, user group ids [3, 7] and billable
     * ids [7] return true at i=0, j=1. An empty user group list returns false.
     */
    private boolean checkUserIsInBillableGroups() {
        User user = Helper.getUser(context, false);
        boolean returnValue = false;
        if (user.getGroups().size() == 0) {
            returnValue = false;
        } else {
            loop:
            for (int i = 0; i < mSetting.getBillable_groups().size(); i++) {
                for (int j = 0; j < user.getGroups().size(); j++) {
                    if (((Groups) user.getGroups().get(j)).getId().equals(((Groups) mSetting.getBillable_groups().get(i)).getId())) {
                        returnValue = true;
                        break loop;
                    }
                }
            }
        }
        return returnValue;
    }

    //endregion
}
