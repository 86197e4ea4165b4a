/*
 * Drives one horizontal row of the timesheet grid: one cell per day for a single TimeSheetRow,
 * showing its tracked time and deciding whether the cell can be tapped. The constructor anchors
 * the row on the report's creation date, filling in and saving missing dates, and expands every
 * organization holiday period into dateList. onBindViewHolder turns a position into a calendar day
 * and reads that day's entry through DeclareeRepo. It then checks the report state, the activity's
 * future-day limit, its allowed weekdays and the holidays; editable cells post an AddFragmentEvent
 * that opens EntryFragment for that day.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.fragments.EntryFragment;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HorizontaEntriesAdapter extends RecyclerView.Adapter<HorizontaEntriesAdapter.ViewHolder> {
    private static final String TAG = HorizontaEntriesAdapter.class.getSimpleName();

    Context context;
    /**
     * Day of month shown in the first cell: the creation day for weekly sheets (period 0),
     * otherwise 1.
     */
    int startDate;
    /**
     * Anchor for every cell: cells take its month, year and time of day and change only the day of
     * month.
     */
    Calendar createdDateCalender;
    private DeclareeRepo declareeRepo;
    List<TimeSheetEntry> sheetEntries;
    /**
     * Every day covered by the organization's holiday periods, one Date per day; holidayList is
     * filled in step with it, one Holiday per added date.
     */
    List<Date> dateList = new ArrayList<>();
    List<Holiday> holidayList = new ArrayList<>();
    List<HolidayPeriod> periodArrayList = new ArrayList<>();
    TimeSheetRow row;
    Activity activity = new Activity();
    private Report timeSheet;
    private Organization organization = new Organization();
    /**
     * Holiday period bounds carry no zone, so they are read in the device's default time zone.
     */
    private final SimpleDateFormat sdf;

    public HorizontaEntriesAdapter(Context context, TimeSheetRow row, List<TimeSheetEntry> sheetEntries, Report timeSheet) {
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        this.sheetEntries = sheetEntries;
        this.timeSheet = timeSheet;
        this.row = row;
        createdDateCalender = Calendar.getInstance();
        this.activity = this.row.getActivity();
        // Falls back from creation date to modified date to now; the last two cases give the
        // report the missing dates, and only the last case saves it through updateTime.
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
        // Period 0 is the weekly sheet (see getItemCount) and starts at the creation day; other
        // periods start on day 1.
        if (timeSheet.getPeriod() == 0) {
            startDate = createdDateCalender.getTime().getDate();
        } else {
            startDate = 1;
        }

        organization = Helper.getOrganization(context);

        Date dateBefore = new Date();
        Date dateAfter = new Date();
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

        if (organization.getHolidays() != null) {
            for (Holiday holiday : organization.getHolidays()) {
                for (HolidayPeriod period : holiday.getHolidayPeriods()) {
                    // If a bound fails to parse, the previous value is kept: the current time for
                    // the first period, or the last parsed bound after that.
                    try {
                        dateBefore = sdf.parse(period.getStart());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        dateAfter = sdf.parse(period.getEnd());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    dateList.addAll(getDaysBetweenDates(dateBefore, dateAfter, holiday));
                }
            }
        }
    }

    /**
     * Returns one Date per day from startdate on, at startdate's time of day, adding holiday to
     * holidayList for each. Example: start day N 12:00, end day N+2 08:00: the loop adds N and
     * N+1, stops at N+2 12:00 since that is not before the end, and the same-day check adds N+2.
     */
    public List<Date> getDaysBetweenDates(Date startdate, Date enddate, Holiday holiday) {
        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startdate);

        while (calendar.getTime().before(enddate)) {
            Date result = calendar.getTime();
            dates.add(result);
            holidayList.add(holiday);
            calendar.add(Calendar.DATE, 1);
        }
        // Adds the end day when the loop stopped on it, which happens when the end's time of day
        // is at or before startdate's.
        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(enddate);
        if (calendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)) {
            Date result = calendar.getTime();
            dates.add(result);
            holidayList.add(holiday);
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    @Override
    public HorizontaEntriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_horizontal_entries, null);
        return new HorizontaEntriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Cell day is startDate + position set straight into DAY_OF_MONTH; Calendar is lenient by
        // default, so a weekly row created on the 29th of a 30-day month maps position 3 to day
        // 32, which rolls to the 2nd of the next month.
        int actualPosition = startDate + position;
        final Calendar entryCal = Calendar.getInstance();
        entryCal.setTimeInMillis(createdDateCalender.getTimeInMillis());
        entryCal.set(Calendar.DAY_OF_MONTH, actualPosition);

        final Date date = entryCal.getTime();
        // Looks up this row's entry for the cell's day by the row's local id; with no entry the
        // cell shows 0:00.
        TimeSheetEntry sheetEntry = declareeRepo.getEntryRepo().getEntryForDate(row.getLocalId(), entryCal);
        if (sheetEntry != null) {
            holder.time.setText(DateUtil.convertSecondToDisplayTime(sheetEntry.getSeconds()));
        } else {
            holder.time.setText("0:00");
        }
        holder.itemView.setMinimumWidth(Helper.getCellWidth());
        try {
            // Submitted, closed, processed and approved reports keep every cell visible but only
            // answer taps with a toast.
            if (timeSheet.getState() == Constants.ReportStatusSubmitted ||
                    timeSheet.getState() == Constants.ReportStatusClosed ||
                    timeSheet.getState() == Constants.ReportStatusProcessed ||
                    timeSheet.getState() == Constants.ExpenseStatusApproved) {
                holder.time.setVisibility(View.VISIBLE);
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToastMsgShort(context, R.string.cant_add_duration_subm);
                    }
                });
            } else {
                // Whole days from now to the cell's day, truncated toward zero: positive for
                // future cells, 0 for anything less than a day away.
                long timeDiffance = getTimeDuration(entryCal.getTime(), Calendar.getInstance().getTime());

                // A future_days of 0 means no limit. Example: with 3, a cell 3.5 days ahead gives
                // 3 and is hidden; INVISIBLE, unlike GONE, keeps its width in the row.
                if (row.getActivity().getFuture_days() > 0 && timeDiffance >= row.getActivity().getFuture_days()) {
                    holder.time.setVisibility(View.INVISIBLE);
                    holder.itemView.setVisibility(View.INVISIBLE);
                } else if ((row.getActivity() != null && row.getActivity().getDays() != null && row.getActivity().getDays().size() != 0) && !row.getActivity().getDays().contains(entryCal.get(Calendar.DAY_OF_WEEK) - 1)) {
                    // Reached when the activity lists allowed weekdays and this day is not among
                    // them; the list counts from 0 for Sunday, hence DAY_OF_WEEK minus 1, and a
                    // null or empty list allows every day.
                    holder.time.setVisibility(View.INVISIBLE);
                    holder.itemView.setVisibility(View.INVISIBLE);

                } else {
                    final boolean[] workingDay = {true};
                    for (Date date2 : dateList) {
                        Calendar cal2 = new GregorianCalendar();
                        cal2.setTime(date2);

                        // Compares day, month and year only, in the local time zone, so the
                        // holiday's time of day does not matter.
                        if (date.getDate() == date2.getDate() && date.getMonth() == date2.getMonth() && date.getYear() == (date2.getYear())) {
                            workingDay[0] = false;
                        }
                    }
                    if (!workingDay[0]) {
                        // The date falls on one of the organization's holidays
                        if (!activity.isHolidays_allowed()) {
                            holder.time.setVisibility(View.INVISIBLE);
                            holder.itemView.setVisibility(View.INVISIBLE);
                        } else {
                            holder.time.setVisibility(View.VISIBLE);
                            holder.itemView.setVisibility(View.VISIBLE);
                            holder.time.setBackgroundColor(context.getResources().getColor(R.color.green));
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the entry editor for this report and day, passing the
                                    // cell index along.
                                    EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timeSheet, entryCal.getTimeInMillis(), position)));
                                }
                            });
                        }
                    } else {
                        // It's working day
                        holder.time.setVisibility(View.VISIBLE);
                        holder.itemView.setVisibility(View.VISIBLE);
                        // White is set explicitly because a recycled holder may still carry the
                        // green holiday background.
                        holder.time.setBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timeSheet, entryCal.getTimeInMillis(), position)));
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception thrown by the checks above, such as from a missing activity, lands
            // here: the cell stays visible but taps only show a toast.
            holder.time.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.time.setBackgroundColor(context.getResources().getColor(R.color.background_color));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showToastMsgShort(context, (context.getString(R.string.cant_add_duration)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Weekly sheets show 7 cells (the maximum DAY_OF_WEEK), monthly sheets one per day of the
        // creation month, 28 to 31.
        if (timeSheet.getPeriod() == 0) {
            // It's weekly timesheet
            return createdDateCalender.getActualMaximum(Calendar.DAY_OF_WEEK);
        }
        // It's monthly timesheet
        return createdDateCalender.getActualMaximum(Calendar.DAY_OF_MONTH);

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.time);
        }
    }

    /**
     * Difference in whole days from endate to startDate, truncated toward zero: 36 hours later
     * gives 1, 36 hours earlier gives -1. The day length of 86,400,000 ms fits in an int.
     */
    private long getTimeDuration(Date startDate, Date endate) {
        long different = startDate.getTime() - endate.getTime();
        long daysInMilli = 1000 * 60 * 60 * 24;
        return different / daysInMilli;
    }
}
