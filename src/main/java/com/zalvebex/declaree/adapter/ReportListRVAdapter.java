/*
 * Renders report rows: a name, a date, a manager or employee line, a type icon, a sync marker, a
 * value and a state badge. Row taps report only the position to the given
 * OnRecyclerItemClickListener. The value shows as a currency amount, or as a duration for
 * timesheet reports. The currency comes from the app settings and falls back to EUR. The adapter
 * reads the caller's ArrayList directly and tolerates a null list.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.ReportListFragment;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class ReportListRVAdapter extends RecyclerView.Adapter<ReportListRVAdapter.ViewHolder> {

    private static final String TAG = "ReportListRVAdapter";
    private Context context;
    private ArrayList<Report> reportArrayList;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Shared by all rows and set up once in the constructor, so every amount shows at least two
     * fraction digits.
     */
    NumberFormat nf;

    public ReportListRVAdapter(Context context, ArrayList<Report> reportArrayList,  OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.context= context;
        this.reportArrayList= reportArrayList;
        this.onRecyclerItemClickListener= onRecyclerItemClickListener;
        nf = Utils.getNumberFormat(context);
        nf.setMinimumFractionDigits(2);
    }

    @Override
    public ReportListRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_report,parent,false);
        return new ReportListRVAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportListRVAdapter.ViewHolder holder, final int position) {

        final Report report= reportArrayList.get(position);
        // The listener captures the bind-time position, and only that index reaches onItemClick;
        // the caller looks the report up itself.
        holder.rl_mainHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerItemClickListener.onItemClick(position);
            }
        });

        // A null name shows the smart-report label, an empty name shows the auto-name label, and
        // anything else shows as is.
        if (report.getName() == null) {
            holder.tv_name.setText(context.getResources().getString(R.string.smart_report));
        } else if (report.getName().equals("")) {
            holder.tv_name.setText(R.string.auto_name);

        } else {
            holder.tv_name.setText(report.getName());

        }

        // With no creation date the row shows the current date rather than leaving the field
        // blank.
        if (!TextUtils.isEmpty(report.getCreation_date())) {
            holder.tv_date.setText(DateUtil.formatToDisplayDate(report.getCreation_date()
           ));
        } else {
            holder.tv_date.setText(DateUtil.getCurrentDateInIsoFormat());
        }

        // The approver's email appears only when the state differs from ReportStatusOpen and an
        // approver exists; otherwise the line is hidden.
        if (report.getState() != Constants.ReportStatusOpen && report.getApprover() != null) {

            holder.tv_manager.setVisibility(View.VISIBLE);
            holder.tv_manager.setText(String.format("%s %s",context.getResources().getString(R.string.Manager_),report.getApprover().getEmail()));

        } else {
            holder.tv_manager.setVisibility(View.GONE);
        }

        // When the fragment's static selection is 2, this block runs after the approver check and
        // can replace that text with the employee. The first non-null of email, username and first
        // name is used.
        if (ReportListFragment.selection == 2 && report.getState() != Constants.ReportStatusOpen ) {

            if (report.getUser()!=null) {
                holder.tv_manager.setVisibility(View.VISIBLE);
                if(report.getUser()!=null) {
                    if (report.getUser().getEmail() != null) {
                        holder.tv_manager.setText(String.format("Employee:  %s", report.getUser().getEmail()));
                    } else if (report.getUser().getUsername() != null) {
                        holder.tv_manager.setText(String.format("Employee:  %s",report.getUser().getUsername()));
                    }else if(report.getUser().getFirst_name() != null){
                        holder.tv_manager.setText(String.format("Employee:  %s", report.getUser().getFirst_name()));
                    }
                }
            }
        }



        // Reports of type "trip" and "timesheet" get their own icons; any other type, and a null
        // type, get the generic report icon.
        if(report.getType()!=null){

            switch (report.getType()){

                case "trip":
                    holder.iv_reportType.setImageResource(R.drawable.ic_trip_new);
                    break;

                case "timesheet":
                    holder.iv_reportType.setImageResource(R.drawable.ic_timesheet_new);
                    break;

                default:
                    holder.iv_reportType.setImageResource(R.drawable.ic_report_new);
                    break;

            }

        }else {
            holder.iv_reportType.setImageResource(R.drawable.ic_report_new);
        }

        // A push flag of 0 or 2 shows the not-synced image; every other value hides it.
        if (report.getPush_flag() == 0 || report.getPush_flag() == 2){
            holder.img_notSync.setVisibility(View.VISIBLE);
        }else holder.img_notSync.setVisibility(View.GONE);
        Currency c;
        String currency = "";
        // EUR is the default and is replaced when the settings give a currency code; its symbol
        // becomes the prefix of the amount.
        c = Currency.getInstance("EUR");
        if (Helper.getSettings(context) != null && Helper.getSettings(context).getCurrency() !=null) {
            c = Currency.getInstance(Helper.getSettings(context).getCurrency());

        }
        if(c!=null && c.getSymbol()!=null){
            currency = c.getSymbol();
        }

        // Timesheet reports show getTotal as a duration through convertSecondToDisplayTime. Other
        // reports show the symbol followed by the value formatted by nf, so a value of 12.5 shows
        // with two fraction digits after the symbol.
        if(report.getType()!=null) {
            if ("timesheet".equals(report.getType())) {
                holder.tv_value.setText(DateUtil.convertSecondToDisplayTime(report.getTotal().longValue()));
            }else {
                holder.tv_value.setText(String.format("%s%s", currency, nf.format(report.getValue())));

            }
        }else {
            holder.tv_value.setText(currency + nf.format(report.getValue()));
        }

        // States 0 to 6 each set a label and a matching background. Any other value leaves
        // tv_state as the last bind set it.
        switch (report.getState()) {
            case 0:
                holder.tv_state.setText(R.string.open);
                holder.tv_state.setBackgroundResource(R.drawable.open);
                break;

            case 1:
                holder.tv_state.setText(R.string.submitted);
                holder.tv_state.setBackgroundResource(R.drawable.submitted);
                break;

            case 2:
                holder.tv_state.setText(R.string.rejected);
                holder.tv_state.setBackgroundResource(R.drawable.rejected);
                break;

            case 3:
                holder.tv_state.setText(context.getString(R.string.report_processing));
                holder.tv_state.setBackgroundResource(R.drawable.processed);
                break;

            case 4:
                holder.tv_state.setText(R.string.closed);
                holder.tv_state.setBackgroundResource(R.drawable.closed);
                break;

            case 5:
                holder.tv_state.setText(R.string.approved);
                holder.tv_state.setBackgroundResource(R.drawable.approved);
                break;
            case 6:
                holder.tv_state.setText(R.string.Checked);
                holder.tv_state.setBackgroundResource(R.drawable.checked);
                break;
        }

    }


    @Override
    public int getItemCount() {

        // A null list is reported as zero rows, so RecyclerView draws nothing and never calls
        // onBindViewHolder.
        if(reportArrayList!=null){
            return reportArrayList.size();
        }
        return 0;
    }

    /**
     * Holds the row's views, found once when the holder is created and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_date,tv_manager,tv_state,tv_value;
        ImageView img_notSync,iv_reportType;
        RelativeLayout rl_mainHolder;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_date = (TextView)itemView.findViewById(R.id.tv_date);
            tv_manager = (TextView)itemView.findViewById(R.id.tv_manager);
            tv_state = (TextView)itemView.findViewById(R.id.tv_state);
            tv_value = (TextView)itemView.findViewById(R.id.tv_value);
            img_notSync = (ImageView)itemView.findViewById(R.id.img_notSynced);
            iv_reportType = itemView.findViewById(R.id.img_reportType);
            rl_mainHolder = itemView.findViewById(R.id.rl_mainHolder);

        }
    }

}
