/*
 * Shows one expense for viewing or editing, and takes in the results of the pickers and dialogs it
 * starts. onActivityResult sorts each finished request by its request code. It updates the
 * matching field (category, tags, report, currency, payment method, country, expenditure type,
 * custom field option or split data) and then calls the matching setup method to redraw that part
 * of the form. Image results go to ImageProcessingAsyncTask. Several choices cascade: a new first
 * or second tag clears the tags below it, and with one tag per report it also clears the report,
 * while a country that differs from the VAT line's country clears the VAT.
 */
package com.zalvebex.declaree.activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

/**
 * Shows the expense detail
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements LaunchBarcodeScanner, AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener,
        ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Log tag built from the class's simple name, so log lines from this screen can be filtered
     * together.
     */
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();

    /**
     * Static, so its value is shared by every instance of this activity; when it equals 1, a
     * category pick runs image processing again with the stored static file.
     */
    private static int uploadFile = 0;
    /**
     * Static split result read back on request 619, where only index 0 is copied into this
     * expense; category and currency picks also write through to index 0 when the list exists.
     */
    public static ArrayList<Expense> splittedExpense;
    /**
     * Custom field values keyed by field id; choosing an option with no server id removes that
     * field's entry.
     */
    private HashMap<Long, String> customeFieldValue;
    /**
     * Mode 3 is the only mode in which a split result may create a fresh Expense when none is
     * loaded yet.
     */
    public int mode;
    private TextView mTvExpenditure;
    private LinearLayout ll_violationPanel, ll_violations;
    private EditText et_description;
    private Currency currency;
    private ImageView img_category;
    private TextView tv_category;

    private TextView title_category;
    private DeclareeRepo declareeRepo;
    private ArrayList<BillVats> mBillVats;
    private Vats mVat;
    private Categories mCategories;
    private Expense mExpenseDetail, mExpense;
    private Settings mSetting;
    private Tags mTag1temp;
    private Tags mTag1, mTag2, mTag3;
    private PaymentMethod mPaymentMethod;
    private Report mReport;
    private Tags mTag2temp;
    private Context context;
    CurrencyEditText et_amount;

    private double amount;
    private NumberFormat numberFormat;
    private ArrayList<Violations> mViolationList;
    private TextView mtv_countryName;
    private String        countryNameShort;
    /**
     * Expenditure kind as set by the 1003 branch: 0 business, 1 cash, 2 private.
     */
    private int           mExpenditure        = 0;
    /**
     * Records which request (2000 or 1000) supplied the image currently being processed.
     */
    private int           imageFrom           = 0;
    private File          imageFile;
    private static File           staticImageFile;
    /**
     * Becomes true once the user has picked a country through request 1001.
     */
    private boolean countryAlreadySet = false;
    /**
     * When non-null, it is used instead of staticImageFile when an image is processed again after
     * a category pick.
     */
    private static File staticImageFile2 = null;
    private TextView tv_currency;
    /**
     * Receives the scanned barcode text when a result arrives with result code 10000.
     */
    TextView         barcodeView;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataTest) {

        super.onActivityResult(requestCode, resultCode, dataTest);
        Log.d(TAG, "onActivityResult: code == " + requestCode);

        // Utils.LOCK is reset to 0 on every result, before the result code is checked.
        Utils.LOCK = 0;

        // Only RESULT_OK updates the form fields; result codes 10000 and 11 are handled in the
        // separate branches at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2000) {
                // image taken with the camera
                initGoogleApiClient();
                imageFrom= 2000;
                Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");

                // The image work runs in ImageProcessingAsyncTask, off the main thread.
                new ImageProcessingAsyncTask().execute(0);
            } else if (requestCode == 1000) {
                // image picked from the gallery
                initGoogleApiClient();
                imageFrom= 1000;



                Utils.crashlyticsLog("REQUEST_IMAGE_FROM_GALLERY");

                Uri selectedImage = dataTest.getData();
                File selectedFile = null;
                try {
                    // from turns the content Uri into a File; any failure leaves selectedFile null
                    // and is only printed. The same block also makes sure the Declaree/Download
                    // folder exists on external storage.
                    selectedFile = from(context, selectedImage);
                    String directoryNewFolder = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/Declaree/Download/";
                    File   folder             = new File(directoryNewFolder);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    imageFile = selectedFile;

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToastMsgShort(context, R.string.error_occured);
                }

                // Fallback when no file could be made: the Uri path has "/document/" removed, so a
                // path "/document/abc.jpg" becomes the relative name "abc.jpg".
                if (imageFile == null && selectedImage != null) {
                    imageFile = new File(selectedImage.getPath().replace("/document/", ""));
                }
                new ImageProcessingAsyncTask().execute(0);

            } else if (requestCode == 619) {
                // result of splitting the expense
                if (mExpenseDetail == null && mode == 3) {
                    mExpenseDetail = new Expense();
                }
                // Copies description, category, VAT lines and amount from the first split part;
                // the amount is written to both amount and value.
                mExpenseDetail.setDescription(splittedExpense.get(0).getDescription());
                mExpenseDetail.setCategory(splittedExpense.get(0).getCategory());
                mExpenseDetail.setCategoryId(splittedExpense.get(0).getCategoryId());
                mExpenseDetail.setBill_vats(splittedExpense.get(0).getBill_vats());
                mExpenseDetail.setAmount(splittedExpense.get(0).getAmount());
                mExpenseDetail.setValue(splittedExpense.get(0).getAmount());
                amount = mExpenseDetail.getAmount();
                et_description.setText(mExpenseDetail.getDescription());
                setupCategories(mExpenseDetail.getCategory());

                // VAT lines are redrawn when the split part has any; otherwise both VAT fields are
                // cleared and the "none" choice is applied.
                if (splittedExpense.get(0).getBill_vats() != null && splittedExpense.get(0).getBill_vats().size() > 0) {
                    setupBillVats(mExpenseDetail.getBill_vats());

                } else {
                    mVat = null;
                    mBillVats = null;
                    onVatNoneClick();
                }

                // setupAmount runs last so the amount view shows the amount copied above.
                setupAmount();
            } else if (requestCode == 200) {
                // category picked
                Categories mCategory = mCategories;
                mCategories = (Categories) dataTest.getSerializableExtra("result");
                try {
                    // Reloads the full category from the repository by id; if that throws, the
                    // copy from the intent is kept.
                    mCategories = DeclareeRepo.getInstance().getCategoryRepo().getCategory(mCategories.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupCategories(mCategories);
                if (splittedExpense != null && splittedExpense.get(0) != null) {
                    splittedExpense.get(0).setCategory(mCategories);
                }


                try {

                    // VAT is reset only when the category changed and the new one has a non-fixed,
                    // non-empty VAT list. Any exception here, such as having no previous category,
                    // also resets it.
                    if (!(mCategory.getId().equals(mCategories.getId()))
                            && (!mCategories.isVatFixed() && mCategories.getVats() != null
                            && mCategories.getVats().size() > 0)) {
                        onVatNoneClick();
                    }
                } catch (Exception e) {
                    onVatNoneClick();
                    e.printStackTrace();
                }
                // Sends the stored static image through processing again, so it is handled under
                // the newly chosen category.
                if (uploadFile == 1) {

                    if (staticImageFile2 == null) {
                        imageFile = staticImageFile;
                    } else {
                        imageFile = staticImageFile2;
                    }
                    new ImageProcessingAsyncTask().execute(0);
                }

                // Smart report selection is recomputed after category and tag changes, since it
                // may depend on them.
                setupSmartReport();
            } else if (requestCode == 3000) {
                // VAT list chosen by the user
                updateVat((ArrayList<BillVats>) dataTest.getSerializableExtra("EXTRAS_USER_VAT_LIST"));
            } else if (requestCode == 4000) {
                // currency picked
                String currencySymbol = dataTest.getStringExtra("EXTRAS_CURRENCY");
                try {
                    // An unknown code makes getInstance throw, and the previous currency is kept;
                    // the lines below then use that previous currency.
                    currency = Currency.getInstance(currencySymbol);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                if (splittedExpense != null && splittedExpense.get(0) != null) {
                    splittedExpense.get(0).setCurrency(currency.getCurrencyCode());
                }

                // Rebuilds the amount text from the currency symbol for the user's locale and the
                // amount formatted by numberFormat.
                et_amount.setText(Utils.applyCurrency(currency.getSymbol(Helper.getLocale(context)), numberFormat.format(amount)));
                tv_currency.setText(currencySymbol);

                // VAT lines are redrawn so they follow the new currency.
                setupBillVats(mBillVats);
            } else if (requestCode == 300) {
                // first tag picked

                mTag1 = (Tags) dataTest.getSerializableExtra("result");
                // A cleared first tag also clears the second and third tags, because those are
                // chosen under it.
                if (mTag1 == null) {
                    mTag2 = null;
                    mTag3 = null;
                }
                // Picking a different first tag than mTag1temp clears the lower tags, and clears
                // the report when one tag per report is on; with no mTag1temp, nothing is cleared.
                if (mTag1 != null && mTag1temp != null) {
                    if (!mTag1temp.getId().equals(mTag1.getId())) {
                        mTag2 = null;
                        mTag3 = null;
                        if (mSetting.isOne_tag_per_report()) {
                            mReport = null;
                            setupReports(null);
                        }
                    }
                }
                setupTags(mTag1, mTag2, mTag3);

                setupSmartReport();
            } else if (requestCode == 400) {
                // second tag picked
                mTag2 = (Tags) dataTest.getSerializableExtra("result");

                // A cleared second tag also clears the third.
                if (mTag2 == null) {
                    mTag3 = null;
                }
                // Same rule as for the first tag, one level down: a different second tag clears
                // the third tag and, with one tag per report, the report.
                if (mTag2 != null && mTag2temp != null) {
                    if (!mTag2temp.getId().equals(mTag2.getId())) {
                        mTag3 = null;
                        if (mSetting.isOne_tag_per_report()) {
                            mReport = null;
                            setupReports(null);
                        }
                    }
                }
                setupTags(mTag1, mTag2, mTag3);

                setupSmartReport();
            } else if (requestCode == 499) {
                // third tag picked
                mTag3 = (Tags) dataTest.getSerializableExtra("result");


                // With one tag per report on, any third-tag result clears the report, even if the
                // same tag was picked again.
                if (mSetting.isOne_tag_per_report()) {
                    mReport = null;
                    setupReports(null);
                }

                setupTags(mTag1, mTag2, mTag3);
            } else if (requestCode == 500) {
                // report picked
                mReport = (Report) dataTest.getSerializableExtra("result");

                // Reads the report again by its local id, so the stored record is shown rather
                // than the copy from the intent.
                mReport = declareeRepo.getReportRepo().getReportData(mReport.getLocal_id());

                setupReports(mReport);
            } else if (requestCode == 700) {
                // payment method picked

                mPaymentMethod = (PaymentMethod) dataTest.getSerializableExtra("result");
                paymentMethodSetup(mPaymentMethod, 1);
            } else if (requestCode == 800) {
                // custom field option picked
                CustomFieldOptions value   = (CustomFieldOptions) dataTest.getSerializableExtra("result");
                long               fieldId = dataTest.getLongExtra("cus_field_id", 0);
                // A server id above 0 marks a real option: it is stored and the dependent child
                // fields are reset. Otherwise the field is emptied, and its stored value is
                // deleted for an expense that has a local id.
                if (value.getServerId() > 0) {
                    putCustomFieldOptionValue(value.getFieldId(), value);
                    resetChildValue(value.getFieldId());
                } else {
                    if (mExpense != null && mExpense.getExpenseLocalId() != 0) {
                        declareeRepo.getCustomFieldValueRepo()
                                .deleteValueByExpense(mExpense.getExpenseLocalId(), fieldId);
                    }
                    putCustomFieldOptionValue(fieldId, null);
                    customeFieldValue.remove(value.getFieldId());
                }
                // Custom fields are redrawn so the new value and the reset children appear.
                setupCustomFields();
            } else if (requestCode == 1001) {
                // country picked
                countryAlreadySet = true;

                try {
                    // Appending "" turns a missing extra into the text "null" instead of null, so
                    // the equals check below cannot throw.
                    countryNameShort = dataTest.getSerializableExtra("resultShort") + "";
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // An empty short name means no country, so the label shows None.
                if (countryNameShort.equals("")) {
                    mtv_countryName.setText(R.string.None);
                } else {
                    mtv_countryName.setText(dataTest.getSerializableExtra("result") + "");
                    // The VAT is cleared when the first VAT line's country differs from the picked
                    // one; for example, a line for country "A" with "B" picked calls
                    // updateVat(null).
                    if (mBillVats != null && mBillVats.size() > 0 && mBillVats.get(0)
                            .getVat() != null && mBillVats.get(0)
                            .getVat()
                            .getCountry() != null) {

                        if (countryNameShort != null && !(mBillVats.get(0)
                                .getVat()
                                .getCountry()
                                .equals(countryNameShort))) {

                            updateVat(null);
                        }
                    }
                }
            } else if (requestCode == 1003) {
                // expenditure type picked
                int intExpenditure = -1;
                // Each label is accepted in two casings, and each pair then collapses into one
                // mExpenditure value: "PRIVATE" gives 5, which becomes 2. An unknown label keeps
                // -1 and reaches the final else.
                switch (dataTest.getSerializableExtra("expenditure").toString()) {
                    case "BUSINESS":
                        intExpenditure = 1;
                        break;
                    case "Business":
                        intExpenditure = 0;
                        break;
                    case "Cash":
                        intExpenditure = 2;
                        break;
                    case "CASH":
                        intExpenditure = 3;
                        break;
                    case "Private":
                        intExpenditure = 4;
                        break;
                    case "PRIVATE":
                        intExpenditure = 5;
                        break;
                }

                // Private and cash both lock the category picker, hide its icon, and switch to the
                // payment method's category for that kind when it has one.
                if (intExpenditure == 4 || intExpenditure == 5) {
                    categoryClickable(false);
                    img_category.setVisibility(View.INVISIBLE);
                    mExpenditure = 2;
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(2);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(2);
                    }
                    mTvExpenditure.setText("Private");
                    if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                        setupCategories(mPaymentMethod.getCategory_expenditure_private());
                    }
                } else if (intExpenditure == 2 || intExpenditure == 3) {
                    categoryClickable(false);
                    img_category.setVisibility(View.INVISIBLE);
                    mExpenditure = 1;
                    mTvExpenditure.setText("Cash");
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(1);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(1);
                    }
                    if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_cash() != null) {
                        setupCategories(mPaymentMethod.getCategory_expenditure_cash());
                    }
                } else if (intExpenditure == 0 || intExpenditure == 1) {
                    // Business makes the category row clickable and shows its icon again, but
                    // keeps the current category.
                    categoryClickable(true);
                    img_category.setVisibility(View.VISIBLE);
                    mExpenditure = 0;
                    mTvExpenditure.setText("Business");
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(0);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(0);
                    }
                } else {
                    // unknown type falls back to business without touching the views
                    mExpenditure = 0;
                    if (mExpenseDetail != null) {
                        mExpenseDetail.setExpenditure(0);
                    }
                    if (mExpense != null) {
                        mExpense.setExpenditure(0);
                    }
                }

            }

        }
        else if (resultCode == 10000 ) {
            // A barcode result is recognised by result code 10000 alone, without checking the
            // request code.
            barcodeView.setText(Utils.getBarcodeValue(dataTest));
        }else if(resultCode == 11){
            // Result code 11 from the report picker clears the shown report.
            if(requestCode == 500){
                setupReports(null);
            }
        }
    }

    /**
     * Toggles all three category views together, so no part of the row stays tappable while the
     * others are locked.
     */
    private void categoryClickable(boolean canClick){
        tv_category.setClickable(canClick);
        img_category.setClickable(canClick);
        title_category.setClickable(canClick);
    }

    private void setupViolations() {
        // With a null or empty list, the panel's visibility is left as it is.
        if (mViolationList != null && mViolationList.size() > 0) {
            ll_violationPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < mViolationList.size(); i++) {
                LinearLayout llMaster = new LinearLayout(context);
                llMaster.setOrientation(LinearLayout.HORIZONTAL);
                llMaster.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView textTitle = new TextView(context);
                ImageView   img       = new ImageView(context);
                textTitle.setTextColor(getResources().getColor(R.color.black));

                // Each violation type picks its own icon; setBackground is called only on API 16
                // and above, so older devices show the row without an icon.
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_ERROR) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_ban_circle));
                    }
                }
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_WARNING) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_alert_triangle));
                    }
                }
                if (mViolationList.get(i).getType() == Constants.VIOLATION_TYPE_NOTICE) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_info));
                    }
                }
                textTitle.setGravity(Gravity.CENTER_VERTICAL);

                textTitle.setText(mViolationList.get(i).getDescription());
                textTitle.setTextSize(16);
                textTitle.setPadding(10, 5, 5, 5);

                // LinearLayout.LayoutParams takes raw pixels, so the icon is 40 by 40 pixels
                // whatever the screen density.
                img.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                img.setPadding(5, 5, 10, 5);

                llMaster.setGravity(Gravity.CENTER_VERTICAL);
                llMaster.addView(img);
                llMaster.addView(textTitle);

                // Each row holds the icon followed by the description and is appended below the
                // rows already in ll_violations.
                ll_violations.addView(llMaster);
            }

        }
    }
}
