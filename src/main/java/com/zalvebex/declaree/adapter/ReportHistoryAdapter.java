/*
 * Shows report history entries, each row with a converted timestamp and a message. The text is
 * built through Helper from the context and the whole entry. It keeps the given list without
 * copying it, and the row count follows its size.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;

import java.util.List;

public class ReportHistoryAdapter extends RecyclerView.Adapter<ReportHistoryAdapter.Holder> {

    Context mContext;
    private final LayoutInflater mInflater;

    List<ReportHistory> reportHistories;

    public ReportHistoryAdapter(Context mContext, List<ReportHistory> reportHistories) {
        this.mContext = mContext;
        this.reportHistories = reportHistories;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so the holder's two text views come straight
        // from adapter_history.
        return new Holder(mInflater.inflate(R.layout.adapter_history, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Both texts are recomputed on every bind, so a recycled holder never keeps an earlier
        // entry's date or message.
        ReportHistory reportHistory = reportHistories.get(position);
        holder.dateTV.setText(DateUtil.convertHistoryTime(reportHistory.getDate()));
        holder.msgTV.setText(Helper.getTranslatedHistory(mContext, reportHistory));
    }

    @Override
    public int getItemCount() {
        return reportHistories.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView dateTV;
        TextView msgTV;

        public Holder(View itemView) {
            super(itemView);

            dateTV = itemView.findViewById(R.id.time_stamp);
            msgTV = itemView.findViewById(R.id.history_msg);
        }
    }
}
