/*
 * Validates and stores values entered for server-defined custom fields on a report. A caller
 * checks an entry with isFieldValueValid, which shows an alert naming the field on the first rule
 * that fails, then saves it with insertChangedCustomValue, which updates the stored value for that
 * report and field or inserts a new one through the DeclareeRepo singleton. Text fields carry
 * plain strings; drop-down fields carry a CustomFieldOptions serialized as JSON, which both
 * methods parse with Gson. The dialog helpers only display messages; one keeps its dialog in the
 * static dialog1 between calls.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.google.gson.Gson;

public class CustomFieldHelper {
    public static final String KEY_BARCODE = "barcode";
    /**
     * Field type numbers compared with CustomField.getType(); a field of any other type passes
     * validation and is not stored.
     */
    public static final int TYPE_TEXT_FIELD = 0;
    public static final int TYPE_DROP_DOWN = 1;
    private static final String TAG = CustomFieldHelper.class.getSimpleName();
    /**
     * Holds the most recently built incomplete-field dialog; its OK listener reads this field at
     * click time.
     */
    static AlertDialog dialog1;

    /**
     * Looks a field definition up by its server id in the custom field repository; nothing is
     * cached here.
     */
    public static CustomField getCustomField(long fieldIdServer) {
        return DeclareeRepo.getInstance().getCustomFieldRepo().getCustomField(fieldIdServer);
    }

    /**
     * Returns true when value satisfies the field's rules; on the first failure it shows one alert
     * and returns false, so the caller only needs to stop.
     */
    public static boolean isFieldValueValid(Context context, CustomField customField, String
            value) {
        int type = customField.getType();
        switch (type) {
            case TYPE_TEXT_FIELD:
                if (customField.isRequired()) {
                    // TextUtils.isEmpty already treats both null and "" as empty, so a required
                    // text field fails for either.
                    if (TextUtils.isEmpty(value) || value.length() < 1) {
                        showReportIncompleteDialog(context, customField, context.getString(R.string
                                .error_msg_value_required));
                        return false;
                    }
                }
                // Optional empty values skip the pattern check; String.matches needs the whole
                // value to match, e.g. the pattern [0-9]+ rejects "12a" even though it contains
                // digits.
                if (value != null && !value.equals("")) {
                    if (!TextUtils.isEmpty(customField.getRegex())) {
                        if (!value.matches(customField.getRegex())) {
                            showReportIncompleteDialog(context, customField, context.getString(R
                                    .string.erro_msg_reg_ex_mismatch));
                            return false;
                        }
                    }
                }
                break;
            case TYPE_DROP_DOWN:
                // Parsed before the required check; Gson returns null for a null or empty string,
                // so an unset drop-down yields null here.
                CustomFieldOptions fieldOptions = new Gson().fromJson(value, CustomFieldOptions
                        .class);
                if (customField.isRequired()) {
                    if (TextUtils.isEmpty(value)) {
                        showReportIncompleteDialog(context, customField, context.getString(R.string
                                .error_msg_value_required));
                        return false;
                    } else if (fieldOptions == null || fieldOptions.getServerId() == 0) {
                        showReportIncompleteDialog(context, customField, context.getString(R.string
                                .error_msg_value_required));
                        return false;
                    }
                }
                // The pattern is tested against the chosen option's value text, not the JSON
                // string.
                if (fieldOptions != null && fieldOptions.getValue() != null) {
                    if (!TextUtils.isEmpty(customField.getRegex())) {
                        if (!fieldOptions.getValue().matches(customField.getRegex())) {
                            showReportIncompleteDialog(context, customField, context.getString(R
                                    .string.erro_msg_reg_ex_mismatch));
                            return false;
                        }
                    }
                }
        }
        return true;
    }

    /**
     * Saves value for customField on report, keyed by the report's local id and the field's server
     * id, so a second call for the same pair updates the found record instead of creating another.
     */
    public static void insertChangedCustomValue(Context context, Report report, CustomField
            customField, String value) {
        // report is dereferenced in this lookup, so callers must pass a non-null report.
        CustomFieldValue fieldValue = DeclareeRepo.getInstance().getCustomFieldValueRepo()
                .getReportCustomFieldValue(report.getLocal_id(), customField.getServerId());
        int type = customField.getType();
        switch (type) {
            case TYPE_TEXT_FIELD:
                if (fieldValue == null) {
                    fieldValue = new CustomFieldValue();
                }
                // The field and report server ids are copied on every save, so a report that
                // gained a server id after the value was first stored gets it on the next save.
                fieldValue.setField_id(customField.getServerId());
                fieldValue.setValue(value);
                if (report != null) {
                    fieldValue.setReportIdLocal(report.getLocal_id());
                    fieldValue.setReportIdServer(report.getId());
                }
                fieldValue.setUserId(Preferences.getCurrentUser(context));
                // A field whose server id is 0 is never written; the write is passed
                // Constants.REPORT.
                if (customField.getServerId() != 0)
                    DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(fieldValue,
                            Constants.REPORT);

                // Only for reports already known to the server (id above 0) and one specific
                // selected organization id, writes a trace line with report id, value and field id
                // through Utils.crashlyticsLog; nothing else changes.
                if (report.getId() > 0) {
                    long orgID = Preferences.getSelectedOrganization(context);
                    if (orgID == 3828) {
                        if (fieldValue.getValue() != null) {
                            Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: TEXT Value -> "
                                    + fieldValue.getValue() + " : FieldId ->" + customField.getServerId());
                        } else {
                            Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: TEXT VALUE " +
                                    "NULL  : FieldId ->" + customField.getServerId());
                        }
                    }
                }
                break;

            case TYPE_DROP_DOWN:
                // value holds the option as JSON; the parsed object, possibly null, replaces any
                // earlier option.
                CustomFieldOptions customFieldOptions = new Gson().fromJson(value,
                        CustomFieldOptions.class);
                // Both branches fill the same fields and write under the same server id rule; the
                // first only creates the CustomFieldValue before filling it.
                if (fieldValue == null) {
                    fieldValue = new CustomFieldValue();
                    fieldValue.setField_id(customField.getServerId());
                    fieldValue.setOption(customFieldOptions);
                    if (report != null) {
                        fieldValue.setReportIdLocal(report.getLocal_id());
                        fieldValue.setReportIdServer(report.getId());
                    }
                    fieldValue.setUserId(Preferences.getCurrentUser(context));
                    if (customField.getServerId() != 0)
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate
                                (fieldValue, Constants.REPORT);
                } else {
                    fieldValue.setField_id(customField.getServerId());
                    fieldValue.setOption(customFieldOptions);
                    if (report != null) {
                        fieldValue.setReportIdLocal(report.getLocal_id());
                        fieldValue.setReportIdServer(report.getId());
                    }
                    fieldValue.setUserId(Preferences.getCurrentUser(context));
                    if (customField.getServerId() != 0)
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate
                                (fieldValue, Constants.REPORT);
                }

                if (report.getId() > 0) {
                    long orgID = Preferences.getSelectedOrganization(context);
                    if (orgID == 3828) {
                        Utils.crashlyticsLog("Report Id -> " + report.getId() + " :: OPTION " +
                                "optionId  -> " + (fieldValue.getOption() != null ? fieldValue.getOption()
                                .getServerId() : "NULL") + " : FieldId ->" + customField.getServerId());
                    }
                }
                break;
        }

    }

    /**
     * Builds and shows an alert whose message is reason followed directly by the field name, so
     * reason must carry its own trailing space or separator; the dialog is stored in dialog1 so
     * the OK handler can reach it.
     */
    public static void showReportIncompleteDialog(Context context, CustomField field, String
            reason) {
        dialog1 = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.report_not_completed))
                .setMessage(reason + field.getName())
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels whatever dialog1 holds when OK is pressed, which is the latest
                        // dialog built by this method.
                        dialog1.cancel();
                    }
                }).create();
        dialog1.show();
    }

    /**
     * Shows an alert titled report_not_complete with the report's name as its message; OK
     * dismisses it through the dialog handed to the listener, so no shared field is involved.
     */
    public static void showReportIncompleteForReportDialog(Context context, String reason,
                                                           WebReportBean reportBean) {
        AlertDialog.Builder alertDialob = new AlertDialog.Builder(context);
        alertDialob.setTitle(R.string.report_not_complete).setMessage(reportBean.getReport()
                .getName()).setNeutralButton(context.getString(R.string.ok), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialob.create();
        dialog.show();
    }
}
