/*
 * Binds a list of Advances into rows of the item_advance layout for a RecyclerView. Each row shows
 * the description, the amount in the advance's own currency, the date and a not-synced icon.
 * Unless the settings are in legacy mode, it also shows a second amount in the settings currency.
 * A tap passes the advance's hash, not its position, to the ClickAdvanceItem callback. The list is
 * held by reference, and binding can rewrite an advance's currency to EUR when Currency rejects
 * its code.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ClickAdvanceItem;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class AdapterAdvance  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller rather than copied, so changes to it or to its items show on the next
     * bind.
     */
    ArrayList<Advances> mAdvancesAL;
    Context mContext;
    private static final String TAG = "AdapterAdvance";
    ClickAdvanceItem clickAdvanceItem;
    private Settings mSettings;
    /**
     * Built once from Utils in the constructor and reused to format both the amount and the base
     * value.
     */
    NumberFormat numberFormat;

    public AdapterAdvance(ArrayList<Advances> list, Context context, ClickAdvanceItem clickAdvanceItem) {
        mAdvancesAL = list;
        mContext = context;
        numberFormat = Utils.getNumberFormat(mContext);
        this.clickAdvanceItem = clickAdvanceItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advance, parent, false);
        return new AdvanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvanceViewHolder advanceViewHolder = (AdvanceViewHolder) holder;
        // A null or empty description falls back to the no_description string resource.
        if (mAdvancesAL.get(position).getDescription() != null && !mAdvancesAL.get(position).getDescription().equals(""))
            advanceViewHolder.tv_title.setText(mAdvancesAL.get(position).getDescription());
        else
            advanceViewHolder.tv_title.setText(R.string.no_description);
        String currency = "";
        Currency currencyAdvance;
        // Currency.getInstance throws on a null or unknown ISO code. In that case the row uses EUR
        // and the advance itself is rewritten to EUR, so later binds of that item find a valid
        // code.
        try {
            currencyAdvance = Currency.getInstance(mAdvancesAL.get(position).getCurrency());
        } catch (Exception exception) {
            currencyAdvance = Currency.getInstance("EUR");
            mAdvancesAL.get(position).setCurrency("EUR");
            exception.printStackTrace();
        }
        // currency gathers the symbol text used for the fallback amount line and for the
        // comparison with the settings currency below.
        if (currencyAdvance != null && currencyAdvance.getSymbol() != null) {
            try {
                currency += currencyAdvance.getSymbol();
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
        // Re-read on every bind, so a settings change shows on rows as they are rebound.
        mSettings = Helper.getSettings(mContext);
        try {
            // Amount text is "symbol number", for example a symbol such as "€" followed by 12.5
            // run through numberFormat.
            advanceViewHolder.tv_amount.setText(String.format( "%s %s",currencyAdvance.getSymbol(), numberFormat.format(mAdvancesAL.get(position).getAmount())));
        } catch (Exception e) {
            e.printStackTrace();
            advanceViewHolder.tv_amount.setText(String.format( "%s %s",currency, numberFormat.format(mAdvancesAL.get(position).getAmount())));
        }
        // The base line is hidden when the advance's symbol matches the settings currency symbol.
        // Otherwise it is hidden only when amount equals value. Example: amount 10, value 9.2,
        // settings currency EUR and advance in another currency gives "€ 9.2" shown under the main
        // amount.
        if (!mSettings.isLegacy_mode()) {
            try {
                if(!currency.equals(Currency.getInstance(mSettings.getCurrency()).getSymbol())){
                    if(mAdvancesAL.get(position).getAmount().equals(mAdvancesAL.get(position).getValue())) {
                        advanceViewHolder.tv_amount_base.setVisibility(View.GONE);
                    }
                    else
                        advanceViewHolder.tv_amount_base.setVisibility(View.VISIBLE);
                    try {
                        advanceViewHolder.tv_amount_base.setText( String.format("%s %s", Currency.getInstance(mSettings.getCurrency()).getSymbol(), numberFormat.format(mAdvancesAL.get(position).getValue())));
                    } catch (Exception e) {
                        advanceViewHolder.tv_amount_base.setText(String.format("%s %s", Currency.getInstance(mSettings.getCurrency()).getSymbol(), numberFormat.format(mAdvancesAL.get(position).getValue())));
                    }
                }else{
                    advanceViewHolder.tv_amount_base.setVisibility(View.GONE);
                }
            }catch (Exception exception){
                exception.printStackTrace();
            }
        }
        Log.d(TAG, "onBindViewHolder: "+mAdvancesAL.get(position).getDate());
        advanceViewHolder.tv_date.setText(DateUtil.formatAdvanceToDisplayDate(mAdvancesAL.get(position).getDate()));
        // The click reports the advance's hash so the receiver can look the item up independently
        // of list position.
        advanceViewHolder.ll_mainAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAdvanceItem.onAdvanceItemClick(mAdvancesAL.get(position).getHash());
            }
        });

        //Set ic_not_synced image Visibility
        if (mAdvancesAL.get(position).getFlag() != 1) {
            // Any flag other than 1 shows the not-synced icon; flag 1 hides it.
            advanceViewHolder.img_sync.setVisibility(View.VISIBLE);
        } else {
            advanceViewHolder.img_sync.setVisibility(View.GONE);
        }


    }

    @Override
    public long getItemId(int position) {
        // Supplies the advance's local id as the RecyclerView item id.
        return mAdvancesAL.get(position).getLocalId();
    }

    @Override
    public int getItemCount() {
        return mAdvancesAL.size();
    }

    /**
     * Caches the row's view lookups once per inflated item_advance view so binding does not repeat
     * findViewById.
     */
    public class AdvanceViewHolder extends RecyclerView.ViewHolder {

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


        public AdvanceViewHolder(View itemView) {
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
}
