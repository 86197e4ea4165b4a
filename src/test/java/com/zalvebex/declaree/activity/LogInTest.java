/*
 * Drives the log-in screen under Robolectric against a StubServer that setUp points the
 * application at. The tests cover password log-in, the expired-organization alert, refusal of
 * empty or wrong credentials, the forgot-password dialog, and single sign-on through a browser
 * return link. Each test gets a fresh application with providers installed and a fresh server.
 * Results that arrive asynchronously are awaited by alternately advancing the main looper and
 * sleeping, through TestUtil.waitFor and waitForToast.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        // The server handle is kept so tests can read its url and issue tokens, and so tearDown
        // can close it.
        server = StubServer.start().pointAppAt(app);
    }

    @After
    public void tearDown() throws Exception {
        // Background tasks are awaited before the server closes, so work a test started does not
        // run against a closed server.
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    @Test
    public void logInOpensMain() throws Exception {
        // The returned intent is the screen the app moves to after log-in; it must name
        // MainActivity, and the logged-in flag must be set.
        Intent next = TestUtil.logIn(app, "anna@example.test", "expenses1");
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, Preferences.getIsUserLogIn(app));
    }

    @Test
    public void anExpiredOrganizationGetsNoNewExpense() throws Exception {
        // the stand-in server answers every organization expired, as no test here clears it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        // Polls until an alert dialog carries the organization-expired text. getMessage returns a
        // CharSequence, so it is compared with contentEquals rather than equals.
        assertTrue(TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && app.getString(R.string.organization_expired)
                .contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Showing the alert is not enough: the new-expense button must also be hidden.
        assertFalse(main.findViewById(R.id.menu_expense_fab).isShown());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefusedOnTheScreen() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mail)).setText("anna@example.test");
        // Only the mail is filled, so both the button and its tv_signIn label must stay off; the
        // assertion message names the case if the button is clickable.
        assertFalse("sign-in open with an empty password", login.findViewById(R.id.btn_signIn).isClickable());
        assertFalse(login.findViewById(R.id.tv_signIn).isEnabled());

        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        // Once a password is typed the button is clickable, so the refusal that follows comes from
        // the server's answer, not from the screen's own check.
        assertTrue(login.findViewById(R.id.btn_signIn).isClickable());
        login.findViewById(R.id.btn_signIn).performClick();
        // The server answers asynchronously, so the toast is polled for instead of read at once.
        assertEquals(app.getString(R.string.login_incorrect), waitForToast());
        // No next screen, no finishing and no logged-in flag: a wrong password leaves the user on
        // the log-in screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(Preferences.getIsUserLogIn(app));
    }

    @Test
    public void forgotPasswordSendsTheRequestAndShowsTheAnswer() throws Exception {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.tv_forgetPassword).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.Et_email_id)).setText("not a mail");
        dialog.findViewById(R.id.tv_ok).performClick();
        // The malformed address is refused without a request: the toast is read right after the
        // click, with no waiting.
        assertEquals(app.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());

        // The toast is reset first because waitForToast stops at the first non-null toast; without
        // the reset it would return the previous message at once.
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.Et_email_id)).setText("nobody@example.test");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(app.getString(R.string.user_email_nt_Exist), waitForToast());

        // The dialog is opened once more and re-read from ShadowDialog, so the last address is
        // typed into whichever dialog is now the latest.
        login.findViewById(R.id.tv_forgetPassword).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.Et_email_id)).setText("anna@example.test");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(app.getString(R.string.check_email_pwd), waitForToast());
        // A successful request also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ssoOpensTheOrganizationsAddressAndItsTokenLogsIn() throws Exception {
        // The controller is kept so the return link can later be delivered to this same activity
        // with newIntent.
        ActivityController<LogInActivity> controller = Robolectric.buildActivity(LogInActivity.class).setup();
        LogInActivity login = controller.get();
        // After tv_sso, the mail field takes an organization name, and signing in opens a browser
        // instead of sending credentials.
        login.findViewById(R.id.tv_sso).performClick();
        ((EditText) login.findViewById(R.id.et_mail)).setText("acme");
        login.findViewById(R.id.btn_signIn).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://acme." + server.url + "/sso?noredirect=1&scheme=1", browser.getDataString());

        // the sign-in page's return link, as the browser opens it: the manifest routes it to the open log-in screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("declaree://sso?token="
                + server.token("anna@example.test", "expenses1").substring("Bearer ".length())))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The link is resolved through the package manager, so the manifest's intent filter, not
        // the test, decides which activity receives it.
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(LogInActivity.class.getName(), target.name);
        // Single-task launch mode is what sends the link to the open log-in screen as a new intent
        // instead of creating a second instance.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        // The new intent is delivered to the existing activity, just as the system would for a
        // single-task activity.
        controller.newIntent(link);
        Intent next = TestUtil.waitForStartedActivity(app);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Preferences.getIsUserLogIn(app));
    }

    /**
     * Runs at most 200 rounds, each advancing the main looper by 50 ms and sleeping 50 ms of real
     * time, so it waits about 10 seconds. It returns null if no toast appeared. Callers must reset
     * ShadowToast first when an earlier toast may still be recorded.
     */
    private String waitForToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
