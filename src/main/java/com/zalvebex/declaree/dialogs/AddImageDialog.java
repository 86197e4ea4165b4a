/*
 * Shows a three-row photo source picker and forwards the choice to the hosting activity.
 * newInstance fills static context and label fields before creating the fragment. onCreateDialog
 * rebuilds them when they are null, as after the system recreates the fragment through the empty
 * constructor. Row 0 calls onTakePhoto, row 1 calls onChoosePhoto, and row 2 only dismisses.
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
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.Utils;

public class AddImageDialog extends DialogFragment {

    private AddImageInterface addImageInterface;
    /**
     * Static, so the context and labels are shared by every instance and outlive the fragment that
     * set them.
     */
    private static Context mContext;
    private static CharSequence[] items;

    public static AddImageDialog newInstance(Context context) {
        mContext = context;
        items = new CharSequence[]{
                mContext.getString(R.string.Take_photo),
                mContext.getString(R.string.Choose_Photo),
                mContext.getString(R.string.Cancel)};
        return new AddImageDialog();
    }

    public AddImageDialog() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement AddImageInterface; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        addImageInterface = (AddImageInterface) activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fallbacks run in order: the activity's application context first, then the shared
        // Utils.context. The labels are rebuilt only when the static array is null.
        if (mContext == null) {
            mContext = getActivity().getApplicationContext();
        }
        if (mContext == null) {
            mContext = Utils.context;
        }
        if (items == null) {
            items = new CharSequence[]{
                    mContext.getString(R.string.Take_photo),
                    mContext.getString(R.string.Choose_Photo),
                    mContext.getString(R.string.Cancel)};
        }

        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        // The item index is the position in items, so reordering the labels in either builder
        // changes which callback each row triggers.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        Utils.crashlyticsLog("Take Photo Dialog");
                        addImageInterface.onTakePhoto();
                        break;
                    case 1:
                        Utils.crashlyticsLog("choose photo Dialog");
                        addImageInterface.onChoosePhoto();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        // A styling failure is only logged, and the dialog is still returned with its default
        // dividers.
        try {
            listView.setDivider(new ColorDrawable(Color.GRAY));
            listView.setDividerHeight(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    public interface AddImageInterface {

        void onTakePhoto();

        void onChoosePhoto();

    }
}
