/*
 * Robolectric tests that check that data the stub server already holds, once changed on the phone,
 * is sent back up by the app's sync. Each test logs in, seeds the server over its HTTP API, starts
 * MainActivity, and changes an expense or report either in the local Room repository or through
 * its screens. It then triggers a sync through the expense list refresh or the reports tab, and
 * polls until the server holds the change. Each test starts its own server, and tearDown clears
 * the app state and the static service counter so that no test sees another's data.
 */
package com.zalvebex.declaree.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ReportDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.db_room.repository.ReportRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changes to items the server already holds going up through the sync chain of the expense list. */
@RunWith(RobolectricTestRunner.class)
public class SyncUpdatesTest {

    /**
     * Started and pointed at the app in setUp, and closed in tearDown, so every test talks to an
     * empty server of its own.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // Organization 1 is the one that every request path in these tests uses.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
        // The static count would otherwise carry over from one test into the next.
        MainActivity.expenseServiceCallCount = 0;
    }

    /**
     * Signs the request with the authorization that logIn stored, so call it only after logIn.
     */
    private String post(String path, String json) throws Exception {
        return server.call("POST", path, Preferences.getUserAuthorization(app), json);
    }

    /**
     * Gives null until a sync has brought the expense with this hash into the local database,
     * which is why the tests poll it through waitFor.
     */
    private Expense local(String hash) {
        return DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash(hash);
    }

    /**
     * Looks the list up among the activity's live fragments. The AssertionError makes a test fail
     * plainly when the expense tab is not showing.
     */
    private ExpenseFragmentList expenseList(MainActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpenseFragmentList) {
                return (ExpenseFragmentList) f;
            }
        }
        throw new AssertionError("no expense list");
    }

    @Test
    public void editedExpenseGoesUpOnRefresh() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The expense is created on the server before MainActivity starts, so the first sync pulls
        // it down.
        post("api/v4/organizations/1/expenses", "{\"expense\": {\"hash\": \"web-1\", \"amount\": 8, \"currency\": \"EUR\", \"expense_date\": \"2024-02-02T09:00:00\", \"description\": \"Lunch\"}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(TestUtil.waitFor(() -> local("web-1") != null));
        Expense expense = local("web-1");
        expense.setDescription("Dinner");
        // Stores the edited row locally with 2 as its second argument. The refresh below must then
        // send the new description up.
        DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 2);
        // Calls the list's refresh handler directly, not through a swipe gesture.
        expenseList(activity).onRefresh();
        assertTrue(TestUtil.waitFor(() -> server.holds("expenses", "\"description\": \"Dinner\"")));
    }

    /** A new report as the report screen saves it (push flag 0). */
    private long saveNewReport(String hash, String name) {
        Report report = new Report();
        report.setName(name);
        report.setHash(hash);
        report.setId(0L);
        report.setUser(com.zalvebex.declaree.util.Helper.getUser(app, false));
        report.setType("report");
        report.setOrganizationId(Preferences.getSelectedOrganization(app));
        report.setUser_id(Preferences.getCurrentUser(app));
        report.setCreation_date("2024-03-01T09:00:00");
        report.setModified_date("2024-03-01T09:00:00");
        report.setDeleted(false);
        report.setTag1_id(0L);
        report.setTag2_id(0L);
        report.setTag3_id(0L);
        // Returns the local row id, which the caller later uses to read the report back.
        return DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);
    }

    @Test
    public void reportRenamedOnItsScreenGoesUpFromTheReportList() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The report is saved before MainActivity starts, so the first sync already sees it.
        long localId = saveNewReport("AND-report-1", "Ghent");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ReportRepo reports = DeclareeRepo.getInstance().getReportRepo();
        // the first sync posts the new report, then posts it once more as updated (push flag 2, then 1)
        assertTrue(TestUtil.waitFor(() -> reports.getReportData(localId).getPush_flag() == 1));
        // The whole Report object travels as the "report_id" extra, not just an id.
        Intent open = new Intent(app, ReportDetailActivity.class).putExtra("report_id", reports.getReportData(localId));
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        ((android.widget.EditText) detail.findViewById(R.id.tv_name)).setText("Bruges");
        shadowOf(detail).clickMenuItem(R.id.action_save);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_menu_reports);
        assertTrue(TestUtil.waitFor(() -> server.holds("reports", "\"name\": \"Bruges\"")));
    }

    /** An expense moved into a report that the approver approved meanwhile: the server refuses both. */
    @Test
    public void expenseRefusedForAReportApprovedMeanwhileIsSavedWithoutItFromTheReportsTab() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // Creates the report through the API and reads its server id from the "reports" object of
        // the reply.
        long report = new org.json.JSONObject(post("api/v4/organizations/1/reports", "{\"report\": {\"name\": \"Berlin\", \"hash\": \"R-1\"}}"))
                .getJSONObject("reports").getLong("id");
        // Only the lunch, web-1, starts out in the report. The taxi, web-2, is outside any report.
        post("api/v4/organizations/1/expenses", "{\"expense\": {\"hash\": \"web-1\", \"amount\": 8, \"currency\": \"EUR\", \"expense_date\": \"2024-02-02T09:00:00\", \"description\": \"Lunch\", \"category\": 102, \"report\": " + report + "}}");
        post("api/v4/organizations/1/expenses", "{\"expense\": {\"hash\": \"web-2\", \"amount\": 9, \"currency\": \"EUR\", \"expense_date\": \"2024-02-03T09:00:00\", \"description\": \"Taxi\", \"category\": 102}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        // Waits until both seeded expenses have synced down and are shown.
        assertTrue(TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        post("api/v4/organizations/1/reports/" + report + "/submit", "{}");
        // Submitted as anna and approved with bram's token on the server only. The phone still
        // holds the report as it was before.
        server.call("POST", "api/v4/organizations/1/reports/" + report + "/approve", server.token("bram@example.test", "approve1"), "{}");

        // the taxi, the first row, goes into the report, still open on the phone
        ExpenseDetailActivity detail = TestUtil.openFirstExpense(activity, list);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        detail.findViewById(R.id.ll_reportsHolder).performClick();
        // Hands the picker's result straight back with R-1, as if the user had chosen it, without
        // running the picker screen.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", DeclareeRepo.getInstance().getReportRepo().getReportData("R-1")));
        shadowOf(detail).clickMenuItem(R.id.action_save);
        // Saving closes the detail screen. Waiting for that keeps the refresh below from running
        // before the save.
        assertTrue(TestUtil.waitFor(detail::isFinishing));
        expenseList(activity).onRefresh();
        // Waits until the server's logs mention R-1, showing that the push of the taxi was
        // attempted.
        assertTrue(TestUtil.waitFor(() -> server.holds("logs", "R-1")));

        // the reports tab syncs: the taxi is refused and the refusal offers to take it out of the report
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_menu_reports);
        // The refusal shows up as a fragment tagged "ExpenseSyncReport" after the reports tab has
        // synced.
        assertTrue(TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ExpenseSyncReport") != null));
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("ExpenseSyncReport").getView();
        assertEquals("Save without report", ((TextView) dialog.findViewById(R.id.option_1)).getText().toString());
        dialog.findViewById(R.id.option_1).performClick();
        // Picking the first option should leave the local R-1 with state 5.
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getReportRepo().getReportData("R-1").getState() == 5));
    }
}
