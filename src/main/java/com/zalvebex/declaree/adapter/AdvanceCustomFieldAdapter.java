/*
 * Builds one row per custom field, reading current values from a map keyed by each field's server
 * id. A type 0 field shows an EditText, and each edit is passed to the ExpenseCustomFieldCallBack
 * through onValueChange. Other types show the chosen option, stored in the map as
 * CustomFieldOptions JSON, and a tap asks the callback to pick one. In VIEW_ADVANCE mode, or for a
 * field the user may not edit, the row loses click and focus. A fresh view is inflated on each
 * call, so convertView is never reused and no earlier watcher stays attached.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.util.Constants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class AdvanceCustomFieldAdapter extends BaseAdapter {
    Context context;
    List<CustomField> customFields;
    ExpenseCustomFieldCallBack listener;
    /**
     * Values keyed by CustomField server id: plain text for type 0 fields, CustomFieldOptions JSON
     * for other types.
     */
    HashMap<Long, String> customeFieldValue;
    LayoutInflater inflater;
    int mode;
    private static final String TAG = ExpenseCustomFieldAdapter.class.getSimpleName();

    public AdvanceCustomFieldAdapter(List<CustomField> customFields, HashMap<Long, String> customeFieldValue, Context context, ExpenseCustomFieldCallBack callBack, int mode) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customFields = customFields;
        this.listener = callBack;
        this.customeFieldValue = customeFieldValue;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return customFields.size();
    }

    @Override
    public CustomField getItem(int position) {
        return customFields.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The server id doubles as item id and matches the value map's key.
        return customFields.get(position).getServerId();
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, ViewGroup parent) {
        // Inflating without a parent means the layout params of the XML root are not applied.
        View view = inflater.inflate(R.layout.adapter_expense_custom_field, null);
        TextView tvCustomFieldLabel = view.findViewById(R.id.custom_field_label);
        EditText edtValue = view.findViewById(R.id.custom_field_value);
        TextView tvCustomFieldValue = view.findViewById(R.id.custum_field_value_tv);
        ImageView imgViewDropDownIcon = view.findViewById(R.id.img_custom_field_down);
        LinearLayout mainLayout = view.findViewById(R.id.custom_field_main_layout);
        CustomField customField = customFields.get(position);
        tvCustomFieldLabel.setText(customField.getName());
        // type 0 is a free text field, anything else is picked from options
        if (customField.getType() == 0) {
            edtValue.setVisibility(View.VISIBLE);
            imgViewDropDownIcon.setVisibility(View.GONE);
            tvCustomFieldValue.setVisibility(View.GONE);
            // A missing key gives null, which an EditText shows as empty text.
            edtValue.setText(customeFieldValue.get(customField.getServerId()));

            // A tap anywhere on the row focuses the field and asks the callback to show the
            // keyboard.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtValue.requestFocus();
                    listener.showKeyborad();
                }
            });


            // The watcher is attached after setText, so loading the stored value does not report a
            // change; afterTextChanged passes the whole current text.
            edtValue.addTextChangedListener(new TextWatcher() {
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
        } else {
            edtValue.setVisibility(View.GONE);
            imgViewDropDownIcon.setVisibility(View.VISIBLE);
            tvCustomFieldValue.setVisibility(View.VISIBLE);
            mainLayout.setBackground(context.getResources().getDrawable(R.drawable.user_selector_two));
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.pickObject(customField);
                }
            });
            // Gson returns null for a null string, so a field with no stored value shows the None
            // text.
            String customeFieldOptionValue = customeFieldValue.get(customField.getServerId());
            Gson gson = new Gson();
            CustomFieldOptions customFieldOptions = gson.fromJson(customeFieldOptionValue, CustomFieldOptions.class);
            if (customFieldOptions != null) {
                tvCustomFieldValue.setText(customFieldOptions.getName());
            } else {
                tvCustomFieldValue.setText(context.getString(R.string.None));
            }
        }
        // Read-only handling: VIEW_ADVANCE mode applies to every field, otherwise only to fields
        // that are not user editable. Such rows lose click and focus, the text field drops its
        // background, and the dropdown icon is hidden.
        if (mode == Constants.VIEW_ADVANCE) {
            mainLayout.setClickable(false);
            mainLayout.setFocusable(false);
            edtValue.setFocusable(false);
            edtValue.setBackground(null);
            imgViewDropDownIcon.setVisibility(View.GONE);
        } else if (!customField.isUser_editable()) {
            mainLayout.setClickable(false);
            mainLayout.setFocusable(false);
            edtValue.setFocusable(false);
            edtValue.setBackground(null);
            imgViewDropDownIcon.setVisibility(View.GONE);
        }
        // The last row hides its divider.
        if (getCount() == position + 1) {
            View dividerView = view.findViewById(R.id.divider_view);
            dividerView.setVisibility(View.GONE);
        }
        return view;
    }
}
