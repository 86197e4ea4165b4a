package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.JourneyViewActTest;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.activity.TripViewActTest;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyAllowanceFragTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Adds a leg from Amsterdam to Berlin from the trip's journey button, as a person fills it in. */
    private void addLeg(TripViewAct trip, int day, int depHour, int arrDay, int arrHour) throws Exception {
        trip.findViewById(R.id.fab_journey).performClick();
        JourneyViewAct leg = Robolectric.buildActivity(JourneyViewAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TripViewActTest.idle(10);
        JourneyViewActTest.pickPlace(leg, R.id.ll_departureCityHolder, "pl-ams-centraal", "Amsterdam", 52.3791, 4.9003);
        JourneyViewActTest.pickPlace(leg, R.id.ll_arrivalCityHolder, "pl-berlin", "Berlin", 52.52, 13.405);
        JourneyViewActTest.pickTime(leg, R.id.ll_departureDateHolder, day, depHour);
        JourneyViewActTest.pickTime(leg, R.id.ll_arrivalDateHolder, arrDay, arrHour);
        ((Toolbar) leg.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        TripViewActTest.idle(3);
        assertTrue(leg.isFinishing());
    }

    /** Opens the trip and its Allowances tab, as a person does, until its one row shows that allowance; the row opens it read-only with the same amount. */
    private void seesAllowance(Report trip, String allowance) throws Exception {
        TripViewAct screen = TripViewActTest.openTrip(trip).get();
        TripViewActTest.openTab(screen, R.string.trip_tab_allowances);
        RecyclerView list = screen.findViewById(R.id.allowance_recyclerview);
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 1 && allowance.equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_titleADV)).getText() + " " + ((TextView) list.getChildAt(0).findViewById(R.id.tv_amountADV)).getText())));
        android.view.View row = list.getChildAt(0);
        row.findViewById(R.id.ll_mainAdvanceADV).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CompensationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("Mode", 0)); // read-only
        // the opened allowance shows the amount the server computed, as its row does, not number x rate
        CompensationActivity opening = Robolectric.buildActivity(CompensationActivity.class, opened).setup().get();
        CharSequence amount = ((TextView) row.findViewById(R.id.tv_amountADV)).getText();
        assertEquals(amount.toString(), ((TextView) opening.findViewById(R.id.tv_compensation_amount)).getText().toString());
    }

    /** A trip of two days from Amsterdam to Berlin gets the daily allowance (40 a day, breakfast provided: -8 a day);
     * switching the lunch component (-12 a day) on changes it once the trip syncs. */
    @Test
    public void allowanceOfTheTripsJourneysShowsAndFollowsItsComponents() throws Exception {
        Intent next = TestUtil.logIn(app, "anna@example.test", "expenses1");
        Report trip = TripViewActTest.newTrip(next, "Berlin fair");
        addLeg(TripViewActTest.openTrip(trip).get(), 10, 8, 11, 14);
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id()).get(0).getId() > 0));
        seesAllowance(trip, "Daily allowance € 64.00");

        Expense allowance = DeclareeRepo.getInstance().getExpenseRepo().getExpense(
                DeclareeRepo.getInstance().getExpenseRepo().getAllReportExpensesNoViolationAllowanceByServerId(trip.getId()).get(0).getExpenseLocalId());
        ArrayList<Component> components = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfAllowance(allowance.getHash());
        assertEquals(2, components.size());
        // no screen of the app switches components (nothing opens the allowance layouts): the switch is
        // stored through the repository, which flags the allowance for upload
        allowance.setComponents(components); // both on
        DeclareeRepo.getInstance().getExpenseRepo().updateExpense(allowance, 2);
        seesAllowance(trip, "Daily allowance € 40.00");
    }
}
