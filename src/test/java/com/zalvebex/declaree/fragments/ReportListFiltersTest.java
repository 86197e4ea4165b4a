/*
 * Checks that each report filter in the main screen's menu narrows the report list to the reports
 * in the matching state. Each test seeds the stub server through its HTTP API with reports in four
 * states. It then logs the employee account into MainActivity, opens the reports tab and picks
 * filters one after another, so every filter sees the same data and the list must refresh between
 * picks. The list is read by laying it out and collecting row names into a sorted set, which is
 * compared with the expected names once the shared polling helper sees them match.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportListFiltersTest {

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

    /** Anna's report with one expense, made on the server; submitted to bram and then given action by him, if any. */
    private void report(String name, boolean submit, String action) throws Exception {
        // Each call logs in again and uses the returned token. The report's id is read from the
        // reports object of the create response and ties the expense to that report.
        String anna = server.token("anna@example.test", "expenses1");
        String o = "api/v4/organizations/1/";
        long id = new JSONObject(server.call("POST", o + "reports", anna, "{\"report\": {\"name\": \"" + name + "\", \"hash\": \"R-" + name + "\"}}"))
                .getJSONObject("reports").getLong("id");
        // The name also forms both hashes, so two reports with one name in a test would share
        // their hashes.
        server.call("POST", o + "expenses", anna, "{\"expense\": {\"hash\": \"E-" + name + "\", \"description\": \"Taxi\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"amount\": 20, \"category\": 103, \"report\": " + id + "}}");
        if (submit) {
            server.call("POST", o + "reports/" + id + "/submit", anna, "{\"form\": {\"approver\": 12}}");
        }
        // The action is used as a path segment, such as final_approve or reject, and is sent with
        // the approver account's token rather than the creator's.
        if (action != null) {
            server.call("POST", o + "reports/" + id + "/" + action, server.token("bram@example.test", "approve1"), "{\"form\": {\"message\": \"\"}}");
        }
    }

    /** The names the list shows. */
    private static Set<String> names(RecyclerView list) {
        // Laying the list out binds view holders. A row that gets no holder is recorded as a
        // question mark, so the set then differs from any expected names.
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        // A sorted set ignores the order of rows and folds duplicate names into one.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            names.add(row == null ? "?" : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Picks the filter in the menu and checks that the list comes to show the given reports. */
    private static void filter(MainActivity activity, int item, String... expected) throws Exception {
        // All filters act on one activity in turn, so each pick must replace the list the previous
        // pick showed.
        shadowOf(activity).clickMenuItem(item);
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        Set<String> want = new TreeSet<>(Set.of(expected));
        // The poll's result is ignored on purpose: the assertion below reports both sets when the
        // list never matched.
        ReportListFragmentTest.waitFor(() -> names(list).equals(want));
        assertEquals(want, names(list));
    }

    @Test
    public void eachFilterListsTheReportsInItsState() throws Exception {
        report("Open", false, null);
        report("Submitted", true, null);
        report("Approved", true, "final_approve");
        report("Rejected", true, "reject");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        TestUtil.openReportsTab(activity);
        // The own-reports filter and the all-but-closed filter are both expected to show all four
        // reports, while each state filter shows exactly one.
        filter(activity, R.id.myreport, "Open", "Submitted", "Approved", "Rejected");
        filter(activity, R.id.open, "Open");
        filter(activity, R.id.submitted, "Submitted");
        filter(activity, R.id.approved, "Approved");
        filter(activity, R.id.rejected, "Rejected");
        filter(activity, R.id.allexceptclosed, "Open", "Submitted", "Approved", "Rejected");
    }
}
