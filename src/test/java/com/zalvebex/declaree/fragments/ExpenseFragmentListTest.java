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
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        assertNotNull(main);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private List<Expense> stored() {
        return DeclareeRepo.getInstance().getExpenseRepo().getAllExpenses(4,
                Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app));
    }

    /** A new expense typed into its screen and saved, as a person does before opening the list. */
    private void saveExpense(String amount, String description) throws Exception {
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class).setup().get();
        ((EditText) detail.findViewById(R.id.et_inputTotal)).setText(amount);
        ((EditText) detail.findViewById(R.id.et_inputDescription)).setText(description);
        Categories meals = DeclareeRepo.getInstance().getCategoryRepo().getCategory(102L);
        detail.findViewById(R.id.tv_category).performClick();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().putExtra("result", meals));
        shadowOf(detail).clickMenuItem(R.id.action_save);
        waitFor("saved", detail::isFinishing);
    }

    /** Posts an expense to the stand-in server with the user's own authorization, as another device would. */
    private void postToServer(String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url + "api/v4/organizations/"
                + Preferences.getSelectedOrganization(app) + "/expenses").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", Preferences.getUserAuthorization(app));
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void listSyncsShowsAndRefreshesFromServer() throws Exception {
        saveExpense("12.50", "Lunch with client");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_expenseList);
        waitFor("synced", () -> stored().size() == 1 && stored().get(0).getExpenseId() != null && stored().get(0).getExpenseId() > 0);
        waitFor("one row", () -> rows(list) == 1);

        // an expense entered elsewhere reaches the list through pull-to-refresh
        postToServer("{\"expense\": {\"description\": \"Train ticket\", \"amount\": 30, \"currency\": \"EUR\", "
                + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        ExpenseFragmentList fragment = (ExpenseFragmentList) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        fragment.onRefresh();
        waitFor("fetched", () -> stored().size() == 2);
        waitFor("two rows", () -> rows(list) == 2);
    }
}
