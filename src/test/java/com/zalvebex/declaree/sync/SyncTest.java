/*
 * Runs expense sync through the main screen against a StubServer. Each test logs in, stores or
 * posts an expense, and builds MainActivity, whose setup starts the sync. It then polls the local
 * database and the server's collections until the expected state appears. Setup and teardown wrap
 * every test, because the app's database, repository and client live in static fields that must be
 * reset, and the server must be closed. The saveNewExpense overloads lead to one method that fills
 * every field, so the tests differ only in hash, currency, report id and attached resources.
 */
package com.zalvebex.declaree.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.ExpenseFragmentList;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.util.Preferences;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        // pointAppAt makes the app's requests go to this server instead of a remote one.
        server = StubServer.start().pointAppAt(app);
        // Organization 1 matches the organization in the request paths these tests post to.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        // the app keeps its database, repository and client in static fields; the next test has a new app
        TestUtil.resetAppState();
        server.close();
        // This static counter on MainActivity outlives the per-test application, so it is set back
        // to zero for the next test.
        MainActivity.expenseServiceCallCount = 0;
    }

    /** Saves an expense in the database as the expense screen does for a new one (pull flag 0). */
    private Expense saveNewExpense(String hash, String currency) {
        return saveNewExpense(hash, currency, 0L);
    }

    private Expense saveNewExpense(String hash, String currency, long localReportId) {
        // A new Expense is passed in, so callers that need extra fields, such as resources, can
        // set them first and still reuse the common fill below.
        return saveNewExpense(new Expense(), hash, currency, localReportId);
    }

    private Expense saveNewExpense(Expense expense, String hash, String currency, long localReportId) {
        // A local report id of 0 leaves the expense outside any report.
        expense.setLocalReportId(localReportId);
        expense.setHash(hash);
        expense.setType(0);
        expense.setStatus(null);
        // Organization and user come from the preferences that TestUtil.logIn set, so callers must
        // log in before saving.
        expense.setOrganization_id(Preferences.getSelectedOrganization(app));
        expense.setUser_id(Preferences.getCurrentUser(app));
        expense.setDescription("Taxi " + hash);
        expense.setAmount(12.5);
        expense.setValue(12.5);
        expense.setExpense_date("2024-03-01T10:00:00");
        expense.setCreation_date("2024-03-01T10:00:00");
        expense.setCurrency(currency);
        expense.setCountryName("");
        // Flag 0 stores the row as new, so the next sync uploads it.
        DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(expense, 0);
        return expense;
    }

    @Test
    public void newExpenseGoesUpWhenMainOpens() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        saveNewExpense("hash-new-1", "EUR");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // A new expense starts without a server id; an id above 0 shows that the upload finished
        // and its response was written back to the row.
        assertTrue(TestUtil.waitFor(() -> {
            Expense e = DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash("hash-new-1");
            return e != null && e.getExpenseId() > 0;
        }));
        // After the upload, the same hash must also appear in the server's expenses collection.
        assertTrue(server.holds("expenses", "\"hash\": \"hash-new-1\""));
    }

    @Test
    public void rejectedExpenseStaysAndTheDialogOffersChoices() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The server refuses this currency, so the upload fails and the sync-report dialog opens
        // instead.
        saveNewExpense("hash-bad-1", "XXX");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ExpenseSyncReport") != null));
        // An id still at or below 0 shows that the refused expense stays local and was not
        // dropped.
        assertTrue(DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash("hash-bad-1").getExpenseId() <= 0);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("ExpenseSyncReport").getView();
        // The dialog names the failing expense by its description, which saveNewExpense builds
        // from the hash.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().contains("Taxi hash-bad-1"));
        assertEquals("Save as draft", ((TextView) dialog.findViewById(R.id.option_1)).getText().toString());
        assertEquals("Edit expense", ((TextView) dialog.findViewById(R.id.option_2)).getText().toString());
        // The failure is also sent to the server's logs collection; this happens asynchronously,
        // so it is polled rather than checked once.
        assertTrue(TestUtil.waitFor(() -> server.holds("logs", "hash-bad-1")));
    }

    @Test
    public void expensesOnTheServerComeDown() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // Posting with the user's own authorization creates an expense on the server that the
        // local database has never seen.
        server.call("POST", "api/v4/organizations/1/expenses", Preferences.getUserAuthorization(app),
                "{\"expense\": {\"hash\": \"from-web\", \"amount\": 8, \"currency\": \"EUR\", \"expense_date\": \"2024-02-02T09:00:00\", \"description\": \"Lunch\"}}");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash("from-web") != null));
        // Pulling down has to carry over fields beyond the hash, such as the description.
        assertEquals("Lunch", DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash("from-web").getDescription());
    }

    @Test
    public void receiptGoesUpBeforeItsExpense() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Declaree/Download");
        dir.mkdirs();
        // The file holds 5 bytes, matching the size of 5 set on the resource below.
        java.nio.file.Files.write(new java.io.File(dir, "receipt.jpg").toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        com.zalvebex.declaree.pojo.Resources receipt = new com.zalvebex.declaree.pojo.Resources();
        receipt.setName("receipt.jpg");
        receipt.setHash("AND-receipt-1");
        receipt.setContent_type("image/jpeg");
        receipt.setSize(5L);
        Expense expense = new Expense();
        expense.setResources(new java.util.ArrayList<>(java.util.Collections.singletonList(receipt)));
        // Pull flag 0 and no report, as for any new expense, but with one receipt attached.
        saveNewExpense(expense, "hash-with-receipt", "EUR", 0L);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(TestUtil.waitFor(() -> DeclareeRepo.getInstance().getExpenseRepo().getExpenseByHash("hash-with-receipt").getExpenseId() > 0));
        assertTrue(server.holds("resources", "\"hash\": \"AND-receipt-1\""));
        // The expense sent to the server must already list a resource id, so the receipt upload
        // has to finish before the expense is posted.
        assertTrue(server.holds("expenses", "\"resources\": [10"));
    }

    /** Whether the stand-in server's collection, as JSON, contains the text. */
}
