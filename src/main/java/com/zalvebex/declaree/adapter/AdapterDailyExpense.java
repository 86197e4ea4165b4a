/*
 * Binds a list of expenses to rows of a RecyclerView, one inflated row layout per expense. The
 * adapter keeps a reference to the caller's list rather than its own copy, so count, ids and bound
 * rows always read the current list contents. Each bind fills the row's title, date, amount,
 * currency lines, type icon, draft label and payment-method header from one Expense. The icon
 * reflects the highest violation type found by getMax. Taps on top-level rows are sent to the
 * hosting Context, which must implement ClickExpenseItem.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ClickExpenseItem;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class AdapterDailyExpense extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, so changes made to the list outside the adapter show up here after
     * the caller notifies the adapter.
     */
    private ArrayList<Expense> mAllowanceExpense;
    private Context mContext;
    /**
     * Overwritten on every bind with the current row's payment method name, so it only holds
     * meaning within a single onBindViewHolder call.
     */
    private String paymentMethodName = "";
    private DecimalFormat decimalFormat;
    private NumberFormat numberFormat;

    public AdapterDailyExpense(ArrayList<Expense> mAllowanceExpense, Context context) {
        this.mAllowanceExpense = mAllowanceExpense;
        this.mContext = context;
        // Used to format both the converted base amount and the original amount shown in each row.
        numberFormat = Utils.getNumberFormat(mContext);
        paymentMethodName = mContext.getResources().getString(R.string.personal);
        decimalFormat = (DecimalFormat) Utils.getNumberFormat(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_expense_frag_adapter, parent, false);
        return new DailyExpenseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DailyExpenseViewHolder expenseHolder = (DailyExpenseViewHolder) holder;
        // An empty or null description falls back to the localized "no description" text, so the
        // title is never left blank.
        if (mAllowanceExpense.get(position).getDescription() != null && !mAllowanceExpense.get(position).getDescription().equals("")) {
            expenseHolder.tv_title.setText(mAllowanceExpense.get(position).getDescription());
        } else {
            expenseHolder.tv_title.setText(R.string.no_description);
        }
        expenseHolder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAllowanceExpense.get(position).getExpense_date()));

        expenseHolder.tv_state.setVisibility(View.GONE);
        // Only expenses whose parent id is zero or negative react to taps. Other rows get their
        // listeners cleared because a recycled holder may still carry listeners from an earlier
        // row.
        if (mAllowanceExpense.get(position).getParent_id() <= 0) {
            // The cast requires the Context given to the constructor to implement
            // ClickExpenseItem, or the first tap throws ClassCastException.
            expenseHolder.ll_mainAdvance.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                        }
                    });
            // A long press does the same as a tap and returns true so that the press is consumed.
            expenseHolder.ll_mainAdvance.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                    return true;
                }
            });
        } else {
            expenseHolder.ll_mainAdvance.setOnClickListener(null);
            expenseHolder.ll_mainAdvance.setOnLongClickListener(null);
        }

        // Pull flag values 0 and 2 show the not-synced icon, and every other value hides it.
        if (mAllowanceExpense.get(position).getPull_flag() == 0 || mAllowanceExpense.get(position).getPull_flag() == 2) {
            expenseHolder.img_sync.setVisibility(View.VISIBLE);
        } else {
            expenseHolder.img_sync.setVisibility(View.GONE);
        }

        Currency expenseCurrency = null;

        // Currency.getInstance throws on a null or unknown ISO code, for example "XYZ". The catch
        // leaves expenseCurrency null, and the check below then falls back to EUR.
        try {
            expenseCurrency = Currency.getInstance(mAllowanceExpense.get(position).getCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (expenseCurrency == null) {
            expenseCurrency = Currency.getInstance("EUR");
        }

        String currencySymbol = "";
        if (expenseCurrency.getSymbol() != null) {
            try {
                currencySymbol = currencySymbol + expenseCurrency.getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
                currencySymbol += R.string.eur;
            }
        } else {
            try {
                currencySymbol += Currency.getInstance("EUR").getSymbol();
            } catch (Exception e) {
                e.printStackTrace();
                currencySymbol += R.string.eur;
            }
        }
        // value takes getValue() whenever the amount or the value is non-zero, and stays 0 when
        // both are zero.
        double value = 0;
        if (mAllowanceExpense.get(position).getAmount() != 0) {
            value = mAllowanceExpense.get(position).getValue();
        } else if (mAllowanceExpense.get(position).getValue() != 0) {
            value = mAllowanceExpense.get(position).getValue();
        }
        // Uses the currency from the user's settings, not the expense's currency. For example,
        // with settings in USD and a value of 12.5, this gives "$ 12.50" under a two-decimal
        // format.
        final String baseAmountText = Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol() + " " + numberFormat.format(value);
        // The base-currency line is only managed outside legacy mode. In legacy mode this block
        // leaves its visibility as it is.
        if (Helper.getSettings(mContext).isLegacy_mode() == false) {
            try {
                // The base amount is shown only when the expense's symbol differs from the
                // settings currency's symbol. Comparing symbols means two currencies that share a
                // symbol are treated as the same.
                if (!currencySymbol.equals(Currency.getInstance(Helper.getSettings(mContext)
                        .getCurrency()).getSymbol())) {
                    if (mAllowanceExpense.get(position).getAmount().equals(mAllowanceExpense.get(position).getValue())) {
                        expenseHolder.tv_amount_base.setVisibility(View.GONE);
                    } else {
                        expenseHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    }
                    expenseHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    try {
                        expenseHolder.tv_amount_base.setText(baseAmountText);
                    } catch (Exception e) {
                    }
                } else {
                    expenseHolder.tv_amount_base.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A mileage rate currency, when present and valid, replaces the expense currency for the
        // main amount. If the rate or its code is missing, the exception is caught and the earlier
        // currency (or EUR) stays.
        try {
            expenseCurrency = Currency.getInstance(mAllowanceExpense.get(position).getMileage_rate().getCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The main amount uses getAmount(), while the base line above uses getValue(). The two can
        // differ when the expense was entered in another currency.
        String AmountPart = String.format("%s %s", expenseCurrency.getSymbol(),
                numberFormat.format(mAllowanceExpense.get(position).getAmount()));
        expenseHolder.tv_amount.setText(AmountPart);
        Expense expense = mAllowanceExpense.get(position);
        // Types 0, 1 and 2 each have their own icon family. Any other type value sets neither the
        // icon nor the draft label on this row.
        switch (expense.getType()) {
            case 0: //Expenses

                // For expenses, a payment method type of 1 or more selects the company icon set. A
                // lower type or no payment method selects the plain expense icon set.
                if (expense.getPayment_method() != null) {
                    if (expense.getPayment_method().getType() >= 1) {
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                // With violations present, the icon variant is chosen from the
                                // most severe type, for example types 1 and 3 give 3.
                                int maximumType = getMax(expense.getViolations());
                                Utils.setImageRourceCompany(expenseHolder.img_expensesType, maximumType);
                            } else {
                                expenseHolder.img_expensesType.setImageResource(R.drawable.icon_company);
                            }

                        } else {
                            expenseHolder.img_expensesType.setImageResource(R.drawable.icon_company);
                        }
                    } else {
                        if (expense.getViolations() != null) {
                            if (expense.getViolations().size() > 0) {
                                int maximumType = getMax(expense.getViolations());
                                Utils.setImageRourceExpense(expenseHolder.img_expensesType, maximumType);
                            } else {
                                expenseHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                            }
                        } else {
                            expenseHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                        }
                    }
                } else {
                    if (expense.getViolations() != null) {
                        if (expense.getViolations().size() > 0) {
                            int maximumType = getMax(expense.getViolations());
                            Utils.setImageRourceExpense(expenseHolder.img_expensesType, maximumType);
                        } else {
                            expenseHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                        }
                    } else {
                        expenseHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                    }
                }

                // Only drafts show the concept label, and it reads "Draft".
                if (expense.getStatus() == Constants.ExpenseStatusDraft) {
                    expenseHolder.tv_concept.setVisibility(View.VISIBLE);
                    expenseHolder.tv_concept.setText(R.string.Draft);
                } else {
                    expenseHolder.tv_concept.setVisibility(View.GONE);
                }
                break;
            case 1: //Mileage
                // Mileage rows pick a car icon, using the same violation-severity rule as
                // expenses.
                if (expense.getViolations() != null) {
                    if (expense.getViolations().size() > 0) {
                        int maximumType = getMax(expense.getViolations());
                        Utils.setImageRourceCar(expenseHolder.img_expensesType, maximumType);
                    } else {
                        expenseHolder.img_expensesType.setImageResource(R.drawable.icon_car);
                    }
                } else {
                    expenseHolder.img_expensesType.setImageResource(R.drawable.icon_car);
                }

                if (expense.getStatus() == Constants.ExpenseStatusDraft) {
                    expenseHolder.tv_concept.setVisibility(View.VISIBLE);
                    expenseHolder.tv_concept.setText(R.string.Draft);
                } else {
                    expenseHolder.tv_concept.setVisibility(View.GONE);
                }

                break;
            case 2: //Compensation
                // Compensation rows pick a compensation icon, using the same violation-severity
                // rule.
                if (expense.getViolations() != null) {
                    if (expense.getViolations().size() > 0) {
                        int maximumType = getMax(expense.getViolations());
                        Utils.setImageRourceCompensation(expenseHolder.img_expensesType, maximumType);
                    } else {
                        expenseHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                    }
                } else {
                    expenseHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                }
                if (expense.getStatus() == Constants.ExpenseStatusDraft) {
                    expenseHolder.tv_concept.setVisibility(View.VISIBLE);
                    expenseHolder.tv_concept.setText(R.string.Draft);
                } else {
                    expenseHolder.tv_concept.setVisibility(View.GONE);
                }

                break;
        }

        // A missing payment method is shown as the localized "personal" name.
        if (expense.getPayment_method() != null) {
            paymentMethodName = expense.getPayment_method().getName();
        } else {
            paymentMethodName = mContext.getResources().getString(R.string.personal);
        }

        // When the name is the localized "personal" string, any hyphens in it are removed before
        // display.
        if (paymentMethodName.equals(mContext.getResources().getString(R.string.personal))) {
            String paymentMethodToDisplay = paymentMethodName.replace("-","");
            expenseHolder.tv_paymentMethod.setText(paymentMethodToDisplay);
        } else {
            expenseHolder.tv_paymentMethod.setText(paymentMethodName);
        }

        // The payment-method header appears only on rows the list data has flagged with
        // displayHeader. The adapter itself does no grouping.
        if (expense.isDisplayHeader()) {
            expenseHolder.ll_payment_method_title.setVisibility(View.VISIBLE);
        } else {
            expenseHolder.ll_payment_method_title.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return mAllowanceExpense.get(position).getExpenseId();
    }

    @Override
    public int getItemCount() {
        return mAllowanceExpense.size();
    }

    /**
     * Looks up every row view once per inflated layout, so binds reuse the references instead of
     * searching the view tree again.
     */
    public class DailyExpenseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_date, tv_amount, tv_state, tv_concept, tv_amount_base, tv_payment_value, tv_paymentMethod;
        ImageView img_expensesType, img_sync;
        CheckBox ck_select;
        LinearLayout ll_mainAdvance, ll_payment_method_title;

        public DailyExpenseViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_titleADV);
            tv_date = itemView.findViewById(R.id.tv_dateADV);
            tv_amount = itemView.findViewById(R.id.tv_amountADV);
            tv_state = itemView.findViewById(R.id.tv_stateADV);
            tv_concept = itemView.findViewById(R.id.concept_viewADV);
            tv_amount_base = itemView.findViewById(R.id.tv_amount_baseADV);
            img_expensesType = itemView.findViewById(R.id.img_expensesTypeADV);
            img_sync = itemView.findViewById(R.id.img_notSyncedADV);
            ck_select = itemView.findViewById(R.id.ck_selectADV);
            ll_mainAdvance = itemView.findViewById(R.id.ll_mainAdvanceADV);
            ll_payment_method_title = itemView.findViewById(R.id.ll_payment_method_title);
            tv_paymentMethod = itemView.findViewById(R.id.tv_paymentMethod);
            tv_payment_value = itemView.findViewById(R.id.tv_payment_value);
        }
    }

    /**
     * Returns the largest violation type in the list, starting from 0. An empty list, or one with
     * only zero or negative types, returns 0. For example, types [2, 1, 3] give 3.
     */
    public int getMax(ArrayList<Violations> violations) {
        int max = 0;
        for (Violations t : violations) {
            if (max < t.getType()) {
                max = t.getType();
            }
        }
        return max;
    }
}
