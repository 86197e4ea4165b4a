/*
 * Presents a three-way choice after an expense fails to sync: keep the expense (without its report
 * or as a draft), edit it, or contact support. newInstance puts the text and flags into the
 * arguments but keeps the expense in a static field. The host must register an
 * ExpenseReportSyncDialogInterface through setSyncListeners before any option is tapped. Each
 * option forwards to one callback on that interface and then dismisses the dialog.
 */
package com.zalvebex.declaree.dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.pojo.PostExpenseList;

public class ExpenseSyncDialog extends DialogFragment {

    /**
     * Receives every option's click; it is set only by setSyncListeners and is not restored from
     * the arguments.
     */
    ExpenseReportSyncDialogInterface expenseReportSyncDialogInterface;
    /**
     * Static and outside the Bundle, so all instances share it: the most recent newInstance call
     * decides which expense every open dialog acts on.
     */
    private static PostExpenseList postExpenseList;
    /**
     * extraMsg and errorRes are never displayed; they are only handed to onContactSupport when the
     * third option is tapped.
     */
    public static ExpenseSyncDialog newInstance(String title, String errorMsg, String extraMsg, String errorRes,
                                                boolean isReportError,
                                                boolean isCustomError,
                                                PostExpenseList postExpenseList) {

        ExpenseSyncDialog dialog = new ExpenseSyncDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("error_msg", errorMsg);
        bundle.putString("extra_msg", extraMsg);
        bundle.putString("error_res", errorRes);
        bundle.putBoolean("isReportError", isReportError);
        bundle.putBoolean("isCustomError", isCustomError);

        dialog.setArguments(bundle);
        ExpenseSyncDialog.postExpenseList = postExpenseList;
        return dialog;

    }

    public void setSyncListeners(ExpenseReportSyncDialogInterface expenseReportSyncDialogInterface) {
        this.expenseReportSyncDialogInterface = expenseReportSyncDialogInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expense_save_layout_dialg, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.tv_title);
        TextView message = view.findViewById(R.id.tv_message);
        TextView option_1 = view.findViewById(R.id.option_1);
        TextView option_2 = view.findViewById(R.id.option_2);
        TextView option_3 = view.findViewById(R.id.option_3);

        // Keeps each view's current typeface family and only adds the bold style.
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        option_1.setTypeface(option_1.getTypeface(), Typeface.BOLD);
        option_2.setTypeface(option_2.getTypeface(), Typeface.BOLD);
        option_3.setTypeface(option_3.getTypeface(), Typeface.BOLD);

        final String title_text = getArguments().getString("title");
        final String error_msg = getArguments().getString("error_msg");
        final String extra_msg = getArguments().getString("extra_msg");
        final String error_res = getArguments().getString("error_res");
        final boolean isReportError = getArguments().getBoolean("isReportError");
        final boolean isCustomError = getArguments().getBoolean("isCustomError");

        title.setText(title_text);
        message.setText(error_msg);
        option_3.setText(getResources().getString(R.string.contact_support));
        option_2.setText(getResources().getString(R.string.edit_expense));
        // isReportError decides both the first option's label and, below, which callback it fires,
        // so the two branches must stay in step.
        if (isReportError) {
            option_1.setText(getResources().getString(R.string.save_without_report));
        }
        else {
            option_1.setText(getResources().getString(R.string.save_as_draft));
        }

        option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report errors go to onSaveExpenseWithoutReport; all other errors go to
                // saveAsDraft, which also receives isCustomError, the only place that flag is
                // used.
                if (isReportError) {
                    expenseReportSyncDialogInterface.onSaveExpenseWithoutReport(postExpenseList);
                }
                else {
                    expenseReportSyncDialogInterface.saveAsDraft(postExpenseList, isCustomError);
                }
                dismiss();
            }
        });

        option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The edit callback is skipped when no expense was passed, yet the dialog is
                    // still dismissed; any exception from the callback is printed and swallowed,
                    // so dismissal always happens.
                    if(postExpenseList!=null){
                        expenseReportSyncDialogInterface.onEditExpense(postExpenseList);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                dismiss();
            }
        });

        option_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expenseReportSyncDialogInterface.onContactSupport(extra_msg, error_res);
                dismiss();
            }
        });


    }
}
