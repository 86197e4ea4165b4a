/*
 * Runs a trip's advances and journeys through sync against a StubServer, entering them through the
 * trip, advance and journey screens. Each test creates a trip through TripViewActTest, adds items
 * by clicking buttons, filling fields and saving from the toolbar menu, then builds MainActivity
 * and polls the server and the local database. Two sync routes are exercised: the expense list's
 * refresh pushes new and edited items up, and the report list's pull-down pulls reports down. The
 * report list helpers wait on its SwipeRefreshLayout, whose refreshing state marks when a sync has
 * ended. Login happens once in setup, and teardown resets the static app state and the server.
 */
package com.zalvebex.declaree.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.activity.TripViewActTest;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.fragments.ReportListFragment;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Report;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A trip's advances and journeys going up through the sync chain of the expense list, and down with the report list. */
@RunWith(RobolectricTestRunner.class)
public class SyncTripTest {

    private StubServer server;
    private Application app;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // The intent returned by login is kept and reused to open the main screen in every test.
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
        MainActivity.expenseServiceCallCount = 0;
    }

    /** Adds an advance on the trip screen as a person does. */
    private void addAdvance(Report trip, String amount, String description) throws Exception {
        // The trip screen opens on the trip passed in, so the floating button adds the advance to
        // that trip.
        TripViewAct tripScreen = TripViewActTest.openTrip(trip).get();
        TripViewActTest.openTab(tripScreen, R.string.trip_tab_advances);
        tripScreen.findViewById(R.id.fab_advance).performClick();
        // Robolectric only records the activity start that the button requested, so the advance
        // screen is built from that recorded intent.
        AdvanceViewAct advance = Robolectric.buildActivity(AdvanceViewAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Queued main-thread work is run so the screen is fully loaded before its fields are
        // filled.
        TripViewActTest.idle(5);
        ((EditText) advance.findViewById(R.id.tv_amountADV)).setText(amount);
        ((EditText) advance.findViewById(R.id.et_descriptionADV)).setText(description);
        ((Toolbar) advance.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving may post work to the main thread; running it stores the advance before the caller
        // goes on.
        TripViewActTest.idle(3);
    }

    @Test
    public void newAdvanceOfANewTripGoesUpWhenMainOpens() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addAdvance(trip, "120", "Hotel deposit");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestUtil.waitFor(() -> server.holds("advances", "\"description\": \"Hotel deposit\"")));
    }

    private void pickPlace(Activity activity, int holder, String placeId, String city) throws Exception {
        activity.findViewById(holder).performClick();
        // The holder's click starts a place search for a result; the intent it sent is read back
        // so the reply can be matched to it.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        Location location = new Location();
        location.setPlaceId(placeId);
        location.setCity(city);
        location.setAddress(city);
        location.setCountry("X");
        // The cast selects the Parcelable overload of putExtra; travelMode is echoed from the
        // search intent, or 0 if it was absent.
        Intent result = new Intent().putExtra(JourneyViewAct.EXTRA_LOCATION, (android.os.Parcelable) location)
                .putExtra("travelMode", search.getIntExtra("travelMode", 0)).putExtra("placeId", placeId);
        // Delivering RESULT_OK with this intent stands in for a finished place search.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        TripViewActTest.idle(10);
    }

    private void pickTime(Activity activity, int holder, int hour) {
        activity.findViewById(holder).performClick();
        // Clicking a date holder opens a date picker first; its month argument counts from zero,
        // as in Calendar.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 2, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper after OK lets the date dialog open the time dialog, which then
        // becomes the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a leg from Amsterdam to Berlin on the trip screen as a person does. */
    private void addJourney(Report trip) throws Exception {
        TripViewActTest.openTrip(trip).get().findViewById(R.id.fab_journey).performClick();
        JourneyViewAct journey = Robolectric.buildActivity(JourneyViewAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TripViewActTest.idle(10);
        pickPlace(journey, R.id.ll_departureCityHolder, "pl-ams-centraal", "Amsterdam");
        pickPlace(journey, R.id.ll_arrivalCityHolder, "pl-berlin", "Berlin");
        // The departure hour 8 and arrival hour 14 fall on the same day, so arrival comes after
        // departure.
        pickTime(journey, R.id.ll_departureDateHolder, 8);
        pickTime(journey, R.id.ll_arrivalDateHolder, 14);
        ((Toolbar) journey.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        TripViewActTest.idle(3);
    }

    @Test
    public void newJourneyOfANewTripGoesUpWhenMainOpens() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addJourney(trip);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestUtil.waitFor(() -> server.holds("journeys", "pl-berlin")));
    }

    /**
     * Returns the first fragment the activity holds that is an instance of the given type, and
     * fails the test if there is none, so callers never get null.
     */
    private static androidx.fragment.app.Fragment fragment(MainActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private ExpenseFragmentList expenseList(MainActivity activity) {
        return (ExpenseFragmentList) fragment(activity, ExpenseFragmentList.class);
    }

    @Test
    public void editedAdvanceAndJourneyGoUpOnRefresh() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addAdvance(trip, "120", "Hotel deposit");
        addJourney(trip);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // A journey sync status of 1 means the local row matches the server, so editing it
        // afterwards counts as an edit of a synced item.
        assertTrue(TestUtil.waitFor(() -> server.holds("journeys", "pl-berlin") && server.holds("advances", "Hotel deposit")
                && repo.getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id()).get(0).getSyncStatus() == 1));
        // as the advance and journey screens store an edit of an item the server holds (flag 2)
        long tripId = repo.getReportRepo().getReportData(trip.getLocal_id()).getId();
        Advances advance = repo.getAdvancesRepo().getAllReportAdvancesByReportServerId(tripId, 1).get(0);
        advance.setDescription("Hotel balance");
        // Flag 2 stores the advance as an edit of an item the server already holds.
        repo.getAdvancesRepo().insertOrUpdateAdvaces(advance, 2);
        Journey journey = repo.getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id()).get(0);
        journey.setVehicle(3);
        journey.setSyncStatus(2);
        // Journeys carry their sync status in the row itself, so it is set on the object before
        // storing, instead of being passed as a flag.
        repo.getJourneyRepo().insertOrUpdateJourney(journey);
        // Calling onRefresh directly starts the same sync chain as the expense list's pull
        // gesture.
        expenseList(activity).onRefresh();
        // Both edits must reach the server from one refresh, which shows the chain handles
        // advances and journeys in the same run.
        assertTrue(TestUtil.waitFor(() -> server.holds("advances", "Hotel balance") && server.holds("journeys", "\"vehicle\": 3")));
    }

    /** The report list pulled down stores each report as the server lists it: the trip's synced advance stays on its Advances tab. */
    @Test
    public void syncedAdvanceStaysAfterTheReportListIsPulledDown() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addAdvance(trip, "120", "Hotel deposit");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // Flag 1 on an advance marks it as synced, so the pull-down below replaces a row that the
        // server already knows.
        assertTrue(TestUtil.waitFor(() -> repo.getAdvancesRepo().getAllReportAdvancesByReportServerId(trip.getId(), 1).stream().anyMatch(a -> a.getFlag() == 1)));
        pullDown(reportsTab(activity));
        // Exactly one advance afterwards shows the pull-down neither duplicated nor deleted the
        // synced advance.
        assertTrue(TestUtil.waitFor(() -> repo.getAdvancesRepo().getAllReportAdvancesByReportServerId(trip.getId(), 1).size() == 1));
        TripViewAct tripScreen = TripViewActTest.openTrip(trip).get();
        TripViewActTest.openTab(tripScreen, R.string.trip_tab_advances);
        RecyclerView advances = tripScreen.findViewById(R.id.advance_recyclerview);
        // The trip screen's list must show the same single advance the database holds.
        assertEquals(1, advances.getAdapter().getItemCount());
    }

    /** Shows the reports tab once the main screen's first sync has ended, and waits for the sync the tab starts to end. */
    private ReportListFragment reportsTab(MainActivity activity) throws InterruptedException {
        // Opening the tab starts its own sync; waiting for the refresh indicator to stop keeps
        // that sync from overlapping the one a test triggers next.
        TestUtil.openReportsTab(activity);
        ReportListFragment reports = (ReportListFragment) fragment(activity, ReportListFragment.class);
        SwipeRefreshLayout pull = reports.getView().findViewById(R.id.swipeRefreshLayout);
        assertTrue(TestUtil.waitFor(() -> !pull.isRefreshing()));
        return reports;
    }

    /** Pulls the report list down and waits for its sync to end. */
    private static void pullDown(ReportListFragment reports) throws InterruptedException {
        SwipeRefreshLayout pull = reports.getView().findViewById(R.id.swipeRefreshLayout);
        pull.setRefreshing(true); // as the pull-down gesture does before it calls the list
        reports.onRefresh();
        // The sync clears the refreshing state when it ends, so this wait is the only signal that
        // the pull is complete.
        assertTrue(TestUtil.waitFor(() -> !pull.isRefreshing()));
    }

    /**
     * Two edited journeys go up with the report list's pull, and its next pull still syncs. The journeys are made on
     * the server, as on another device: a trip screen left open would send the edits with its own sync.
     */
    @Test
    public void reportListStillSyncsAfterTwoEditedJourneysWentUp() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        String anna = server.token("anna@example.test", "expenses1");
        // One journey per day is posted, so two journeys exist on the server before the app syncs.
        for (String day : new String[] {"2026-03-10T", "2026-03-11T"}) {
            // The journeys are added to the trip's server id with a token for the same user, so
            // the app sees them as its own.
            server.call("POST", "api/v4/organizations/1/reports/" + trip.getId() + "/journeys", anna, "{\"journey\": {\"vehicle\": 0, \"origin\": "
                    + "{\"googleId\": \"pl-ams-centraal\"}, \"destination\": {\"googleId\": \"pl-berlin\"}, \"departure\": \"" + day + "07:00:00Z\", \"arrival\": \"" + day + "13:00:00Z\"}}");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ReportListFragment reports = reportsTab(activity);
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // both journeys stored as the server lists them, by vehicle
        java.util.function.IntPredicate synced = vehicle -> repo.getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id()).stream()
                .filter(j -> j.getSyncStatus() == 1 && j.getVehicle().intValue() == vehicle).count() == 2;
        assertTrue(TestUtil.waitFor(() -> synced.test(0)));
        // as the journey screen stores an edit of a journey the server holds
        for (Journey journey : repo.getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id())) {
            journey.setVehicle(3);
            journey.setSyncStatus(2);
            repo.getJourneyRepo().insertOrUpdateJourney(journey);
        }
        pullDown(reports);
        assertTrue(TestUtil.waitFor(() -> synced.test(3)));
        // A report created on the server after the edits gives the next pull something new to
        // bring down.
        server.call("POST", "api/v4/organizations/1/reports", anna, "{\"report\": {\"name\": \"Ghent\", \"hash\": \"R-ghent\"}}");
        pullDown(reports);
        // No polling is needed here, since pullDown returns only after the refresh ended; finding
        // the new report shows the sync chain still runs after the edits went up.
        assertTrue(repo.getReportRepo().getReportData("R-ghent") != null);
    }
}
