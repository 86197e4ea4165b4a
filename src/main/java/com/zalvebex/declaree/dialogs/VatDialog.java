/*
 * Builds a VAT choice list and reports the pick to the host activity. newInstance fills static
 * label and Vats lists: a None row first, one row per enabled nonzero rate, and optionally a
 * Multiple row. onCreateDialog shows those labels and maps each tap to one of the
 * VatDialogInterface callbacks. Because the lists are static, the latest newInstance call decides
 * what every instance shows.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VatDialog extends DialogFragment {


    private static final String TAG = VatDialog.class.getSimpleName();
    private static CharSequence[] mItems;
    private static Context mContext;
    private static List<String> vatList;
    private static ArrayList<Vats> vatsArrayList;
    public static boolean regularExpenseVats = true;
    public static boolean isNoneAdded = false;
    private VatDialogInterface vatDialogInterface;

    public interface VatDialogInterface {
        void onVatItemClick(Vats vat);

        void onVatNoneClick();

        void onVatMultipleClick();
    }

    /**
     * A null reportVats gives a list holding only the None row.
     */
    public static VatDialog newInstance(Context context, ArrayList<Vats> reportVats, boolean showMultiple) {
        mContext = context;
        vatList = new ArrayList<>();
        vatsArrayList = new ArrayList<>();
        if(reportVats==null){
            // Only the None option is available
            vatList.add(mContext.getString(R.string.None));
            vatsArrayList.add(new Vats(mContext.getString(R.string.None)));
            isNoneAdded = true;
            mItems = vatList.toArray(new CharSequence[vatList.size()]);
            return new VatDialog();
        }
        //Add None
        vatList.add(mContext.getString(R.string.None));
        vatsArrayList.add(new Vats(mContext.getString(R.string.None)));
        isNoneAdded = true;
        // Zero-percent rates get no row here, because isNoneAdded is already true; the leading
        // None row stands in for them. For example enabled rates 0%, "Low" and "High" give None,
        // Low, High.
        for (int i = 0; i < reportVats.size(); i++) {

            if (reportVats.get(i).getPercentage() == 0) {
                if (reportVats.get(i).isEnabled() && !isNoneAdded) {
                    vatList.add(mContext.getString(R.string.None));
                    vatsArrayList.add(reportVats.get(i));
                    isNoneAdded = true;

                }
            } else {
                if (reportVats.get(i).isEnabled()) {
                    // Unnamed rates are labelled with their percentage followed by "%".
                    if(Utils.isObjNotNull(reportVats.get(i).getName())){
                        vatList.add(reportVats.get(i).getName());
                    }else{
                        vatList.add(reportVats.get(i).getPercentage() + "%");
                    }
                    vatsArrayList.add(reportVats.get(i));
                }
            }
        }
        // Multiple is offered only when requested and more than one rate was passed in, counting
        // disabled and zero rates. It has no Vats entry, so it must stay last to keep label and
        // object indexes aligned.
        if(showMultiple) {
            if (reportVats.size() > 1) {
                vatList.add(mContext.getString(R.string.multiple));
            }
        }
        mItems = vatList.toArray(new CharSequence[vatList.size()]);
        return new VatDialog();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement VatDialogInterface, or this cast throws
        // ClassCastException.
        vatDialogInterface = (VatDialogInterface) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.vat));
        builder.setItems(mItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // None and Multiple are recognized by comparing labels with their localized
                // strings; any other row uses the same index in vatsArrayList.
                if (mItems[which].equals(getString(R.string.None))) {
                    vatDialogInterface.onVatNoneClick();
                } else if (mItems[which].equals(getString(R.string.multiple))) {
                    vatDialogInterface.onVatMultipleClick();
                } else {
                    vatDialogInterface.onVatItemClick(vatsArrayList.get(which));
                }
            }
        });
        AlertDialog alert = builder.create();
        ListView listView = alert.getListView();
        try{
            listView.setDivider(new ColorDrawable(Color.GRAY)); // set color
            listView.setDividerHeight(2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return alert;
    }

}
