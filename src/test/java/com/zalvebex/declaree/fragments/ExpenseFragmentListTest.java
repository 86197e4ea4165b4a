/*
 * Drives the expense list in MainActivity against StubServer. Expenses are created either through
 * ExpenseDetailActivity with its category and currency pickers, or by posting JSON to the server
 * as another device would. The list's sync, pull-to-refresh, menu filters and delete are then
 * checked both in Room and on screen. Each test starts from a cleared database and a fresh login,
 * and tearDown lets the list's sync finish before the server closes. Polling goes through the
 * local waitFor, which alternates main-looper idling with real sleeps so that work on other
 * threads also runs.
 */
package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpenseFragmentListTest {

    private StubServer server;
    private Application app;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        // the database outlives one test in this JVM: each test starts from an empty one
        com.zalvebex.declaree.util.Helper.clearAllDataInDataBase(app);
        // as when an earlier expense screen has been destroyed (onDestroy clears its split list)
        com.zalvebex.declaree.activity.ExpenseDetailActivity.splittedExpense = null;
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // The login intent is reused each time a test opens MainActivity.
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        assertNotNull(main);
    }

    @After
    public void tearDown() throws Exception {
        // the list's sync and refresh end while the server still answers, as the screen's spinner does
        TestUtil.settle();
        // Background tasks are drained after settling, so late requests do not reach a server that
        // has closed.
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /**
     * Each round advances the main looper by 50 ms of virtual time and sleeps 30 ms of real time,
     * so work posted to the main thread and work on other threads both move on; after 300 rounds,
     * about 9 s of real sleep, the final assert fails with the given label.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * With 4 as the first argument and the selected organization and user, this returns expenses
     * both inside and outside reports, as filtersGiveTheirRows expects 2 of them.
     */
    private List<Expense> stored() {
        return DeclareeRepo.getInstance().getExpenseRepo().getAllExpenses(4,
                Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app));
    }

    /** A new expense typed into its screen and saved, as a person does before opening the list. */
    private void saveExpense(String amount, String currency, String description) throws Exception {
        // Built without an intent, so the screen opens for a new expense.
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class).setup().get();
        ((EditText) detail.findViewById(R.id.et_inputTotal)).setText(amount);
        ((EditText) detail.findViewById(R.id.et_inputDescription)).setText(description);
        // Read from storage before the category picker opens; category 102 is handed back as the
        // picker's result.
        Categories meals = DeclareeRepo.getInstance().getCategoryRepo().getCategory(102L);
        detail.findViewById(R.id.tv_category).performClick();
        // The category picker is never run; the intent it would start is answered directly under
        // the key "result".
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().putExtra("result", meals));
        // A null currency leaves the screen's default currency in place.
        if (currency != null) {
            detail.findViewById(R.id.ll_currency).performClick();
            Intent pickIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
            com.zalvebex.declaree.activity.CurrencyListActivity picker =
                    Robolectric.buildActivity(com.zalvebex.declaree.activity.CurrencyListActivity.class, pickIntent).setup().get();
            ((EditText) picker.findViewById(R.id.et_search)).setText(currency);
            android.widget.ListView currencies = picker.findViewById(R.id.lv_currencies);
            // Clicks the first row left after the search filter, so the typed code must match a
            // currency.
            currencies.performItemClick(null, 0, 0);
            assertTrue(picker.isFinishing());
            // Passes the picker's own result code and intent back to the detail screen.
            shadowOf(detail).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        shadowOf(detail).clickMenuItem(R.id.action_save);
        // The screen finishing is taken as the sign that the save went through.
        waitFor("saved", detail::isFinishing);
    }

    /** Posts an expense to the stand-in server with the user's own authorization, as another device would. */
    private String postToServer(String json) throws Exception {
        return call("POST", "expenses", json);
    }

    /**
     * Builds the organization-scoped path from the selected organization, for example
     * "api/v4/organizations/1/expenses" when it is 1, and sends the user's authorization with it.
     */
    private String call(String method, String path, String json) throws Exception {
        return server.call(method, "api/v4/organizations/" + Preferences.getSelectedOrganization(app) + "/" + path,
                Preferences.getUserAuthorization(app), json);
    }

    /**
     * Waits for the stored count first and then for the adapter, because the rows appear only
     * after storage holds them.
     */
    private MainActivity openListWith(int count) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        waitFor("stored", () -> stored().size() == count);
        waitFor("rows", () -> rows(list) == count);
        return activity;
    }

    private int rows(RecyclerView list) {
        // An adapter that is not yet set counts as no rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void listSyncsShowsAndRefreshesFromServer() throws Exception {
        saveExpense("10", "USD", "Lunch with client");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        // A server expense id above 0 shows that the locally saved expense was uploaded and its id
        // written back.
        waitFor("synced", () -> stored().size() == 1 && stored().get(0).getExpenseId() != null && stored().get(0).getExpenseId() > 0);
        waitFor("one row", () -> rows(list) == 1);
        // the amount stays in the currency paid; the value comes back converted to the organization's
        Expense synced = stored().get(0);
        assertEquals("USD", synced.getCurrency());
        assertEquals(10.0, synced.getAmount(), 0.001);
        // The 10 USD paid comes back as a value of 9.2 in the organization's currency, a rate of
        // 0.92 from the server's conversion.
        assertEquals(9.2, synced.getValue(), 0.001);

        // an expense entered elsewhere, once the list's sync has ended, reaches the list through pull-to-refresh
        TestUtil.settle();
        postToServer("{\"expense\": {\"description\": \"Train ticket\", \"amount\": 30, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        // The pull-down gesture on the main container starts the refresh.
        TestUtil.pullDown(activity.findViewById(R.id.main_container));
        waitFor("fetched", () -> stored().size() == 2);
        waitFor("two rows", () -> rows(list) == 2);
    }

    /** The empty list is pulled over its empty state; an expense made on the web arrives and shows. */
    @Test
    public void emptyListIsPulledToRefresh() throws Exception {
        // Waits for zero stored expenses and zero rows before checking the empty view.
        MainActivity activity = openListWith(0);
        TestUtil.settle();
        assertTrue(activity.findViewById(R.id.no_content_view).isShown());
        postToServer("{\"expense\": {\"description\": \"Train ticket\", \"amount\": 30, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        TestUtil.pullDown(activity.findViewById(R.id.main_container));
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        // the row as the screen lays it out, with no layout forced here
        waitFor("shown", () -> list.getChildCount() == 1 && hasText(list.getChildAt(0), "Train ticket"));
    }

    @Test
    public void filtersGiveTheirRows() throws Exception {
        // The server response nests the created report under "reports"; its id links the hotel
        // expense to that report.
        String report = call("POST", "reports", "{\"report\": {\"name\": \"January\"}}");
        long reportId = new org.json.JSONObject(report).getJSONObject("reports").getLong("id");
        postToServer("{\"expense\": {\"description\": \"Hotel\", \"amount\": 90, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-04T10:00:00\", \"category\": 101, \"report\": " + reportId + "}}");
        postToServer("{\"expense\": {\"description\": \"Taxi\", \"amount\": 20, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        MainActivity activity = openListWith(2);
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);

        // Unreported keeps only the taxi expense, which has no report.
        shadowOf(activity).clickMenuItem(R.id.action_unreported);
        waitFor("unreported", () -> rows(list) == 1 && shows(list, "Taxi"));
        // Unsubmitted keeps only the hotel expense, whose report has not been submitted.
        shadowOf(activity).clickMenuItem(R.id.action_unsubmitted);
        waitFor("unsubmitted", () -> rows(list) == 1 && shows(list, "Hotel"));
        shadowOf(activity).clickMenuItem(R.id.action_submitted);
        // No report is submitted, so the empty view takes the list's place.
        waitFor("submitted: none", () -> activity.findViewById(R.id.no_content_view).getVisibility() == android.view.View.VISIBLE);
        shadowOf(activity).clickMenuItem(R.id.action_allExpenses);
        // Switching back to all expenses must also make the list visible again.
        waitFor("all", () -> rows(list) == 2 && list.getVisibility() == android.view.View.VISIBLE);
    }

    /** Whether the first row on screen shows the text. */
    private static boolean shows(RecyclerView list, String text) {
        // Forces a layout so that the children exist when read, at the 480 by 800 size used
        // elsewhere in these tests.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildCount() > 0 && hasText(list.getChildAt(0), text);
    }

    private static boolean hasText(android.view.View v, String text) {
        // contentEquals compares against any CharSequence, including styled text.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        // Searches the row's nested layouts depth first.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void deleteRemovesExpenseLocallyAndOnServer() throws Exception {
        postToServer("{\"expense\": {\"description\": \"Taxi\", \"amount\": 20, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        MainActivity activity = openListWith(1);
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        ExpenseDetailActivity detail = TestUtil.openFirstExpense(activity, list);
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        // Idling lets the confirmation dialog fragment be added before the fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        com.zalvebex.declaree.dialogs.MessageDialog dialog = null;
        // If several MessageDialogs are present, the last one in the list is kept.
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalvebex.declaree.dialogs.MessageDialog) dialog = (com.zalvebex.declaree.dialogs.MessageDialog) f;
        }
        assertNotNull(dialog);
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The local store must empty first; the server's list is checked afterwards.
        waitFor("deleted locally", () -> stored().isEmpty());
        // The expected text includes exact spacing, so it must match how the server formats its
        // JSON.
        assertTrue(call("GET", "users/" + Preferences.getCurrentUser(app) + "/expenses", null).contains("\"expenses\": []"));
    }
}
