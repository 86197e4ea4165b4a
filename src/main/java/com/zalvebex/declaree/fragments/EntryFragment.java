/*
 * Edits the entries of one timesheet day: the report and the day's date come in through arguments,
 * a VerticalRowEntryAdapter renders and saves the rows, and the toolbar offers save plus previous
 * and next day arrows. Moving to another day first saves the current rows, then pops this fragment
 * and posts an AddFragmentEvent carrying a new instance for a subscriber to show. The day's index
 * within the timesheet is the static positionNew, shared by all instances and written by
 * newInstance and onCreate. When the view goes away, EventBus events ask other screens to refresh
 * their data and title.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.VerticalRowEntryAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.events.UpdateTitleEvent;
import com.zalvebex.declaree.interfaces.TimesheetSyncInteface;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.sync.PostUpdatedTimeSheet;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.LinearLayoutManagerNew;
import com.zalvebex.declaree.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EntryFragment extends Fragment implements TimesheetSyncInteface {
    private static final String TAG = EntryFragment.class.getSimpleName();
    /**
     * Zero-based day index of the visible entry screen; being static, the value from the last
     * newInstance or onCreate is what every menu action reads.
     */
    private static int positionNew;
    private static int positionNewCopy;
    VerticalRowEntryAdapter adapter;
    Report timesheet;
    Calendar entryDate;
    Context context;
    /**
     * Set to 1 once save has been pressed, so onDestroyView skips its own UpdateDataEvent; it is
     * never reset.
     */
    private int saveentriescalled;
    private int startDateCopy, startDate;
    private DeclareeRepo declareeRepo;

    /**
     * Packs the report as a Serializable, the day as epoch millis and the index; positionNew is
     * written immediately, before onCreate reads it back from the arguments.
     */
    public static EntryFragment newInstance(Report timesheet, long entryDate, int position) {
        EntryFragment fragment = new EntryFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSEFERED_TIMESHEET", timesheet);
        args.putLong("ENTRY_DATE", entryDate);
        args.putInt("POSITION", position);
        EntryFragment.positionNew = position;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate: ");
        context = getActivity();
        if (getArguments() != null) {
            timesheet = (Report) getArguments().getSerializable("TRANSEFERED_TIMESHEET");
            entryDate = Calendar.getInstance();
            entryDate.setTimeInMillis(getArguments().getLong("ENTRY_DATE"));
            positionNew = getArguments().getInt("POSITION", positionNew);
            // Title is the day of month plus the full month name in the locale from Helper, e.g.
            // "5 March" in English.
            getActivity().setTitle(entryDate.get(Calendar.DAY_OF_MONTH) + " " + entryDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Helper.getLocale(context)));
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    public void onDestroyView() {
        // UpdateDataEvent is posted only when save was never pressed, since the save action posts
        // its own; UpdateTitleEvent is posted every time.
        if (saveentriescalled != 1)
            EventBus.getDefault().post(new UpdateDataEvent());
        EventBus.getDefault().post(new UpdateTitleEvent());
        KeyboardUtils.hideActivityKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_entry, container, false);
        RecyclerView entryView = (RecyclerView) view.findViewById(R.id.row_);
        entryView.setLayoutManager(new LinearLayoutManagerNew(getContext()));
        adapter = new VerticalRowEntryAdapter(getContext(), entryDate, timesheet);
        getActivity().setTitle(entryDate.get(Calendar.DAY_OF_MONTH) + " " + entryDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Helper.getLocale(context)));
        entryView.setAdapter(adapter);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items from the host's menu are not shown alongside menu_save; both
        // arrows are forced visible.
        menu.clear();
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem right = menu.findItem(R.id.action_right);
        MenuItem left = menu.findItem(R.id.action_left);

        right.setVisible(true);
        left.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Without an adapter there is nothing to validate and the screen just closes. The flag
            // is set even when validation fails, so a later close without a valid save posts no
            // UpdateDataEvent.
            boolean isValid = true;
            if (adapter != null) {
                isValid = adapter.saveEntries();
                saveentriescalled = 1;
            }
            if (isValid) {
                getActivity().onBackPressed();
                EventBus.getDefault().post(new UpdateDataEvent());
            }
            return true;
        }
        // Home goes back without returning, so the checks below and the super call still run.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }


        if (item.getItemId() == R.id.action_right) {
            // For period 0 only seven positions exist (0 to 6), so next from position 6 is
            // refused.
            if (timesheet.getPeriod() == 0 && positionNew + 1 > 6) {
                Utils.showToastMsgShort(context, getString(R.string.next_date_not));
                return false;
            }


            // Base date: the creation date, else the modified date, else now.
            Calendar mainDate = Calendar.getInstance();

            if (Utils.isObjNotNull(timesheet.getCreation_date())) {
                mainDate.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
            } else if (Utils.isObjNotNull(timesheet.getModified_date())) {
                mainDate.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
            } else
                mainDate.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));

            if (timesheet.getPeriod() == 0)
                startDateCopy = mainDate.get(Calendar.DAY_OF_MONTH);
            else
                startDateCopy = 1;


            positionNewCopy = positionNew;
            int date = startDateCopy + positionNewCopy;


            Calendar dayDate = Calendar.getInstance();
            dayDate.setTimeInMillis(mainDate.getTimeInMillis());

            dayDate.add(Calendar.DAY_OF_MONTH, +1);

            String currentMonthName = new SimpleDateFormat("MMM").format(dayDate.getTime());


            dayDate.set(Calendar.DAY_OF_MONTH, dayDate.get(Calendar.DAY_OF_MONTH));

            String futureMonthName = new SimpleDateFormat("MMM").format(dayDate.getTime());


            if (currentMonthName.equals(futureMonthName)) {

            } else {
                Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));

                return false;
            }


            // Same base date as above, but this pass writes the choice back into the timesheet;
            // when neither date is set both are stamped with now and persisted by hash through
            // updateTime.
            Calendar mainDate2 = Calendar.getInstance();

            if (Utils.isObjNotNull(timesheet.getCreation_date())) {
                mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
            } else if (Utils.isObjNotNull(timesheet.getModified_date())) {
                mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
                timesheet.setCreation_date(timesheet.getModified_date());
            } else {
                mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
                timesheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
                timesheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
                declareeRepo.getReportRepo().updateTime(timesheet.getHash(), timesheet);
            }
            // Period 0 counts from the base date's own day, other periods from the 1st of its
            // month.
            if (timesheet.getPeriod() == 0)
                startDate = mainDate2.get(Calendar.DAY_OF_MONTH);
            else
                startDate = 1;

            // Target day of month. Example: period 0 created on the 10th with positionNew 2 gives
            // 13; a non-zero period with positionNew 4 gives 6.
            int date2 = startDate + positionNew + 1;


            Calendar dayDate2 = Calendar.getInstance();
            Calendar dayDate3 = Calendar.getInstance();

            dayDate2.setTimeInMillis(mainDate2.getTimeInMillis());
            dayDate3.setTimeInMillis(mainDate2.getTimeInMillis());

            // Calendar is lenient by default, so an out-of-range day rolls into the next month
            // (day 32 of a 30-day month becomes the 2nd); dayDate3 is one day later and only
            // logged.
            dayDate2.set(Calendar.DAY_OF_MONTH, date2);
            dayDate3.set(Calendar.DAY_OF_MONTH, date2 + 1);

            String currentMonthName2 = new SimpleDateFormat("MMM").format(dayDate2.getTime());
            String futureMonthName2 = new SimpleDateFormat("MMM").format(dayDate3.getTime());
            Log.d(TAG, "onOptionsItemSelected: month ==  " + currentMonthName2 + "-- upcoming month -- " + futureMonthName2);
            Log.d(TAG, "onOptionsItemSelected: pos == " + positionNew + "\t start date == " + startDate + " \t date == " + date2);


            // Accepts days 1 to 32, and for non-zero periods only when the rolled date stayed in
            // the base month; period 0 may cross into the next month. Navigation happens only if
            // the current rows save.
            if (date2 < 33 && date2 > 0 && positionNew + 1 > -1 && (timesheet.getPeriod() == 0 || dayDate2.get(Calendar.MONTH) == mainDate2.get(Calendar.MONTH))) {

                if (adapter.saveEntries()) {
                    getFragmentManager().popBackStack();
                    // The replacement gets position + 1, which newInstance also writes into the
                    // static positionNew.
                    EventBus.getDefault().post(new AddFragmentEvent(newInstance(timesheet, dayDate2.getTimeInMillis(), positionNew + 1)));
                }

            } else {
                Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));

            }

        }

        if (item.getItemId() == R.id.action_left) {

            // Position 0 is the first day of the timesheet, so there is no earlier one.
            if (positionNew == 0) {
                Utils.showToastMsgShort(getActivity(), getString(R.string.past_date_not));
                return false;
            } else {
                Log.d(TAG, "onOptionsItemSelected: left");

                Calendar mainDate2 = Calendar.getInstance();

                if (Utils.isObjNotNull(timesheet.getCreation_date())) {
                    mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
                } else if (Utils.isObjNotNull(timesheet.getModified_date())) {
                    mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
                    timesheet.setCreation_date(timesheet.getModified_date());
                } else {
                    mainDate2.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
                    timesheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
                    timesheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
                    declareeRepo.getReportRepo().updateTime(timesheet.getHash(), timesheet);
                }
                if (timesheet.getPeriod() == 0)
                    startDate = mainDate2.get(Calendar.DAY_OF_MONTH);
                else
                    startDate = 1;
                // Example: base day 10 with positionNew 3 gives the 12th; a non-zero period with
                // positionNew 1 gives the 1st.
                int date2 = startDate + positionNew - 1;


                Calendar dayDate2 = Calendar.getInstance();

                dayDate2.setTimeInMillis(mainDate2.getTimeInMillis());

                dayDate2.set(Calendar.DAY_OF_MONTH, date2);


                String currentMonthName2 = new SimpleDateFormat("MMM").format(dayDate2.getTime());

                Log.d(TAG, "onOptionsItemSelected: month ==  " + currentMonthName2);
                Log.d(TAG, "onOptionsItemSelected: pos == " + positionNew + "\t start date == " + startDate + " \t date == " + date2);


                // Accepts days 1 to 30; the range check uses the computed number, not the rolled
                // calendar date.
                if (date2 < 31 && date2 > 0 && positionNew - 1 > -1) {
                    if (adapter.saveEntries()) {
                        getFragmentManager().popBackStack();
                        EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timesheet, dayDate2.getTimeInMillis(), positionNew - 1)));
                    }
                } else {
                    Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));

                }
            }
        }

        // Save returns early; home and both arrows fall through to the default handling unless
        // they returned above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ignores the code and bean and constructs a PostUpdatedTimeSheet with this fragment as its
     * listener.
     */
    @Override
    public void handleTimesheetSyncError(int code, WebTimeSheetBean timeSheetBean) {
        new PostUpdatedTimeSheet(context, this);
    }

    /**
     * Sync completion callbacks need no action on this screen.
     */
    @Override
    public void newTimeSheetsSyncCompleted() {
    }

    @Override
    public void updateTimeSheetsSyncCompleted() {

    }
}
