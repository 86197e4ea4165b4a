/*
 * Renders the custom fields of an expense as rows backed by a map from field server id to string
 * value, which the caller passes in. Text fields (type 0) show the map value, and a default or
 * placeholder fills an empty entry. Other types read an option stored as JSON in the map, show its
 * name, and hand selection to the callback's pickObject. Edits go out through onValueChange and
 * are not written to the map, but missing text values are written back into the map when a row is
 * drawn. The view-mode constant or a non-editable field makes a row read-only.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.util.Constants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class ExpenseCustomFieldAdapter extends BaseAdapter {

    private static final String TAG = ExpenseCustomFieldAdapter.class.getSimpleName();
    Context context;
    LayoutInflater inflater;
    private List<CustomField> customFields;
    private ExpenseCustomFieldCallBack listener;
    /**
     * Passed in by the caller and written to by getView, so defaults filled in here are visible to
     * the caller afterwards.
     */
    private HashMap<Long, String> customeFieldValue;

    private int mode;


    private LaunchBarcodeScanner scannerListener;

    public ExpenseCustomFieldAdapter(List<CustomField> customFields, HashMap<Long, String> customeFieldValue,
                                     Context context, ExpenseCustomFieldCallBack listener, int mode, LaunchBarcodeScanner scannerListener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customFields = customFields;
        this.listener = listener;
        this.customeFieldValue = customeFieldValue;
        this.mode = mode;
        this.scannerListener = scannerListener;
    }

    @Override
    public int getCount() {
        // A null field list is shown as an empty list.
        if (customFields != null) return customFields.size();
        else return 0;
    }

    @Override
    public CustomField getItem(int i) {
        return customFields.get(i);
    }

    @Override
    public long getItemId(int i) {
        return customFields.get(i).getServerId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the watchers and click handlers below are never
        // added to a reused row.
        view = inflater.inflate(R.layout.adapter_expense_custom_field, null);
        TextView title = view.findViewById(R.id.custom_field_label);

        final EditText value = view.findViewById(R.id.custom_field_value);
        final TextView valueTextView = view.findViewById(R.id.custum_field_value_tv);

        ImageView img = view.findViewById(R.id.img_custom_field_down);
        LinearLayout layout = view.findViewById(R.id.custom_field_main_layout);

        final CustomField customField = customFields.get(i);

        ImageView barcodeImg = view.findViewById(R.id.barcodeScanner);
        title.setText(customField.getName());

        if (customField.getType() == 0) {
            if ("barcode".equalsIgnoreCase(customField.getKey())) {
                barcodeImg.setVisibility(View.VISIBLE);
                barcodeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mode 1 is read-only
                        if (mode != Constants.VIEW_MODE) {
                            scannerListener.launchBarcodeScanner(value);
                        }
                    }
                });
            } else {
                barcodeImg.setVisibility(View.GONE);
            }
            value.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            valueTextView.setVisibility(View.GONE);

            // A missing or empty value becomes the field's default value as text, or an empty
            // string; e.g. an absent entry with default 5 is stored and shown as "5".
            String val = customeFieldValue.get(customField.getServerId());

            //set default value if value not present
            if (val == null || val.equals("")) {
                if (customField.getDefault_value() != null)
                    val = "" + customField.getDefault_value();
                else val = "";
            }
            // Written back even when nothing changed, so once a text field has been drawn the map
            // holds an entry for it.
            customeFieldValue.put(customField.getServerId(), val);

            String placeHolder = customField.getPlaceholder();

            // The placeholder is used only while the value is empty; otherwise the value is set as
            // text.
            if (val.equals("") && placeHolder != null && !placeHolder.equals("")) {
                value.setHint(placeHolder);
            } else {
                value.setText(val);
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    value.requestFocus();
                    listener.showKeyborad();
                }
            });


            // Attached after the initial setText, so only later changes reach onValueChange.
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    listener.onValueChange(customField, "" + editable);
                }
            });
        } else {
            value.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            valueTextView.setVisibility(View.VISIBLE);
            // setBackground exists only from API 16, which is why the version is checked first.
            if (Build.VERSION.SDK_INT >= 16) {
                layout.setBackground(context.getResources().getDrawable(R.drawable.user_selector_two));
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.pickObject(customField);
                }
            });

            CustomFieldOptions options = null;
            Gson gson = new Gson();
            // The map entry for an option field is parsed from JSON into an option; a missing
            // entry gives null.
            options = gson.fromJson(customeFieldValue.get(customField.getServerId()), CustomFieldOptions.class);
            if (options != null) {
                valueTextView.setText(options.getName());
            } else {
                // With no stored option, the None string appears only when the field has a default
                // option; otherwise the label keeps its inflated text.
                if (customField.getDefaultOption() != null) {
                    valueTextView.setText(context.getString(R.string.None));
                }
            }


        }


        // Read-only rows lose click and focus on the row and on the edit box, and the dropdown
        // arrow is hidden.
        if (mode == Constants.VIEW_MODE || !customField.isUser_editable()) {
            layout.setClickable(false);
            layout.setFocusable(false);
            value.setFocusable(false);
            if (Build.VERSION.SDK_INT >= 16)
                value.setBackground(null);

            img.setVisibility(View.GONE);
        }
        // The last row hides its divider; e.g. with 4 fields, row index 3 has no divider.
        if (getCount() == i + 1) {
            view.findViewById(R.id.divider_view).setVisibility(View.GONE);
        }

        return view;
    }
}
