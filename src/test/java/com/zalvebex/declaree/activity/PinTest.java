/*
 * Covers the PIN lock. One test sets a PIN through Setting, PinSetting and SetPin and checks the
 * refusals for mismatch, wrong length and a too simple code. The other checks the lock SetPin
 * shows when MainActivity opens again with a PIN active. Screens are chained by taking the next
 * started intent of a given class from the shadow application, skipping any others the app starts.
 * PINs are read back through Preferences for the selected organization and must not appear as
 * plain text in the shared preferences.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Setting a PIN from the settings, and the lock at the next start. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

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
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    @Test
    public void setPinFromSettingsRefusesBadOnesAndStoresItEncrypted() throws Exception {
        TestUtil.logIn(app, "anna@example.test", "expenses1");
        // The settings screen is given time to settle before its passcode row is clicked.
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        idle(500);
        setting.findViewById(R.id.passcode_holder).performClick();
        PinSetting pinSetting = Robolectric.buildActivity(PinSetting.class, next(PinSetting.class)).setup().get();
        ((SwitchCompat) pinSetting.findViewById(R.id.sw_pin)).performClick();
        // The intent that opened SetPin is kept so its result can be returned to PinSetting at the
        // end.
        Intent toSetPin = next(SetPin.class);
        SetPin setPin = Robolectric.buildActivity(SetPin.class, toSetPin).setup().get();

        assertEquals(app.getString(R.string.pin_no_match), submit(setPin, "2580", "2581"));
        // The length error ends with the required length, here 4, so the three-digit "258" is
        // refused.
        assertEquals(app.getString(R.string.pin_len_err) + " 4", submit(setPin, "258", "258"));
        // The toast is ignored here because a code judged too simple is refused with a dialog,
        // checked on the next line.
        submit(setPin, "1234", "1234");
        assertTrue("simple PIN not refused", shownDialogSays(app.getString(R.string.simple_passcode)));
        assertFalse(Preferences.getPasscodeActive(app, 0));

        // A matching four-digit code that is not refused finishes SetPin.
        submit(setPin, "2580", "2580");
        assertTrue(setPin.isFinishing());
        long org = Preferences.getSelectedOrganization(app);
        assertTrue(Preferences.getPasscodeActive(app, org));
        assertEquals("2580", Preferences.getPasscode(app, org));
        // Preferences returns "2580", yet no raw value in the preference file equals it, so the
        // stored form differs from the PIN itself.
        assertFalse("PIN stored in plain text",
                app.getSharedPreferences(Preferences.MY_PREFERENCES, 0).getAll().containsValue("2580"));

        // PinSetting turns its switch on when SetPin reports RESULT_OK, even with no data intent.
        shadowOf(pinSetting).receiveResult(toSetPin, Activity.RESULT_OK, null);
        assertTrue(((SwitchCompat) pinSetting.findViewById(R.id.sw_pin)).isChecked());
    }

    @Test
    public void nextStartAsksThePinAndRefusesAWrongOne() throws Exception {
        Intent toMain = TestUtil.logIn(app, "anna@example.test", "expenses1");
        long org = Preferences.getSelectedOrganization(app);
        // The PIN is written through Preferences directly, skipping the setup screens the first
        // test covers.
        Preferences.setPasscode(app, "2580", org);
        Preferences.setPasscodeActive(app, true, org);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Leaving the main screen, then starting the splash screen again, simulates the next start
        // of the app while still logged in.
        main.onBackPressed();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent again = TestUtil.waitForStartedActivity(app);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, again).setup();
        // With a PIN active, MainActivity starts SetPin as a lock.
        Intent lock = next(SetPin.class);
        SetPin setPin = Robolectric.buildActivity(SetPin.class, lock).setup().get();

        // no fingerprint sensor: the PIN is asked instead
        assertEquals(View.GONE, setPin.findViewById(R.id.iv_fingerprint).getVisibility());
        assertEquals(app.getString(R.string.fingerprint_support),
                ((TextView) setPin.findViewById(R.id.tv_extra_info)).getText().toString());

        ((EditText) setPin.findViewById(R.id.et_old_pin)).setText("1470");
        // A wrong PIN gives a toast and leaves the lock open.
        setPin.findViewById(R.id.btn_submit).performClick();
        assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(setPin.isFinishing());

        ((EditText) setPin.findViewById(R.id.et_old_pin)).setText("2580");
        setPin.findViewById(R.id.btn_submit).performClick();
        assertTrue(setPin.isFinishing());
        // The correct PIN finishes the lock with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(setPin).getResultCode());
    }

    /**
     * Scans every dialog shown so far, not only the latest one, and matches on the standard alert
     * message view android.R.id.message.
     */
    private static boolean shownDialogSays(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the toast first so the returned text belongs to this click only. It returns null when
     * the click gives no toast, as when a dialog is shown instead.
     */
    private static String submit(SetPin setPin, String pin, String confirm) {
        ShadowToast.reset();
        ((EditText) setPin.findViewById(R.id.et_pin)).setText(pin);
        ((EditText) setPin.findViewById(R.id.et_pin_confirm)).setText(confirm);
        setPin.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next started screen of the given class, skipping others the app starts meanwhile. */
    private Intent next(Class<?> screen) throws InterruptedException {
        // Reads at most 100 intents and discards those for other screens. The loop idles only when
        // no intent is queued, so queued ones are drained without delay. It throws when the screen
        // never starts.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            if (intent == null) {
                idle(100);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static void idle(long millis) throws InterruptedException {
        // Each 100 ms counted runs one round that advances the looper 50 ms and sleeps 50 ms, so
        // idle(500) runs 5 rounds.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
