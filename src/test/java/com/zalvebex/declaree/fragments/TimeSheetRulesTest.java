/*
 * Checks the timesheet detail screen's rules on entries: days too far ahead and organization
 * holidays are shown closed, and an entry on an activity that needs a comment is stored only once
 * a note is given. setUp logs the employee account in once. Each test creates a timesheet through
 * the create screen, either by setting its month directly or by tapping day 1 in the date picker,
 * then opens its detail as the list would. Day cells are read from the first row's horizontal list
 * at position day minus one, after forcing a layout large enough to bind them. tearDown resets app
 * state before closing the server.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity's rules on a timesheet's entries: future days, holidays, comments required. */
@RunWith(RobolectricTestRunner.class)
public class TimeSheetRulesTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
    }

    private List<Report> timesheets() {
        // Reads the stored timesheets of the selected organization and current user into a new
        // list. Callers take index 0 as the timesheet just created.
        return new ArrayList<>(DeclareeRepo.getDatabase().reportDao().getAllTimesheets(Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app)));
    }

    private static View itemView(RecyclerView list, int position) {
        // Pending main-thread work runs first, then an exact 4000 by 2000 layout binds rows far
        // along the list. A position still not laid out makes findViewHolderForAdapterPosition
        // return null, and this method then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View top(TimeSheetDetailActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment the support manager holds is taken as the one on top, such as the
        // entry editor that a day tap opens.
        List<Fragment> f = screen.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1).getView();
    }

    /** The first weekday of the month of DAY. */
    private static int firstWorkingDay(Calendar day) {
        // DAY is changed in place to the result. For example, a month starting on a Saturday
        // advances to Monday the 3rd and returns 3.
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Saves a new timesheet of MONTH (as the date picker hands it on; null: the month the date field's picker opens at,
     * its first day tapped there as a person does) and opens its detail as the list does.
     */
    private TimeSheetDetailActivity createAndOpen(Calendar month) {
        // Mode 3 opens the screen in its create form.
        TimeSheetDetailActivity create = Robolectric.buildActivity(TimeSheetDetailActivity.class, new Intent(app, TimeSheetDetailActivity.class).putExtra("Mode", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both branches choose day 1 of a month, so position firstWorkingDay minus one is that
        // month's first weekday in the detail.
        if (month == null) {
            create.findViewById(R.id.ll_date_holder).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The picker is a framework DialogFragment, so it is found through getFragmentManager
            // rather than the support manager.
            DialogFragment picker = (DialogFragment) create.getFragmentManager().findFragmentByTag("DatePickerDialog");
            tapDay(monthView(picker.getDialog().getWindow().getDecorView()), 1);
            // The date field must now start with day 1.
            assertTrue(((TextView) create.findViewById(R.id.tv_date)).getText().toString().startsWith("1 "));
        } else {
            ((CreateEditTimeSheetFragment) create.getFragmentManager().findFragmentByTag("CreateEditTimeSheetFragment"))
                    .onDateSet(null, month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        }
        shadowOf(create).clickMenuItem(R.id.action_save);
        // The detail is opened with the stored timesheet as the TRANSEFERED_TIMESHEET extra, the
        // way the list hands it on.
        Intent detail = new Intent(app, TimeSheetDetailActivity.class).putExtra("TRANSEFERED_TIMESHEET", timesheets().get(0));
        TimeSheetDetailActivity screen = Robolectric.buildActivity(TimeSheetDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static MonthView monthView(View view) {
        // Searches depth-first and returns the first MonthView under VIEW, or null when there is
        // none. A view that is not a group has no children, so the loop stops at once.
        if (view instanceof MonthView) {
            return (MonthView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MonthView found = monthView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the month's DAY where it is drawn. */
    private static void tapDay(MonthView month, int day) {
        // Scans on a 4-pixel grid and taps the first point that getDayFromLocation maps to DAY.
        // The tap is a down and an up 50 ms apart at the same point, followed by an idle so the
        // picker handles it. A view of zero size yields no point and ends in an AssertionError.
        for (int y = 0; y < month.getHeight(); y += 4) {
            for (int x = 0; x < month.getWidth(); x += 4) {
                if (month.getDayFromLocation(x, y) == day) {
                    long now = SystemClock.uptimeMillis();
                    month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("day " + day + " not shown");
    }

    @Test
    public void dayBeyondTheActivityFutureDaysIsRefused() throws Exception {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 2); // every day of it lies more than 7 days ahead
        TimeSheetDetailActivity screen = createAndOpen(month);
        RecyclerView days = itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.entries_list);
        // A weekday is used so the check does not rest on how weekend cells are shown.
        assertEquals(View.INVISIBLE, itemView(days, firstWorkingDay(month) - 1).getVisibility());
    }

    @Test
    public void trainingEntryNeedsAComment() throws Exception {
        // Passing null makes the picker open at its starting month and tap day 1, so the current
        // month's first weekday used below lies in the timesheet.
        TimeSheetDetailActivity screen = createAndOpen(null);
        itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row editor opened by the edit button is found among the support fragments.
        CreateEditRow rowScreen = (CreateEditRow) screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CreateEditRow).findFirst().get();
        com.zalvebex.declaree.pojo.Activity training = DeclareeRepo.getDatabase().activityDao().getActivities().stream().filter(a -> "Training".equals(a.getName())).findFirst().get();
        // The Training activity is handed to the row editor as a picker result under the result
        // extra, and then the row is saved.
        rowScreen.onActivityResult(1000, android.app.Activity.RESULT_OK, new Intent().putExtra("result", training));
        rowScreen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_save_new));
        Intent detail = new Intent(app, TimeSheetDetailActivity.class).putExtra("TRANSEFERED_TIMESHEET", timesheets().get(0));
        // The detail is built afresh so that it shows the saved row's activity.
        screen = Robolectric.buildActivity(TimeSheetDetailActivity.class, detail).setup().get();
        RecyclerView days = itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.entries_list);
        itemView(days, firstWorkingDay(Calendar.getInstance()) - 1).performClick();
        View entry = itemView(top(screen).findViewById(R.id.row_), 0);
        ((EditText) entry.findViewById(R.id.duration)).setText("2");
        // Saving 2 hours with no note must store no entry with seconds above zero.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        long local = timesheets().get(0).getLocal_id();
        assertTrue(DeclareeRepo.getInstance().getRowTableRepo().getRows(local).get(0).getEntries().stream().noneMatch(e -> e.getSeconds() > 0));
        ((EditText) entry.findViewById(R.id.notes_optional)).setText("Course");
        // With a note the same entry is kept: 2 hours are 2 × 3600 = 7200 seconds.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals(7200L, (long) DeclareeRepo.getInstance().getRowTableRepo().getRows(local).get(0).getEntries().get(0).getSeconds());
    }

    @Test
    public void organizationHolidayIsClosedToAnActivityWithoutHolidays() throws Exception {
        Calendar december = new java.util.GregorianCalendar(2025, Calendar.DECEMBER, 1); // the seed's Christmas: 25 and 26 December 2025
        TimeSheetDetailActivity screen = createAndOpen(december);
        RecyclerView days = itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.entries_list); // Consulting
        // Position is day minus one: day 24 at position 23 stays open, while the holiday at
        // position 24 is closed for this row's activity.
        assertEquals(View.VISIBLE, itemView(days, 24 - 1).getVisibility());
        assertEquals(View.INVISIBLE, itemView(days, 25 - 1).getVisibility());
    }
}
