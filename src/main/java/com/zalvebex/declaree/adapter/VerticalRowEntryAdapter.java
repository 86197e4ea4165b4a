/*
 * Binds each timesheet row of one report to an editable list item for a single day, showing the
 * row's activity and tags, a duration field and a note. Rows are loaded from the repository once
 * in the constructor. Each binding loads or creates the entry for that row and date and keeps it
 * in a position-keyed map, which the text watchers update as the user types. Whether typed
 * durations are recorded depends on the report's state, the activity's allowed weekdays and how
 * many days ahead the date lies. saveEntries writes the collected entries back, after checking
 * that required notes are filled.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.EntrySyncInteface;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the number-picker and entry-sync callbacks with empty bodies, so none of them changes
 * the adapter's state.
 */
public class VerticalRowEntryAdapter extends RecyclerView.Adapter<VerticalRowEntryAdapter.ViewHolder>implements NumberPicker.OnValueChangeListener, EntrySyncInteface
{
    private static final String TAG = VerticalRowEntryAdapter.class.getSimpleName();
    /**
     * Fetched once in the constructor and not reloaded here; a position indexes both this list and
     * entries.
     */
    private List<TimeSheetRow> rows;
    private Report timeSheet;
    Context context;
    private Calendar createdDateCalender ;
    private DeclareeRepo declareeRepo;
    /**
     * Entry being edited for each bound position. Only positions that have been bound at least
     * once appear here, so saveEntries covers just those.
     */
    private SparseArray<TimeSheetEntry> entries;
    /**
     * The single day all rows are edited for. Its year, month and day are also combined with the
     * report's creation time to measure how far ahead it lies.
     */
    private Calendar date;

    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView activity_name, tag1_name,tag2_name;
        TextView note;

        EditText duration;
        /**
         * Kept on the holder so onBindViewHolder can detach them before rebinding; otherwise
         * clearing or typing in a recycled view would write into another position's entry.
         */
        TextWatcher durationWatcher;
        TextWatcher noteWatcher;
        /**
         * Captured from the freshly inflated view so a recycled holder that was greyed out for a
         * blocked row can get its normal look back when bound to an editable one.
         */
        ColorStateList durationColors;
        Drawable durationBackground;

        public ViewHolder(View itemView)
        {
            super(itemView);

            activity_name = (TextView) itemView.findViewById(R.id.activity_name);
            tag1_name = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2_name = (TextView) itemView.findViewById(R.id.tv_tag2);
            duration = (EditText) itemView.findViewById(R.id.duration);
            note = (EditText) itemView.findViewById(R.id.notes_optional);
            durationColors = duration.getTextColors();
            durationBackground = duration.getBackground();


        }
    }

    public VerticalRowEntryAdapter(Context context, Calendar date, Report timeSheet)
    {
        this.context = context;
        this.timeSheet = timeSheet;

        declareeRepo = DeclareeRepo.getInstance();
        rows = declareeRepo.getRowTableRepo().getRows(this.timeSheet.getLocal_id());
        this.date = date;
        entries = new SparseArray<>();
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1)
    {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null)
        {
             view = inflater.inflate(R.layout.adapter_verticle_row_entry,null);
        }

        return new ViewHolder(view);
    }
    /**
     * Scratch values shared by the duration watchers of every row. Each edit resets them before
     * use, and splitTime also writes min.
     */
    private int hours=0;
    private int min=0;
    private long sec =0;
    private String text;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        final TimeSheetRow row = rows.get(position);
        final Activity activity = row.getActivity();
        // Detach before the setText calls below so that clearing the recycled views does not fire
        // the previous row's watchers.
        if (holder.durationWatcher != null)
        {
            holder.duration.removeTextChangedListener(holder.durationWatcher);
            holder.durationWatcher = null;
        }
        if (holder.noteWatcher != null)
        {
            holder.note.removeTextChangedListener(holder.noteWatcher);
            holder.noteWatcher = null;
        }

        createdDateCalender = Calendar.getInstance();
        createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getCreation_date()));
        // Keeps the report's creation time of day but moves it onto the selected date; diff then
        // counts whole days from now until that moment. Example: created at 09:00, now 14:00,
        // selected date three days ahead gives 67 hours, which truncates to 2.
        Calendar modifiedCreatedCalendar = Calendar.getInstance();
        modifiedCreatedCalendar.setTimeInMillis(createdDateCalender.getTimeInMillis());
        modifiedCreatedCalendar.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        Calendar currentCalender = Calendar.getInstance();
        long diff = getTimeDuration(modifiedCreatedCalendar.getTime(),currentCalender.getTime());

        if (activity != null)
        {
            holder.activity_name.setText(activity.getName());
        }
        if (row.getTag1() != null)
        {
            holder.tag1_name.setText(row.getTag1().getName());
            holder.tag1_name.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tag1_name.setVisibility(View.GONE);
        }
        if (row.getTag2() != null)
        {
            holder.tag2_name.setText(row.getTag2().getName());
            holder.tag2_name.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tag2_name.setVisibility(View.GONE);
        }


        // When the activity is null, the note keeps whatever visibility the recycled view last
        // had.
        if (activity != null)
        {
            if (!activity.isComments_enabled())
            {
                holder.note.setVisibility(View.GONE);
            }
            else
                {
                holder.note.setVisibility(View.VISIBLE);
            }
        }

        // Cleared for the recycled view; because the watchers were detached above, this does not
        // touch any entry.
        holder.note.setText("");
        holder.duration.setText("");
        TimeSheetEntry entry = declareeRepo.getEntryRepo().getEntryForDate(row.getLocalId(), date);
        long oldDuration = 0;
        // No stored entry for this row and day: start a blank one with zero seconds, server id 0
        // and sync status 0, so it can still be collected and saved.
        if (entry == null)
        {
             entry = new TimeSheetEntry();
             entry.setLocalRowId(row.getLocalId());
             entry.setDescription("");
             entry.setSeconds(0L);
             entry.setServerId(0L);
             entry.setSyncStatus(0);
             if (activity != null && activity.isComments_required()) {

                 holder.note.setHint(context.getString(R.string.notes_req));
             }
        }
        else
        {
            // A loaded entry is re-stamped with the row's local id. A non-blank description fills
            // the note; otherwise the required hint may be shown.
            entry.setLocalRowId(row.getLocalId());
            String description = entry.getDescription();
            if (description != null && !description.equals("")) {
                holder.note.setText(description);
            }
            else
            {
                if (activity != null && activity.isComments_required()) {

                    holder.note.setHint(context.getString(R.string.notes_req));
                }

            }


        }

        // Zero seconds leaves the field empty with a placeholder hint instead of showing a zero
        // duration.
        if (entry.getSeconds() != 0)
        {
            oldDuration = entry.getSeconds();

            holder.duration.setText(DateUtil.convertSecondToDisplayTime(oldDuration));
        }
        else
        {
            holder.duration.setHint("00:00");
        }

        // Each binding stamps the date and server row id, and put replaces any entry held earlier
        // for this position with the one just loaded or created.
        entry.setDate(DateUtil.convertLongDateToISOFormat(date.getTimeInMillis()));
        entry.setServerRowId(row.getId());
        entries.put(position,entry);



        // For a submitted report no duration watcher is attached, so typed durations are not
        // recorded and a tap only shows a message. The note watcher below is still attached.
        if (timeSheet.getState() == Constants.ReportStatusSubmitted) {
            holder.duration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showToastMsgShort(context, context.getString(R.string.cant_add_duration_subm));
                }
            });
        }
        else
            if (row.getActivity() != null && row.getActivity().getDays() != null && row.getActivity().getDays().size() != 0 && isDayValid(row.getActivity().getDays(),date))
            {
                // A positive future-day limit blocks dates lying that many or more whole days
                // ahead; a limit of 0 or less means no limit. With a limit of 2 and diff 2, the
                // row is disabled.
                if (row.getActivity().getFuture_days() >0 && diff >= row.getActivity().getFuture_days()) {
                    holder.duration.setEnabled(false);
                    holder.duration.setTextColor(context.getResources().getColor(R.color.background_color));
                    holder.duration.setBackground(context.getResources().getDrawable(R.drawable.transparent));
                    holder.note.setEnabled(false);
                    holder.note.setHint(context.getString(R.string.not_allowed));
                    holder.duration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.showToastMsgShort(context, context.getString(R.string.cant_add_dur_act_day));
                        }
                    });
                } else {
                    // Undo any greyed-out state left by an earlier binding of this recycled holder
                    // by restoring the saved colors and background and removing the tap message.
                    holder.duration.setEnabled(true);
                    holder.duration.setTextColor(holder.durationColors);
                    holder.duration.setBackground(holder.durationBackground);
                    holder.note.setEnabled(true);
                    holder.duration.setOnClickListener(null);
                    // Duration as loaded at bind time. An edit is written to the entry only when
                    // it differs from this value, or when it was clamped to the maximum.
                    final long finalOldDuration = oldDuration;

                    holder.durationWatcher = new TextWatcher() {
                        // Guards against re-entry: the setText calls below fire onTextChanged on
                        // this same watcher again, and while the flag is set those nested calls do
                        // nothing.
                        boolean mEditing = false;
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            try {
                                if (s.length() > 0) {
                                    if (!mEditing) {

                                        mEditing = true;
                                        hours = 0;
                                        min = 0;
                                        sec = 0;
                                        // Rewrites the typed text into h:m form and parses it.
                                        // setText re-enters this watcher, which the flag ignores,
                                        // and the cursor is moved back to the end.
                                        text = formateTime(s.toString());
                                        ArrayList<Integer> times = splitTime(text);
                                        holder.duration.setText(text);
                                        holder.duration.setSelection(text.length());


                                        // With a colon, the first part counts as hours and the
                                        // second as minutes; without one, the whole text is hours.
                                        // Example: "12:3" gives 12*3600 + 3*60 = 43380 seconds,
                                        // and "8" gives 28800.
                                        if (times != null) {

                                            if (times.size() > 0) {
                                                sec += times.get(0) * 60 * 60;
                                            }
                                            if (times.size() > 1) {

                                                sec += times.get(1) * 60;
                                            }
                                        } else {
                                            sec += Integer.parseInt(text) * 60 * 60;
                                        }

                                        // The maximum is in hours. With a maximum of 8, typing 9
                                        // gives 32400 seconds, which is above 28800, so a dialog
                                        // is shown and the value is clamped to 8 hours. The entry
                                        // is then marked with sync status 2, like any other
                                        // change.
                                        if (activity != null && sec > activity.getMaximum() * 60 * 60) {
                                            DialogUtils.createDialog(context, activity.getMaximum());
                                            sec = activity.getMaximum() * 60 * 60;
                                            holder.duration.setText(DateUtil.convertSecondToDisplayTime(activity.getMaximum() * 60 * 60));
                                            entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                            entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                        } else if (sec != finalOldDuration) {
                                            entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                            entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                        }
                                        mEditing = false;
                                    }
                                } else {
                                    // Clearing the field records zero seconds and marks the entry
                                    // as changed.
                                    sec = 0L;
                                    entries.get(holder.getAdapterPosition()).setSeconds(sec);
                                    entries.get(holder.getAdapterPosition()).setSyncStatus(2);
                                }
                            } catch (Exception e) {
                                Utils.showToastMsgShort(context, context.getString(R.string.error_only));
                                holder.duration.setText(DateUtil.convertSecondToDisplayTime(0L));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };
                    holder.duration.addTextChangedListener(holder.durationWatcher);
                }
            }
            else
            {
                holder.duration.setEnabled(false);
                holder.duration.setTextColor(context.getResources().getColor(R.color.background_color));
                holder.duration.setBackground(context.getResources().getDrawable(R.drawable.transparent));
                holder.note.setEnabled(false);
                holder.note.setHint(context.getString(R.string.not_allowed));
                holder.duration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showToastMsgShort(context, context.getString(R.string.cant_add_dur_act_day));
                    }
                });
            }
            // Attached on every binding. Non-empty text becomes the entry's description; empty
            // text stores an empty description and shows the required hint again if the activity
            // demands notes.
            holder.noteWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        entries.get(holder.getAdapterPosition()).setDescription(s.toString());
                    } else {
                        if (activity != null && activity.isComments_required()) {

                            holder.note.setHint(context.getString(R.string.notes_req));
                        }
                        entries.get(holder.getAdapterPosition()).setDescription("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.note.addTextChangedListener(holder.noteWatcher);
        }


    // Formats typed digits as "h:m": inserts ':' before the last digit, or cuts minutes longer than two digits.
    private String formateTime(String text) {
        if (text.length() == 1) {
            return text;
        } else if (text.length() >= 2) {
            // With a colon, the text is rebuilt from the parsed numbers, so leading zeros are
            // dropped and a third minute digit is cut: "01:05" becomes "1:5", "1:234" becomes
            // "1:23", and "1:" stays "1:".
            if (text.contains(":")) {
                String updatedText = "";
                ArrayList<Integer> times = splitTime(text);
                int hourValue = 0;
                if (times != null && times.size() > 0) {
                    hourValue = times.get(0);
                }
                updatedText = updatedText + hourValue + ":";
                if (times != null && times.size() > 1) {
                    int minuteValue = times.get(1);
                    String mins = String.valueOf(minuteValue);
                    if (mins.length() > 2) {

                        minuteValue = Integer.parseInt(mins.substring(0, mins.length() - 1));
                    }
                    updatedText = updatedText + minuteValue;
                }
                text = updatedText;
            } else if(text.length()>2) {
                 text = text.substring(0, text.length() - 1) + ":" + text.substring(text.length() - 1, text.length());
            }

            return text;
        } else {
            return "";
        }
    }

    /**
     * Returns null when there is no colon, which callers read as hours only. Otherwise it returns
     * up to two numbers: "7:45" gives [7, 45], and "1:" gives [1] because split drops trailing
     * empty strings. Integer.parseInt throws on non-digits, and the minutes are also stored in the
     * shared min field.
     */
    private ArrayList<Integer> splitTime(String text) {
        if (!TextUtils.isEmpty(text) && text.contains(":")) {
            String[] times = text.split(":");
            ArrayList<Integer> time = new ArrayList<>();


            if (times[0].length() >= 1) {
                time.add(Integer.parseInt(times[0]));
            }
            if (times.length > 1) {
                if (times[1].length() >= 1) {
                    min = Integer.parseInt(times[1]);
                    time.add(min);
                }
            }
            return time;
        }
        return null;
    }

    // Allowed days are stored 0-based starting with Sunday.
    private boolean isDayValid(ArrayList<Integer> days,Calendar date) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 matches the stored
        // form; a Wednesday (4) matches a stored 3.
        for (int day: days) {
            if(day == date.get(Calendar.DAY_OF_WEEK)-1){
                return true;
            }
        }
        return false;
    }

    /**
     * Validates and then persists every collected entry. Returns false, writing nothing, when an
     * entry with a positive duration has a null, empty or blank description while its activity
     * requires comments; the first such activity is named in the error. On success, the entries
     * and rows go to the repository, the report's status is updated and true is returned.
     */
    public boolean saveEntries()
    {

        boolean allIsWell = true;
        String activityName = "";
        for (int i = 0 ; i < entries.size(); i++)
        {
            if((entries.valueAt(i).getDescription() == null || entries.valueAt(i).getDescription().equals("") || entries.valueAt(i).getDescription().trim().equals("")) && rows.get(entries.keyAt(i)).getActivity() != null && rows.get(entries.keyAt(i)).getActivity().isComments_required() && entries.valueAt(i).getSeconds() > 0)
            {
                allIsWell = false;
                activityName = rows.get(entries.keyAt(i)).getActivity().getName();
                break;
            }
        }

        if (allIsWell)
        {
            declareeRepo.getEntryRepo().insertTimeSheetEntryUpdateRowStatus(entries,rows,timeSheet.getLocal_id());
            int pullFlag =0;
            try {

                pullFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only the values 0, 1 and 2 replace the report's push flag. If the lookup threw,
            // pullFlag stays 0 and the push flag is set to 0, which then selects report status 0.
            if (pullFlag == 0 || pullFlag == 1 || pullFlag == 2)
                timeSheet.setPush_flag(pullFlag);
            if (timeSheet.getPush_flag() != 0) {
                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);


            } else {
                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
            }

            // Reached only after a successful save; a failed validation leaves both static
            // counters on MainActivity as they were.
            MainActivity.reportServiceCallCount = 1;
            MainActivity.timesheetServiceCallCount = 1;
        }
        else
        {
            // Falls back to a short toast with the same message if the dialog cannot be shown.
            try {
                Utils.showMaterialDialogError(context, context.getString(R.string.validation_error), context.getString(R.string.add_comm) + " " + activityName + "\".");
            }
            catch (Exception ex){
                Utils.showToastMsgShort(context, context.getString(R.string.add_comm) + " " + activityName + "\".");
                ex.printStackTrace();
            }
        }

        return allIsWell;

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    @Override
    public void newEntrySyncCompleted() {

    }

    /**
     * Whole days from curentDate to createdDate. Integer division truncates toward zero, so any
     * part of a day is dropped and past dates give zero or a negative number.
     */
    private long getTimeDuration(Date createdDate, Date curentDate) {
        return  ((createdDate.getTime() - curentDate.getTime()) / (1000 * 60 * 60 * 24));
    }


    @Override
    public void updateEntrySyncCompleted() {

    }

    @Override
    public void handleEntrySyncError(int httpStatusCode, EntryResponse entryResponse)
    {

    }
}
