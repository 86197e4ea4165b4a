/*
 * Shows a three-item menu to view or delete an attachment or to cancel, and forwards the choice to
 * the host activity through ViewDeleteInterface. newInstance picks PDF or photo labels and stores
 * them in the arguments, and onCreateDialog maps the tapped position to a callback.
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

public class ViewDeleteDialog extends DialogFragment {

    private ViewDeleteInterface viewDeleteInterface;
    private static CharSequence[] items;
    private static Context mContext;
    public interface ViewDeleteInterface
    {
        void onViewPhotoClick();
        void onDeletePhotoClick();
    }

    /**
     * A path containing "pdf" anywhere gets the PDF labels, and a null or any other path gets
     * photo labels. Both sets keep the view, delete, cancel order that onCreateDialog relies on.
     */
    public static ViewDeleteDialog newInstance(Context context, String filePath){
        mContext = context;
        if (filePath != null) {
            if (filePath.contains("pdf")) {
                items = new CharSequence[]{mContext.getString(R.string.view_pdf),mContext.getString(R.string.delete_pdf), mContext.getString(R.string.Cancel)};
            }
            else {
                items = new CharSequence[]{mContext.getString(R.string.View_photo),mContext.getString(R.string.Delete_photo), mContext.getString(R.string.Cancel)};
            }
        }
        else{
            items = new CharSequence[]{mContext.getString(R.string.View_photo),mContext.getString(R.string.Delete_photo), mContext.getString(R.string.Cancel)};
        }
        ViewDeleteDialog dialog = new ViewDeleteDialog();
        Bundle args = new Bundle();
        // The labels travel in the arguments, so they are still there if the fragment is
        // recreated.
        args.putCharSequenceArray("items", items);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ViewDeleteInterface, or this cast throws
        // ClassCastException.
        viewDeleteInterface = (ViewDeleteInterface) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(getArguments().getCharSequenceArray("items"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Position, not label, decides the action; position 2 only closes the dialog.
                switch (which) {
                    case 0:
                        viewDeleteInterface.onViewPhotoClick();
                        break;
                    case 1:
                        viewDeleteInterface.onDeletePhotoClick();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        ListView listView = alert.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY)); // set color
        listView.setDividerHeight(2);
        return alert;
    }
}
