/*
 * Stores an expense directly through the repository, creates a trip, and adds the expense to that
 * trip from the trip's expenses tab, checking both the stored link and the list. The picker screen
 * is never run. The test takes the intent that the add button starts, asserts that it targets
 * ExpenseListActivity, and returns a result that carries the chosen ids as a bracketed list
 * string. setUp logs in so that each test begins with a main intent ready for creating trips.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.activity.TripViewActTest;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyExpensesFragTest {

    private StubServer server;
    private Application app;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // The returned intent is kept for TripViewActTest.newTrip.
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void existingExpenseIsAddedToTheTrip() throws Exception {
        Expense expense = new Expense();
        expense.setDescription("Taxi");
        expense.setAmount(25.0);
        expense.setCurrency("EUR");
        expense.setExpense_date("2026-03-10T12:00:00+00:00");
        // Read after login, so the expense belongs to the organization the logged-in user works
        // in.
        expense.setOrganization_id(Preferences.getSelectedOrganization(app));
        long expenseId = DeclareeRepo.getInstance().getExpenseRepo().insertExpense(expense, 0);

        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        org.robolectric.android.controller.ActivityController<TripViewAct> controller = TripViewActTest.openTrip(trip);
        TripViewAct activity = controller.get();
        TripViewActTest.openTab(activity, R.string.trip_tab_expenses);
        activity.findViewById(R.id.fab_add_expenses).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExpenseListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("reportExpenseListIds", "[" + expenseId + "]"));
        TripViewActTest.idle(5);

        // The expense's local report id must equal the trip's local id, not its server id.
        assertEquals(trip.getLocal_id(), DeclareeRepo.getInstance().getExpenseRepo().getExpense(expenseId).getLocalReportId());
        // The row count is read only after a pause and resume cycle and some idling, so it shows
        // the list as it appears on returning to the screen.
        controller.pause().resume();
        TripViewActTest.idle(5);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.expense_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
