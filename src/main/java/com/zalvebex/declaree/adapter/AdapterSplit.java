/*
 * Shows one editable row per part of a split expense and keeps the first part as the remainder of
 * a fixed total. In every row after the first, the amount watcher stores the typed value in that
 * row's Expense. When the row has exactly one VAT line, the watcher also recomputes that line,
 * then sets part 0 to the total minus all other parts and refreshes row 0. Row 0's amount field is
 * disabled and has no delete button, so it changes only through that recalculation or after a
 * removal. Category and VAT taps are handed to the host activity, through an ObjectPicker request
 * and the SplitInterface callbacks. isValidDescription and billVatsExceedAmount check the whole
 * list before the parts are used.
 */
package com.zalvebex.declaree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.DistanceActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

/**
 * Adapter for displaying the parts of a split expense
 */

public class AdapterSplit extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterSplit";
    /**
     * Set by billVatsExceedAmount to the description of the failing part; static, so every adapter
     * instance shares it and it keeps its last value until overwritten.
     */
    public static String expenseErrorName = "";
    private Context mContext;
    private Activity activity;
    private ArrayList<Expense> mExpenseList;
    private Settings mSettings;
    /**
     * Total of the whole expense; part 0's amount is derived as this minus the sum of parts 1..n.
     */
    private double totalValue = 0;
    private SplitInterface splitInterface;
    /**
     * Resolved again on each bind from the first part's currency code, but kept between binds, so
     * a failed lookup leaves the earlier value in place.
     */
    private Currency currency = null;
    NumberFormat nf;


    /**
     * The context is cast to SplitInterface, so a context that does not implement it throws
     * ClassCastException here. The list is kept by reference, so amounts, descriptions and
     * removals made in the rows change the caller's list too.
     */
    public AdapterSplit(ArrayList<Expense> mExpenseList, Context context, Activity activity, double totalValue) {
        this.totalValue = totalValue;
        this.mExpenseList = mExpenseList;
        mContext = context;
        mSettings = Helper.getSettings(mContext);
        this.activity = activity;
        splitInterface = (SplitInterface) mContext;
        nf = Utils.getNumberFormat(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_split, parent, false);
        return new SplitExpenseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SplitExpenseViewHolder viewHolder = (SplitExpenseViewHolder) holder;
        // A recycled holder still carries the watchers from its previous bind; removing them first
        // keeps the setText calls below from firing them and writing into another part's data.
        viewHolder.SE_amount.removeTextChangedListener(viewHolder.amountWatcher);
        viewHolder.SE_expense_description.removeTextChangedListener(viewHolder.descriptionWatcher);
        Expense mExpense = mExpenseList.get(holder.getAdapterPosition());
        viewHolder.SE_amount.setEnabled(true);
        if (!mSettings.isCategory_enabled()) {
            viewHolder.SE_ll_category.setVisibility(View.GONE);
        } else {
            viewHolder.SE_ll_category.setVisibility(View.VISIBLE);
            if (mExpense.getCategory() != null && mExpense.getCategory().getName() != null) {
                viewHolder.SE_category.setText(String.format("%s", mExpense.getCategory().getName()));
            } else {
                viewHolder.SE_category.setText(mContext.getString(R.string.None));
            }

            viewHolder.SE_ll_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    intent = new Intent(mContext, ObjectPicker.class);
                    // The row's adapter position travels in the split extra, and the picked
                    // category comes back through the host activity's onActivityResult under
                    // CATEGORY_CODE.
                    intent.putExtra("type", 0);
                    intent.putExtra("category", Constants.CATEGORY_CODE);
                    intent.putExtra("split", holder.getAdapterPosition());
                    activity.startActivityForResult(intent, Constants.CATEGORY_CODE);
                }
            });
        }
        // Currency comes from the first part only, so every row shows the same code; a null or
        // unknown code makes Currency.getInstance throw, which is caught here.
        try {
            currency = Currency.getInstance(mExpenseList.get(0).getCurrency());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Because the field persists between binds, EUR is used only when no earlier bind resolved
        // a currency.
        if (currency == null) {
            currency = Currency.getInstance("EUR");
        }

        viewHolder.SE_currency.setText("" + currency.getCurrencyCode());
        viewHolder.SE_vat.setVisibility(View.VISIBLE);
        viewHolder.SE_vat.setClickable(true);

        // With several VAT lines, the label lists the percentage of each line whose VAT amount is
        // non-zero, separated by commas. A single line shows its percentage even when its amount
        // is zero, and no lines gives the plain VAT label.
        if (mExpense.getBill_vats() != null && mExpense.getBill_vats().size() > 0) {
            StringBuilder builder = new StringBuilder();
            if (mExpense.getBill_vats().size() > 1) {
                for (BillVats billVats : mExpense.getBill_vats()) {
                    if(billVats.getAmount()!=0){
                        double vatAmt = 0;
                        vatAmt = billVats.getAmount();
                        if (builder.length() > 0) {
                            builder.append(", ");
                        }
                        // A line with no Vat still adds a bare % to the list.
                        if (billVats.getVat() != null) {
                            builder.append(billVats.getVat().getPercentage());
                        }
                        builder.append("%");
                    }

                }
                viewHolder.SE_vat.setText(mContext.getString(R.string.vat) + "(" + builder + ")");
            } else {
                String vatpercent = "0";
                if (mExpense.getBill_vats().get(0).getVat() != null) {
                    try {
                        if (mExpense.getBill_vats().get(0).getVat() != null)
                            vatpercent = mExpense.getBill_vats().get(0).getVat().getPercentage() + "";
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    viewHolder.SE_vat.setText(mContext.getString(R.string.vat) + "(" + vatpercent + "%)");
                } else {
                    viewHolder.SE_vat.setText(mContext.getString(R.string.vat));
                }
            }

        } else {
            viewHolder.SE_vat.setText(mContext.getString(R.string.vat));
        }
        viewHolder.SE_vat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A category with fixed VAT blocks editing; otherwise the host opens the VAT
                // editor for this part and row.
                if (mExpense.getCategory() != null && mExpense.getCategory().isVatFixed()) {
                    Utils.showToastMsgShort(mContext, "VAT Fixed");
                } else {
                    Utils.crashlyticsLog("SPLIT VAT HOLDER");
                    splitInterface.showVats(mExpense, holder.getAdapterPosition());
                }
            }
        });
        try {
            // A zero amount is shown as an empty field with a 0.00 hint, not as a formatted zero.
            if (mExpense.getAmount() != 0) {
                viewHolder.SE_amount.setText(String.format("%s", nf.format(mExpense.getAmount())));
            } else {
                viewHolder.SE_amount.setText("");
                viewHolder.SE_amount.setHint("0.00");
            }
        } catch (Exception e) {
            viewHolder.SE_amount.setHint("0.00");

            e.printStackTrace();
        }
        if (mExpense.getDescription() != null && !mExpense.getDescription().equals("")) {
            viewHolder.SE_expense_description.setText(mExpense.getDescription());
        } else {
            viewHolder.SE_expense_description.setHint(mContext.getString(R.string.no_description));
        }
        // Rows are numbered from 1 using the bound position.
        viewHolder.SE_count.setText(String.format("%s %d", mContext.getString(R.string.expense), position + 1));
        // Only rows after the first can be deleted or edited for amount; row 0 is the balancing
        // remainder.
        if (position > 0) {
            viewHolder.SE_delete.setVisibility(View.VISIBLE);
            viewHolder.SE_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After the part is removed, part 0 is recomputed from the parts that remain.
                    mExpenseList.remove(holder.getAdapterPosition());
                    resetFirstExpenseAmount(holder.getAdapterPosition());
                }
            });
            viewHolder.SE_amount.addTextChangedListener(viewHolder.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Text is parsed with the locale-aware NumberFormat; text that fails to parse
                    // leaves value at 0, which still goes through the recalculation below.
                    double value = 0;
                    double baseAmount = 0;
                    if (charSequence != null && !charSequence.equals("0") && !charSequence.equals("")) {
                        try {
                            value = nf.parse(String.valueOf(charSequence)).doubleValue();
                        } catch (Exception ignored) {

                        }

                        // With exactly one VAT line, the typed amount is treated as gross: base =
                        // amount / (1 + pct/100), and VAT = amount - base rounded to two decimals.
                        // Example: 121 at 21% gives factor 1.21, base 100 and VAT 21.00. The
                        // line's base_amount is then set to the typed gross amount.
                        if (mExpenseList.get(holder.getAdapterPosition()).getBill_vats() != null
                                && mExpenseList.get(holder.getAdapterPosition()).getBill_vats().size() == 1) {

                            Vats vats = mExpenseList.get(holder.getAdapterPosition()).getBill_vats().get(0).getVat();
                            float vatFactor = 0;
                            if (vats != null) {
                                vatFactor = (float) (1 + (vats.getPercentage() / 100));
                            }

                            // Values pass through float here, so the VAT carries float precision
                            // before rounding.
                            double amount = (float) value;
                            if (vatFactor != 0) {
                                baseAmount = amount / vatFactor;
                            }
                            double vat_amt = (float) DistanceActivity.roundTwoDecimals((amount - baseAmount));

                            mExpenseList.get(holder.getAdapterPosition()).getBill_vats().get(0).setAmount(vat_amt);
                            mExpenseList.get(holder.getAdapterPosition()).getBill_vats().get(0).setBase_amount(amount);
                            mExpenseList.get(holder.getAdapterPosition()).getBill_vats().get(0).setVat(vats);

                        } else {
                            // With zero or several VAT lines, the lines are left untouched and
                            // only the amount changes.
                            Log.d(TAG, "onTextChanged: ELSE PART " + holder.getAdapterPosition());
                        }
                        setFirstExpenseAmount(value, holder.getAdapterPosition());
                    } else {
                        // Empty text counts as 0, so part 0 takes back the whole amount this row
                        // held.
                        setFirstExpenseAmount(0, holder.getAdapterPosition());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            viewHolder.SE_amount.setEnabled(true);
        } else {
            viewHolder.SE_delete.setVisibility(View.GONE);
            viewHolder.SE_amount.setEnabled(false);
        }
        // Whitespace-only text is stored as an empty description, and the placeholder hint is
        // shown again.
        viewHolder.SE_expense_description.addTextChangedListener(viewHolder.descriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && !charSequence.equals("") && !charSequence.toString().trim().equals("")) {
                    mExpenseList.get(viewHolder.getAdapterPosition()).setDescription(charSequence.toString());
                } else {
                    mExpenseList.get(viewHolder.getAdapterPosition()).setDescription("");
                    viewHolder.SE_expense_description.setHint(mContext.getString(R.string.no_description));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Recomputes part 0 after a removal as total minus the sum of parts 1..n; e.g. total 100 with
     * parts 30 and 20 left gives 50. Unlike setFirstExpenseAmount, it leaves part 0's VAT line as
     * it was.
     */
    private void resetFirstExpenseAmount(int adapterPosition) {

        double totalOtherExpenseValue = otherExpenseAmount();
        double firstExpenseAmount = (totalValue - totalOtherExpenseValue);
        mExpenseList.get(0).setAmount(firstExpenseAmount);
        notifyItemRemoved(adapterPosition);
        notifyItemChanged(0);

    }

    /**
     * Stores the edited part's amount, then sets part 0 to total minus the others; e.g. total 100
     * with parts 25 and 15 gives 60, and the result goes negative when the others exceed the
     * total. Only row 0 is refreshed; the edited row already shows the typed text.
     */
    private void setFirstExpenseAmount(double amount, int adapterPosition) {
        mExpenseList.get(adapterPosition).setAmount(amount);

        double totalOtherExpenseValue = otherExpenseAmount();
        double firstExpense = (totalValue - totalOtherExpenseValue);
        mExpenseList.get(0).setAmount(firstExpense);



        if (mExpenseList.get(0).getBill_vats() != null && mExpenseList.get(0).getBill_vats() != null) {
            // Part 0's single VAT line is recomputed from the remainder, treated as gross, with
            // the same formula as the amount watcher.
            if (mExpenseList.get(0).getBill_vats().size() == 1) {
                Vats vats = mExpenseList.get(0).getBill_vats().get(0).getVat();
                float vatFactor = 0;
                if (vats != null) {
                    vatFactor = (float) (1 + (vats.getPercentage() / 100));
                }
                double firstAmount = (float) (totalValue - totalOtherExpenseValue);
                double baseAmount = 0;
                if (vatFactor != 0) {
                    baseAmount = firstAmount / vatFactor;
                }
                double vat_amt = (float) DistanceActivity.roundTwoDecimals((firstAmount - baseAmount));
                mExpenseList.get(0).getBill_vats().get(0).setAmount(vat_amt);
                mExpenseList.get(0).getBill_vats().get(0).setBase_amount(firstAmount);
                mExpenseList.get(0).getBill_vats().get(0).setVat(vats);

            }
        }
        notifyItemChanged(0);
    }

    /**
     * Sums every part except index 0; a list of one part gives 0.
     */
    private double otherExpenseAmount() {
        double total = 0;
        for (int i = 1; i < mExpenseList.size(); i++) {
            total = total + mExpenseList.get(i).getAmount();
        }

        return total;
    }

    @Override
    public long getItemId(int i) {
        // The expense's local id serves as the item id.
        return mExpenseList.get(i).getExpenseLocalId();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mExpenseList != null)
            return mExpenseList.size();
        else
            return 0;
    }

    public ArrayList<Expense> getAllItems() {
        return mExpenseList;

    }

    /**
     * Walks the parts in order and stops at the first failure, reporting it through
     * showErrorMessage and returning false. When descriptions are required, the trimmed length
     * must lie within MIN_DESCRIPTION_CHAR and MAX_DESCRIPTION_CHAR. defaultPos names the part in
     * the message and goes up only after a part passes the description check. The category check
     * runs for each part when categories are both enabled and required.
     */
    public boolean isValidDescription() {
        int defaultPos = 1;
        mExpenseList = getAllItems();
        for (Expense expense : mExpenseList) {
            if (mSettings.isDescription_required()) {
                if (expense.getDescription() == null || expense.getDescription().trim().equals("")) {
                    splitInterface.showErrorMessage(mContext.getString(R.string.expense) + " " + defaultPos + " : " + mContext.getString(R.string.Please_enter_description));
                    return false;
                } else if (expense.getDescription().trim().length() < Constants.MIN_DESCRIPTION_CHAR) {
                    splitInterface.showErrorMessage(mContext.getString(R.string.expense) + " " + defaultPos + " : " + mContext.getString(R.string.Description_need_3_char));
                    return false;
                } else if (expense.getDescription().trim().length() > Constants.MAX_DESCRIPTION_CHAR) {
                    splitInterface.showErrorMessage(mContext.getString(R.string.expense) + " " + defaultPos + " : " + mContext.getString(R.string.Description_need_less_than_300_char));
                    return false;
                } else {
                    defaultPos++;
                }
            }
            if (mSettings.isCategory_enabled() && mSettings.isCategory_required()) {
                if (expense.getCategory() == null) {
                    splitInterface.showErrorMessage(mContext.getString(R.string.Select_a_category));
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Returns true for the first part whose VAT lines do not fit its amount, and records that
     * part's description in expenseErrorName. Each line's base is estimated as floor((vat - 0.01)
     * * 100 / rate) / 100; e.g. VAT 21 at 21% gives floor(2099 / 0.21) / 100 = 99.95. For a
     * positive amount the part fails when amount - totalVat < sumBase, so 121 - 21 = 100 against
     * 99.95 passes. Negative amounts fail when amount + VAT > base. A part whose amount and VAT
     * are both 0 makes the method return false at once, so later parts go unchecked.
     */
    public boolean billVatsExceedAmount() {
        mExpenseList = getAllItems();
        for (Expense expense : mExpenseList) {
            ArrayList<BillVats> vats = expense.getBill_vats();
            double totalAmount = expense.getAmount();
            double baseAmount = 0;
            double vatAmount = 0;
            if (vats != null) {
                for (BillVats billVats : vats) {
                    vatAmount += billVats.getAmount();
                    double amount = billVats.getAmount() - 0.01;
                    double vatPercentage = (billVats.getVat() != null) ? billVats.getVat().getPercentage() : 0;
                    vatPercentage = vatPercentage / 100;
                    if (vatPercentage > 0) {
                        amount = Math.floor((amount * 100.00) / vatPercentage) / 100.00;
                    }
                    baseAmount += amount;
                }
            }
            if (totalAmount == 0 && vatAmount == 0) {
                return false;
            } else if (totalAmount > 0) {
                Log.d(TAG, "billVatsExceedAmount: " + (totalAmount - vatAmount < baseAmount));
                if (totalAmount - vatAmount < baseAmount) {
                    expenseErrorName = expense.getDescription();
                    return true;
                }
            } else {
                Log.d(TAG, "billVatsExceedAmount: " + (totalAmount + vatAmount > baseAmount));
                if (totalAmount + vatAmount > baseAmount) {
                    expenseErrorName = expense.getDescription();
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Host callbacks: opening the VAT editor for a part at a row, and showing a validation
     * message.
     */
    public interface SplitInterface {
        void showVats(Expense expense, int position);

        void showErrorMessage(String msg);
    }

    /**
     * Holds the row's views plus the two watchers now attached, so the next bind can detach them.
     */
    public class SplitExpenseViewHolder extends RecyclerView.ViewHolder {
        EditText SE_amount;
        TextView SE_currency;
        TextView SE_count;
        TextView SE_category;
        TextView SE_vat;
        ImageView SE_delete;
        EditText SE_expense_description;
        LinearLayout SE_ll_category;
        TextWatcher amountWatcher;
        TextWatcher descriptionWatcher;

        SplitExpenseViewHolder(View itemView) {
            super(itemView);
            SE_amount = (EditText) itemView.findViewById(R.id.SE_amount);
            SE_currency = (TextView) itemView.findViewById(R.id.SE_currency);
            SE_count = (TextView) itemView.findViewById(R.id.SE_count);
            SE_category = (TextView) itemView.findViewById(R.id.SE_category);
            SE_vat = (TextView) itemView.findViewById(R.id.SE_vat);
            SE_delete = (ImageView) itemView.findViewById(R.id.SE_delete);
            SE_expense_description = (EditText) itemView.findViewById(R.id.SE_expense_description);
            SE_ll_category = (LinearLayout) itemView.findViewById(R.id.SE_ll_category);

        }
    }

}
