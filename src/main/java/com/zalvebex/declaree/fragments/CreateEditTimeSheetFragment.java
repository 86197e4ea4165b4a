/*
 * Lets the user create a new timesheet or change the name of an existing one, writes it through
 * the shared repository, then closes the host activity with RESULT_OK. newInstance packs the mode
 * and report into arguments that onCreate reads back. onCreateView wires the date and tag pickers
 * and fills the form. A date chosen in the picker flows through onDateSet into the date field, and
 * picked tags return through onActivityResult into setupTags, which decides which tag rows show
 * and clears child tags that no longer apply. The Save menu item routes to saveTimesheet or
 * updateTimesheet depending on the mode.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DatePickerDialogTimesheet;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.CalendarUtils;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

/**
 * Also serves as the listener for the date picker built in onCreateDialog.
 */
public class CreateEditTimeSheetFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = CreateEditTimeSheetFragment.class.getSimpleName();
    /**
     * Cast from the host in onCreate; onCreateView calls it without a null check, so the host must
     * implement TimesheetActivityCallback.
     */
    TimesheetActivityCallback activityCallback;
    /**
     * Holds Constants.CREATE_MODE or Constants.EDIT_MODE from the arguments; onCreateOptionsMenu
     * reads it again.
     */
    private int mode;
    private CoordinatorLayout col_background;
    private EditText nameEt;
    private TextView dateEt;
    /**
     * Period start as local time text in yyyy-MM-dd'T'HH:mm:ss form; null means no date is set,
     * and saveTimesheet refuses to save in that case.
     */
    String date;

    private Context mContext;
    private DeclareeRepo declareeRepo;
    /**
     * Report passed in the arguments; edit mode reads its name, creation date, local id and hash.
     */
    private Report timesheet;
    private Settings mSettings;

    private LinearLayout date_holder_ll;

    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;


    /**
     * The temp fields keep the last tag picked at each level, so a new pick can be compared by id;
     * a different parent clears the child level below it.
     */
    private Tags mTag1temp;
    private Tags mTag1;
    private String mTag1Title;
    private Tags mTag2temp;
    private Tags mTag2;
    private String mTag2Title;

    private Tags mTag3temp;
    private Tags mTag3;
    private String mTag3Title;


    /**
     * Stores mode and report in the argument bundle, so they are restored when the system
     * recreates the fragment.
     */
    public static CreateEditTimeSheetFragment newInstance(int mode1, Report report) {
        CreateEditTimeSheetFragment fragment = new CreateEditTimeSheetFragment();
        Bundle args = new Bundle();
        args.putInt("Mode", mode1);
        args.putSerializable("TRANSEFERED_TIMESHEET", report);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        declareeRepo = DeclareeRepo.getInstance();
        mSettings = Helper.getSettings(mContext);
        if (getArguments() != null) {

            this.mode = getArguments().getInt("Mode");
            this.timesheet = (Report) getArguments().getSerializable("TRANSEFERED_TIMESHEET");
        }
        // activityCallback stays null when the host does not implement the callback.
        if (getActivity() instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activityCallback.setTitlecall(mContext.getResources().getString(R.string.title_activity_edit_timesheet));

        View view = inflater.inflate(R.layout.fragment_create_edit_time_sheet, container, false);

        nameEt = ( view.findViewById(R.id.tv_name));
        dateEt = ( view.findViewById(R.id.tv_date));
        col_background = ( view.findViewById(R.id.col_background));


        // Not focusable, so a tap does not open the keyboard; the date changes only through the
        // picker opened from the holder row.
        dateEt.setFocusable(false);


        date_holder_ll = ( view.findViewById(R.id.ll_date_holder));

        date_holder_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateDialog().show(getFragmentManager(), "DatePickerDialog");
            }
        });



        ll_tag1Holder = ( view.findViewById(R.id.ll_tag1Holder_t));
        ll_tag2Holder = ( view.findViewById(R.id.ll_tag2Holder_t));



        tv_tag1 = ( view.findViewById(R.id.tv_tag1_t));
        tv_tag2 = ( view.findViewById(R.id.tv_tag2_t));

        tv_tag1_title = ( view.findViewById(R.id.tv_tag1_title_t));
        tv_tag2_title = ( view.findViewById(R.id.tv_tag2_title_t));



        ll_tag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.crashlyticsLog("Report tag1 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag1", Constants.TAG1_CODE);
                // The picked tag comes back to onActivityResult under this same request code.
                startActivityForResult(intent, Constants.TAG1_CODE);
            }
        });

        ll_tag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.crashlyticsLog("Report tag2 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag2", Constants.TAG2_CODE);
                // Sends the current level-1 tag along under "tag"; it is null if none has been
                // picked yet.
                intent.putExtra("tag", mTag1);
                startActivityForResult(intent, Constants.TAG2_CODE);
            }
        });


        // When one tag per report is off, both tag rows stay hidden; setupTags repeats this check
        // and returns early.
        if (mSettings.isOne_tag_per_report() == false) {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
        }


       // Order matters: setData fills the name and, in edit mode, hides the date row before
       // setupTags runs; setCurrentDate runs last, so date and the date text hold the current
       // period start when the view is returned.
       setData();
        Utils.setupBackgroundColor(col_background);
        setupTags(mTag1,mTag2,mTag3);

        setCurrentDate();


        return view;
    }



    /**
     * Sets date to the start of the current period. For time period 0 the calendar moves to the
     * configured start day within the current week; start_of_week is shifted by one to match
     * Calendar's numbering, where SUNDAY is 1, so 1 gives Calendar.MONDAY (2). Any other period
     * uses day 1 of the current month. Hour and minute come from now, and seconds also stay at now
     * because set leaves them untouched.
     */
    private void setCurrentDate() {

        Calendar calendar = Calendar.getInstance();
        if (mSettings.getTime_period() == 0) {
            calendar.set(Calendar.DAY_OF_WEEK, mSettings.getTime_start_of_week() + 1);
            Calendar periodStart = new GregorianCalendar();
            periodStart.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            // Same pattern as onDateSet, with the locale taken from Helper.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
            String currentDate = format1.format(periodStart.getTime());

            date = currentDate;
            setDate(date);

        } else {
            calendar.set(Calendar.DATE, 1);
            Calendar periodStart = new GregorianCalendar();
            periodStart.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
            String currentDate = format1.format(periodStart.getTime());

            date = currentDate;
            setDate(date);
        }

    }
    /**
     * In create mode, the name defaults to the timesheet label plus the current month name, and
     * the date text shows the pick-a-date prompt. Otherwise the name and creation date come from
     * the passed report, and the date row is hidden so the date cannot be changed.
     */
    void setData() {
        if (this.mode == Constants.CREATE_MODE) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(System.currentTimeMillis());
            String month = CalendarUtils.getMonthNameByIndex(getActivity(), calendar1.get(Calendar.MONTH));
            String name = this.getString(R.string.timesheet) + " " + month;
            this.nameEt.setText(name);

            this.dateEt.setText(mContext.getString(R.string.select_date_new));
            // Moves focus to the background so the name field does not start focused.
            col_background.requestFocus();
        } else {
            this.date = this.timesheet.getCreation_date();
            this.nameEt.setText(this.timesheet.getName());
            this.date_holder_ll.setVisibility(View.GONE);
        }

    }
    /**
     * Handles picker results for the two tag levels. A null intent, as when the picker returns
     * without data, leaves all tags as they were.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {

            case Constants.TAG1_CODE:
                if (intent == null) {
                    break;
                }
                mTag1 = (Tags) intent.getSerializableExtra("result");

                // Example: tag A was picked before and tag B now comes back; the ids differ, so
                // the level-2 tag chosen under A is dropped. A null result skips this check, but
                // setupTags then clears mTag2 because t1 is null.
                if (mTag1 != null && mTag1temp != null) {
                    if (mTag1temp.getId().equals(mTag1.getId()) == false) {
                        mTag2 = null;
                    }
                }

                mTag1temp = mTag1;
                setupTags(mTag1, mTag2, mTag3);

                break;
            case Constants.TAG2_CODE:
                if (intent == null) {
                    break;
                }
                mTag2 = (Tags) intent.getSerializableExtra("result");

                // Same rule one level down: a newly picked level-2 tag with a different id drops
                // the level-3 tag.
                if (mTag2 != null && mTag2temp != null) {
                    if (mTag2temp.getId().equals(mTag2.getId()) == false) {
                        mTag3 = null;
                    }
                }

                mTag2temp = mTag2;
                setupTags(mTag1, mTag2, mTag3);

                break;

            default:
                break;
        }

        // Super is called for every request code, including after the early break on a null
        // intent.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Shows each tag row and title only when the level above allows it, and nulls the tag field of
     * any level that is not available. Level 1 needs tags enabled, a non-zero tag count and at
     * least one tag level. Level 2 also needs a level-1 tag with children and more than one level.
     * Level 3 needs a level-2 tag with children and more than two levels.
     */
    private void setupTags(Tags t1, Tags t2, Tags t3) {
        if (mSettings.isOne_tag_per_report() == false) {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            // Returns before touching the tag fields, so they keep their values.
            return;
        }



        Organization o = Helper.getOrganization(mContext);

        if (mSettings.isTag_enabled() == true && o.getTags_count() > 0 && o.getTag_levels().size() > 0) {
            ll_tag1Holder.setVisibility(View.VISIBLE);

            mTag1Title = Utils.getTagTitle(o, Constants.TAGLEVEL1);

            tv_tag1_title.setText(mTag1Title);

            if (t1 != null) {
                tv_tag1.setText(t1.getName());
            } else {
                tv_tag1.setText(mContext.getString(R.string.None));
                mTag1 = null;
            }

            // Example: in an organization with two levels, a level-1 tag that has children shows
            // row 2, while one without children hides row 2 and clears mTag2 and mTag3.
            if(t1 != null && t1.isHas_children() == true && o.getTag_levels().size() > 1){

                mTag2Title = Utils.getTagTitle(o, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);

                if (t2 != null) {
                    tv_tag2.setText(t2.getName());
                } else {
                    tv_tag2.setText(mContext.getString(R.string.None));
                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);
                // Only the level-3 title is stored here; none of the fields in this class shows
                // it.
                if(t2 != null && t2.isHas_children() == true && o.getTag_levels().size() > 2){
                    mTag3Title = Utils.getTagTitle(o, Constants.TAGLEVEL3);


                }else {
                    mTag3 = null;
                }

            }else {
                ll_tag2Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }

            ll_tag1Holder.setVisibility(View.VISIBLE);
        } //Tags Enabled
        else {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag2 = null;
            mTag3 = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_timesheet_menu, menu);
        // Mode is read from the arguments again; the report action item is hidden on this screen.
        this.mode = getArguments().getInt("Mode");

        MenuItem item = menu.findItem(R.id.action_report_action);
        item.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Both save paths can return early on invalid input, leaving the screen open; the shared
        // static counter in MainActivity is still set to 1 whenever Save is pressed.
        if (id == R.id.action_save) {
            if (this.mode == Constants.EDIT_MODE) {
                updateTimesheet();
            } else {
                saveTimesheet();
            }
            MainActivity.timesheetServiceCallCount = 1;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validates the name as typed, without trimming. It then sets name and period on the passed
     * report and writes the report with a push flag derived from the stored pull flag.
     */
    private void updateTimesheet() {
        Log.d(TAG, "updateTimesheet: EDIT_MODE");
        String name = nameEt.getText().toString();
        if (name.length() == 0) {
            nameEt.setError(mContext.getString(R.string.enter_report_name));
            return;
        } else if (!isNameValid(name)) {
            nameEt.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
            return;
        }

        timesheet.setName(name);
        timesheet.setPeriod(mSettings.getTime_period());


        // Stays 0 if the lookup throws, because the exception is only printed.
        int pullFlag = 0;
        try {
            pullFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timesheet.getLocal_id(), timesheet.getHash());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the values 0, 1 and 2 replace the report's push flag; any other value keeps the
        // current one.
        if (pullFlag == 0 || pullFlag == 1 || pullFlag == 2) {
            timesheet.setPush_flag(pullFlag);
        }

        // Maps 0 to 0, and both 1 and 2 to 2; any other flag leaves pushFlag at 0. Example: the
        // repo returns 1, so the push flag becomes 1 and updateTimeSheet receives 2.
        int pushFlag = 0;
        if (timesheet.getPush_flag() == 0) {
            pushFlag = 0;
        } else if (timesheet.getPush_flag() == 2 || timesheet.getPush_flag() == 1) {
            pushFlag = 2;
        }

        declareeRepo.getReportRepo().updateTimeSheet(timesheet, pushFlag);
        // This check runs after the update is written and does not stop the activity from
        // finishing.
        if (date == null) {
            Utils.showToastMsgShort(mContext, this.getString(R.string.error_only) + " : " + this.getString(R.string.date));
        }

        // Reports success to the activity that started the host, then closes the host.
        Activity a = getActivity();
        a.setResult(Activity.RESULT_OK);
        a.finish();

    }

    /**
     * Builds a new timesheet report from the form and inserts it. The name is trimmed first, so a
     * name made only of spaces counts as empty. Nothing is written if the name fails validation or
     * no date is set.
     */
    private void saveTimesheet() {
        String name = nameEt.getText().toString().trim();
        if (name.length() == 0) {
            nameEt.setError(mContext.getString(R.string.enter_report_name));
            return;
        }
        else if (!isNameValid(name)) {
            nameEt.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
            return;
        }
        // Client-side hash with the "AND-" prefix; each row below gets its own hash of the same
        // shape.
        String hash = "AND-" + UUID.randomUUID().toString();

        Report report = new Report();

        if (date == null) {
            Utils.showToastMsgShort(mContext, this.getString(R.string.plz_sel_date));
            return;
        }
        // Creation and modified dates both start as the chosen period start.
        report.setModified_date(date);
        report.setCreation_date(date);

        report.setName(name);
        report.setHash(hash);
        // Push flag 0 and id 0 are the starting values; the local id comes from the insert below.
        report.setPush_flag(0);

        report.setId((long) 0);

        report.setUser(Helper.getUser(this.mContext, false));

        report.setType("timesheet");

        report.setPeriod(mSettings.getTime_period());
        //set OrganizationId
        report.setOrganizationId(Preferences.getSelectedOrganization(mContext));

        // Adds one row per default activity of the selected organization; with no default
        // activities, the report is saved with an empty row list.
        List<com.zalvebex.declaree.pojo.Activity> activityList = DeclareeRepo.getInstance().getActivityRepo().getDefaultActivities(Preferences.getSelectedOrganization(mContext));
        ArrayList<TimeSheetRow> rowsList = new ArrayList<TimeSheetRow>();
        if (activityList != null && activityList.size() > 0) {
            for (com.zalvebex.declaree.pojo.Activity activity : activityList) {
                TimeSheetRow row = new TimeSheetRow();
                row.setActivity(activity);
                String mHash = "AND-" + UUID.randomUUID().toString();
                row.setHash(mHash);
                row.setSyncStatus(0);
                rowsList.add(row);
                MainActivity.timesheetServiceCallCount = 1;
            }
        }
        report.setRows(rowsList);
        // The local id returned by the insert is stored back on the report object.
        long local_id = declareeRepo.getReportRepo().insertOrUpdate(report, 0, 101);
        report.setLocal_id(local_id);

        if (date == null) {
            Utils.showToastMsgShort(mContext, this.getString(R.string.plz_sel_date));
        }

        Activity a = getActivity();
        a.setResult(Activity.RESULT_OK);
        a.finish();

    }

    /**
     * Stores the raw timestamp and shows it in display form; callers pass the
     * yyyy-MM-dd'T'HH:mm:ss text built in this class.
     */
    public void setDate(String timestamp) {
        this.date = timestamp;
        this.dateEt.setText(DateUtil.formatToDisplayDate(date));
    }

    /**
     * The whole name must match: ASCII letters and digits, any Unicode letter or combining mark,
     * space, and the characters . * ` “ ” ’ " ' _ - ( ) / \ @ & : [ ]. Example: "Week 12 (draft)"
     * passes, while "Week #12" fails on '#'. An empty string also fails, since + needs at least
     * one character.
     */
    private boolean isNameValid(String name) {
        String validNamePattern = "^[A-Za-z0-9\\p{L}\\p{M}. *`\u201c\"\u201d\u2019'_\\-()/\\\\@&:\\[\\]]+$";
        return name.matches(validNamePattern);
    }

    /**
     * Builds the picker opened from the date row. It starts on the current period start, allows
     * only period-start days and highlights those same days. Weeks are drawn starting on Sunday
     * whatever start day is configured.
     */
    public com.wdullaer.materialdatetimepicker.date.DatePickerDialog onCreateDialog() {

        Calendar sel2 = getCurrentSelectableDate();

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = DatePickerDialogTimesheet.newInstance(
                this,
                sel2.get(Calendar.YEAR),
                sel2.get(Calendar.MONTH),
                sel2.get(Calendar.DAY_OF_MONTH)
        );


        Calendar[] arrCalendar = getSelectableDates();
        dpd.setSelectableDays(arrCalendar);
        dpd.setFirstDayOfWeek(Calendar.SUNDAY);

        dpd.setAccentColor(MainActivity.colorPrimary);
        dpd.setHighlightedDays(arrCalendar);
        dpd.autoDismiss(true);
        return dpd;
    }

    /**
     * Follows the same rule as setCurrentDate: the configured start day of this week for period 0,
     * otherwise the 1st of this month. The time of day stays at now.
     */
    private Calendar getCurrentSelectableDate() {

        Calendar sel = new GregorianCalendar();

        if (mSettings.getTime_period() == 0) {
            sel.set(Calendar.DAY_OF_WEEK, mSettings.getTime_start_of_week() + 1);

        } else {
            sel.set(Calendar.DATE, 1);

        }
        return sel;
    }

    /**
     * Lists period-start days from about one year before now to about one year after. For weekly
     * periods, one loop walks back a week at a time from now and a second walks forward from a
     * fresh now; each adds the configured start day of the week it is in. Example: with
     * start_of_week 1, it lists the Monday of each week in that range. For monthly periods, it
     * lists the 1st of each month.
     */
    private Calendar[] getSelectableDates() {

        List<Calendar> calenderList = new ArrayList<Calendar>();

        Calendar cStart = Calendar.getInstance();
        Calendar min2 = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        max.add(Calendar.YEAR, 1);

        min2.add(Calendar.YEAR, -1);

        if (mSettings.getTime_period() == 0) {

            while (cStart.getTimeInMillis() > min2.getTimeInMillis()) {
                cStart.set(Calendar.DAY_OF_WEEK, mSettings.getTime_start_of_week() + 1);
                Calendar periodStart = new GregorianCalendar();
                // Copies only year, month and day into a new calendar; its time of day stays at
                // now.
                periodStart.set(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DATE));
                calenderList.add(periodStart);
                cStart.add(Calendar.WEEK_OF_YEAR, -1);
            }

            Calendar cEnd = Calendar.getInstance();
            while (cEnd.getTimeInMillis() < max.getTimeInMillis()) {
                cEnd.set(Calendar.DAY_OF_WEEK, mSettings.getTime_start_of_week() + 1);
                Calendar periodStart = new GregorianCalendar();
                periodStart.set(cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH), cEnd.get(Calendar.DATE));
                calenderList.add(periodStart);
                cEnd.add(Calendar.WEEK_OF_YEAR, 1);
            }

        } else {

            while (cStart.getTimeInMillis() > min2.getTimeInMillis()) {

                cStart.set(Calendar.DATE, 1);
                Calendar periodStart = new GregorianCalendar();
                periodStart.set(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DATE));
                calenderList.add(periodStart);
                cStart.add(Calendar.MONTH, -1);
            }


            // Starts from where the backward loop stopped, about a year back, rather than from
            // now.
            while (cStart.getTimeInMillis() < max.getTimeInMillis()) {

                cStart.set(Calendar.DATE, 1);
                Calendar periodStart = new GregorianCalendar();
                periodStart.set(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH), cStart.get(Calendar.DATE));
                calenderList.add(periodStart);
                cStart.add(Calendar.MONTH, 1);
            }

        }
        Calendar[] arrCalendar = new Calendar[calenderList.size()];

        arrCalendar = calenderList.toArray(arrCalendar);
        return arrCalendar;
    }

    /**
     * Called by the picker with a 0-based month, so picking 3 March passes monthOfYear 2. Keeps
     * the current hour, minute and second, and stores the result through setDate.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(year, monthOfYear, dayOfMonth, calendar1.get(Calendar.HOUR_OF_DAY), calendar1.get(Calendar.MINUTE), calendar1.get(Calendar.SECOND));


        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        String sel_date = format1.format(calendar1.getTime());

        date = sel_date;
        setDate(date);
    }

}
