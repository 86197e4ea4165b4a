/*
 * Drives the timesheet flow end to end against the stub server: creating from the list or the
 * create screen, entering hours, syncing, submitting and retracting, renaming, deleting, and the
 * server refusing a change or being down. Most tests build on one chain. It opens the timesheet
 * tab, creates and saves a timesheet, triggers the list's sync by calling its refresh and opens
 * the first listed timesheet from the intent the tap starts. It then enters 2 hours and syncs
 * again until the server's entries table shows 7200 seconds. Sync is waited for by pumping the
 * main looper and sleeping, and server state is checked by searching the text of its tables.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.SubmitActivity;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeSheetTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        DeclareeRepo repo = DeclareeRepo.getInstance(); // the database outlives a test: start without timesheets
        repo.getReportRepo().deleteAllTimeData();
        repo.getRowTableRepo().clearAllTimesheet();
        repo.getEntryRepo().cleatAllData();
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 200 steps, which is about 10 s of looper time.
        waitFor(condition, 200);
    }

    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        // The condition is checked before each step, so a condition that is already true returns
        // at once. Each step advances the main looper 50 ms and sleeps 50 ms so background work
        // can run. Nothing is returned, so callers assert afterwards, and waitFor(() -> false, n)
        // is a fixed pump of n steps.
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Holds the controller of the main activity that the last openTimesheetTab call built.
     */
    private ActivityController<MainActivity> mainController;

    private MainActivity openTimesheetTab() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mainController.get();
        // Sixty steps, 3 s of looper time, let the first tab settle before switching.
        waitFor(() -> false, 60); // the expense list loads first
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The timesheet tab must be offered to this account before it is selected.
        assertTrue(nav.getMenu().findItem(R.id.bottom_menu_timesheet).isVisible());
        nav.setSelectedItemId(R.id.bottom_menu_timesheet);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ArrayList<Report> timesheets() {
        return new ArrayList<>(DeclareeRepo.getDatabase().reportDao().getAllTimesheets(Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app)));
    }

    /** The next TimeSheetDetailActivity started, past the permission requests. */
    private Intent nextDetail() {
        Intent next;
        do {
            // Started intents are taken off the queue in order. Those for other activities are
            // dropped, and null is returned once the queue runs out.
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(TimeSheetDetailActivity.class.getName())));
        return next;
    }

    private static View itemView(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The exact, large layout binds far positions. A position that stays unbound yields null
        // and then a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View top(TimeSheetDetailActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // The last support fragment is taken as the one on top.
        java.util.List<androidx.fragment.app.Fragment> f = screen.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1).getView();
    }

    /** Creates a timesheet on the create screen and opens its detail with what the list hands on. */
    private TimeSheetDetailActivity openStoredTimesheet() throws Exception {
        // The login happens here because setUp does not log in.
        TestUtil.logIn(app, "anna@example.test", "expenses1");
        Intent create = new Intent(app, TimeSheetDetailActivity.class).putExtra("Mode", 3);
        // The create screen is saved as it opens, with its default month. setUp emptied the
        // tables, so index 0 below is this timesheet.
        shadowOf(Robolectric.buildActivity(TimeSheetDetailActivity.class, create).setup().get()).clickMenuItem(R.id.action_save);
        Intent detail = new Intent(app, TimeSheetDetailActivity.class).putExtra("TRANSEFERED_TIMESHEET", timesheets().get(0));
        TimeSheetDetailActivity screen = Robolectric.buildActivity(TimeSheetDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void entryOverTheActivityMaximumIsCapped() throws Exception {
        TimeSheetDetailActivity screen = openStoredTimesheet();
        RecyclerView rows = screen.findViewById(R.id.vertical_timesheet_rows);
        RecyclerView days = itemView(rows, 0).findViewById(R.id.entries_list);
        itemView(days, firstWorkingDay() - 1).performClick();
        RecyclerView entryRows = top(screen).findViewById(R.id.row_);
        EditText duration = itemView(entryRows, 0).findViewById(R.id.duration);
        duration.setText("13");
        // Typing 13 hours is cut to 12:00 at once, and saving stores 12 × 3600 = 43200 seconds.
        assertEquals("12:00", duration.getText().toString());
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals(43200L, (long) DeclareeRepo.getInstance().getRowTableRepo().getRows(timesheets().get(0).getLocal_id()).get(0).getEntries().get(0).getSeconds());
    }

    private static int firstWorkingDay() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // This works on the current month, for example returning 3 when the 1st is a Saturday.
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        while (day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY || day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return day.get(java.util.Calendar.DAY_OF_MONTH);
    }

    @Test
    public void createTimesheetFromListIsSavedAndSent() throws Exception {
        MainActivity main = openTimesheetTab();
        // These are the local ids present beforehand, so the new timesheet is the one whose id is
        // not in this list.
        java.util.List<Long> before = new ArrayList<>();
        timesheets().forEach(t -> before.add(t.getLocal_id()));
        main.findViewById(R.id.fab_add_timesheet_new).performClick();
        // The FAB's intent is caught rather than run, and the create screen is built from it.
        Intent create = nextDetail();
        assertEquals(TimeSheetDetailActivity.class.getName(), create.getComponent().getClassName());
        ActivityController<TimeSheetDetailActivity> c = Robolectric.buildActivity(TimeSheetDetailActivity.class, create).setup();
        shadowOf(c.get()).clickMenuItem(R.id.action_save);
        // Saving must close the create screen and add exactly one stored timesheet.
        assertTrue(c.get().isFinishing());
        assertEquals(before.size() + 1, timesheets().size());
        // Sent means the new timesheet has a server id above zero, which only the sync triggered
        // below can give it.
        BooleanSupplier sent = () -> timesheets().stream().anyMatch(t -> !before.contains(t.getLocal_id()) && t.getId() > 0);
        pullToRefresh(main);
        waitFor(sent);
        assertTrue(sent.getAsBoolean());
    }

    /** Opens the first timesheet of the list as a person taps it, once the list's sync chain has run. */
    private TimeSheetDetailActivity openFromListAfterSync(MainActivity main) throws Exception {
        pullToRefresh(main);
        waitFor(() -> false, 60); // the sync chain: timesheet, rows, entries, then fetching the timesheets
        // recycler_reportList holds the timesheet list here. Tapping its first row queues the
        // detail intent that nextDetail picks up.
        itemView(main.findViewById(R.id.recycler_reportList), 0).findViewById(R.id.rl_mainHolder).performClick();
        TimeSheetDetailActivity screen = Robolectric.buildActivity(TimeSheetDetailActivity.class, nextDetail()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Creates a timesheet from the list, syncs it, enters 2 hours on its default row and syncs again. */
    private MainActivity timesheetWithEntryOnServer() throws Exception {
        MainActivity main = openTimesheetTab();
        main.findViewById(R.id.fab_add_timesheet_new).performClick();
        shadowOf(Robolectric.buildActivity(TimeSheetDetailActivity.class, nextDetail()).setup().get()).clickMenuItem(R.id.action_save);
        TimeSheetDetailActivity screen = openFromListAfterSync(main);
        RecyclerView days = itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.entries_list);
        itemView(days, firstWorkingDay() - 1).performClick();
        // This is the entry editor for the first weekday in row 0, the timesheet's default row.
        EditText duration = itemView(top(screen).findViewById(R.id.row_), 0).findViewById(R.id.duration);
        duration.setText("2");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        pullToRefresh(main);
        // The exact text search relies on the server writing seconds with a space after the colon.
        waitFor(() -> server.db("entries").contains("\"seconds\": 7200"));
        return main;
    }

    @Test
    public void rowWithEntryAddedAfterSyncReachesServer() throws Exception {
        timesheetWithEntryOnServer();
        // The text of the entries table serves as the failure message.
        assertTrue(server.db("entries"), server.db("entries").contains("\"seconds\": 7200"));
    }

    @Test
    public void submitThenRetractFromDetailReachServer() throws Exception {
        MainActivity main = timesheetWithEntryOnServer();
        TimeSheetDetailActivity screen = openFromListAfterSync(main);
        shadowOf(screen).clickMenuItem(R.id.rep_submit_option);
        // A one-element array lets the lambda record the intent, since captured locals must be
        // effectively final. Started intents of other activities are dropped while polling.
        Intent[] submitIntent = {null}; // after the server's evaluation
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SubmitActivity.class.getName())) {
                submitIntent[0] = next;
            }
            return submitIntent[0] != null;
        });
        assertNotNull(submitIntent[0]);
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, submitIntent[0]).setup().get();
        waitFor(() -> false, 20); // the evaluation names the approver
        submit.findViewById(R.id.btn_submit).performClick();
        // The submission shows as state 1 in the reports table text, and the retract later shows
        // as state 0.
        waitFor(() -> server.db("reports").contains("\"state\": 1"));
        assertTrue(server.db("reports"), server.db("reports").contains("\"state\": 1"));
        // The detail is reopened after a fresh sync so that it reflects the submitted timesheet
        // before retracting.
        screen = openFromListAfterSync(main);
        shadowOf(screen).clickMenuItem(R.id.action_retract);
        waitFor(screen::isFinishing);
        assertTrue(server.db("reports"), server.db("reports").contains("\"state\": 0"));
    }

    @Test
    public void rowTheServerRefusesToDeleteStaysOnThePhone() throws Exception {
        MainActivity main = timesheetWithEntryOnServer();
        TimeSheetDetailActivity screen = openFromListAfterSync(main);
        // Index 0 is the only timesheet, because setUp emptied the tables. Its server id addresses
        // the direct submit below, which uses the app's own stored authorization.
        Report timesheet = timesheets().get(0);
        // submitted on the web meanwhile: the server refuses to change its rows
        server.call("POST", "api/v4/timesheets/" + timesheet.getId() + "/submit", Preferences.getUserAuthorization(app), "{\"form\": {\"approver\": 12}}");
        // Deleting row 0 and confirming in the dialog must leave the row stored locally once the
        // server refuses.
        itemView(screen.findViewById(R.id.vertical_timesheet_rows), 0).findViewById(R.id.btn_delete).performClick();
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor(() -> false, 20);
        assertEquals(1, DeclareeRepo.getInstance().getRowTableRepo().getRows(timesheet.getLocal_id()).size());
    }

    /** Pulls the timesheet list down as a person does: the sync chain runs and the list is fetched again. */
    private static void pullToRefresh(MainActivity main) {
        // Calls onRefresh of the first TimeSheetListFragment directly. get throws
        // NoSuchElementException when the timesheet tab has not been opened.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TimeSheetListFragment)
                .map(f -> (TimeSheetListFragment) f).findFirst().get().onRefresh();
    }

    /** Renames the timesheet through the detail screen's menu and its dialog. */
    private static void rename(TimeSheetDetailActivity screen, String name) {
        shadowOf(screen).clickMenuItem(R.id.action_rename);
        // The rename dialog's custom view is the name field itself.
        android.app.AlertDialog rename = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText(name);
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void renameThenDeleteFromDetailReachServer() throws Exception {
        MainActivity main = timesheetWithEntryOnServer();
        TimeSheetDetailActivity screen = openFromListAfterSync(main);
        rename(screen, "Week 12 (May)");
        shadowOf(Looper.getMainLooper()).idle();
        // The new name is stored locally before any sync runs.
        assertTrue(timesheets().stream().anyMatch(t -> "Week 12 (May)".equals(t.getName())));
        pullToRefresh(main); // the list's sync sends it
        waitFor(() -> server.db("reports").contains("Week 12 (May)"));
        assertTrue(server.db("reports"), server.db("reports").contains("Week 12 (May)"));
        screen = openFromListAfterSync(main);
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the delete must remove the timesheet both locally and, by the time the screen
        // finishes, on the server.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertTrue(timesheets().stream().noneMatch(t -> "Week 12 (May)".equals(t.getName())));
        assertTrue(server.db("reports"), !server.db("reports").contains("Week 12 (May)"));
    }

    @Test
    public void renamedTimesheetSentWhileServerIsDownShowsNoServerError() throws Exception {
        MainActivity main = openTimesheetTab();
        main.findViewById(R.id.fab_add_timesheet_new).performClick();
        shadowOf(Robolectric.buildActivity(TimeSheetDetailActivity.class, nextDetail()).setup().get()).clickMenuItem(R.id.action_save);
        TimeSheetDetailActivity screen = openFromListAfterSync(main);
        rename(screen, "Week 13 (May)");
        // The server is closed only after the timesheet was created and synced, so only the
        // rename's upload meets a closed server.
        server.close();
        pullToRefresh(main); // the rename can't reach the server
        waitFor(() -> false, 60);
        // The message that must not appear is internal_server_error and timesheet joined by a
        // space. Only AlertDialogs are compared.
        String serverError = app.getString(R.string.internal_server_error) + " " + app.getString(R.string.timesheet);
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.AlertDialog
                && serverError.equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()))));
    }
}
