/*
 * Checks that log-in registers the device for push messages on the server and that log-out removes
 * it, by reading the server's phones table directly. A Robolectric shadow of FirebaseInstanceId
 * returns a fixed instance id and token, and setUp fixes ANDROID_ID, so the fields of the
 * registered record are known in advance. Log-out is done through the navigation drawer of the
 * MainActivity that log-in opens, after which the table is polled until it is empty.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone is registered for push messages at log-in and unsubscribed at log-out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneRegistrationTest.TokenFromFirebase.class)
public class PhoneRegistrationTest {

    /** Firebase's token service is out of reach here: the app is handed a token as the service would. */
    @Implements(FirebaseInstanceId.class)
    public static class TokenFromFirebase {
        @Implementation
        public Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return "instance-1";
                }

                @Override
                public String getToken() {
                    return "token-1";
                }
            });
        }
    }

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        // ANDROID_ID is set before log-in, which is why the registered record's deviceuid is
        // "android-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        server.unexpireOrganization(2);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void logInRegistersThePhoneAndLogOutRemovesIt() throws Exception {
        Intent next = TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The phone is read right after logIn returns, with no waiting, so registration must
        // already have reached the server by then.
        JSONArray phones = phones();
        assertEquals(1, phones.length());
        JSONObject phone = phones.getJSONObject(0);
        assertEquals("android-1", phone.getString("deviceuid"));
        assertEquals(11, phone.getInt("user_id"));
        assertEquals("token-1", phone.getString("fcm_token"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen gets two seconds of looper and real time to load before the drawer is
        // used.
        idle(2000);
        NavigationView nav = main.findViewById(R.id.nav_view);
        TestUtil.tapDrawerItem(main, nav.getMenu().findItem(R.id.nav_log_out));
        idle(1000);
        // Removal is asynchronous, so the table is polled up to 50 times, 100 ms apart, before the
        // final check.
        for (int i = 0; i < 50 && phones().length() > 0; i++) {
            idle(100);
        }
        assertEquals(0, phones().length());
    }

    private JSONArray phones() throws Exception {
        // The server returns the table as JSON text whose "phones" key holds an array with one
        // object per registered device.
        return new JSONObject(server.db("phones")).getJSONArray("phones");
    }

    private void idle(long millis) throws InterruptedException {
        // Each round advances the main looper 50 ms and sleeps 50 ms, so idle(2000) runs 40
        // rounds.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
