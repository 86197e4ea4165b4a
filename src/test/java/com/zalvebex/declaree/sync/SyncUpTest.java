/*
 * Runs a new report and a new expense inside it up to a StubServer through the sync the main
 * screen starts. The helpers store the report and the expense with new-item flags, build
 * MainActivity, and wait until the expense has a server id. The test then checks that the report
 * got a server id and that the expense, locally and on the server, points at that id. Setup and
 * teardown give every test a fresh server and reset the app's static state and MainActivity's call
 * counter.
 */
package com.zalvebex.declaree.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local changes going up through the sync chain the expense list starts. */
@RunWith(RobolectricTestRunner.class)
public class SyncUpTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // Organization 1 is the organization the server is asked to treat as active for these
        // uploads.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState();
        server.close();
        // The counter is static on MainActivity, so it is reset for the next test.
        MainActivity.expenseServiceCallCount = 0;
    }

    /** A new report as the report screen saves it (push flag 0). */
    private Report saveNewReport(String hash, String name, String type) {
        Report report = new Report();
        report.setName(name);
        report.setHash(hash);
        // A server id of 0 marks the report as not yet uploaded.
        report.setId(0L);
        // The user comes from the login state, so a test must log in before saving a report.
        report.setUser(Helper.getUser(app, false));
        report.setType(type);
        report.setOrganizationId(Preferences.getSelectedOrganization(app));
        report.setUser_id(Preferences.getCurrentUser(app));
        report.setCreation_date("2024-03-01T09:00:00");
        report.setModified_date("2024-03-01T09:00:00");
        report.setDeleted(false);
        report.setTag1_id(0L);
        report.setTag2_id(0L);
        report.setTag3_id(0L);
        // Push flag 0 stores the report as new, so the sync uploads it.
        long localId = DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);
        // The report is read back by its local id, so the returned object carries the id the
        // database assigned.
        return DeclareeRepo.getInstance().getReportRepo().getReportData(localId);
    }

    /** A new expense in a report as the expense screen saves it (pull flag 0). */
    private Expense saveNewExpense(String hash, Report report) {
        Expense expense = new Expense();
        expense.setLocalReportId(report.getLocal_id());
        // The expense gets whatever server report id is stored at this point; for a report not yet
        // uploaded, the sync has to replace it once the report has a server id.
        expense.setReportId(DeclareeRepo.getInstance().getReportRepo().getServerReportId(report.getLocal_id()));
        expense.setReport(report);
        expense.setHash(hash);
        expense.setType(0);
        expense.setOrganization_id(Preferences.getSelectedOrganization(app));
        expense.setUser_id(Preferences.getCurrentUser(app));
        expense.setDescription("Taxi " + hash);
        expense.setAmount(12.5);
        expense.setValue(12.5);
        expense.setExpense_date("2024-03-01T10:00:00");
        expense.setCreation_date("2024-03-01T10:00:00");
        expense.setCurrency("EUR");
        expense.setCountryName("");
        // Pull flag 0 stores the expense as new.
        DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
        return expense;
    }

    private Expense local(String hash) {
        return DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash(hash);
    }

    /**
     * Saves a new report with one expense in it, opens the main screen, and returns once the
     * expense has a server id above 0, which means the report went up before it.
     */
    private MainActivity syncReportWithExpense(Intent main, String reportHash, String expenseHash) throws Exception {
        Report report = saveNewReport(reportHash, "Trip to Ghent", "report");
        saveNewExpense(expenseHash, report);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(TestUtil.waitFor(() -> local(expenseHash) != null && local(expenseHash).getExpenseId() > 0));
        return activity;
    }

    @Test
    public void newReportGoesUpAndItsNewExpenseWithTheServersReportId() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        syncReportWithExpense(main, "AND-report-1", "hash-in-report");
        long reportId = DeclareeRepo.getInstance().getReportRepo().getReportData("AND-report-1").getId();
        // A server id above 0 shows the report was uploaded and its id written back locally.
        assertTrue(reportId > 0);
        assertTrue(server.holds("reports", "\"hash\": \"AND-report-1\""));
        // The local expense must now hold the server's report id instead of the value it was saved
        // with.
        assertEquals(reportId, (long) local("hash-in-report").getReportId());
        // The expense stored on the server must point at the same report id.
        assertTrue(server.holds("expenses", "\"report\": " + reportId));
    }
}
