/*
 * Lists currency amounts as dismiss-only rows, one per map entry, each showing the code, the
 * currency symbol when the code is recognised, and the amount. newInstance builds the labels into
 * the static mItems and returns a fresh fragment, and onCreateDialog reads mItems back. So
 * newInstance must run before the dialog is shown, and the rows reflect its latest call. Row order
 * follows HashMap iteration, with no sorting.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CurrencyDialog extends DialogFragment {

    private static Context mContext;
    private static CharSequence[] mItems;
    HashMap<String, Double> stringDoubleHashMap;


    public CurrencyDialog() {

    }

    /**
     * An instance method: the map is stored on the object it is called on, while the returned
     * dialog gets its rows only through the static mItems.
     */
    public CurrencyDialog newInstance(Context context, HashMap<String, Double> stringDoubleHashMap) {
        mContext = context;
        CurrencyDialog currencyDialog = new CurrencyDialog();

        this.stringDoubleHashMap = stringDoubleHashMap;

        List<String> newItems = new ArrayList<>();
        // Iterates a copy, so removing each entry empties only the copy and leaves the caller's
        // map untouched.
        Iterator it = new HashMap<>(this.stringDoubleHashMap).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            try {
                // A key that is not an ISO 4217 code makes getInstance throw, and the catch falls
                // back to code and amount only. For example, a USD entry of 12.5 gives USD,
                // spaces, the default locale's symbol for USD, then 12.5.
                Currency currency = Currency.getInstance("" + pair.getKey());
                newItems.add(pair.getKey() + "      " + currency.getSymbol() + " " + pair.getValue());
            } catch (Exception e) {
                newItems.add(pair.getKey() + "           " + pair.getValue());
            }
            it.remove(); // avoids a ConcurrentModificationException
        }

        mItems = newItems.toArray(new CharSequence[newItems.size()]);
        return currencyDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = Utils.context;
        }
        // When Utils.context is null, both it and mContext are set from the activity, overriding
        // the fallback above.
        if (Utils.context == null) {
            mContext = getActivity().getApplicationContext();
            Utils.context = mContext;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(mItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        ListView listView = dialog.getListView();
        try {
            listView.setDivider(new ColorDrawable(Color.GRAY));
            listView.setDividerHeight(2);
            listView.setFooterDividersEnabled(false);
            listView.setHeaderDividersEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View footer = new View(mContext);
        listView.addFooterView(footer);
        return dialog;
    }


}
