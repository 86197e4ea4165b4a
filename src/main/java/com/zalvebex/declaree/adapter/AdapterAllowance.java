/*
 * Binds a list of Expense entries, used here as allowances, into rows of the shared item_advance
 * layout. Each row shows title and date, a not-synced icon and the amount in the entry's currency.
 * Unless the settings are in legacy mode it adds a base amount in the settings currency, plus a
 * type-specific icon shaded by the highest violation type and a Draft label. Taps and long taps on
 * rows with parent_id <= 0 go to the Context, which is cast to ClickExpenseItem at click time. A
 * null list is treated as empty by the count and id methods.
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class AdapterAllowance extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount and getItemId treat null as an empty list.
     */
    private ArrayList<Expense> mAllowanceExpense;
    private String TAG = "AdapterAllowance";
    private ViewGroup viewGroup;
    NumberFormat numberFormat;
    public AdapterAllowance(ArrayList<Expense> list, Context context) {
        mAllowanceExpense = list;
        mContext = context;
        numberFormat = Utils.getNumberFormat(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewGroup = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advance, parent, false);
        return new AllowanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        AllowanceViewHolder allowanceViewHolder = (AllowanceViewHolder) holder;
        // A null entry, or a null or empty description, shows the no_description string.
        if (mAllowanceExpense.get(position) != null && mAllowanceExpense.get(position).getDescription() != null && !mAllowanceExpense.get(position).getDescription().equals(""))
            allowanceViewHolder.tv_title.setText(mAllowanceExpense.get(position).getDescription());
        else
            allowanceViewHolder.tv_title.setText(R.string.no_description);

        allowanceViewHolder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAllowanceExpense.get(position).getExpense_date()));
        // The state text of the shared layout is always hidden for allowance rows.
        allowanceViewHolder.tv_state.setVisibility(View.GONE);

        // Only entries with parent_id <= 0 get click handlers. Other rows clear them explicitly,
        // because a recycled holder may still carry listeners from the row it showed before.
        if (mAllowanceExpense.get(position).getParent_id() <= 0) {
            // mContext must implement ClickExpenseItem, or the cast throws ClassCastException when
            // the row is tapped.
            allowanceViewHolder.ll_mainAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                }
            });
            // A long tap does the same as a tap and returns true so the event is consumed.
            allowanceViewHolder.ll_mainAdvance.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ((ClickExpenseItem) mContext).onClickAllowanceItem(mAllowanceExpense.get(position));
                    return true;
                }
            });
        } else {
            allowanceViewHolder.ll_mainAdvance.setOnClickListener(null);
            allowanceViewHolder.ll_mainAdvance.setOnLongClickListener(null);
        }
        // Pull flag 0 or 2 shows the not-synced icon; any other value hides it.
        if (mAllowanceExpense.get(position).getPull_flag() == 0 || mAllowanceExpense.get(position).getPull_flag() == 2) {
            allowanceViewHolder.img_sync.setVisibility(View.VISIBLE);
        } else {
            allowanceViewHolder.img_sync.setVisibility(View.GONE);
        }
        String currency = "";
        String baseAmountText;
        Currency currencyObjectAllowance = null;
        // A null or unknown currency code is caught and leaves the object null; EUR is then
        // substituted for display only, and the stored expense currency is not changed.
        try {
            currencyObjectAllowance = Currency.getInstance(mAllowanceExpense.get(position).getCurrency());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (currencyObjectAllowance == null)
            currencyObjectAllowance = Currency.getInstance("EUR");
        if (currencyObjectAllowance.getSymbol() != null) {
            try {
                currency += currencyObjectAllowance.getSymbol();
            } catch (Exception e) {
                currency += "2131755539";
                e.printStackTrace();
            }
        } else {
            try {
                currency += Currency.getInstance("EUR").getSymbol();
            } catch (Exception e) {
                currency += "2131755539";
                e.printStackTrace();
            }
        }
        // Base value prefers value, then amount, else 0. Example: value 0.0 and amount 25.0 give
        // 25.0; both 0.0 give 0.0.
        double value = 0.0;
        if (mAllowanceExpense.get(position).getValue() != 0.0) {
            value = mAllowanceExpense.get(position).getValue();
        } else if (mAllowanceExpense.get(position).getAmount() != 0.0) {
            value = mAllowanceExpense.get(position).getAmount();
        }
        // Built before the legacy check in the settings currency's symbol. The settings currency
        // must be a valid ISO code, since this Currency.getInstance call is outside any try.
        baseAmountText = Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol() + " " + numberFormat.format(value);
        // Same visibility rule as advance rows. The base line is hidden when the symbols match or
        // amount equals value, and shown otherwise.
        if (!Helper.getSettings(mContext).isLegacy_mode()) {
            try {
                if(!currency.equals(Currency.getInstance(Helper.getSettings(mContext).getCurrency()).getSymbol())){
                    if(mAllowanceExpense.get(position).getAmount().equals(mAllowanceExpense.get(position).getValue())) {
                        allowanceViewHolder.tv_amount_base.setVisibility(View.GONE);
                    }
                    else
                        allowanceViewHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    try {
                        allowanceViewHolder.tv_amount_base.setText(baseAmountText);
                    } catch (Exception e) {
                        allowanceViewHolder.tv_amount_base.setText(baseAmountText);
                    }
                }else{
                    allowanceViewHolder.tv_amount_base.setVisibility(View.GONE);
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
        // The main amount is always in the entry's own currency, or EUR if that code was rejected.
        allowanceViewHolder.tv_amount.setText(String.format("%s %s", currencyObjectAllowance.getSymbol(), numberFormat.format(mAllowanceExpense.get(position).getAmount())));
        Expense expenseData = mAllowanceExpense.get(position);
        // Types 0, 1 and 2 select the expense (or company), car and compensation icon sets. Any
        // other type changes neither the icon nor the Draft label.
        switch (expenseData.getType()) {
            case 0:
                // A payment method of type 1 switches to the company icon set, shaded by
                // violations when any exist.
                if (expenseData.getPayment_method() != null && expenseData.getPayment_method().getType() == 1) {
                    if (expenseData.getViolations() != null && expenseData.getViolations().size() > 0) {
                        // The highest violation type picks the icon variant through Utils.
                        int maxValue = getMax(expenseData.getViolations());
                        Utils.setImageRourceCompany(allowanceViewHolder.img_expensesType, maxValue);
                    } else {
                        allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_company);
                    }
                } else {
                    if (expenseData.getViolations() != null) {
                        if (expenseData.getViolations().size() > 0) {
                            int maxValue = getMax(expenseData.getViolations());
                            Utils.setImageRourceExpense(allowanceViewHolder.img_expensesType, maxValue);
                        } else {
                            allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                        }
                    } else {
                        allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_expense);
                    }
                }
                // The Draft label appears only when status equals Constants.ExpenseStatusDraft;
                // otherwise the concept text is hidden.
                if (expenseData.getStatus() == Constants.ExpenseStatusDraft) {
                    allowanceViewHolder.tv_concept.setVisibility(View.VISIBLE);
                    allowanceViewHolder.tv_concept.setText(R.string.Draft);
                } else {
                    allowanceViewHolder.tv_concept.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (expenseData.getViolations() != null) {
                    if (expenseData.getViolations().size() > 0) {
                        int maxValue = getMax(expenseData.getViolations());
                        Utils.setImageRourceCar(allowanceViewHolder.img_expensesType, maxValue);
                    } else {
                        allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_car);
                    }
                } else {
                    allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_car);
                }
                if (expenseData.getStatus() == Constants.ExpenseStatusDraft) {
                    allowanceViewHolder.tv_concept.setVisibility(View.VISIBLE);
                    allowanceViewHolder.tv_concept.setText(R.string.Draft);
                } else {
                    allowanceViewHolder.tv_concept.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (expenseData.getViolations() != null) {
                    if (expenseData.getViolations().size() > 0) {
                        int maxValue = getMax(expenseData.getViolations());
                        Utils.setImageRourceCompensation(allowanceViewHolder.img_expensesType, maxValue);
                    } else {
                        allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                    }
                } else {
                    allowanceViewHolder.img_expensesType.setImageResource(R.drawable.icon_compensation);
                }
                if (expenseData.getStatus() == Constants.ExpenseStatusDraft) {
                    allowanceViewHolder.tv_concept.setVisibility(View.VISIBLE);
                    allowanceViewHolder.tv_concept.setText(R.string.Draft);
                } else {
                    allowanceViewHolder.tv_concept.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the expense id as item id, or 0 when the list is null.
        return mAllowanceExpense != null ? mAllowanceExpense.get(position).getExpenseId() : 0;
    }

    @Override
    public int getItemCount() {
        return mAllowanceExpense != null ? mAllowanceExpense.size() : 0;
    }

    /**
     * Same view lookups as the advance holder, since both adapters inflate item_advance.
     */
    public class AllowanceViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_date;
        TextView tv_amount;
        TextView tv_state;
        TextView tv_concept;
        TextView tv_amount_base;
        ImageView img_expensesType;
        ImageView img_sync;
        CheckBox ck_select;
        LinearLayout ll_mainAdvance;


        public AllowanceViewHolder(View itemView) {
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
        }
    }

    /**
     * Returns the largest violation type, starting from 0. Example: types 1, 3, 2 give 3, while an
     * empty list or only negative types give 0.
     */
    public int getMax(ArrayList<Violations> violationsArrayList) {
        int maxValue = 0;
        for (Violations v : violationsArrayList) {
            if (maxValue < v.getType()) maxValue = v.getType();
        }
        return maxValue;
    }
}
