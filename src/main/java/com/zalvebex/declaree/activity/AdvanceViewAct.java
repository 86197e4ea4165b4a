/*
 * Shows, creates and edits one advance belonging to the current report, with at most one attached
 * image or PDF and a set of organisation-defined custom fields. onCreate reads the advance key,
 * report state and mode from the launching intent, loads or builds the Advances object, and fills
 * the form. The options menu then offers edit, save or delete depending on mode and report state.
 * Saving checks currency, date, custom fields and the attachment, writes the advance and its field
 * values to the local repository, sets static flags in Utils and TripViewAct, and closes the
 * screen. Files come from the system camera, the gallery or an in-app camera, and are checked on a
 * background task before being stored as a Resources row.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.databinding.ActAdvanceViewBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.ErrorDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.SimpleMessageDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ExpenseSyncInterface;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.sync.PostUpdatedAdvance;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.HomeWatcher;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceViewAct extends DeclareeAppCompactActivity implements DatePickerDialog.DatePickerInterface, AddImageDialog.AddImageInterface,
        ResourceThumbnailAdapter.ResourceInterface, ImageErrorCallBack, ViewDeleteDialog.ViewDeleteInterface,
        DownloadInterface, MessageDialog.MessageDialogListener, PostUpdatedAdvance.AdvancePutCompleted, ExpenseSyncInterface,
        ExpenseCustomFieldCallBack, LaunchBarcodeScanner {

    /**
     * Static, so it is shared by every instance. pickObject replaces it with the tapped field just
     * before it starts the picker.
     */
    public static CustomField AllCustomField;
    ActAdvanceViewBinding binding;

    /**
     * Set true in onCreate and false in onDestroy, so it is true while an instance of this screen
     * is alive.
     */
    public static boolean edit;
    /**
     * Locale-aware formatter from Utils, used to show the stored amount in view mode.
     */
    NumberFormat numberFormat;
    private String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private DeclareeApi declareeApi;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private RecyclerView rv_resourceList;
    private ArrayList<Resources> resourceNameList = new ArrayList<>();
    private Currency mCurrency;
    private String date;
    private DeclareeRepo declareeRepo;
    /**
     * Holds the value of the "mode" extra once onCreate has read it. Menu visibility, form
     * enabling, the custom field adapter mode and which image actions are allowed all branch on it
     * against Constants.VIEW_ADVANCE, EDIT_ADVANCE and CREATE_ADVANCE.
     */
    private int mode = 3;
    /**
     * contentType and filePath are saved by viewDeleteResource so that onViewPhotoClick, which the
     * dialog calls later with no arguments, knows which file to open and whether to open it as a
     * PDF.
     */
    private String contentType;
    private String filePath;
    private Advances mAdvances;
    /**
     * Read from the "reportState" extra. A submitted, closed, final-approved or processed report
     * hides every menu action. The value is also passed, cast to int, to the thumbnail adapter.
     */
    private long reportState = 0;
    /**
     * The file that ImageProcessingAsyncTask checks. It is set by the camera capture path, by the
     * gallery copy, or in onResume from the in-app camera's static file.
     */
    private File imageFile;
    /**
     * Time of the last save tap, on the elapsedRealtime clock, used to drop double taps.
     */
    private long mLastClickTime = 0;
    MenuItem itemSave, itemEdit, itemDelete;
    private Settings mSetting;
    private List<CustomField> customFields;
    /**
     * Maps a field's server id to its current value. Type 0 fields hold raw text, and type 1
     * fields hold a Gson-serialised CustomFieldOptions. The same map is passed to the field
     * adapter, and its edits come back through onValueChange.
     */
    private HashMap<Long, String> customFieldValue;
    /**
     * errorField and customEmpty are written by validateCustomField when it fails.
     * showAdvanceIncompleteDialog reads them to name the field and to choose the "empty" or the
     * "invalid" message.
     */
    private CustomField errorField;
    private boolean customEmpty = true;
    private HomeWatcher mHomeWatcher;
    /**
     * Set when a permission request is sent, so that a denial shows the "please allow" toast once
     * and then resets it.
     */
    private boolean requestPermission;
    /**
     * Request code of the last image source. When it equals REQUEST_IMAGE_FROM_CAMERA,
     * ImageHelper.checkFile gets false as its third argument; any other value, including the
     * initial 0, passes true.
     */
    private int imageFrom = 0;
    /**
     * scanner is this activity, handed to the field adapter. barcodeView is the row that launched
     * the last scan, filled when the scanner returns.
     */
    private LaunchBarcodeScanner scanner;
    private TextView barcodeView;

    @Override
    protected void onResume() {
        // Re-arms the lock screen and home-button watcher on every resume. The watcher's receiver
        // is unregistered in onStop.
        super.onResume();
        Utils.openLockScreen(this);
        mHomeWatcher = Utils.homeWatcher(this, mHomeWatcher);

        // The in-app camera is started with startActivity, so no result comes back through
        // onActivityResult. Its file is picked up here from the static
        // ExpenseDetailActivity.imageFileCamera instead. onStop and a successful onPostExecute
        // both clear that static, so the same capture is not processed again on a later resume.
        if (ExpenseDetailActivity.imageFileCamera != null) {
            if (Preferences.getCustom_camera(mContext) == 1) {
                imageFile = ExpenseDetailActivity.imageFileCamera;
                new ImageProcessingAsyncTask().execute();

            }
        }
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop so that a camera file not consumed by the time the screen
        // stops is dropped.
        ExpenseDetailActivity.imageFileCamera = null;
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so the call is wrapped and any failure is ignored.
        try {
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null)
                unregisterReceiver(mHomeWatcher.getReceiver());
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow goes through onBackPressed, which only calls finish; the item is
        // still passed on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.crashlyticsLog("ADVANCE Back option");
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the storage format that date and mAdvances.setDate expect: local time with no zone,
     * such as yyyy-MM-dd'T'HH:mm:ss. The on-screen label is formatted separately through DateUtil.
     */
    private String getCurrentDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.advance_menu, menu);
        itemSave = menu.findItem(R.id.action_save);
        itemEdit = menu.findItem(R.id.action_edit);
        itemDelete = menu.findItem(R.id.action_delete);
        // The report-state check comes first and hides everything, whatever the mode. Otherwise,
        // view mode hides only save, and edit and create modes show only save. The settings check
        // further down can still hide all three.
        if (reportState == Constants.ReportStatusSubmitted || reportState == Constants.ReportStatusClosed
                || reportState == Constants.ReportStatusFinalApproved || reportState == Constants.ReportStatusProcessed) {
            itemDelete.setVisible(false);
            itemEdit.setVisible(false);
            itemSave.setVisible(false);
        } else if (mode == Constants.VIEW_ADVANCE) {
            itemSave.setVisible(false);
        } else if (mode == Constants.EDIT_ADVANCE) {
            itemDelete.setVisible(false);
            itemEdit.setVisible(false);
        } else if (mode == Constants.CREATE_ADVANCE) {
            itemDelete.setVisible(false);
            itemEdit.setVisible(false);
        }

        // Listeners are attached every time the menu is built, and each one works on whichever
        // items are currently visible.
        itemSave.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // A tap within 1000 ms of the previous tap is swallowed and also restarts the
                // window. So taps at 0, 600 and 1500 ms save only once: 600 is 600 ms after 0, and
                // 1500 is 900 ms after 600. A further tap at 2600 saves again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    return true;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                saveAdvance();
                return true;
            }
        });

        itemEdit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Fields are rebuilt after switching because populateCustomFields picks the
                // adapter mode from mode. Without the rebuild, the custom rows would stay
                // read-only.
                switchToEditMode();
                setupCustomFields();
                return true;
            }
        });

        itemDelete.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                deleteAdvance();
                return true;
            }
        });

        // When advances are turned off in the organisation settings, all three actions are hidden
        // whatever the mode or report state.
        if (!Helper.getSettings(mContext).isUser_advances_enabled()) {
            itemDelete.setVisible(false);
            itemEdit.setVisible(false);
            itemSave.setVisible(false);
        }

        return true;
    }

    @Override
    public void onPositiveButtonClick(MessageDialog dialog) {
        // When online, DeleteAdvanceAsync decides between a server delete and a local-only delete.
        // When offline, only an advance whose flag is 0 is removed locally; any other flag needs
        // the network, and the user gets a toast.
        if (NetworkUtils.isOnline(mContext)) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                DialogUtils.launchProgress(mContext, getString(R.string.Loading));
            } catch (Exception e) {

                e.printStackTrace();
            }
            new DeleteAdvanceAsync().execute();
        } else {
            if (mAdvances.getFlag() == 0) {
                // The local removal happens before the screen closes, so the report list sees the
                // advance gone when it resumes.
                declareeRepo.getAdvancesRepo().deleteAdvanceData(mAdvances.getLocalId());
                onBackPressed();
            } else {
                Utils.showToastMsgShort(mContext, getString(R.string.no_internet));
            }
            try {
                DialogUtils.exitProgress();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNegativeButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Results arrive in onPositiveButtonClick and onNegativeButtonClick, because this activity is
     * the MessageDialogListener. commitAllowingStateLoss lets the dialog be added even after the
     * state has been saved, at the cost of it not being restored.
     */
    private void deleteAdvance() {
        MessageDialog.Builder deleteDialogBuilder = new MessageDialog.Builder();
        MessageDialog simpleDialog = deleteDialogBuilder.setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.remove_advance_msg))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(simpleDialog, "");
        ft.commitAllowingStateLoss();
    }

    /**
     * Opens a viewed advance for editing by enabling the inputs and swapping the menu to save
     * only. date is seeded from the stored advance, so saving without picking a new date keeps the
     * original date. The date picker listener is attached only here and in create mode, so tapping
     * the date in view mode does nothing.
     */
    private void switchToEditMode() {
        mode = Constants.EDIT_ADVANCE;
        binding.etDescriptionADV.setEnabled(true);
        binding.etDescriptionADV.setClickable(true);
        binding.tvAmountADV.setEnabled(true);
        binding.tvAmountADV.setClickable(true);
        binding.llCurrencyAdv.setEnabled(true);
        binding.llCurrencyAdv.setClickable(true);
        binding.llDateHolderADV.setEnabled(true);
        binding.llDateHolderADV.setClickable(true);
        itemDelete.setVisible(false);
        itemEdit.setVisible(false);
        itemSave.setVisible(true);
        date = mAdvances.getDate();
        binding.llDateHolderADV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("Advance Date Holder");
                DialogFragment datePickerFrag = new DatePickerDialog();
                datePickerFrag.setCancelable(true);
                datePickerFrag.show(getSupportFragmentManager(), "datePicker");
            }
        });

        // With advance currencies disabled, the selector stays hidden and inert in edit mode as
        // well.
        if (!mSetting.isAdvance_currency_enabled()) {
            binding.llCurrencyAdv.setVisibility(View.GONE);
            binding.imgCurrencyDownAdv.setVisibility(View.GONE);
            binding.llCurrencyAdv.setClickable(false);
            binding.llCurrencyAdv.setEnabled(false);

        } else {
            binding.llCurrencyAdv.setEnabled(true);
            binding.llCurrencyAdv.setClickable(true);
        }
    }

    /**
     * Checks run in order, and the first failure shows its dialog and stops: currency, then date,
     * then custom fields, then the attachment. Description, currency and amount are copied into
     * mAdvances before the later checks, so a failed save still leaves those edits on the
     * in-memory object, though not in the database.
     */
    private void saveAdvance() {
        mAdvances.setDescription(binding.etDescriptionADV.getText().toString());
        if (mCurrency == null) {
            showErrorMessage(getString(R.string.select_country));
        } else {
            mAdvances.setCurrency(mCurrency.getCurrencyCode());
            try {
                // If ParseUtils throws NumberFormatException, for example on unparsable text, the
                // amount falls back to 0.00 rather than blocking the save.
                double value = ParseUtils.parseDoubleValue(binding.tvAmountADV.getText().toString());
                mAdvances.setValue(value);
                mAdvances.setAmount(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mAdvances.setValue(0.00);
                mAdvances.setAmount(0.00);
            }

            // date is set by getCurrentDefaultDate in create mode, from the stored advance in
            // switchToEditMode, and by setDate from the picker.
            if (date == null || date.equals("")) {
                showErrorMessage(getString(R.string.select_date));
            } else {
                mAdvances.setDate(date);
                if (validateCustomField()) {
                    // TripViewAct.getReport() must return the current report here. Its server id
                    // and local id tie the advance to that report.
                    mAdvances.setUserId(Helper.getUser(mContext, false).getId());

                    if (mode == Constants.CREATE_ADVANCE) {
                        // Create mode sets the id to 0 here, and insertAdvanceInDb then sets both
                        // ids to null before inserting.
                        mAdvances.setId(0L);
                    }

                    mAdvances.setUser(Helper.getUser(mContext, false));
                    mAdvances.setOrganizationId(Preferences.getSelectedOrganization(mContext));
                    mAdvances.setReportId(TripViewAct.getReport().getId());
                    mAdvances.setReportLocalId(TripViewAct.getReport().getLocal_id());

                    if (validateResource()) {
                        if (mode == Constants.EDIT_ADVANCE) {
                            updateAdvanceInDb();
                        } else {
                            insertAdvanceInDb();
                        }
                    } else {
                        showSimpleMessageDialog(getString(R.string.res_req), getString(R.string.Select_at_least_1_photo));
                    }
                } else {
                    showAdvanceIncompleteDialog(errorField);
                }
            }
        }

    }

    private void showSimpleMessageDialog(String message, String title) {
        SimpleMessageDialog simpleMessageDialog = SimpleMessageDialog.newInstance(title, message);
        simpleMessageDialog.show(getSupportFragmentManager(), "noExpense");
    }

    /**
     * customEmpty selects the format string, and the field name fills its %s. For example, a
     * required text field left blank gives the "custom_empty" text with that field's name.
     */
    public void showAdvanceIncompleteDialog(CustomField errorField) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        String error;
        if (customEmpty) {
            error = String.format(getString(R.string.custom_empty), errorField.getName());
        } else {
            error = String.format(getString(R.string.invalid_custom), errorField.getName());
        }
        alertDialog.setTitle(R.string.custom_advance_error)
                .setMessage(error)
                .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Fields are checked in customFields order, which addCustomField builds depth-first with each
     * parent before its children. The first failing field is reported. Types other than 0 and 1
     * are not checked, and an empty or missing list passes.
     */
    public boolean validateCustomField() {
        if (customFields != null && customFields.size() > 0) {
            for (int i = 0; i < customFields.size(); i++) {
                CustomField field = customFields.get(i);
                // passValue is null when the user never touched the field and no stored or default
                // value was loaded.
                String passValue = customFieldValue.get(field.getServerId());
                switch (field.getType()) {
                    case 0:
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(passValue) || passValue.length() < 1) {
                                errorField = field;
                                customEmpty = true;
                                return false;
                            }
                        }
                        // String.matches must match the whole value. With a regex of [0-9]+, "123"
                        // passes and "12a" fails as invalid. An empty optional value skips the
                        // regex.
                        if (passValue != null && !passValue.equals("")) {
                            if (!TextUtils.isEmpty(field.getRegex())) {
                                if (!passValue.matches(field.getRegex())) {
                                    errorField = field;
                                    customEmpty = false;
                                    return false;
                                }
                            }
                        }
                        break;
                    case 1:
                        // Gson returns null for both a null string and the literal "null", which
                        // is what putCustomFieldOptionValue stores for a cleared option. So a
                        // required option that was cleared fails the server-id check with the
                        // "empty" message.
                        CustomFieldOptions customFieldOptions = new Gson().fromJson(passValue, CustomFieldOptions.class);
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(passValue)) {
                                errorField = field;
                                customEmpty = true;
                                return false;
                            } else if (customFieldOptions == null || customFieldOptions.getServerId() == 0) {
                                errorField = field;
                                customEmpty = true;
                                return false;
                            }
                        }
                        // The regex is applied to the chosen option's value. Any exception thrown
                        // here, such as a bad pattern, is printed and the field counts as valid.
                        try {
                            if (customFieldOptions.getValue() != null) {
                                if (field.getRegex() != null && !TextUtils.isEmpty(field.getRegex())) {
                                    if (!customFieldOptions.getValue().matches(field.getRegex())) {
                                        errorField = field;
                                        customEmpty = false;
                                        return false;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Requires at least one attachment only when the organisation setting asks for it; otherwise
     * it passes whether or not a file is attached.
     */
    private boolean validateResource() {
        if (mSetting.isAdvance_resource_required()) {
            if (resourceNameList != null && resourceNameList.size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Only the first list entry is linked, which matches the one-file limit in addImageDialog.
     * Clearing both ids in create mode lets the repository assign a new local id, and that id is
     * returned; a value of 0 or less is treated as failure.
     */
    private void insertAdvanceInDb() {
        if (resourceNameList != null && resourceNameList.size() > 0) {
            mAdvances.setResources(resourceNameList.get(0));
        } else {
            mAdvances.setResourceId(0l);
            mAdvances.setResources(null);
        }
        if (mode == Constants.CREATE_ADVANCE) {
            mAdvances.setLocalId(null);
            mAdvances.setId(null);
        }
        long id = declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(mAdvances, 0);
        mAdvances.setLocalId(id);
        if (id > 0) {
            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
            // Custom field values are keyed by the advance's local id, so they can be saved only
            // after setLocalId has stored the id the insert returned.
            saveCustomFieldValues(mAdvances);
            Utils.CALL_POST_ADVANCE = 2;
            if (mAdvances != null) {
                if (mAdvances.getReportLocalId() > 0)
                    Utils.updateReportStatusByLocalId(mAdvances.getReportLocalId());
            }
            onBackPressed();
        } else {
            Utils.showToastMsgShort(mContext, mContext.getResources().getString(R.string.error_inserting_advance));
        }
    }

    /**
     * The flag passed to the repository stays 0 when the advance's flag is 0, and becomes 2 for
     * any other value; a stored flag of 1, for example, is saved with 2. The other side effects
     * match insertAdvanceInDb, except that Utils.CALL_PUT_ADVANCE is set instead of
     * CALL_POST_ADVANCE.
     */
    private void updateAdvanceInDb() {

        int flag;
        if (mAdvances.getFlag() == 0) {
            flag = 0;
        } else {
            flag = 2;
        }
        if (resourceNameList != null && resourceNameList.size() > 0) {
            mAdvances.setResources(resourceNameList.get(0));
        } else {
            mAdvances.setResourceId(0l);
            mAdvances.setResources(null);
        }

        long id = declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(mAdvances, flag);
        mAdvances.setLocalId(id);
        if (id > 0) {
            TripViewAct.UPDATE_REPORT_AMOUNT = 1;
            saveCustomFieldValues(mAdvances);
            Utils.CALL_PUT_ADVANCE = 2;
            if (mAdvances != null) {
                if (mAdvances.getReportLocalId() > 0)
                    Utils.updateReportStatusByLocalId(mAdvances.getReportLocalId());
            }
            onBackPressed();

        } else {
            Utils.showToastMsgShort(mContext, mContext.getResources().getString(R.string.error_updating_advance));
        }
    }

    private void showErrorMessage(String errorMessage) {
        ErrorDialog errorDialog = ErrorDialog.newInstance(errorMessage);
        errorDialog.show(getSupportFragmentManager(), getString(R.string.error_only));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        edit = false;
    }

    /**
     * The order matters. mSetting must exist before initializeActionBar reads it, and
     * initializeActionBar creates customFields and customFieldValue, which setupCustomFields
     * clears and fills right after. The API client is needed only later, for deletion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_advance_view);
        KeyboardUtils.hideKeyboard(this);
        mContext = this;
        scanner = this;
        numberFormat = Utils.getNumberFormat(mContext);
        declareeRepo = DeclareeRepo.getInstance();
        // A static flag in Constants, set on every creation of this screen.
        Constants.CAN_ADD_IMAGE = true;
        mSetting = Helper.getSettings(mContext);
        initializeActionBar();
        setupCustomFields();
        declareeApi = CustomerHttpClientCall.getApi(mContext);

        Utils.setupBackgroundColor(binding.svBackground);
        Utils.changeStatusBarColor(getWindow());
        edit = true;
        try {
            CompensationActivity.createFolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this method also reads the intent extras, loads or builds the advance,
     * fills the form for view or create mode, and sets up the thumbnail list. A missing or empty
     * "advance" extra leaves a fresh Advances. A mode value other than view or create skips both
     * fill branches.
     */
    private void initializeActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(getString(R.string.title_advance));
        resourceNameList.clear();
        String advances = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) advances = extras.getString("advance");
        if (extras != null) reportState = extras.getInt("reportState");
        if (extras != null) mode = extras.getInt("mode");
        mAdvances = new Advances();
        if (!TextUtils.isEmpty(advances))
            mAdvances = declareeRepo.getAdvancesRepo().getReportAdvances(advances);

        rv_resourceList = findViewById(R.id.rv_image_holder);
        if (mode == Constants.VIEW_ADVANCE) {

            // Currency.getInstance throws on a null or unknown code. In that case the
            // organisation's default currency from settings is shown instead.
            try {
                mCurrency = Currency.getInstance(mAdvances.getCurrency());
                binding.tvCurrencyAdv.setText(mCurrency.getCurrencyCode());
            } catch (Exception e) {
                mCurrency = Currency.getInstance(mSetting.getCurrency());
                binding.tvCurrencyAdv.setText(mCurrency.getCurrencyCode());
                e.printStackTrace();
            }

            if (mAdvances.getDescription() != null && !mAdvances.getDescription().equals(""))
                binding.etDescriptionADV.setText(mAdvances.getDescription());
            else
                binding.etDescriptionADV.setHint(R.string.description_hours_screen);
            binding.etDescriptionADV.setClickable(false);
            binding.etDescriptionADV.setEnabled(false);
            binding.tvCurrencySymbol.setText(String.format("%s ", mCurrency.getSymbol()));
            binding.tvAmountADV.setText(String.format("%s", numberFormat.format(mAdvances.getAmount())));
            binding.tvAmountADV.setEnabled(false);
            binding.tvAmountADV.setClickable(false);
            binding.llCurrencyAdv.setClickable(false);
            binding.llCurrencyAdv.setEnabled(false);
            try {
                binding.tvDateADV.setText(DateUtil.formatAdvanceToDisplayDate(mAdvances.getDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The category row is shown for a category with a non-zero id and hidden for none. A
            // category whose id is 0 leaves the layout's own visibility.
            if ((mAdvances.getCategories() != null) && (mAdvances.getCategories().getId() != 0)) {
                binding.llCategoryHolderADV.setVisibility(View.VISIBLE);
                binding.tvCategoryADV.setText(mAdvances.getCategories().getName());
            } else if (mAdvances.getCategories() == null) {
                binding.llCategoryHolderADV.setVisibility(View.GONE);
            }

            // Thumbnails are loaded only in view mode. A new advance starts with no attachment,
            // and edit mode is reached from view mode after loading.
            new LoadThumbnailResource().execute();


        } else if (mode == Constants.CREATE_ADVANCE) {
            mAdvances.setLocalId(0l);
            mAdvances.setId(0l);
            // The currency is chosen in this order: the local setting, then the user's default,
            // then EUR. The first is used as is, and the other two are written back to the local
            // settings. For example, with no local currency and a user default of USD, USD is
            // shown and saved as the local choice.
            LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));
            User mUser = Helper.getUser(mContext, false);
            if (localSetting.getCurrency() != null) {
                mCurrency = Currency.getInstance(localSetting.getCurrency());
            } else if (mUser.getDefault_currency() != null) {
                mCurrency = Currency.getInstance(mUser.getDefault_currency());
                localSetting.setCurrency(mCurrency.getCurrencyCode());

                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
            }

            if (mCurrency == null || mCurrency.getSymbol() == null) {
                localSetting.setCurrency("EUR");
                mCurrency = Currency.getInstance(localSetting.getCurrency());

                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(localSetting);
            }

            resourceNameList.clear();
            // date holds the storage format, while the label shows a display format from DateUtil.
            // The two are kept separately.
            date = getCurrentDefaultDate();
            binding.etDescriptionADV.setText("");
            binding.etDescriptionADV.setHint(getString(R.string.description_hours_screen));
            binding.etDescriptionADV.setClickable(true);
            binding.etDescriptionADV.setEnabled(true);
            binding.tvCurrencySymbol.setText(String.format("%s ", mCurrency.getSymbol()));
            binding.tvAmountADV.setText("");
            binding.tvCurrencyAdv.setText(mCurrency.getCurrencyCode());
            binding.tvAmountADV.setHint("0.00");
            binding.tvDateADV.setText(DateUtil.formatToDisplayDate(System.currentTimeMillis()));
            binding.llCategoryHolderADV.setVisibility(View.GONE);
            binding.llCurrencyAdv.setEnabled(true);
            binding.llCurrencyAdv.setClickable(true);
            binding.llDateHolderADV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.crashlyticsLog("Advance Date Holder");
                    DialogFragment datePickerFrag = new DatePickerDialog();
                    datePickerFrag.setCancelable(true);
                    datePickerFrag.show(getSupportFragmentManager(), "datePicker");
                }
            });

        }

        // Applies to both view and create mode, after the branch-specific setup.
        if (!mSetting.isAdvance_currency_enabled()) {
            binding.llCurrencyAdv.setVisibility(View.GONE);
            binding.imgCurrencyDownAdv.setVisibility(View.GONE);
            binding.llCurrencyAdv.setClickable(false);
            binding.llCurrencyAdv.setEnabled(false);
            binding.imgCurrencyDownAdv.setClickable(false);

        }

        // The adapter holds resourceNameList itself, so changes to that list show once
        // notifyDataSetChanged is called. LoadThumbnailResource later replaces this adapter with a
        // new one over the same list.
        LinearLayoutManagerNew llm = new LinearLayoutManagerNew(
                this, LinearLayoutManagerNew.HORIZONTAL, false);
        rv_resourceList.setLayoutManager(llm);
        resourceThumbnailAdapter = new ResourceThumbnailAdapter(resourceNameList, this, true, (int) reportState);
        rv_resourceList.setAdapter(resourceThumbnailAdapter);
        binding.llCurrencyAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("mCurrency holder");

                startCurrencyListActivity();
            }
        });


        // Both collections must exist before setupCustomFields runs from onCreate.
        customFieldValue = new HashMap<>();
        customFields = new ArrayList<>();

    }

    /**
     * The chosen code comes back in onActivityResult under REQUEST_CURRENCY.
     */
    protected void startCurrencyListActivity() {
        Intent intent = new Intent(this, CurrencyListActivity.class);
        startActivityForResult(intent, Constants.REQUEST_CURRENCY);
    }

    /**
     * Closes without asking about unsaved changes. Save and delete also call it to leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only one attachment is allowed, so a second add is refused with a toast. In view mode the
     * tap is ignored without any message.
     */
    @Override
    public void addImageDialog() {
        if (mode != Constants.VIEW_ADVANCE) {
            if (resourceNameList.size() > 0)
                Utils.showToastMsgShort(mContext, R.string.more_than_1_resource);
            else {
                try {
                    AddImageDialog addImageDialog = AddImageDialog.newInstance(this);
                    addImageDialog.show(getSupportFragmentManager(), "image");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only records the file; the chosen action arrives later in onViewPhotoClick or
     * onDeletePhotoClick.
     */
    @Override
    public void viewDeleteResource(String type, String ResourcePath, String resourceName, long resourceId, int pos) {
        contentType = type;
        filePath = ResourcePath;
        ViewDeleteDialog viewDeleteDialog = ViewDeleteDialog.newInstance(this, type);
        viewDeleteDialog.show(getSupportFragmentManager(), "view");
    }

    /**
     * Request code 2000 also asks for fine location, but the result handler checks only the first
     * three grants. Below API 23 a missing permission leads to no action at all.
     */
    @Override
    public void onTakePhoto() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION}, 2000);
                requestPermission = true;
            }
        } else {
            onTakeImageClicked();
        }

    }

    /**
     * With the custom camera preference set to 1, the in-app camera is started without a result,
     * and its output is picked up in onResume. Otherwise the system camera writes straight to
     * imageFile through EXTRA_OUTPUT, so onActivityResult only has to start processing. The read
     * and write URI grant flags let the camera app use the provided URI.
     */
    private void onTakeImageClicked() {
        CompensationActivity.createFolder();

        if (Preferences.getCustom_camera(mContext) == 1) {
            Intent intent = new Intent(this, DeclareeCamera.class);
            startActivity(intent);

        } else {
            Uri mOutputFileUri;
            imageFile = ImageHelper.getOutputMediaFile(AdvanceViewAct.this);
            mOutputFileUri = ImageHelper.getUri(getApplicationContext(), imageFile);
            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(AdvanceViewAct.this, R.string.external_stor_deny);

            } else if (mOutputFileUri == null) {
                Utils.showToastMsgShort(AdvanceViewAct.this, R.string.failed_to_create_dir);

            } else {

                Intent imageCap = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageCap.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
                imageCap.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(imageCap, Constants.REQUEST_IMAGE_FROM_CAMERA);
            }
        }

    }

    /**
     * Request code 1000 also asks for coarse and fine location. As with 2000, only the first three
     * grants decide whether the gallery opens.
     */
    @Override
    public void onChoosePhoto() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
                requestPermission = true;
            }
        } else {
            onSelectPictureClicked();
        }
    }

    /**
     * EXTRA_LOCAL_ONLY limits the picker to content already on the device.
     */
    private void onSelectPictureClicked() {
        Intent intent = getFileChooserIntent();
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent = Intent.createChooser(intent, getString(R.string.select_img));
        startActivityForResult(intent, Constants.REQUEST_IMAGE_FROM_GALLERY);
    }

    private Intent getFileChooserIntent() {
        String[] mimeTypes = {"image/*", "application/pdf"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        } else {
            StringBuilder mimeTypesStr = new StringBuilder();
            for (String mimeType : mimeTypes) {
                mimeTypesStr.append(mimeType).append("|");
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results for these request codes are handled. The barcode scanner is
        // matched on result code 10000 instead.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case Constants.REQUEST_IMAGE_FROM_GALLERY:
                    imageFrom = Constants.REQUEST_IMAGE_FROM_GALLERY;
                    Uri selectedImageUri = data.getData();
                    File file = null;
                    try {
                        // The picked content is copied through ExpenseDetailActivity.from, and the
                        // app's download folder is created if it is missing. Any failure here
                        // leaves file null.
                        file = ExpenseDetailActivity.from(mContext, selectedImageUri);

                        String downloadFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/";

                        File folder = new File(downloadFolderPath);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageFile = file;
                    // The fallback builds a path from the URI itself. For example,
                    // /document/primary:Pictures/a.jpg becomes primary:Pictures/a.jpg. The
                    // processing task then judges whether that file is usable.
                    if (imageFile == null) {
                        imageFile = new File(selectedImageUri.getPath().replace("/document/", ""));
                    } else {
                        Log.d(TAG, "onActivityResult: image file not null");
                    }

                    new ImageProcessingAsyncTask().execute();
                    break;

                // imageFile was already set to the capture target in onTakeImageClicked.
                case Constants.REQUEST_IMAGE_FROM_CAMERA:
                    imageFrom = Constants.REQUEST_IMAGE_FROM_CAMERA;
                    new ImageProcessingAsyncTask().execute();
                    break;

                // Only the symbol and code labels change. The amount text is kept and is not
                // converted.
                case Constants.REQUEST_CURRENCY:
                    String currency = data.getStringExtra("EXTRAS_CURRENCY");
                    mCurrency = Currency.getInstance(currency);
                    if (!binding.tvAmountADV.getText().toString().equals("")) {
                        try {
                            binding.tvAmountADV.setText(String.format("%s", binding.tvAmountADV.getText().toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        binding.tvCurrencySymbol.setText(String.format("%s ", mCurrency.getSymbol()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.tvCurrencyAdv.setText(currency);
                    break;
                // A returned option with a positive server id is stored, and then the values of
                // that field's direct child fields are dropped so that old child choices do not
                // survive. Otherwise the option was cleared. For a saved advance the stored value
                // is deleted; then a null option is stored under cus_field_id and the entry keyed
                // by the returned option's field id is removed. Either way the field list is
                // rebuilt so that the child rows follow the new choice.
                case Constants.CUSTOM_FIELD_CODE:
                    CustomFieldOptions child = (CustomFieldOptions) data.getSerializableExtra("result");
                    long cus_field_id = data.getLongExtra("cus_field_id", 0);
                    if (child.getServerId() > 0) {
                        putCustomFieldOptionValue(child.getFieldId(), child);
                        resetChildValue(child.getFieldId());
                    } else {
                        if (mAdvances != null) {
                            // edit mode, set value to empty
                            if (mAdvances.getLocalId() != 0) {
                                declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(mAdvances.getLocalId(), cus_field_id);
                            }
                        }
                        putCustomFieldOptionValue(cus_field_id, null);
                        customFieldValue.remove(child.getFieldId());
                    }
                    setupCustomFields();
                    break;
            }

        } else if (resultCode == 10000) {
            // barcodeView was stored by launchBarcodeScanner before the scanner was started.
            barcodeView.setText(Utils.getBarcodeValue(data));
        }

    }

    /**
     * Removes only the direct children returned by the repository for this parent id. Deeper
     * descendants are handled by the rebuild in setupCustomFields, which adds child fields only
     * under a parent whose option is still set.
     */
    public void resetChildValue(Long fieldId) {
        List<Long> childList = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_EXPENSE_KIND, fieldId);
        if (childList != null) {
            for (int i = 0; i < childList.size(); i++) {
                customFieldValue.remove(childList.get(i));
            }
        }
    }

    @Override
    public void onViewPhotoClick() {
        // Both storage permissions are needed before any file is opened. Without them the
        // permissions are requested and the user has to tap view again.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (contentType.equals("application/pdf")) {
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_VIEW);

                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(uri, "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        Uri uri = Uri.fromFile(new File(filePath));
                        intent.setDataAndType(uri, "application/pdf");
                    }
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Files that are not PDFs open in the in-app ImageViewer with the stored path.
                Intent imageMaxViewIntent = new Intent(mContext, ImageViewer.class);
                imageMaxViewIntent.putExtra("path", filePath);
                imageMaxViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(imageMaxViewIntent);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.PERMISSION_REQUEST_CODE);
            }

        }
    }

    /**
     * The attachment is removed only from the list and from mAdvances. Nothing is written to the
     * repository here, so the removal takes effect when the advance is saved.
     */
    @Override
    public void onDeletePhotoClick() {

        if (mode != Constants.VIEW_ADVANCE) {
            try {
                resourceNameList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdvances.setResources(null);
            mAdvances.setResourceId(0l);
            try {
                resourceThumbnailAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Utils.showToastMsgShort(mContext, R.string.delete_view_mode);
        }
    }

    /**
     * Resets the date to the mode's default: now for create, the stored date for edit. View mode
     * is left as it is.
     */
    @Override
    public void notifyDataSetChange() {
        if (mode == Constants.CREATE_ADVANCE) {
            binding.tvDateADV.setText(DateUtil.formatToDisplayDate(System.currentTimeMillis()));
            date = getCurrentDefaultDate();
            mAdvances.setDate(date);
        } else if (mode == Constants.EDIT_ADVANCE) {
            binding.tvDateADV.setText(DateUtil.formatAdvanceToDisplayDate(mAdvances.getDate()));
            date = mAdvances.getDate();
        }
    }

    @Override
    public void resetDate() {

    }

    /**
     * The picker's string is kept unchanged as the value to save and is reformatted only for the
     * label.
     */
    @Override
    public void setDate(String selectedDate) {
        date = selectedDate;
        binding.tvDateADV.setText(DateUtil.formatToDisplayDate(selectedDate));
    }

    /**
     * This and the following empty overrides exist because the implemented interfaces require
     * them. This screen takes no action on those events.
     */
    @Override
    public void showKeyborad() {
    }

    @Override
    public void newExpensesSyncCompleted() {

    }

    @Override
    public void updatedExpensesSyncCompleted() {

    }

    @Override
    public void handleExpenseSyncError(int code, PostExpenseList pList, String errorMessage) {

    }

    @Override
    public void resourceSyncCompleted() {
    }


    @Override
    public void syncUpdatedAdvanceCompleted() {
    }

    @Override
    public void syncErrorUpdatedAdvance() {

    }

    @Override
    public void imgSaveError() {
    }

    @Override
    public void imageAdded() {
    }

    /**
     * Background code, such as doInBackground and the image checks, cannot touch views directly,
     * so the toast is posted to the UI thread.
     */
    public void looperHandlerToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utils.showToastMsgShort(mContext, msg);
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When the advance has a server id, the delete request is only queued here, and doInBackground
     * returns right away; the outcome is handled in the callbacks. Statuses 200, 204 and 404 all
     * count as deleted. A 404 means the server no longer has the advance, so the local row and its
     * resource are removed anyway. Retrofit on Android runs these callbacks on the main thread, so
     * closing the screen from there is allowed.
     */
    public class DeleteAdvanceAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... urls) {
            if (mAdvances.getId() > 0) {
                declareeApi.deleteAdvance(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), mAdvances.getId())
                        .enqueue(new Callback<DeleteResponse>() {
                            @Override
                            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                                if (response.code() == 200 || response.code() == 204 || response.code() == 404) {
                                    looperHandlerToast("deleted");
                                    if (mAdvances.getResources() != null) {
                                        if (mAdvances.getResources().getLocalId() > 0)
                                            declareeRepo.getResourceRepo().deleteResourceByServer(mAdvances.getResources().getLocalId());
                                    }

                                    long id = declareeRepo.getAdvancesRepo().deleteAdvanceData(mAdvances.getLocalId());
                                    TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                                    Log.d(TAG, "onResponse: id->" + id);
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                    onBackPressed();

                                } else {
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }
                                    looperHandlerToast(getString(R.string.cant_del_adv));
                                }
                            }

                            @Override
                            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                try {
                                    DialogUtils.exitProgress();
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                Utils.showProxyError(mContext,t.getCause(),t.getMessage(),null);
                                looperHandlerToast(getString(R.string.cant_del_adv));
                            }
                        });

            } else {
                // An advance without a server id exists only locally and is removed without a
                // network call. doInBackground runs off the UI thread, so closing the screen is
                // posted to the main looper, here with a 100 ms delay.
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                declareeRepo.getAdvancesRepo().deleteAdvanceData(mAdvances.getLocalId());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 100);

            }

            return null;
        }

    }

    /**
     * Checks and registers one newly picked or captured file. The list is cleared before the
     * check, so the new file replaces any current attachment. The UI work happens in onPreExecute
     * and onPostExecute, and the file checks run in the background.
     */
    private class ImageProcessingAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            binding.imageProgressAdv.setVisibility(View.VISIBLE);
            binding.imageProgressAdv.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
            binding.imageProgressAdv.setIndeterminate(true);
            resourceNameList.clear();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String checkedPath) {
            if (checkedPath != null) {
                File file = new File(checkedPath);
                // Each stored resource gets a new hash made of "AND-" and a random UUID.
                String hash = "AND-" + UUID.randomUUID().toString();
                Resources resources = new Resources();
                resources.setName(file.getName());
                // The content type follows the original file's extension: .pdf gives
                // application/pdf, and any other accepted type, including png, is recorded as
                // image/jpeg.
                if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString())))
                    resources.setContent_type("application/pdf");
                else
                    resources.setContent_type("image/jpeg");
                // Height and width are read from static fields on ImageHelper rather than from
                // this file.
                resources.setHeight(ImageHelper.height);
                resources.setWidth(ImageHelper.width);
                resources.setHash(hash);
                resources.setSize(file.length());
                // A resource without an id gets a negative random one, and its pulled flag is set
                // to 0.
                if (resources.getResourceId() == null || resources.getResourceId() == 0l) {
                    resources.setResourceId(Utils.getNegativeRandomNumber());
                    resources.setIsPulled(0);
                }
                // The resource row is inserted at once, before the advance is saved, and its new
                // local id is kept on the object that goes into the list.
                resources.setLocalId(declareeRepo.getResourceRepo().insertOrUpdateResource(resources));
                resourceNameList.add(resources);
                ExpenseDetailActivity.imageFileCamera = null;
                resourceThumbnailAdapter.notifyDataSetChanged();
            }
            binding.imageProgressAdv.setVisibility(View.GONE);

            super.onPostExecute(checkedPath);
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected String doInBackground(Void... voids) {

            return addImageInResourceList();
        }

        /**
         * Returns the path to register, or null after a toast when the file is refused. A null or
         * unreadable imageFile skips the type check and is caught by the size and null checks that
         * follow.
         */
        private String addImageInResourceList() {
            try {
                if (imageFile != null && imageFile.toString() != null) {
                    String fileType = FileUtils.getExtension(imageFile.toString());
                    // The test uses contains on the extension. For example, photo.jpg, scan.jpeg,
                    // shot.png and bill.pdf pass, while note.docx is refused.
                    if (fileType.contains("jpg") || fileType.contains("jpeg")
                            || fileType.contains("png") || fileType.contains("pdf")) {
                    } else {
                        looperHandlerToast(getString(R.string.no_other_format));
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The size is in whole KiB. The limit of 25600 KiB is 25 MiB, so a file of 30,000,000
            // bytes, which is 29296 KiB, is refused as too large. A missing or empty file gives 0.
            int file_size = 0;
            if (imageFile != null && imageFile.length() != 0) {
                file_size = Integer.parseInt(String.valueOf(imageFile.length() / 1024));
            }
            if (imageFile != null)
                Log.d(TAG, "addImageInResourceList: " + imageFile.getPath());
            if (file_size > 25600) {
                looperHandlerToast(getString(R.string.file_large));
                return null;
            } else if (file_size == 0) {
                // A zero-size file is refused in every case. On API 23 and above, the only message
                // is the permission notice when write access is missing. Below 23 the custom
                // camera is turned on and a zero-size toast is shown.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        Utils.permissionIssue(mContext);
                    }
                } else {
                    Utils.EnableCustomCamera(mContext);
                    looperHandlerToast(getString(R.string.file_zero));
                }
                return null;
            } else {
                String path = null;

                try {

                    // The third checkFile argument is false for camera captures and true for every
                    // other source, as set by imageFrom. If checkFile throws, the file's own
                    // absolute path is used as is.
                    if (imageFrom == Constants.REQUEST_IMAGE_FROM_CAMERA)
                        path = ImageHelper.checkFile(AdvanceViewAct.this, imageFile, false, AdvanceViewAct.this);
                    else
                        path = ImageHelper.checkFile(AdvanceViewAct.this, imageFile, true, AdvanceViewAct.this);
                } catch (Exception e) {
                    try {
                        path = imageFile.getAbsolutePath();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(path)) {
                    looperHandlerToast(getString(R.string.File_corrupt));
                    return null;
                }

                if (imageFile == null) {
                    looperHandlerToast(getString(R.string.download_to_phone));
                    return null;
                }

                return path;
            }

        }
    }

    /**
     * Loads the advance's one linked resource for view mode and starts its downloads. onPreExecute
     * asks for read permission if it is missing, but does not wait for the answer.
     */
    public class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            Constants.PERMISSION_REQUEST_CODE);
                }
            }
        }

        @Override
        protected ArrayList<Resources> doInBackground(Void... voids) {
            ArrayList<Resources> resourcesArrayList = null;
            // An advance without a linked resource gives an empty list, which still clears the
            // screen's list. A null is returned only when the context or the advance is missing,
            // and then nothing changes.
            if (mContext != null && mAdvances != null) {
                if (mAdvances.getResources() != null && mAdvances.getResources().getLocalId() > 0) {
                    resourcesArrayList = declareeRepo.getResourceRepo().getResourcesByLocalId(mAdvances.getResources().getLocalId());

                }

                return resourcesArrayList != null ? resourcesArrayList : new ArrayList<Resources>();
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Resources> resourcesArrayList) {
            super.onPostExecute(resourcesArrayList);
            if (resourcesArrayList != null) {
                //Clear old resource list
                resourceNameList.clear();
                resourceNameList.addAll(resourcesArrayList);
                // A new adapter is built over the same list, and the downloads of thumbnails and
                // full files start with the loaded rows.
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(resourceNameList, AdvanceViewAct.this, true, (int) reportState);

                rv_resourceList.setAdapter(resourceThumbnailAdapter);
                new DownloadThumbResources(mContext, AdvanceViewAct.this).execute(resourcesArrayList);
                new DownloadResource(mContext).execute(resourcesArrayList);
            }
        }
    }

    /**
     * The adapter is used only to build row views. Every row is inflated into a plain
     * LinearLayout, so each refresh removes and rebuilds all of them. The holder is made visible
     * when there are rows; this method never hides it.
     */
    public void populateCustomFields() {
        Log.d(TAG, "populateCustomFields ");
        ExpenseCustomFieldAdapter customFieldAdapter;
        if (mode == Constants.VIEW_ADVANCE) {
            customFieldAdapter = new ExpenseCustomFieldAdapter(customFields, customFieldValue, this, this, Constants.VIEW_MODE, scanner);
        } else {
            customFieldAdapter = new ExpenseCustomFieldAdapter(customFields, customFieldValue, this, this, Constants.EDIT_MODE, scanner);
        }
        binding.llCustomFiledHolderADV.removeAllViews();
        if (customFieldAdapter.getCount() > 0) {
            binding.llCustomFiledHolderADV.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < customFieldAdapter.getCount(); i++) {
            binding.llCustomFiledHolderADV.addView(customFieldAdapter.getView(i, binding.llCustomFiledHolderADV, null));
        }
    }

    /**
     * Rebuilds the field list from the parent fields for the advance kind and the advance's
     * category, adding children after their parent. customFieldValue is not cleared, so values
     * entered before a rebuild take priority over stored and default values.
     */
    private void setupCustomFields() {
        customFields.clear();
        CustomFieldRepo customFieldRepo = DeclareeRepo.getInstance().getCustomFieldRepo();
        ArrayList<CustomField> list = customFieldRepo.getParentFieldsWithCategory(Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_ADVANCE_KIND, mAdvances != null ? mAdvances.getCategoryId() : 0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addCustomField(list.get(i));
            }
        }
        populateCustomFields();
    }

    /**
     * In create mode the local id is 0, so no stored value is found and defaults apply. For a type
     * 1 field the value in the map wins, then the stored option, then the field's default option
     * if its server id is positive. Only then are the child fields for the chosen option added,
     * recursively.
     */
    private void addCustomField(CustomField field) {
        customFields.add(field);
        CustomFieldValue storedValue = declareeRepo.getCustomFieldValueRepo().getAdvanceCustomFieldValue(mAdvances.getLocalId(), field.getServerId());
        if (field.getType() == 1) {
            // Normal type and restore child fields and values
            if (storedValue != null) {
                if (!customFieldValue.containsKey(field.getServerId())) {
                    putCustomFieldOptionValue(field.getServerId(), storedValue.getOption());
                }
            } else {
                // Set default value
                if (!customFieldValue.containsKey(field.getServerId()) && field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
                    putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
                }
            }
            CustomFieldOptions fieldOptions = getCustomFieldOptionValue(field.getServerId());
            if (fieldOptions != null) {
                try {
                    mAdvances.getCategories();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Have to dig deep for child objects has options
                CustomFieldRepo customFieldRepo = declareeRepo.getCustomFieldRepo();
                List<CustomField> childFields = customFieldRepo.getchildFieldsCategory(Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_ADVANCE_KIND, field.getServerId(), fieldOptions, mAdvances != null ? mAdvances.getCategoryId() : 0);
                if (childFields != null) {
                    for (int i = 0; i < childFields.size(); i++) {
                        CustomField field1 = childFields.get(i);
                        // Option-type children are added only when they have options to choose
                        // from. Children of any other type are added as they are.
                        if (field1.getType() == 1) {
                            // Normal type
                            if (field1.getOptions() != null && field1.getOptions().size() > 0) {
                                addCustomField(field1);
                            }
                        } else {
                            // Text type
                            addCustomField(field1);
                        }
                    }
                }
            }
        } else {
            // Fields that are not options use the value already in the map first, then the stored
            // text, then the field's own non-empty default value.
            if (storedValue != null && storedValue.getValue() != null) {
                if (!customFieldValue.containsKey(field.getServerId()))
                    customFieldValue.put(field.getServerId(), storedValue.getValue());
            } else {
                if (!customFieldValue.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue()))
                    customFieldValue.put(field.getServerId(), field.getValue());
            }
        }
    }

    /**
     * Gson writes a null option as the string "null". That string counts as non-empty text, but it
     * parses back to null.
     */
    public void putCustomFieldOptionValue(long key, CustomFieldOptions options) {
        String json = new Gson().toJson(options);
        customFieldValue.put(key, json);
    }

    /**
     * Returns null when there is no entry or when the stored JSON is "null".
     */
    public CustomFieldOptions getCustomFieldOptionValue(long key) {
        if (customFieldValue.containsKey(key)) {
            String json = customFieldValue.get(key);
            return new Gson().fromJson(json, CustomFieldOptions.class);
        }
        return null;
    }

    /**
     * The field travels to the picker through the static AllCustomField, not through the intent.
     * The result comes back under CUSTOM_FIELD_CODE.
     */
    @Override
    public void pickObject(CustomField field) {
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra("type", 5);
        intent.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        AllCustomField = field;
        startActivityForResult(intent, Constants.CUSTOM_FIELD_CODE);
    }

    /**
     * Edits are stored without any checks; validation happens only when the user saves.
     */
    @Override
    public void onValueChange(CustomField field, String value) {
        Log.d(TAG, "onValueChange: id " + field.getServerId() + " value " + value);
        customFieldValue.put(field.getServerId(), value);
    }

    /**
     * Writes each field value in the map for the saved advance, skipping empty entries. A field
     * with no stored row gets a new row, but only when its server id is not 0. A field with a
     * stored row is updated through its local id. Inside the create branches, the local variable
     * customFieldValue hides the map field of the same name.
     */
    public void saveCustomFieldValues(Advances savedAdvance) {
        for (CustomField field : customFields) {
            String textValue = customFieldValue.get(field.getServerId());
            if (TextUtils.isEmpty(textValue)) continue;
            CustomFieldValue value = declareeRepo.getCustomFieldValueRepo().getAdvanceCustomFieldValue(savedAdvance.getLocalId(), field.getServerId());

            switch (field.getType()) {
                case 0:
                    // The literal "null" left by a cleared option is skipped, so no text row is
                    // created from it.
                    if (textValue.equals("null")) continue;
                    // Text field
                    if (value == null) {
                        // Create
                        CustomFieldValue customFieldValue = new CustomFieldValue();
                        customFieldValue.setField_id(field.getServerId());
                        customFieldValue.setValue(textValue);
                        if (savedAdvance != null) {
                            customFieldValue.setAdvanceIdLocal(savedAdvance.getLocalId());
                            customFieldValue.setAdvanceIdServer(savedAdvance.getId());
                        }
                        customFieldValue.setUserId(Preferences.getCurrentUser(mContext));
                        if (field.getServerId() != 0)
                            declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.ADVANNCE);
                    } else {
                        // Update
                        value.setValue(textValue);
                        declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(value.getOptionId(), value.getValue(), value.getId(), value.getLocalId());
                    }
                    break;
                case 1:
                    //Normal field
                    CustomFieldOptions childObject = new Gson().fromJson(textValue, CustomFieldOptions.class);
                    // A cleared option parses to null and is skipped. This method does not remove
                    // the stored value; that deletion happens in onActivityResult when the option
                    // is cleared.
                    if (childObject == null) continue;
                    if (value == null) {
                        // Create
                        CustomFieldValue customFieldValue = new CustomFieldValue();
                        customFieldValue.setField_id(field.getServerId());
                        customFieldValue.setOption(childObject);
                        if (savedAdvance != null) {
                            customFieldValue.setAdvanceIdLocal(savedAdvance.getLocalId());
                            customFieldValue.setAdvanceIdServer(savedAdvance.getId());
                        }
                        customFieldValue.setUserId(Preferences.getCurrentUser(mContext));
                        if (field.getServerId() != 0)
                            declareeRepo.getCustomFieldValueRepo().insertOrUpdate(customFieldValue, Constants.ADVANNCE);
                    } else {
                        // Update
                        value.setOption(childObject);
                        declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(value.getOptionId(), value.getValue(), value.getId(), value.getLocalId());
                    }
                    break;

            }
        }
    }

    /**
     * Request code 10000 is used here, but onActivityResult matches the scan on result code 10000,
     * whatever request produced it.
     */
    @Override
    public void launchBarcodeScanner(TextView barcodeView) {
        try {
            this.barcodeView = barcodeView;
            Intent intent = new Intent(mContext, BarcodeScannerActivity.class);
            startActivityForResult(intent, 10000);
        } catch (Exception e) {
            Utils.looperHandlerToast(this, R.string.scanning_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case Constants.PERMISSION_REQUEST_CODE:
                // For the shared request code, the folder is created when the first grant
                // succeeds, and also the second grant if there is one. The view or load that
                // caused the request is not retried.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        CompensationActivity.createFolder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 2000:
                // The first three grants must all succeed; the location grants that follow are not
                // checked. On success the capture continues. On denial the toast is shown once,
                // because requestPermission is reset.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        CompensationActivity.createFolder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onTakeImageClicked();
                } else {
                    if (requestPermission) {
                        Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                        requestPermission = false;
                    }
                }
                break;
            case 1000:
                // Same check as for the camera request. On success the gallery picker opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        CompensationActivity.createFolder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onSelectPictureClicked();
                } else {
                    if (requestPermission) {
                        Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                        requestPermission = false;
                    }
                }
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch-down while the amount field has focus, validateCurrency runs on that
        // field before the touch reaches its target, so tapping anywhere else also triggers it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v == binding.tvAmountADV) {
                binding.tvAmountADV.validateCurrency();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
