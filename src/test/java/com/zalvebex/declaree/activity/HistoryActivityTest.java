/*
 * Checks that a report's history screen shows the submission and approval entries with their
 * messages, reached through the taps a user makes. Each test first builds the report on the stub
 * server with raw API calls, as another device would. openHistory then logs in and waits until
 * both the report list and the stored history have synced. After that it opens the report detail
 * and follows the history menu item. setUp points the app at a fresh stub server, and tearDown
 * waits for background tasks before closing it, so no sync is left running against a closed
 * server.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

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
    public void tearDown() throws Exception {
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /** Anna's report Berlin with one expense, submitted to Bram as another device would; gives its server id. */
    private long submittedReport(String anna, String message) throws Exception {
        // The id is read from the "reports" object of the create response and reused in the
        // expense body and the submit path.
        long id = new JSONObject(server.call("POST", "api/v4/organizations/1/reports", anna, "{\"report\": {\"name\": \"Berlin\", \"hash\": \"R-1\"}}"))
                .getJSONObject("reports").getLong("id");
        server.call("POST", "api/v4/organizations/1/expenses", anna, "{\"expense\": {\"hash\": \"E-1\", \"description\": \"Taxi\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"amount\": 20, \"category\": 103, \"report\": " + id + "}}");
        // With a null message the form carries only the approver; with "Trip" it becomes {"form":
        // {"approver": 12, "message": "Trip"}}.
        server.call("POST", "api/v4/organizations/1/reports/" + id + "/submit", anna,
                "{\"form\": {\"approver\": 12" + (message != null ? ", \"message\": \"" + message + "\"" : "") + "}}");
        return id;
    }

    /** Logs Anna in, opens the report from her list and its history from the menu; gives the laid-out history rows. */
    private RecyclerView openHistory(long id, int entries) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        TestUtil.openReportsTab(main);
        RecyclerView list = main.findViewById(R.id.recycler_reportList);
        // The result of waitFor is asserted, so a list that never reaches one report fails here
        // rather than at the tap below.
        assertTrue(TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // the report's history is stored after the report itself
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getReportHistoryRepo().getReportHistoryOfReport(id).size() == entries));
        // tapFirstReport gives the intent that the tap on the first row starts, and the detail
        // screen is built from it.
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, TestUtil.tapFirstReport(app, list)).setup().get();

        shadowOf(detail).clickMenuItem(R.id.action_history);
        // Clicking the menu item only records the intent; the history screen is built from it by
        // hand once its target is checked.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.history_list);
        // Measuring and laying out creates the view holders; without it
        // findViewHolderForAdapterPosition returns null for each row.
        rows.measure(480, 800);
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    @Test
    public void historyOfSubmittedReportShowsTheSubmission() throws Exception {
        long id = submittedReport(server.token("anna@example.test", "expenses1"), "Trip");

        RecyclerView rows = openHistory(id, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // There is one entry only, so position 0 is the submission row.
        TextView msg = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_msg);
        // The logged-in user made the submission, so the "you" string comes first and the
        // approver's display name second.
        assertEquals(app.getString(R.string.report_history_submitted_report_and_message, app.getString(R.string.history_you), "Bram Jansen", "Trip"),
                msg.getText().toString());
    }

    @Test
    public void historyOfApprovalWithMessageShowsTheMessage() throws Exception {
        long id = submittedReport(server.token("anna@example.test", "expenses1"), null);
        // The approval uses the approver's own token and adds the second history entry that
        // openHistory(id, 2) waits for.
        server.call("POST", "api/v4/organizations/1/reports/" + id + "/approve", server.token("bram@example.test", "approve1"),
                "{\"form\": {\"approver\": 11, \"message\": \"Looks fine\"}}");

        RecyclerView rows = openHistory(id, 2);
        String approved = app.getString(R.string.report_history_approved_report_and_message, "Bram Jansen", app.getString(R.string.history_you), "Looks fine");
        boolean shown = false;
        // Every row is scanned so the check does not depend on entry order; shown becomes true if
        // any row matches.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown |= approved.equals(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.history_msg)).getText().toString());
        }
        // The expected text doubles as the failure message.
        assertTrue(approved, shown);
    }
}
