/*
 * Supports the expense detail screen. It builds, checks and saves the custom-field values of one
 * expense, fills in a country from the last known GPS position, and handles file picking, storage
 * folders and a warning before deleting unsynced data. All custom-field input lives in one map
 * keyed by field server id. Dropdown-style fields (type 1) hold an option serialized to JSON with
 * Gson, and type 0 fields hold plain text. addCustomField fills that map and the ordered
 * customFields list, validateCustomField reads both, and saveCustomFieldValues writes them to the
 * repository. Location flows from onConnected through GetGeocoderAddressTask into getAddress,
 * which fills the country views after a one-second delay.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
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
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for many dialogs, adapters, sync callbacks and the Google API client, so
 * those components report back into the shared fields declared below.
 */
public class ExpenseDetailActivity extends DeclareeAppCompactActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, ExpenseSyncInterface, MessageDialog.MessageDialogListener, ReportSyncInterface, ImageErrorCallBack, ExpenseCustomFieldCallBack
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private Context context;
    /**
     * Compared against 3 in several places to choose between keeping or resetting values and to
     * decide whether resources are cleaned up on back.
     */
    public int mode;
    /**
     * When either of these flags is set, confirming the unsynced-data warning detaches reports and
     * saves the expense instead of marking it deleted.
     */
    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private Expense mExpenseDetail;
    private Categories mCategories;
    private long expenseId;
    private DeclareeRepo declareeRepo;
    private ArrayList<Resources> resourceNameList;
    /**
     * Set by validateCustomField to tell showExpenseIncompleteDialog whether the failure was an
     * empty value (true) or a value that did not match the field's rule (false).
     */
    private boolean customEmpty = true;
    private TextView tv_report;
    /**
     * Filled depth-first by addCustomField, so each child field comes right after its parent and
     * before the parent's later siblings.
     */
    private List<CustomField> customFields;
    /**
     * Keyed by field server id; type 1 entries are JSON-serialized CustomFieldOptions and other
     * entries are raw text.
     */
    private HashMap<Long, String> customeFieldValue;
    private Location mGPSLocation = null;
    private boolean liveCurrentLocation = false;
    /**
     * getAddress only applies a location result while liveCurrentLocation is true and this counter
     * is at most 2.
     */
    private int once = 0;
    private Settings mSetting;
    private LinearLayout mll_countryHolder;
    private TextView mtv_countryName;
    private String countryNameShort;
    private ImageView mimg_country_down;
    private GoogleApiClient mGoogleApiClient;
    private boolean validationStatus = true;
    /**
     * Holds the field that made the last validateCustomField call fail, for use in the error
     * dialog.
     */
    CustomField errorField;
    CurrencyEditText et_amount;
    /**
     * Once a country has been filled in from location, this stays true and later geocoder results
     * leave the country views alone.
     */
    private boolean countryAlreadySet = false;
    /**
     * Appends the field and seeds its map entry, then recurses into the children of the selected
     * option. An existing map entry always wins over the stored value, so input already made on
     * screen survives a rebuild. Recursion stops when the repository returns no children for a
     * selected option.
     */
    private void addCustomField(CustomField field) {
        customFields.add(field);
        CustomFieldValue customFieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseId);
        if (field.getType() == 1) {
            if (customFieldValue != null) {
                // A saved option is only copied in when the map has no entry yet for this field.
                if (!customeFieldValue.containsKey(field.getServerId()))
                    putCustomFieldOptionValue(field.getServerId(), customFieldValue.getOption());
            } else if (!customeFieldValue.containsKey(field.getServerId())
                    && field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
                // The default option is used only when nothing is stored, nothing is in the map,
                // and the default has a positive server id.
                putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
            }

            CustomFieldOptions mValue = getCustomFieldOptionValue(field.getServerId());
            if (mValue != null) {
                CustomFieldRepo customFieldRepo = declareeRepo.getCustomFieldRepo();
                // Children are looked up with category id 0 when no category is selected.
                long feildCat = 0;
                if (mCategories != null)
                    feildCat = mCategories.getId().longValue();
                List<CustomField> childFeildList = customFieldRepo.getchildFieldsCategory(Preferences.getSelectedOrganization(this.context), 1,
                        field.getServerId(), mValue, feildCat);
                if (childFeildList != null) {
                    for (int i = 0; i < childFeildList.size(); i++) {
                        CustomField eachChild = childFeildList.get(i);
                        if (eachChild.getType() == 1) {
                            // A dropdown child that has no options is skipped, and so its own
                            // children are never visited.
                            if (eachChild.getOptions() != null && eachChild.getOptions().size() > 0)
                                addCustomField(eachChild);
                        } else {
                            addCustomField(eachChild);
                        }
                    }
                }
            }

        } else {
            // Text fields take the stored value first, again without replacing a value already in
            // the map.
            if (customFieldValue != null && customFieldValue.getValue() != null) {
                if (!customeFieldValue.containsKey(field.getServerId())) {
                    customeFieldValue.put(field.getServerId(), customFieldValue.getValue());
                }
            } else {
                // In mode 3 the field's own value is used as a starting value, but only if it is
                // non-empty and there is no entry yet. In every other mode the entry is set to an
                // empty string, replacing any text already in the map.
                if (mode == 3) {
                    if (!customeFieldValue.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue()))
                        customeFieldValue.put(field.getServerId(), field.getValue());
                } else {
                    customeFieldValue.put(field.getServerId(), "");
                }
            }
        }
    }

    /**
     * Removes the map entries of the field ids that getChildFieldIds returns for this parent in
     * the selected organization. Values picked under the old parent option are then not carried
     * over when the child fields are rebuilt.
     */
    public void resetChildValue(Long parentField) {
        List<Long> childFeildIds = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(this.context),
                1,
                parentField);
        if (childFeildIds != null) {
            for (int i = 0; i < childFeildIds.size(); i++) {
                customeFieldValue.remove(childFeildIds.get(i));
            }
        }
    }

    public void putCustomFieldOptionValue(long fieldCategoryServerId, CustomFieldOptions option) {
        // Serializes the option to JSON and overwrites any earlier entry for the same field.
        String stringValue = new Gson().toJson(option);
        customeFieldValue.put(fieldCategoryServerId, stringValue);
    }

    /**
     * Returns null when the map has no entry for the field; otherwise parses the stored JSON back
     * into an option.
     */
    public CustomFieldOptions getCustomFieldOptionValue(long parentFieldServerId) {
        CustomFieldOptions mfieldOptions = null;
        if (customeFieldValue.containsKey(parentFieldServerId)) {
            mfieldOptions = new Gson().fromJson(customeFieldValue.get(parentFieldServerId), CustomFieldOptions.class);
        }

        return mfieldOptions;
    }

    /**
     * Clears every saved value of the expense by its local id, logging and ignoring any failure,
     * then writes one record per field in customFields. Type 0 fields are written as trimmed text
     * and type 1 fields as the option parsed back from JSON. An existing record, looked up with
     * the activity's expenseId, is updated; otherwise a new one is created.
     */
    public void saveCustomFieldValues(Expense expense) {

        try {
            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(expense.getExpenseLocalId().longValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (CustomField field : customFields) {
            String value = "";
            // A field without a server id keeps the empty string as its value.
            if (field != null && field.getServerId() != null) {
                value = customeFieldValue.get(field.getServerId());
            }
            if (value != null && value.length() > 0)
                value = value.trim();
            CustomFieldValue customFieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseId);
            // Field types other than 0 and 1 match no case and are not written.
            switch (field.getType()) {
                case 0:
                    if (customFieldValue == null) {
                        CustomFieldValue newField2 = new CustomFieldValue();
                        newField2.setField_id(field.getServerId());
                        newField2.setValue(value);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(newField2, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        customFieldValue.setValue(value);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
                case 1:
                    CustomFieldOptions customFieldOption = new Gson().fromJson(value, CustomFieldOptions.class);
                    if (customFieldValue == null) {
                        CustomFieldValue newField2 = new CustomFieldValue();
                        newField2.setField_id(field.getServerId());
                        newField2.setOption(customFieldOption);

                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(newField2, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        customFieldValue.setOption(customFieldOption);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(customFieldValue, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
            }
        }

    }

    /**
     * Walks customFields in order and stops at the first failure. It records that field in
     * errorField, sets customEmpty, and returns false. A null or empty list passes.
     */
    public boolean validateCustomField() {
        boolean validated = true;
        if (customFields != null && customFields.size() > 0) {
            for (CustomField field : customFields) {
                String value = "";
                if (field != null && field.getServerId() != null) {
                    value = customeFieldValue.get(field.getServerId());
                }
                if (value != null && value.length() > 0)
                    value = value.trim();
                switch (field.getType()) {
                    case 0:
                        // A required text field fails as empty when it has no value, with
                        // customEmpty set to true.
                        if (field.isRequired() && (TextUtils.isEmpty(value) || value.length() < 1)) {
                            errorField = field;
                            customEmpty = true;
                            validated = false;
                            return validated;
                        }
                        // String.matches needs the whole value to match. With the pattern \d{4},
                        // the value "12a4" fails here and customEmpty is set to false, while an
                        // empty value skips this check.
                        if (value != null && !value.equals("") && !TextUtils.isEmpty(field.getRegex()) && !value.matches(field.getRegex())) {
                            errorField = field;
                            customEmpty = false;
                            validated = false;
                            return validated;
                        }
                        break;
                    case 1:
                        CustomFieldOptions customFieldOption = new Gson().fromJson(value, CustomFieldOptions.class);
                        // A required dropdown fails as empty when there is no JSON, when the JSON
                        // parses to nothing, or when the chosen option has server id 0.
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(value)) {
                                errorField = field;
                                customEmpty = true;
                                validated = false;
                                return validated;
                            }
                            if (customFieldOption == null || customFieldOption.getServerId() == 0) {
                                errorField = field;
                                customEmpty = true;
                                validated = false;
                                return validated;
                            }

                        }
                        try {
                            if (customFieldOption != null && customFieldOption.getValue() != null &&
                                    field.getRegex() != null && !TextUtils.isEmpty(field.getRegex()) && !customFieldOption.getValue().equals(field.getRegex())) {
                                errorField = field;
                                customEmpty = false;
                                validated = false;
                                return validated;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        }

        return validated;
    }

    /**
     * Expects customEmpty to have been set by validateCustomField just before, since it picks the
     * empty-value or invalid-value message from it. It also clears validationStatus.
     */
    public void showExpenseIncompleteDialog(CustomField field) {
        validationStatus = false;
        String msg = "";
        if (customEmpty) {
            msg = String.format(getString(R.string.custom_empty), field.getName());
        } else {
            msg = String.format(getString(R.string.invalid_custom), field.getName());
        }
        showValidationError(this, getString(R.string.plz_enter_value_for), msg);
    }

    /**
     * Passes the location through the background step unchanged. The geocoding itself happens in
     * getAddress, which onPostExecute calls on the main thread.
     */
    public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {
        @Override
        protected Location doInBackground(Location... params) {
            Location loc = params[0];
            return loc == null ? null : loc;
        }

        @Override
        protected void onPostExecute(Location loc) {
            getAddress(loc.getLatitude(), loc.getLongitude());
        }
    }

    /**
     * Builds a picker for images and PDFs that only offers openable content.
     */
    private Intent getFileChooserIntent() {
        String fileTypes[] = {"image/*", "application/pdf", "img"};
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (String fileType : fileTypes) {
                mimeTypes.append(fileType).append("|");
            }
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Resources in resourceNameList are only cleaned up in mode 3.
        if (mode == 3)
            Utils.deleteUnusedResources(mode, resourceNameList);
        // Utils.LOCK is reset to 0 before the activity is closed.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Creates the Declaree folder and its Download and Thumbnail subfolders under external
     * storage, but only when both read and write permissions are already granted. The parent is
     * created first because mkdir makes only one level.
     */
    private void createDeclareeFolder() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            File file = null;
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!file.exists()) {
                file.mkdir();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }

    }

    /**
     * Asks before removing an expense whose data is not synced. "No" does nothing.
     */
    private void showUnsyncDataWarningDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        d.setIcon(R.drawable.app_icon_notification);
        d.setMessage(R.string.unsynced_data_dialog_delete);
        d.setTitle(R.string.unsync_warning_title_delete);
        d.setCancelable(true);
        d.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        d.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    // From a trip or report, the report link is cleared with setupReports(null)
                    // and the expense is saved on the thread-pool executor. Otherwise the expense
                    // is marked deleted by local id in the selected organization, and the screen
                    // closes only when the returned count is above zero.
                    public void onClick(DialogInterface dialog, int which) {
                        if (FROM_TRIP || FROM_REPORT) {
                            setupReports(null);
                            new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            long val = declareeRepo.getExpenseRepo().markExpenseAsDeletedWithLocalId(mExpenseDetail.getExpenseLocalId(), Preferences.getSelectedOrganization(context));
                            if (val > 0) {
                                finish();
                            }
                        }
                    }
                });
        // This later call replaces the earlier setCancelable(true), so the dialog can only be
        // closed with one of its buttons.
        d.setCancelable(false);
        d.show();

    }

    /**
     * Returns true when the category has no types, or when the text form of its types is empty, is
     * "[]", or contains the character "0". For example, "[0, 2]" gives true and "[1, 2]" gives
     * false.
     */
    private boolean checkCategoryTypes(Categories categories) {
        if (categories.getTypes() == null || TextUtils.isEmpty(categories.getTypes().toString()) ||
                categories.getTypes().toString().equals("[]") || categories.getTypes().toString().contains("0")) {
            return true;
        }
        return false;
    }

    /**
     * Posts a short toast to the UI thread so background work can call it. A missing string
     * resource is logged instead of thrown.
     */
    public void looperHandlerToast(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utils.showToastMsgShort(context, id);
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onConnected(Bundle b) {
        // Settings are loaded lazily the first time the client connects.
        if (mSetting == null) {
            mSetting = Helper.getSetting(context
                    , true);
        }
        if (mSetting != null && mSetting.isCountry_enabled()) {
            // The method returns without any location work only when both fine and coarse location
            // are denied; either one being granted is enough.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            } else {
                try {
                    // The last known location can be null, for example when no fix has been made
                    // yet, and then no geocoding is started.
                    mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (mGPSLocation != null)
                    new GetGeocoderAddressTask().execute(mGPSLocation);

            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Utils.showToastMsgShort(this, "Connection suspended...");
    }

    /**
     * Reverse-geocodes to at most one address in the app locale and returns its country name, or
     * "" when there is no result or the lookup fails. The country views are updated separately by
     * a runnable posted one second later on the current thread's looper. That runnable checks the
     * live-location flag, the counter and the countryAlreadySet guard, so the returned value does
     * not depend on the view update.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(
                ExpenseDetailActivity.this, Helper.getLocale(this.context));
        try {
            final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveCurrentLocation && once <= 2) {
                        try {
                            // The country is accepted when there are no settings, when the
                            // available list is null or empty or contains "", or when it contains
                            // the lower-cased country code. For example, a code of "NL" is checked
                            // as "nl".
                            if (mSetting == null ||
                                    mSetting.getAvailable_countries() == null
                                    || mSetting.getAvailable_countries().size() == 0
                                    || mSetting.getAvailable_countries().contains(addresses.get(0).getCountryCode().toLowerCase())
                                    || mSetting.getAvailable_countries().contains("")) {
                                if (!countryAlreadySet) {
                                    mll_countryHolder.setVisibility(View.VISIBLE);
                                    mimg_country_down.setVisibility(View.VISIBLE);
                                    mll_countryHolder.setEnabled(true);
                                    try {
                                        countryNameShort = addresses.get(0).getCountryCode().toLowerCase();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    mtv_countryName.setText(addresses.get(0).getCountryName());
                                    countryAlreadySet = true;

                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }
            }, 1000);
            if (addresses != null && addresses.size() > 0 && addresses.get(0) != null && addresses.get(0).getCountryName() != null)
                return addresses.get(0).getCountryName() + "";
            else
                return "";

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down while the amount field has focus, the amount is validated before the
        // event is delivered. Tapping elsewhere to leave the field therefore still checks it, and
        // the event always reaches super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v == et_amount) {
                et_amount.validateCurrency();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // Reads the report label on the UI thread and checks whether it shows the smart report text.
    private boolean isSmartText() {
        // The one-element array lets the runnable write its result back. When the method already
        // runs on the UI thread, runOnUiThread runs the runnable at once, so the array holds the
        // result before it is returned.
        final boolean[] isSmartText = {false};
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSmartText[0] = tv_report.getText().toString().equals(getString(R.string.smart_report));
            }
        });
        return isSmartText[0];
    }
}
