/*
 * Drives the screen for entering or editing a single expense. It shows the expense's business,
 * cash or private expenditure type and derives which of those types the chosen payment method
 * allows. It gates photo capture and gallery selection behind runtime permissions, reformats the
 * amount when the currency changes, and confirms removal of the expense from a trip or report, or
 * its deletion. After resources upload, it chains the sync tasks for new expenses, then updated
 * expenses, then updated reports, and closes the screen when the last one completes. The form
 * fields are gathered into an Expense by generateExpenseObject. Static fields carry state between
 * instances and are cleared in onStop and onDestroy.
 */
package com.zalvebex.declaree.activity;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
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
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.sync.PostNewExpense;
import com.zalvebex.declaree.sync.PostUpdatedExpense;
import com.zalvebex.declaree.sync.PostUpdatedReports;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.UUID;

/**
 * Implements many callback interfaces so that dialogs, the thumbnail adapter, the sync tasks and
 * the spinner all report back into this one activity, which holds the form state they read and
 * change.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface,
        MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack
        , ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    /**
     * Expenditure shown and saved for the expense: 0 is business, 1 is cash and 2 is private,
     * matching the switch in setupExpenditure. expType records which non-business types the
     * payment method allows: 1 cash, 2 private, 3 both, 0 none.
     */
    private int mExpenditure = 0;
    //cash = 1 pvt = 2
    private int expType = 0;


    /**
     * Shared across instances. onResume consumes it only when the custom camera preference equals
     * 1, and onStop resets it to null, so a file is processed only if it is set between leaving
     * the screen and returning.
     */
    public static File imageFileCamera = null;
    /**
     * Static flag that onDestroy always resets to false, so it never outlives the activity
     * instance that set it.
     */
    public static boolean edit = false;
    /**
     * A value of 3 makes generateExpenseObject stamp the expense as newly created, with a hash,
     * pull flag 0 and a creation date; other values leave those fields untouched.
     */
    public int mode;
    private NumberFormat numberFormat = null;
    private Currency currency;
    /**
     * Set to true whenever a runtime permission request is issued from onTakePhoto or
     * onChoosePhoto.
     */
    private boolean requestPermission;
    private Context context;
    private LinearLayout mLlExpenditureHolder;
    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();
    /**
     * contentType and filePath, together with resourceLocalId and resourcePosition, are captured
     * by viewDeleteResource so they outlive the dialog that the user then acts in.
     */
    private String contentType, filePath, countryNameShort;
    private long resourceLocalId;
    private int resourcePosition;
    private File imageFile;
    private ArrayList<BillVats> mBillVats;
    /**
     * When either flag is true, confirming the message dialog detaches the expense from its report
     * instead of deleting it.
     */
    private boolean FROM_TRIP = false, FROM_REPORT = false;

    /**
     * Static list that onDestroy always clears to null.
     */
    public static ArrayList<Expense> splittedExpense;

    /**
     * When false, generateExpenseObject saves the expense with draft status; when true, the status
     * is cleared to null.
     */
    private boolean validationStatus = true;

    /**
     * Numeric amount that onItemSelected reformats with the newly chosen currency symbol.
     */
    private double amount;
    private CheckBox ck_billable;
    private String date;
    private DeclareeRepo declareeRepo;
    CurrencyEditText et_amount;
    private EditText et_description;
    private ImageView img_category;
    private Categories mCategories;
    private Expense mExpenseDetail;
    private HomeWatcher mHomeWatcher;
    private PaymentMethod mPaymentMethod;
    private Report mReport;
    private Settings mSetting;
    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;
    private TextView mTvExpenditure;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private TextView tv_report;




  /**
   * A `from` of 0 restores the expenditure stored on mExpenseDetail, but only when mExpenseDetail
   * is not null. Any other `from` resets it to business. The payment method's cash and private
   * categories then decide expType; if the method is null or has neither category, the selector is
   * hidden and business is forced.
   */
  private void setupExpenditure(PaymentMethod item,int from){

      if (item != null) {
          mLlExpenditureHolder.setVisibility(View.VISIBLE);
          if (from == 0) {
              if (mExpenseDetail != null ) {
                  if (mExpenseDetail.getExpenditure() > 0) {

                      mExpenditure = mExpenseDetail.getExpenditure() ;
                      // Any stored value other than 1 or 2 falls to default and is shown as
                      // business with the category icon clickable; cash and private hide the
                      // category icon and disable category selection.
                      switch (mExpenditure) {
                          default : mTvExpenditure.setText("Business");categoryClickable(true);
                              img_category.setVisibility(View.VISIBLE);break;
                          case 1 : mTvExpenditure.setText("Cash");categoryClickable(false);
                                  img_category.setVisibility(View.INVISIBLE);break;
                          case 2: mTvExpenditure.setText("Private");categoryClickable(false);
                              img_category.setVisibility(View.INVISIBLE);break;
                      }
                  } else {

                     mExpenditure = 0;
                      mTvExpenditure.setText("Business");
                      categoryClickable(true);
                      img_category.setVisibility(View.VISIBLE);
                  }
              }
          } else {

              mExpenditure = 0;
              mTvExpenditure.setText("Business");
              categoryClickable(true);
              img_category.setVisibility(View.VISIBLE);
          }
          // For example, a method with a cash category but no private category yields expType 1,
          // and one with both yields 3.
          if (item.getCategory_expenditure_cash() != null && item.getCategory_expenditure_private() != null) {
              expType = 3;

          } else if (item.getCategory_expenditure_cash() == null && item.getCategory_expenditure_private() != null) {
              expType = 2;

          } else if (item.getCategory_expenditure_cash() != null && item.getCategory_expenditure_private() == null) {
              expType = 1;

          } else {
              // With neither category, there is nothing to choose between, so the selector is
              // hidden and the expense stays business.
              mLlExpenditureHolder.setVisibility(View.GONE);
              categoryClickable(true);
              img_category.setVisibility(View.VISIBLE);
              mExpenditure = 0;
              expType =0;


          }
      } else {
          mLlExpenditureHolder.setVisibility(View.GONE);
          categoryClickable(true);
          img_category.setVisibility(View.VISIBLE);
          mExpenditure = 0;
          expType =0;
      }

  }
    /**
     * Opens the camera only when camera, read-storage and write-storage permissions are all
     * granted. Otherwise, on API 23 and above, it requests all three with request code 2000. Below
     * API 23 nothing further happens here.
     */
    @Override
    public void onTakePhoto() {
        //if the build version is greater than or equal to marshmallow we need to request the
        // permission at runtime
        if (ContextCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            onTakeImageClicked();
        } else {
            // requestPermissions exists only from API 23, so older devices skip the request
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int CAMERA_PERMISSION_REQUEST_CODE = 2000;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, CAMERA_PERMISSION_REQUEST_CODE);

                requestPermission = true;
            }


        }

    }

    /**
     * Checks and requests the same three permissions as onTakePhoto, but with request code 1000,
     * so a permission result can be told apart from a camera request.
     */
    @Override
    public void onChoosePhoto() {

        //if the build version is greater than or equal to marshmallow we need to request the
        // permission at runtime
        if (ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            onSelectPictureClicked();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission = true;
                int STORAGE_PERMISSION_REQUEST_CODE = 1000;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, STORAGE_PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void addImageDialog() {
        // Showing the dialog can throw, for example after the activity's state is saved; the
        // exception is logged and no dialog appears.
        try {
            AddImageDialog addImageDialog = AddImageDialog.newInstance(this);
            addImageDialog.show(getSupportFragmentManager(), "image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mexicoTaxId argument is not used in this body. The resource details are stored in fields
     * before the dialog is shown. If showing fails, a second dialog is built with the application
     * context and tried once more.
     */
    @Override
    public void viewDeleteResource(String contentType, String filePath, String mexicoTaxId
            , long resourceLocalId, int resourcePosition) {
        this.contentType = contentType;
        this.filePath = filePath;
        this.resourceLocalId = resourceLocalId;
        this.resourcePosition = resourcePosition;
        ViewDeleteDialog viewDeleteDialog = ViewDeleteDialog.newInstance(this, contentType);
        try {
            viewDeleteDialog.show(getSupportFragmentManager(), "view");
        } catch (Exception e) {
            viewDeleteDialog = ViewDeleteDialog.newInstance((getApplicationContext()), contentType);
            try {
                viewDeleteDialog.show(getSupportFragmentManager(), "view");
            } catch (Exception e2) {
                // Both attempts failed, so the user gets a short error toast instead of the
                // dialog.
                Utils.showToastMsgShort(context, R.string.error);

                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the shared camera file here means a stale capture from an earlier visit is
        // never attached on the next onResume.
        imageFileCamera = null;
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // because the same unregistration also runs in onDestroy.
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception e) {
            /**
             * Exception is thrown here due to detecting receiver is registered or not.
             */
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGoogleApiClient();
        KeyboardUtils.hideKeyboard(this);
        Utils.openLockScreen(this);
        try {
            // A new home watcher is created on every resume, and its receiver is unregistered in
            // onStop, so register and unregister stay paired per visible period.
            mHomeWatcher = Utils.homeWatcher(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //user clicked image, now user requested to attach this image.
        if (imageFileCamera != null) {
            // Only when the custom camera preference equals 1 is the captured file copied to
            // imageFile and processed by ImageProcessingAsyncTask with argument 0.
            if (Preferences.getCustom_camera(context) == 1) {
                imageFile = imageFileCamera;
                new ImageProcessingAsyncTask().execute(0);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static fields would otherwise leak into the next ExpenseDetailActivity instance, so they
        // are reset when this one is destroyed.
        splittedExpense = null;
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());

        } catch (Exception e) {
            /**
             * Exception is thrown here due to detecting receiver is registered or not.
             */
        }
        edit = false;

    }


    //Following are the overridden method if AdapterView.OnItemSelectedListener

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner item's text is used as an ISO currency code; Currency.getInstance throws
        // IllegalArgumentException for a code it does not know.
        String selectedCurrency = adapterView.getItemAtPosition(i).toString();
        currency = Currency.getInstance(selectedCurrency);

        // The stored amount is formatted with numberFormat and combined with the new currency's
        // symbol for the current locale. The bill VATs are then redrawn so that they match the new
        // currency.
        String currencyFormatted = Utils.applyCurrency(currency.getSymbol(Helper.getLocale(context)),
                numberFormat.format(amount));
        et_amount.setText(currencyFormatted);
        setupBillVats(mBillVats);

    }

    //Following are the overridden methods of DownloadInterface

    @Override
    public void notifyDataSetChange() {
        // Called when a download finishes, so the thumbnails pick up newly available files.
        resourceThumbnailAdapter.notifyDataSetChanged();
    }

    //Following are the overridden methods of ExpenseSyncInterface

    @Override
    public void handleExpenseSyncError(int errorStatusCode, PostExpenseList postExpenseList,
                                       String secondParty) {
        try {
            // A sync error only closes the progress dialog; the chain stops and the screen stays
            // open.
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resourceSyncCompleted() {
        // Each sync step starts the next only while online: resources, then new expenses, then
        // updated expenses, then updated reports, whose completion closes the screen. Going
        // offline stops the chain at that step.
        if (NetworkUtils.isOnline(context)) {
            PostNewExpense postNewExpense = new PostNewExpense(context, ExpenseDetailActivity.this);
            postNewExpense.execute();
        }
    }

    @Override
    public void newExpensesSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            PostUpdatedExpense postUpdatedExpense = new PostUpdatedExpense(context, ExpenseDetailActivity.this);
            postUpdatedExpense.execute();
        }
    }

    @Override
    public void updatedExpensesSyncCompleted() {
        if (NetworkUtils.isOnline(context)) {
            PostUpdatedReports postUpdatedReports = new PostUpdatedReports(context, ExpenseDetailActivity.this);
            postUpdatedReports.execute();
        }
    }

    //Following methods are overridden for displaying a dialog with actions to be performed with
    // an expense item

    /**
     * Click positive button performs action based on previous action performed
     */

    @Override
    public void onPositiveButtonClick(MessageDialog messageDialog) {
        // The count of updated rows decides the outcome. A positive count means the expense was
        // detached from its report; zero shows an error toast and keeps the screen open.
        int updated = 0;
        if (FROM_TRIP || FROM_REPORT) {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null
                    && mExpenseDetail.getExpenseId() > 0) {
                // A pull flag of 0 is kept as 0, and any other value becomes 2. For example, an
                // expense already known to the server with flag 1 is saved with flag 2.
                int pullFlag = mExpenseDetail.getPull_flag();
                if (pullFlag != 0) {
                    pullFlag = 2;
                }
                // Expenses with a positive server id are updated by that id; expenses never synced
                // are matched by their local id.
                updated = declareeRepo.getExpenseRepo().clearReportIdAndUpdate(mExpenseDetail.getExpenseId(), pullFlag);
            } else {
                updated = declareeRepo.getExpenseRepo().clearReportByExpenseLocalId(
                        mExpenseDetail.getExpenseLocalId());
            }
            if (updated > 0) {
                // These static values are set so that the main list and the trip screen know to
                // refresh the expense list and the report total.
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            } else {
                Utils.showToastMsgShort(context, getString(R.string.error_only));
            }
        } else {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null) {
                // Outside a trip or report, confirmation deletes the expense, but only when it has
                // a server id.
                deleteExpense(mExpenseDetail.getExpenseId());
            }

        }

    }

    /**
     * Click negative button just dismiss the dialog
     */

    @Override
    public void onNegativeButtonClick(MessageDialog messageDialog) {
        messageDialog.dismiss();
    }

    /**
     * Shows Confirmation dialog to delete expense
     */

    private void deleteDialog() {
        MessageDialog addExpenseDialog = new MessageDialog.Builder()
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.remove_expense_msg))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // where a plain commit would throw.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(addExpenseDialog, "");
        ft.commitAllowingStateLoss();
    }


    //Following method is overridden after update reports to server is complete

    @Override
    public void updateReportsSyncCompleted() {
        try {
            // The report update is the last step of the sync chain, so the progress dialog is
            // closed and the screen finishes.
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Copies every form field into the given expense, using null objects and 0L ids for unset
     * choices. The result is stored as mExpenseDetail so that later steps see the saved version.
     */
    private Expense generateExpenseObject(Expense modifiedObject) {
        if (mode == 3) {
            // A new expense gets a unique hash made of "AND-" followed by a random UUID, plus pull
            // flag 0 and a creation date taken from the current time.
            String hash = "AND" + "-" + UUID.randomUUID().toString();
            String creationDate = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
            modifiedObject.setHash(hash);
            modifiedObject.setPull_flag(0);
            modifiedObject.setCreation_date(creationDate);
            //Fixme : change this don't set the value directly
            modifiedObject.setType(0);
            if (mBillVats != null) {
                modifiedObject.setBill_vats(mBillVats);
            }
        }

        if (!validationStatus) {
            modifiedObject.setStatus(Constants.ExpenseStatusDraft);
        }
        else {
            modifiedObject.setStatus(null);
        }
        modifiedObject.setOrganization_id(Preferences.getSelectedOrganization(context));

        modifiedObject.setDescription(et_description.getText().toString());
        if (mPaymentMethod != null) {
            modifiedObject.setPayment_method(mPaymentMethod);
            modifiedObject.setPaymentMethodId(mPaymentMethod.getId());
        } else {
            modifiedObject.setPayment_method(null);
            modifiedObject.setPaymentMethodId(0L);
        }
        // obtainAmount is parsed twice, and the same number is stored as both amount and value.
        modifiedObject.setAmount(obtainAmount());
        modifiedObject.setValue(obtainAmount());
        modifiedObject.setExpense_date(date);
        if (currency != null && currency.getCurrencyCode() != null) {
            modifiedObject.setCurrency(currency.getCurrencyCode());
        } else {
            //Gets Default Currency Code from Currency
            try {
                // Without a selected currency, the code falls back to EUR.
                modifiedObject.setCurrency(Currency.getInstance("EUR").getCurrencyCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        modifiedObject.setBillable(ck_billable.isChecked());
        modifiedObject.setUser_id(Preferences.getCurrentUser(context));
        if (countryNameShort != null) {
            modifiedObject.setCountryName(countryNameShort);
        } else {
            modifiedObject.setCountryName("");
        }
        if (mCategories != null) {
            modifiedObject.setCategory(mCategories);
            modifiedObject.setCategoryId(mCategories.getId());
        } else {
            modifiedObject.setCategory(null);
            modifiedObject.setCategoryId(0L);
        }
        if (mTag1 != null) {
            modifiedObject.setTag1(mTag1);
            modifiedObject.setTagId(mTag1.getId());
        } else {
            modifiedObject.setTag1(null);
            modifiedObject.setTagId(0L);
        }
        if (mTag2 != null) {
            modifiedObject.setTag2(mTag2);
            modifiedObject.setTag2Id(mTag2.getId());
        } else {
            modifiedObject.setTag2(null);
            modifiedObject.setTag2Id(0L);
        }
        if (mTag3 != null) {
            modifiedObject.setTag3(mTag3);
            modifiedObject.setTag3Id(mTag3.getId());
        } else {
            modifiedObject.setTag3(null);
            modifiedObject.setTag3Id(0L);
        }
        // A chosen report links both local and server ids. If smart reports are enabled and the
        // label shows the smart-report text, both ids are set to -1. Otherwise both ids are 0 and
        // the report is cleared.
        if (mReport != null) {
            modifiedObject.setLocalReportId(mReport.getLocal_id());
            // The server report id is looked up by the report's local id, because a locally
            // created report may not have one yet.
            modifiedObject.setReportId(declareeRepo.getReportRepo().getServerReportId(mReport.getLocal_id()));
            modifiedObject.setReport(mReport);
        } else if (mSetting.isSmart_report_enabled()
                && tv_report.getText().toString().equals(getString(R.string.smart_report))) {
            modifiedObject.setLocalReportId(-1L);
            modifiedObject.setReportId(-1L);
        } else {
            modifiedObject.setReportId(0L);
            modifiedObject.setLocalReportId(0L);
            modifiedObject.setReport(null);

        }
        modifiedObject.setExpenditure(mExpenditure);
        mExpenseDetail = modifiedObject;
        return modifiedObject;
    }

    private String getCurrentDefaultDate() {
        Calendar mCalendar = Calendar.getInstance();
        // The pattern gives local time to the second, with no milliseconds and no zone offset.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return format1.format(mCalendar.getTime());
    }

    /**
     * Get amount from text field and return double value
     */

    private double obtainAmount() {
        // Strips the current currency's symbol from the amount text and parses the rest with the
        // app's number format. If no currency is selected, an empty symbol is removed.
        double amountValue = 0;
        try {
            String currencyStr = "";

            String amount = et_amount.getText().toString().trim();
            if (currency != null) {
                if (currency.getSymbol() != null)
                    currencyStr = currency.getSymbol();
            }
            String value = removeCurrency(currencyStr, amount);
            NumberFormat format = Utils.getNumberFormat(context);
            Number amountP = 0;
            try {
                // A ParseException leaves amountP at 0, so unparsable text yields 0.0 rather than
                // an error. With a format whose decimal separator is a comma, "12,50" parses to
                // 12.5.
                amountP = format.parse(value);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Applying number format
            amountValue = amountP.doubleValue();

        } catch (NumberFormatException e) {
            // A NumberFormatException is only logged, and the method returns whatever amountValue
            // holds, 0 if parsing had not completed.
            Log.d(LOG_TAG, e.getMessage());
        }
        return amountValue;
    }



}
