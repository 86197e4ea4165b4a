/*
 * Shows a report's custom fields as read-only text rows and inflates a new view for each field.
 * Each row prefers the value stored for the report in the repository. Without a stored value, a
 * type 1 field shows its default option and any other field shows its own value. Type 0 fields
 * keyed barcode show the scan icon, but it is not wired to any action here.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Report;

import java.util.List;

public class CustomFieldViewOnlyAdapter extends BaseAdapter {

    private final static String TAG = CustomFieldViewOnlyAdapter.class.getSimpleName();
    Context context;
    List<CustomField> customFields;

    LayoutInflater inflater;
    Report report;
    DeclareeRepo declareeRepo;

    public CustomFieldViewOnlyAdapter(List<CustomField> customFields, Context context,Report report) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customFields = customFields;
        this.report=report;
        declareeRepo=DeclareeRepo.getInstance();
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
        return customFields.get(i).getServerId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.adapter_custom_view_only,null);
        CustomField customField = customFields.get(i);

        TextView title = view.findViewById(R.id.custom_field_label);

        TextView editText = view.findViewById(R.id.custom_field_value_text);
        title.setText(customField.getName());
        ImageView barcodeImg=view.findViewById(R.id.barcodeScanner);

        // report must be non-null here; the stored value is looked up by the report's local id and
        // the field's server id.
        CustomFieldValue customFieldValue=declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id(),customField.getServerId());
        if (customField.getType()==0 && "barcode".equalsIgnoreCase(customField.getKey())){
            barcodeImg.setVisibility(View.VISIBLE);
        }else{
            barcodeImg.setVisibility(View.GONE);
        }
        if (customFieldValue!=null){
            // For option fields, the stored option's name is shown, or the raw stored value when
            // the option or its name is missing.
            if (customField.getType()==1) {
                if (customFieldValue.getOption()!=null && customFieldValue.getOption().getName()!=null)
                    editText.setText(customFieldValue.getOption().getName());
                else editText.setText(customFieldValue.getValue());
            }else{
                editText.setText(customFieldValue.getValue());
            }
        }else{
            // With nothing stored, an option field shows its default option's name, or the None
            // string when it has no default.
            if (customField.getType()==1){
                CustomFieldOptions def_option=customField.getDefault_option();
                if (def_option!=null)editText.setText(def_option.getName());
                else editText.setText(R.string.None);
            }else{
                editText.setText(customField.getValue());
                Log.d(TAG,""+customField.getValue());
            }
        }
        return view;
    }
}
