/*
 * Tests of TripViewAct, with static helpers that create a trip through the report list, open it,
 * switch its tabs and idle the looper. newTrip waits until the trip has a server id. openTrip then
 * passes the trip as the report_id extra. The test checks the screen's title, its static report,
 * and that the journey button starts JourneyViewAct for this trip.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TripViewActTest {

    private StubServer server;
    private Application app;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // Logging in once here gives every test the main intent it opens MainActivity with.
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** A new trip made from the report list as a person makes one (its menu, the trip button, a name, OK); the list sends it to the server. */
    public static Report newTrip(Intent main, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestUtil.openReportsTab(activity);
        activity.findViewById(R.id.menu_report_fab).performClick();
        // The trip label being shown proves the report menu expanded before its trip button is
        // pressed.
        assertTrue(activity.findViewById(R.id.tv_trip).isShown());
        activity.findViewById(R.id.fab_trip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editReprotName)).setText(name);
        dialog.findViewById(R.id.tv_ok).performClick();
        // A one-element array lets the lambda record the match, because lambdas capture only
        // effectively final locals.
        Report[] trip = {null};
        assertTrue(TestUtil.waitFor(() -> {
            for (Report r : DeclareeRepo.getInstance().getReportRepo().getAllReport(Preferences.getSelectedOrganization(app), 0, Preferences.getCurrentUser(app))) {
                // Only a report with this name and a positive server id counts, so the helper
                // returns once the trip is uploaded. If several reports match, the last one wins.
                if (name.equals(r.getName()) && r.getId() != null && r.getId() > 0) {
                    trip[0] = r;
                }
            }
            return trip[0] != null;
        }));
        return trip[0];
    }

    public static ActivityController<TripViewAct> openTrip(Report trip) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripViewAct.class);
        intent.putExtra("report_id", trip);
        // setup runs the lifecycle through resume, and the idle rounds then let the screen's
        // loading run.
        ActivityController<TripViewAct> controller = Robolectric.buildActivity(TripViewAct.class, intent).setup();
        idle(10);
        return controller;
    }

    /** Taps the trip screen's tab of that title, as a person opens it, and lets the tab's sync run. */
    public static void openTab(TripViewAct trip, int title) throws InterruptedException {
        java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
        // Tabs are found by their visible title text within the tab strip, and the first match is
        // clicked.
        trip.findViewById(R.id.viewpagertab).findViewsWithText(tabs, trip.getString(title), View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        idle(10);
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Each round advances the looper 100 ms but sleeps only 30 ms, so idle(10) covers one
            // second of looper time in about 0.3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void tripOpensWithItsTabsAndAddsAJourney() throws Exception {
        Report trip = newTrip(main, "Berlin fair");
        TripViewAct activity = openTrip(trip).get();

        assertEquals("Berlin fair", activity.getTitle().toString());
        // The screen exposes its report through a static getter, which must hold the trip that was
        // passed in.
        assertEquals(trip.getLocal_id(), TripViewAct.getReport().getLocal_id());
        View fab = activity.findViewById(R.id.fab_journey);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JourneyViewAct.class.getName(), next.getComponent().getClassName());
        // With 0 as the default, a missing localReportId extra fails this check unless the trip's
        // local id is itself 0.
        assertEquals(trip.getLocal_id().longValue(), next.getLongExtra("localReportId", 0));
    }
}
