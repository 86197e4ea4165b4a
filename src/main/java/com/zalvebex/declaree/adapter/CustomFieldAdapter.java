/*
 * Builds one editable row per custom field of a report and inflates a new view on every getView
 * call. Text fields (type 0) show an edit box, plus a scan button when the key is barcode. Other
 * types show a text label, and taps on it go through selectOption to an expense callback. Each row
 * takes its first value from the value stored for the report in the repository, or else from the
 * field's own value or default option. That value is sent to the change listener as soon as the
 * row is built, and again after every edit or selection. Option values reach the listener as Gson
 * JSON.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.CustomFieldValueChangeListener;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Helper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldAdapter extends BaseAdapter {

    Context context;
    private List<CustomField> customFields;

    private LayoutInflater inflater;
    private CustomFieldValueChangeListener listener;
    private Report report;

    /**
     * Points at the label of the row built most recently; every getView call reassigns it.
     */
    private TextView textOption;
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ExpenseCustomFieldCallBack expenseCustomFieldCallBack;
    private LaunchBarcodeScanner scannerListener;

    private DeclareeRepo declareeRepo;

    /**
     * Without an ExpenseCustomFieldCallBack, selectOption does nothing, so taps on an option row
     * change nothing.
     */
    public CustomFieldAdapter(List<CustomField> customFields, Context context, Report report,
                              CustomFieldValueChangeListener customFieldValueChangeListener, LaunchBarcodeScanner scannerListener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customFields = customFields;
        this.report = report;
        listener = customFieldValueChangeListener;
        this.scannerListener = scannerListener;
        declareeRepo = DeclareeRepo.getInstance();
    }

    public CustomFieldAdapter(List<CustomField> customFields, Context context, Report report,
                              CustomFieldValueChangeListener customFieldValueChangeListener, LaunchBarcodeScanner scannerListener,
                              ExpenseCustomFieldCallBack expenseCustomFieldCallBack) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customFields = customFields;
        this.report = report;
        listener = customFieldValueChangeListener;
        this.scannerListener = scannerListener;
        this.expenseCustomFieldCallBack = expenseCustomFieldCallBack;
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    public int getCount() {
        return customFields.size();
    }

    @Override
    public CustomField getItem(int i) {
        return customFields.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The field's server id serves as the row id, so it does not depend on the row's position.
        return customFields.get(i).getServerId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored and a new row is inflated each time, so the listeners added
        // below never pile up on a reused row.
        view = inflater.inflate(R.layout.adapter_custom_view, null);
        final CustomField customField = customFields.get(i);

        CustomFieldValue customFieldValue = null;
        TextView title = view.findViewById(R.id.custom_field_label);

        final EditText editText = view.findViewById(R.id.custom_field_value_text);

        Spinner spinner = view.findViewById(R.id.custom_field_value_option);
        textOption = view.findViewById(R.id.custom_field_value_TV);

        final ImageView barcodeImg = view.findViewById(R.id.barcodeScanner);

        LinearLayout mainLayout = view.findViewById(R.id.ll_main_custom);
        List<CustomFieldOptions> options = null;

        // Every row gets this handler, but the button is visible only on barcode text fields; the
        // scanner is handed this row's edit box.
        barcodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scannerListener.launchBarcodeScanner(editText);
            }
        });

        title.setText(customField.getName());

        // Type 0 means free text; any other type is treated as a list of options.
        if (customField.getType() == 0) {
            editText.setVisibility(View.VISIBLE);
            if ("barcode".equalsIgnoreCase(customField.getKey())) {
                barcodeImg.setVisibility(View.VISIBLE);

            } else {
                barcodeImg.setVisibility(View.GONE);

            }
            spinner.setVisibility(View.GONE);
            textOption.setVisibility(View.GONE);

            // A read-only text field keeps its value visible but cannot be edited.
            if (!customField.isUser_editable()) {
                editText.setEnabled(false);
            }

        } else {
            editText.setVisibility(View.GONE);
            barcodeImg.setVisibility(View.GONE);

            spinner.setVisibility(View.GONE);
            // The spinner stays hidden; the visible label shows the chosen option, and taps on it
            // go to the callback.
            textOption.setVisibility(View.VISIBLE);
            if (!customField.isUser_editable()) {
                spinner.setEnabled(false);
                spinner.setClickable(false);
            }
            options = customField.getOptions();
            final ArrayList<CustomFieldOptions> spinnerArray = new ArrayList<>();

            // Only options whose groups match the current user's groups (see checkOptionGroups) go
            // into the spinner's adapter.
            for (CustomFieldOptions option : options) {
                if (checkOptionGroups(option)) {
                    spinnerArray.add(option);
                }
            }

            // Both the whole row and the label open the picker, so a tap anywhere on the row is
            // handled.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOption(customField);
                }
            });

            textOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOption(customField);
                }
            });

            ArrayAdapter<CustomFieldOptions> adapter = new ArrayAdapter<CustomFieldOptions>(context, R.layout.adapter_option_spinner, spinnerArray);
            spinner.setAdapter(adapter);
        }

        // Without a report there is no stored value, so the field's own value or default option is
        // used below.
        if (report != null) {
            customFieldValue = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id(), customField.getServerId());
        }
        if (customFieldValue != null) {

            if (customField.getType() == 0) {
                editText.setText(customFieldValue.getValue());
                listener.onValueChange(customField, customFieldValue.getValue());
            } else {

                CustomFieldOptions option = customFieldValue.getOption();
                // If no option matches, position 0 is kept; e.g. with options A, B, C and a stored
                // B, optionsPosition becomes 1 and B is shown and reported.
                int optionsPosition = 0;
                // An option field with no options shows no label text and sends nothing to the
                // listener.
                if (options != null && !options.isEmpty()) {
                    for (int x = 0; x < options.size(); x++) {
                        CustomFieldOptions opt = options.get(x);
                        if (option != null && option.getServerId().equals(opt.getServerId())) {
                            optionsPosition = x;
                            break;
                        }
                    }
                    spinner.setSelection(optionsPosition);
                    textOption.setText("" + options.get(optionsPosition).getName());
                    // The listener gets the whole option object serialised as JSON, not just its
                    // id.
                    listener.onValueChange(customField, new Gson().toJson(options.get(optionsPosition)));
                }
            }
        } else {
            if (customField.getType() == 0) {
                editText.setText(customField.getValue());
                listener.onValueChange(customField, customField.getValue());
            } else {
                // The default option is matched by server id in the same way as a stored option,
                // with the first option as the fallback.
                CustomFieldOptions def_option = customField.getDefault_option();
                int optionsPosition = 0;
                if (options != null && !options.isEmpty()) {
                    for (int x = 0; x < options.size(); x++) {
                        CustomFieldOptions opt = options.get(x);
                        if (def_option != null && def_option.getServerId().equals(opt.getServerId())) {
                            optionsPosition = x;
                            break;
                        }
                    }
                    spinner.setSelection(optionsPosition);
                    textOption.setText("" + options.get(optionsPosition).getName());
                    listener.onValueChange(customField, new Gson().toJson(options.get(optionsPosition)));
                }
            }
        }

        // Added after the first setText, so the initial value reported above is not sent a second
        // time through this watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                listener.onValueChange(customField, String.valueOf(editable));
            }
        });
        // A final copy of options for the anonymous listener; it is null for text fields.
        List<CustomFieldOptions> finalOptions = options;
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CustomFieldOptions option = null;
                if (finalOptions != null) {
                    // The selected position indexes options; if finalOptions is null, Gson
                    // serialises null and the listener gets the string "null".
                    option = finalOptions.get(i);
                }
                listener.onValueChange(customField, new Gson().toJson(option));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    private void selectOption(CustomField customField) {
        // Nothing happens for a field the user may not edit, or when no callback was supplied.
        if (customField.isUser_editable() && expenseCustomFieldCallBack != null) {
            expenseCustomFieldCallBack.pickObject(customField);
        }
    }

    /**
     * Returns true when the option has no groups or shares at least one group id with the current
     * user; e.g. an option in groups 3 and 7 is shown to a user in group 7.
     */
    private boolean checkOptionGroups(CustomFieldOptions customFieldOptions) {

        // an option without groups is visible to every user
        if (customFieldOptions.getGroups().size() == 0) {
            return true;
        } else {
            for (int i = 0; i < customFieldOptions.getGroups().size(); i++) {
                // Helper.getUser is called again on every inner pass and every comparison.
                for (int j = 0; j < Helper.getUser(context,false).getGroups().size(); j++) {
                    if (Helper.getUser(context,false).getGroups().get(j).getId().equals(customFieldOptions.getGroups().get(i).getId())) {

                        return true;
                    }
                }
            }
        }


        return false;
    }

    public void changeName(int i, String s) {
    }
}
