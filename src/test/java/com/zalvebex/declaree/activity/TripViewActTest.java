package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TripViewActTest {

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
    public void tearDown() {
        server.close();
    }

    /** A new trip stored as NewReportDialog stores it, opened as the report list opens a trip. */
    public static Report newTrip(String name) {
        Report report = new Report();
        String iso = com.zalvebex.declaree.util.DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
        report.setCreation_date(iso);
        report.setModified_date(iso);
        report.setName(name);
        report.setId(0L);
        report.setType("trip");
        long localId = DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);
        return DeclareeRepo.getInstance().getReportRepo().getReportData(localId);
    }

    public static ActivityController<TripViewAct> openTrip(Report trip) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripViewAct.class);
        intent.putExtra("report_id", trip);
        ActivityController<TripViewAct> controller = Robolectric.buildActivity(TripViewAct.class, intent).setup();
        idle(10);
        return controller;
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void tripOpensWithItsTabsAndAddsAJourney() throws Exception {
        Report trip = newTrip("Berlin fair");
        TripViewAct activity = openTrip(trip).get();

        assertEquals("Berlin fair", activity.getTitle().toString());
        assertEquals(trip.getLocal_id(), TripViewAct.getReport().getLocal_id());
        View fab = activity.findViewById(R.id.fab_journey);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JourneyViewAct.class.getName(), next.getComponent().getClassName());
        assertEquals(trip.getLocal_id().longValue(), next.getLongExtra("localReportId", 0));
    }
}
