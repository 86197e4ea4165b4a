/*
 * Follows an expense from the server into a new report through the screens. The expense is posted
 * to StubServer with the user's authorization, and MainActivity syncs it down. A report is then
 * created from the reports tab dialog, and its detail screen adds the expense through
 * ExpenseListActivity. The picker really runs here: its first row is selected and its result
 * intent is passed back to the detail screen, whose total must then show 12.50. The save is
 * confirmed by waiting for the stored expense count of the report's local id.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ReportDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditReportFragmentTest {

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

    /**
     * Reports of the current user, queried with the same first two arguments every time; the test
     * waits until exactly one exists and holds a server id.
     */
    private List<Report> reports() {
        return DeclareeRepo.getInstance().getReportRepo().getAllReport(1, 0, Preferences.getCurrentUser(app));
    }

    /** An expense of the logged-in user on the stand-in server, as if entered on another device. */
    private void postExpense(String body) throws Exception {
        // The path names organization 1, the one setUp unexpires on the server.
        server.call("POST", "api/v4/organizations/1/expenses", Preferences.getUserAuthorization(app), body);
    }

    @Test
    public void addedExpenseJoinsReportAndTotal() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        postExpense("{\"expense\": {\"hash\": \"T-1\", \"description\": \"Taxi\", \"expense_date\": \"2026-01-05T10:00:00\", \"amount\": 12.5}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits until the posted expense has been pulled into local storage with no report, so the
        // picker has one row to offer.
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getExpenseRepo()
                .getAllExpensesWithotReport(1, Preferences.getCurrentUser(app)).size() == 1));
        TestUtil.openReportsTab(activity);
        activity.findViewById(R.id.menu_report_fab).performClick(); // opens the menu of report and trip
        activity.findViewById(R.id.fab_add_report).performClick();
        // Idling lets the creation dialog show before its OK button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        // A server id above 0 shows the new report has synced, and the adapter count shows it
        // reached the list.
        assertTrue(TestUtil.waitFor(() -> reports().size() == 1 && reports().get(0).getId() > 0 && list.getAdapter().getItemCount() == 1));
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, TestUtil.tapFirstReport(app, list)).setup().get();

        shadowOf(detail).clickMenuItem(R.id.action_add_expense);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ExpenseListActivity.class.getName(), pick.getComponent().getClassName());
        ExpenseListActivity picker = Robolectric.buildActivity(ExpenseListActivity.class, pick).setup().get();
        RecyclerView expenses = picker.findViewById(R.id.rv_expenses);
        // The list gets no layout pass from a window here, so it is measured and laid out by hand
        // so that position 0 has a view holder.
        expenses.measure(480, 800);
        expenses.layout(0, 0, 480, 800);
        expenses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_select).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_select_expenses_done);
        // Hands the picker's result intent to the detail screen, as if the picker had returned on
        // its own.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The 12.5 amount is shown with two decimals.
        assertTrue(((TextView) detail.findViewById(R.id.tv_value)).getText().toString().contains("12.50"));

        shadowOf(detail).clickMenuItem(R.id.action_save);
        // The report's local id keys the count query that confirms the save.
        long localId = reports().get(0).getLocal_id();
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getReportRepo().getExpenseCountByLocal(localId) == 1));
    }
}
