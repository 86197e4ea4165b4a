/*
 * Supplies the header row of the timesheet grid: one cell per day with the day number, weekday
 * name and the total time tracked that day across the whole report. The constructor anchors on the
 * report's creation date, filling in and saving missing dates the same way as the entries adapter,
 * and fixes the first day and the month length. onBindViewHolder maps each position to a date,
 * carrying into the next month when it runs past maxDate.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.CalendarUtils;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.util.Calendar;

public class HorizontalDateAdapter extends RecyclerView.Adapter<HorizontalDateAdapter.ViewHolder> {
    Context context;
    private Report timeSheet;
    private DeclareeRepo declareeRepo;
    private int startDate;
    private Calendar createdDateCalender;
    /**
     * Number of days in the creation month; positions beyond it wrap into the next month.
     */
    private int maxDate;


    public HorizontalDateAdapter(Context context, Report timeSheet) {
        this.context = context;
        this.timeSheet = timeSheet;
        declareeRepo = DeclareeRepo.getInstance();

        createdDateCalender = Calendar.getInstance();
        if (Utils.isObjNotNull(timeSheet.getCreation_date())) {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getCreation_date()));
        } else if (Utils.isObjNotNull(timeSheet.getModified_date())) {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getModified_date()));
            timeSheet.setCreation_date(timeSheet.getModified_date());
        } else {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
            timeSheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
            timeSheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
            declareeRepo.getReportRepo().updateTime(timeSheet.getHash(), timeSheet);
        }

        if (timeSheet.getPeriod() == 0) {
            startDate = createdDateCalender.getActualMinimum(Calendar.DAY_OF_WEEK);
        } else {
            startDate = 1;
        }
        // The period-based value above is replaced: startDate ends as the creation day of month,
        // and only period 1 goes back to 1.
        maxDate = createdDateCalender.getActualMaximum(Calendar.DAY_OF_MONTH);
        startDate = createdDateCalender.get(Calendar.DAY_OF_MONTH);

        if(timeSheet.getPeriod() == 1){
            startDate = 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_horizontal_dates, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalDateAdapter.ViewHolder holder, int position) {

        // Works on a copy so binding never moves the shared anchor calendar.
        Calendar cal = (Calendar) createdDateCalender.clone();
        cal.setTimeInMillis(createdDateCalender.getTimeInMillis());

        int actualPosition;
        // Example: created on the 29th of a 30-day month, position 3 gives 32 > 30, so the month
        // advances by one and the day becomes 2.
        if (startDate + position <= maxDate) {
            actualPosition = startDate + position;
        } else {
            // Past the end of the month: continue counting days in the next month
            cal.add(Calendar.MONTH, 1);
            actualPosition = startDate + position - maxDate;
        }

        cal.set(Calendar.DAY_OF_MONTH, actualPosition);

        holder.dateOfMonth.setText(String.valueOf(actualPosition));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        holder.dayOfMonth.setText(CalendarUtils.getDayNameByIndex(context, cal.get(Calendar.DAY_OF_WEEK)));
        // Sums the seconds of all entries of this report on the cell's date.
        holder.timeTracked.setText(DateUtil.convertSecondToDisplayTime(declareeRepo.getEntryRepo().getSumOfTimeForDate(cal, timeSheet.getLocal_id())));
    }

    @Override
    public int getItemCount() {
        // 7 cells for weekly sheets, one per day of the creation month otherwise.
        if (timeSheet.getPeriod() == 0) {
            // It's weekly timesheet
            return createdDateCalender.getActualMaximum(Calendar.DAY_OF_WEEK);
        }
        // It's monthly timesheet
        return createdDateCalender.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dayOfMonth;
        private final TextView dateOfMonth;
        private final TextView timeTracked;
        private final LinearLayout main_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            dayOfMonth = itemView.findViewById(R.id.day_of_week);
            dateOfMonth = itemView.findViewById(R.id.date);
            timeTracked = itemView.findViewById(R.id.time_tracked);

            main_ll = itemView.findViewById(R.id.main_ll);
            // Same minimum width as the entry cells, which also use Helper.getCellWidth, so header
            // and rows line up column by column.
            main_ll.setMinimumWidth(Helper.getCellWidth());
        }
    }
}
