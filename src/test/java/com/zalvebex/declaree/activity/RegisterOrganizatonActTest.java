/*
 * Robolectric tests of organization registration, reached the way a user reaches it: through the
 * register link on the login screen. Each test runs against a fresh StubServer that setUp points
 * the app at. The test fills the form through fill, submits it, and reads the outcome from the
 * toast that waitForToast polls for. A success must finish the screen and leave credentials the
 * stub server accepts, while a refusal must show the server-error toast and keep the form open.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterOrganizatonActTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
    }

    @After
    public void tearDown() throws Exception {
        // Background tasks are drained before the server closes, so requests still in flight
        // finish against a live server.
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        RegisterOrganizatonAct register = openFromLogIn();
        fill(register, "Cleo", "cleo@example.test", "secret12");
        register.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals(app.getString(R.string.success), waitForToast());
        assertTrue(register.isFinishing());
        // The server is asked for a token with the new credentials, which proves the account
        // exists there and not only that a success toast appeared.
        assertNotNull("the new user logs in", server.token("cleo@example.test", "secret12"));
    }

    @Test
    public void refusedRegistrationStaysOnTheForm() throws Exception {
        RegisterOrganizatonAct register = openFromLogIn();
        // This e-mail belongs to an account the other test classes log in with, so the
        // registration is expected to be refused.
        fill(register, "Cleo", "anna@example.test", "secret12");
        register.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals(app.getString(R.string.server_error), waitForToast());
        assertFalse(register.isFinishing());
    }

    private RegisterOrganizatonAct openFromLogIn() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterOrganizatonAct.class.getName(), next.getComponent().getClassName());
        // Building the activity from the captured intent keeps any extras the login screen put in
        // it.
        return Robolectric.buildActivity(RegisterOrganizatonAct.class, next).setup().get();
    }

    /**
     * Organization and last name are fixed, and only the fields the tests vary are parameters.
     */
    private static void fill(RegisterOrganizatonAct a, String first, String mail, String password) {
        ((EditText) a.findViewById(R.id.et_reg_organization)).setText("Cleo Travel");
        ((EditText) a.findViewById(R.id.et_reg_first_name)).setText(first);
        ((EditText) a.findViewById(R.id.et_reg_last_name)).setText("Jansen");
        ((EditText) a.findViewById(R.id.et_reg_email)).setText(mail);
        ((EditText) a.findViewById(R.id.et_reg_password)).setText(password);
    }

    private static String waitForToast() throws InterruptedException {
        // Polls for up to 200 rounds. Each round advances the paused main looper by 50 ms and
        // sleeps 50 ms so background threads can post the toast, which allows about 10 seconds in
        // all. If no toast ever shows, the method returns null and the caller's assertEquals
        // fails.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
