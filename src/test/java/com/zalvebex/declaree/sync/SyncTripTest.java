package com.zalvebex.declaree.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.activity.TripViewActTest;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A trip's advances and journeys going up through the sync chain of the expense list. */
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
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
        MainActivity.expenseServiceCallCount = 0;
    }

    private boolean serverHolds(String collection, String text) {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.url + "__test/db/" + collection).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next().contains(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new trip as NewReportDialog stores it. */
    private Report newTrip(String name) {
        Report report = new Report();
        report.setCreation_date("2026-03-01T09:00:00");
        report.setModified_date("2026-03-01T09:00:00");
        report.setName(name);
        report.setHash("AND-" + name);
        report.setId(0L);
        report.setUser(Helper.getUser(app, false));
        report.setTag1_id(0L);
        report.setTag2_id(0L);
        report.setType("trip");
        long localId = DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);
        return DeclareeRepo.getInstance().getReportRepo().getReportData(localId);
    }

    /** Adds an advance on the trip screen as a person does. */
    private void addAdvance(Report trip, String amount, String description) throws Exception {
        TripViewAct tripScreen = TripViewActTest.openTrip(trip).get();
        tripScreen.findViewById(R.id.fab_advance).performClick();
        AdvanceViewAct advance = Robolectric.buildActivity(AdvanceViewAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TripViewActTest.idle(5);
        ((EditText) advance.findViewById(R.id.tv_amountADV)).setText(amount);
        ((EditText) advance.findViewById(R.id.et_descriptionADV)).setText(description);
        ((Toolbar) advance.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        TripViewActTest.idle(3);
    }

    @Test
    public void newAdvanceOfANewTripGoesUpWhenMainOpens() throws Exception {
        Report trip = newTrip("Berlin fair");
        addAdvance(trip, "120", "Hotel deposit");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestUtil.waitFor(() -> serverHolds("advances", "\"description\": \"Hotel deposit\"")));
    }
}
