/*
 * Shows a dialog for naming and creating a new expense report or trip, with optional tag pickers
 * and custom-field inputs. onCreateDialog loads the default tags and settings, inflates the
 * layout, and wires the tag rows to ObjectPicker. Picker results come back through
 * onActivityResult and redraw the tag rows via setupTags, while custom-field edits arrive in
 * onValueChange. On OK the name is checked, staged custom values are validated, the report is
 * inserted through the repository and the staged values are stored against it. The new report id
 * then goes to the target fragment or host activity that implements OnReportNameEnteredLinstener.
 * The context and type fields are static, so all instances share them.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.adapter.CustomFieldAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.ReportListFragment;
import com.zalvebex.declaree.interfaces.CustomFieldValueChangeListener;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.CustomFieldHelper;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements CustomFieldValueChangeListener so the custom-field views built in
 * populateCustomFields can send each edit back to this dialog.
 */
public class NewReportDialog extends DialogFragment implements CustomFieldValueChangeListener  {

    /**
     * Bundle keys for the prefilled name and the type; type 0 shows the report title, any other
     * value shows the trip title, and 1 also marks the saved report as a trip.
     */
    private static final String ARG_EXAMPLE_NAME = "ARG_EXAMPLE_NAME";
    private static final String ARG_TYPE = "ARG_TYPE";
    /**
     * Same value as Activity.RESULT_OK; only results with this code are taken from ObjectPicker.
     */
    private static final int RESULT_OK = -1;
    private EditText mEditReportName;
    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_cancel;
    private TextView tv_ok;
    private ImageView img_tag1;
    private ImageView img_tag2;
    private Settings mSetting;
    /**
     * Currently chosen first- and second-level tags. They start from the user's defaults, are
     * replaced by picker results and are cleared by setupTags when their row cannot be used;
     * doSaveReport copies them into the report.
     */
    Tags mTag1;
    Tags mTag2;

    /**
     * Null until doSaveReport runs. populateCustomFields hands it to the adapter before any save,
     * and insertChangedCustomValue uses the saved instance.
     */
    Report report;
    ReportListFragment reportListFragment;

    /**
     * Stores the context and type in static fields as well as in the arguments. onCreateDialog
     * reloads the type from the arguments, which survive fragment recreation, and refills the
     * context from the activity when it is null.
     */
    public static NewReportDialog newInstance(String exampleName, Context context, int mType) {
        DialogFragment dialogFragment = new NewReportDialog();
        mContext = context != null ? context.getApplicationContext() : null;
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EXAMPLE_NAME, exampleName);
        bundle.putInt(ARG_TYPE, mType);
        dialogFragment.setArguments(bundle);
        type = mType;
        return (NewReportDialog) dialogFragment;
    }
    /**
     * Set only when the target fragment implements LaunchBarcodeScanner; otherwise null is handed
     * to the custom-field adapter.
     */
    LaunchBarcodeScanner scanner;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getTargetFragment() != null && getTargetFragment() instanceof LaunchBarcodeScanner) {
            scanner = (LaunchBarcodeScanner) getTargetFragment();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_report, null);

        // Covers a null context passed to newInstance, since the preference and repository lookups
        // below all read mContext.
        if (mContext == null) {
            mContext = getActivity().getApplicationContext();
        }
        LocalSetting localSettings = DeclareeRepo.getInstance().getSettingLocalRepo().
                getLocalSettings(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));

        User mUser = Helper.getUser(getContext(), false);
        mSetting = Helper.getSettings(getContext());
        // Default tags come from the local settings of the selected organization and current user.
        mTag1 = Utils.getDefaultTag1(localSettings, mUser, Preferences.getSelectedOrganization(mContext));
        mTag2 = Utils.getDefaultTag2(localSettings, mUser, Preferences.getSelectedOrganization(mContext));

        tv_tag1 = (TextView) dialogView.findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) dialogView.findViewById(R.id.tv_tag2);
        tv_tag1_title = (TextView) dialogView.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = (TextView) dialogView.findViewById(R.id.tv_tag2_title);
        ll_tag1Holder = (LinearLayout) dialogView.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = (LinearLayout) dialogView.findViewById(R.id.ll_tag2Holder);
        img_tag1 = (ImageView) dialogView.findViewById(R.id.img_tag1_down);
        img_tag2 = (ImageView) dialogView.findViewById(R.id.img_tag2_down);

        tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        ll_tag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ObjectPicker returns the chosen tag under "result"; the TAG1_CODE request code
                // routes it to mTag1 in onActivityResult.
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", 0);
                intent.putExtra("tag1", Constants.TAG1_CODE);
                startActivityForResult(intent, Constants.TAG1_CODE);

            }
        });
        ll_tag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", 0);
                intent.putExtra("tag2", Constants.TAG2_CODE);
                // The current first-level tag goes along with the request, because the second row
                // is only shown under a first tag that has children.
                intent.putExtra("tag", mTag1);
                startActivityForResult(intent, Constants.TAG2_CODE);
            }
        });

        // Must run after the views above are bound, since it sets their text and visibility.
        setupTags(mTag1, mTag2);

        custom_views_ll = (LinearLayout) dialogView.findViewById(R.id.custom_views_ll);
        // A failure while loading custom fields is printed and swallowed, so the dialog still
        // opens without those fields.
        try {
            populateCustomFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String exampleName = getArguments().getString(ARG_EXAMPLE_NAME, "");
        // Overrides the static type from newInstance with the value kept in the arguments, which
        // are restored if the fragment is recreated.
        type = getArguments().getInt(ARG_TYPE, 0);
        mEditReportName = (EditText) dialogView.findViewById(R.id.editReprotName);
        dialog_title = (TextView) dialogView.findViewById(R.id.dialog_title);
        mEditReportName.setText(exampleName);
        if (type == 0) {
            dialog_title.setText(getString(R.string.enter_the_name_of_the_report));
        } else {
            dialog_title.setText(R.string.enter_trip_name);
        }

        // Places the cursor after the prefilled name.
        mEditReportName.setSelection(exampleName.length());
        mEditReportName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the error set by the OK handler as soon as the user edits the name.
                mEditReportName.setError(null);

            }
        });
        builder.setView(dialogView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewReportDialog.this.dismissAllowingStateLoss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity myActivity = getActivity();
                String reportName = mEditReportName.getText().toString();
                // With smart reports enabled, both name checks are skipped, so even an empty name
                // is accepted. Otherwise, an empty name is rejected first, then any name outside
                // isNameValid; for example "Trip #1" fails because '#' is not allowed.
                if (reportName.length() == 0 && !mSetting.isSmart_report_enabled()) {
                    mEditReportName.setError(myActivity.getString(R.string.enter_report_name));
                } else if (!isNameValid(reportName) && !Helper.getSettings(mContext).isSmart_report_enabled()) {
                    mEditReportName.setError(myActivity.getString(R.string.only_letters_and_digits_allowed));
                    Utils.showToastMsgShort(myActivity, myActivity.getString(R.string.only_letters_and_digits_allowed));
                } else {
                    // A failed custom value stops the save here, leaving the dialog open with
                    // nothing written.
                    if (!validateCustomField()) {
                        return;
                    }

                    // The report must be inserted first, because insertChangedCustomValue stores
                    // the values against the report built by doSaveReport.
                    long reportId = doSaveReport(reportName);
                    insertChangedCustomValue();
                    MainActivity.reportServiceCallCount = 1;
                    // If both the target fragment and the activity implement the listener, both
                    // are notified; the dialog is dismissed only when at least one of them does.
                    if (getTargetFragment() instanceof OnReportNameEnteredLinstener) {
                        ((OnReportNameEnteredLinstener) getTargetFragment())
                                .onReportNameEntered(reportId);
                        NewReportDialog.this.dismissAllowingStateLoss();
                    }
                    if (getActivity() instanceof OnReportNameEnteredLinstener) {
                        ((OnReportNameEnteredLinstener) getActivity())
                                .onReportNameEntered(reportId);
                        NewReportDialog.this.dismissAllowingStateLoss();
                    }
                }
            }
        });
        return builder.create();
    }
    public static final String TAG = "NewReportDialog";
    /**
     * Staged custom-field edits keyed by server id; a later edit of the same field replaces the
     * earlier value. Nothing is written until OK.
     */
    HashMap<Long, String> changedCustomFieldValues = new HashMap<>();
    private List<CustomField> customFields;
    private LinearLayout custom_views_ll;
    private static Context mContext;
    private TextView dialog_title;
    private static int type;

    /**
     * Requires at least one character, each being an ASCII letter or digit, any Unicode letter or
     * combining mark, a space, or one of . * ` “ " ” ’ ' _ - ( ) / \ @ & : [ ]. For example "Lunch
     * (Q1)" passes and "50%" fails on '%'.
     */
    private boolean isNameValid(String reportName) {
        return reportName.matches("^[A-Za-z0-9\\p{L}\\p{M}. *`“\"”’'_\\-()/\\\\@&:\\[\\]]+$");
    }

    /**
     * Builds a new report with push flag 0, an "AND-" prefixed random UUID hash and equal creation
     * and modification timestamps, then returns the id from the repository insert. The local id is
     * -1 when smart reports are enabled and 0 otherwise.
     */
    private long doSaveReport(final String reportName) {
        report = new Report();
        String hash = "AND-" + UUID.randomUUID().toString();
        String isoFormat = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
        report.setModified_date(isoFormat);
        report.setCreation_date(isoFormat);
        report.setName(reportName);
        report.setHash(hash);
        report.setPush_flag(0);
        if (mSetting.isSmart_report_enabled()) {
            report.setId(-1L);
        } else {
            report.setId(0L);
        }
        report.setUser(Helper.getUser(mContext, false));
        // A missing tag is saved as id 0 with no tag object.
        if (mTag1 != null) {
            report.setTag1(mTag1);
            report.setTag1_id(mTag1.getId());
        } else {
            report.setTag1_id(0l);
            report.setTag1(null);
        }
        if (mTag2 != null) {
            report.setTag2(mTag2);
            report.setTag2_id(mTag2.getId());
        } else {
            report.setTag2_id(0l);
            report.setTag2(null);
        }
        // The localized smart-report label is stored as a null name and the auto-name label as an
        // empty name, instead of as literal text.
        if (report.getName().equals(getString(R.string.smart_report))) {
            report.setName(null);
        } else if (report.getName().equals(getString(R.string.auto_name))) {
            report.setName("");
        }
        // Any type other than 1 leaves the report type unset.
        if (type == 1) {
            report.setType("trip");
        }

        return DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);

    }

    /**
     * Looks up each staged field by server id and checks its value, stopping at the first failure;
     * with no staged edits it returns true.
     */
    private boolean validateCustomField() {

        for (long key : changedCustomFieldValues.keySet()) {
            CustomField customField = CustomFieldHelper.getCustomField(key);
            boolean isSuccess = CustomFieldHelper.isFieldValueValid(getActivity(), customField, changedCustomFieldValues.get(key));
            if (!isSuccess) {
                return false;
            }
        }
        return true;
    }

    private void insertChangedCustomValue() {

        // Stores each staged value against the report just saved by doSaveReport.
        for (long key : changedCustomFieldValues.keySet()) {
            CustomField customField = CustomFieldHelper.getCustomField(key);
            CustomFieldHelper.insertChangedCustomValue(mContext, report, customField, changedCustomFieldValues.get(key));
        }
        long selectedOrganization = Preferences.getSelectedOrganization(mContext);
        // For this one organization id a non-fatal exception is also logged to Crashlytics.
        if (selectedOrganization == 3828) {
            Crashlytics.logException(new Exception("Report Custom Value DIALOG"));
        }
    }

    @Override
    public void onValueChange(CustomField customField, String CurrentValue) {
        Log.d(TAG, "Field " + customField.toString() + " new value " + CurrentValue);
        changedCustomFieldValues.put(customField.getServerId(), CurrentValue);
    }

    /**
     * Loads the organization's top-level report custom fields and adds one adapter view per field,
     * removing earlier views first. The report passed to the adapter is still null here.
     */
    private void populateCustomFields() {
        if (!isAdded() && custom_views_ll == null) {
            return;
        }
        customFields = DeclareeRepo.getInstance().getCustomFieldRepo()
                .getParentFields(Preferences.getSelectedOrganization(mContext), Constants.CUSTOM_FIELD_REPORT_KIND);
        CustomFieldAdapter fieldsArrayAdapter = new CustomFieldAdapter(customFields, mContext, report, this,scanner);
        custom_views_ll.removeAllViews();
        for (int i = 0; i < fieldsArrayAdapter.getCount(); i++) {
            View view = fieldsArrayAdapter.getView(i, custom_views_ll, null);
            custom_views_ll.addView(view);
        }
    }

    /**
     * Sets tag row visibility and labels, and clears instance tags that cannot be saved. The rows
     * appear only when one-tag-per-report is on, tags are enabled and the organization has tags.
     * The second row also needs a first tag with children and takes its title from the second tag
     * level. The parameters shadow the fields, hence the explicit NewReportDialog.this when
     * clearing.
     */
    private void setupTags(Tags mTag1, Tags mTag2) {
        if (Helper.getSettings(mContext) != null &&
                Helper.getSettings(mContext).isOne_tag_per_report()) {
            if (Helper.getSettings(mContext).isTag_enabled() && Helper.getOrganization(mContext).getTags_count() > 0) {
                ll_tag1Holder.setVisibility(View.VISIBLE);
                tv_tag1_title.setText(Helper.getOrganization(mContext).getTag_levels().get(0).getName());
                if (mTag1 != null) {
                    tv_tag1.setText(mTag1.getName());
                } else {
                    tv_tag1.setText(getString(R.string.None));
                    NewReportDialog.this.mTag1 = null;
                }

                if (mTag1 != null && mTag1.isHas_children()) {
                    tv_tag2_title.setText(Helper.getOrganization(mContext).getTag_levels().get(1).getName());
                    if (mTag2 != null) {
                        tv_tag2.setText(mTag2.getName());
                    } else {
                        tv_tag2.setText(getString(R.string.None));
                        NewReportDialog.this.mTag2 = null;
                    }
                    ll_tag2Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag2Holder.setVisibility(View.GONE);
                    NewReportDialog.this.mTag2 = null;
                }


                ll_tag1Holder.setVisibility(View.VISIBLE);
            } else {
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                NewReportDialog.this.mTag1 = null;
                NewReportDialog.this.mTag2 = null;
            }
        } else {
            // With one-tag-per-report off, the rows are hidden but the default tags are kept, so
            // doSaveReport still saves them.
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick keeps the current tags. A new first tag is redrawn with the old second
        // tag, which setupTags drops if the new first tag has no children.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.TAG1_CODE:
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    setupTags(mTag1, mTag2);
                    break;
                case Constants.TAG2_CODE:
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    setupTags(mTag1, mTag2);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the target fragment or host activity to receive the id of the newly saved
     * report.
     */
    public interface OnReportNameEnteredLinstener {
        public void onReportNameEntered(long reportId);
    }
}
