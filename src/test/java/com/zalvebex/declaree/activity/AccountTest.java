/*
 * Robolectric tests that log a user in against the StubServer, build MainActivity from the intent
 * the log-in returns and drive its navigation drawer. They check that the header shows the user
 * and an organization, that the log-out item clears the stored session and leaves the old token
 * refused by the server, that an organization item changes the selected organization, and that the
 * header's user rows switch to another user and back. openMain must run before anything reads
 * main, since it is the only place main is set. Every wait goes through idle, which advances the
 * main looper and also sleeps in real time so background work can complete.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out and switch organization from MainActivity's drawer, after a log-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StubServer server;
    private Application app;
    /**
     * Null until openMain runs; each test calls openMain before it touches the drawer.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // switchingOrganizationSelectsIt expects the selection to move between ids 1 and 2, so
        // both are unexpired before any log-in.
        server.unexpireOrganization(1);
        server.unexpireOrganization(2);
    }

    private void openMain(String mail, String password) throws Exception {
        Intent next = TestUtil.logIn(app, mail, password);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // idle(2000) runs 20 rounds, each advancing the main looper 50 ms and sleeping 50 ms, so
        // the screen can load its data.
        idle(2000);
    }

    @After
    public void tearDown() throws Exception {
        // Background work is awaited before the server is closed, so no task is still calling it
        // when it shuts down.
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    @Test
    public void mainShowsTheUserAndLogOutDropsTheToken() throws Exception {
        openMain("anna@example.test", "expenses1");
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Anna de Vries", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_username)).getText().toString());
        assertTrue(hasItem(nav.getMenu(), "Example Consulting BV"));

        // getNextStartedActivity removes one intent per call, so this empty loop discards those
        // already queued, and the intent read after the tap is the one the log-out starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the log-out
        }
        // Read before the tap because the log-out removes it from the preferences; it is sent to
        // the server afterwards to check that it was revoked.
        String token = Preferences.getUserAuthorization(app);
        TestUtil.tapDrawerItem(main, nav.getMenu().findItem(R.id.nav_log_out));
        Intent next = TestUtil.waitForStartedActivity(app);
        assertNotNull(next);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Preferences.getIsUserLogIn(app));
        assertFalse(app.getSharedPreferences(Preferences.MY_PREFERENCES, 0).contains(Preferences.Authorization_token));
        // status starts at 0, so the loop runs at least once; it polls up to 50 times, each after
        // idle(100), which is one round of 50 ms looper time and 50 ms sleep, and stops as soon as
        // the server answers 401.
        int status = 0;
        for (int i = 0; i < 50 && status != 401; i++) {
            idle(100);
            status = server.status("api/v4/configuration", token);
        }
        assertEquals("the server still takes the token", 401, status);
    }

    @Test
    public void switchingOrganizationSelectsIt() throws Exception {
        openMain("anna@example.test", "expenses1");
        long before = Preferences.getSelectedOrganization(app);
        NavigationView nav = main.findViewById(R.id.nav_view);
        MenuItem other = null;
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // Keeps the last unchecked item of the organization group, so other ends up as an
            // organization that is not the selected one.
            if (item.getGroupId() == R.id.group_organization && !item.isChecked()) {
                other = item;
            }
        }
        assertNotNull("no other organization in the drawer", other);
        TestUtil.tapDrawerItem(main, other);
        idle(3000);
        assertTrue(before != Preferences.getSelectedOrganization(app));
        // With only organizations 1 and 2 unexpired, the new selection must be the one that was
        // not selected: 1 becomes 2, and anything else becomes 1.
        assertEquals(before == 1 ? 2 : 1, Preferences.getSelectedOrganization(app));
    }

    @Test
    public void switchingUserWorksAsTheOtherOneAndBack() throws Exception {
        // Anna's expense is created on the server first, so her list holds exactly one entry once
        // bram switches to her.
        server.call("POST", "api/v4/organizations/1/expenses", server.token("anna@example.test", "expenses1"),
                "{\"expense\": {\"description\": \"Taxi\", \"amount\": 25, \"currency\": \"EUR\", "
                        + "\"expense_date\": \"2026-01-05T10:00:00\", \"category\": 101}}");
        openMain("bram@example.test", "approve1");
        long bram = Preferences.getCurrentUser(app);
        String bramsToken = Preferences.getUserAuthorization(app);

        // bram taps anna in the drawer's header: the main screen fills with her expenses from the server
        tapUser(main, 11);
        RecyclerView list = main.findViewById(R.id.recycler_expenseList);
        // waitFor polls until the adapter exists and holds the one expense created above.
        assertTrue("anna's expense list", TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertEquals(11, Preferences.getCurrentUser(app));
        // The switch must bring anna a token of her own, and the next line checks that the server
        // accepts it.
        assertNotEquals(bramsToken, Preferences.getUserAuthorization(app));
        assertEquals(200, server.status("api/v4/configuration", Preferences.getUserAuthorization(app)));

        // and back to bram, whose own token the app kept
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the switch
        }
        // Switching back starts MainActivity again and must restore the token bram had before,
        // unchanged.
        tapUser(main, bram);
        Intent next = TestUtil.waitForStartedActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bram, Preferences.getCurrentUser(app));
        assertEquals(bramsToken, Preferences.getUserAuthorization(app));
        assertEquals(200, server.status("api/v4/configuration", bramsToken));
    }

    /** Opens the drawer and its header's users, if closed, and taps one. */
    private static void tapUser(MainActivity main, long user) throws Exception {
        // The user rows in the header are hidden until img_show_user is clicked, so the click
        // happens only when they are not shown, to avoid toggling them closed.
        NavigationView nav = main.findViewById(R.id.nav_view);
        TestUtil.openDrawer(main);
        View header = nav.getHeaderView(0);
        View users = header.findViewById(R.id.ll_userHolder);
        if (!users.isShown()) {
            header.findViewById(R.id.img_show_user).performClick();
        }
        // Rows are looked up by a view id equal to the user's id, so the id is cast to int.
        View row = users.findViewById((int) user);
        assertTrue("user " + user + " not shown", row != null && row.isShown());
        row.performClick();
        idle(2000);
    }

    private static boolean hasItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares characters, whatever CharSequence type getTitle returns.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return true;
            }
        }
        return false;
    }

    private static void idle(long millis) throws InterruptedException {
        // t grows by 100 per round, so idle(2000) makes 20 rounds and idle(100) makes one, each
        // advancing the looper 50 ms and sleeping 50 ms.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
