/*
 * Drives Setting the way a user does: log in, choose the drawer item, tap an organization row,
 * then pick each default through ObjectPicker. The test hands the picker's result back itself.
 * Saving and then building Setting a second time checks that a choice was stored and not only
 * shown. Waits use idle, which advances the main looper and sleeps so background work can finish.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.TagsRepo;
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings opened from MainActivity's drawer: defaults chosen through the picker are saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // Both organizations the tests open are made unexpired first.
        server.unexpireOrganization(2);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    @Test
    public void defaultPaymentMethodIsSavedAndShownAtTheNextOpening() throws Exception {
        Intent settings = openSettings();
        Setting setting = openOrganization(settings, 2);
        PaymentMethod card = null;
        // The card is looked up by name among organization 2's payment methods. If several match,
        // the last one wins.
        for (PaymentMethod method : DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethods(2)) {
            if ("Corporate card".equals(method.getName())) {
                card = method;
            }
        }
        pick(setting, R.id.ll_paymentHolder, card);
        assertEquals("Corporate card", text(setting, R.id.tv_payment));
        shadowOf(setting).clickMenuItem(R.id.action_save);
        idle(200);

        // The same drawer intent is reused to build a second Setting, which must show the saved
        // card.
        Setting again = openOrganization(settings, 2);
        assertEquals("Corporate card", text(again, R.id.tv_payment));
    }

    @Test
    public void anotherProjectClearsThePhaseChosenUnderTheFormerOne() throws Exception {
        Setting setting = openOrganization(openSettings(), 1);
        TagsRepo tags = DeclareeRepo.getInstance().getTagsRepo();
        // Picks a first tag, then a second one, then a different first tag. The second tag must
        // then read as the None string, and it must stay so after saving.
        pick(setting, R.id.ll_tag1Holder, tags.getTags(311));
        pick(setting, R.id.ll_tag2Holder, tags.getTags(321));
        assertEquals("Design", text(setting, R.id.tv_tag2));
        pick(setting, R.id.ll_tag1Holder, tags.getTags(312));
        assertEquals("City bikes", text(setting, R.id.tv_tag1));
        assertEquals(app.getString(R.string.None), text(setting, R.id.tv_tag2));
        shadowOf(setting).clickMenuItem(R.id.action_save);
        idle(200);

        // A plain intent with no extras is enough for the reopened screen to show the saved
        // values.
        Setting again = openOrganization(new Intent(app, Setting.class), 1);
        assertEquals("City bikes", text(again, R.id.tv_tag1));
        assertEquals(app.getString(R.string.None), text(again, R.id.tv_tag2));
    }

    /** Logs in and opens the settings from MainActivity's drawer; gives the intent it starts. */
    private Intent openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        // Two seconds of idling let MainActivity's start-up work settle. The loop then drains
        // every activity it started, because getNextStartedActivity removes what it returns, so
        // the later wait finds only the settings intent.
        idle(2000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the settings
        }
        NavigationView nav = main.findViewById(R.id.nav_view);
        TestUtil.tapDrawerItem(main, nav.getMenu().findItem(R.id.nav_settings));
        Intent settings = TestUtil.waitForStartedActivity(app);
        assertEquals(Setting.class.getName(), settings.getComponent().getClassName());
        return settings;
    }

    /** Clicks the holder, which opens the picker, and hands the picked item back as the picker does. */
    private void pick(Setting setting, int holder, java.io.Serializable item) throws InterruptedException {
        setting.findViewById(holder).performClick();
        // Robolectric never runs the picker; only the intent it would start is checked, and the
        // result is then delivered by hand.
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(ObjectPicker.class.getName(), picker.getComponent().getClassName());
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", item));
        idle(200);
    }

    private static String text(Setting setting, int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    /** Opens Setting and, in its list of organizations, the defaults of the organization. */
    private Setting openOrganization(Intent intent, int organization) throws InterruptedException {
        Setting setting = Robolectric.buildActivity(Setting.class, intent).setup().get();
        idle(200);
        // Each organization row carries the organization's id as the id of a child view.
        // findViewById(organization) finds that child, and its parent is the row that is clicked.
        View name = setting.findViewById(R.id.ll_organization).findViewById(organization);
        ((View) name.getParent()).performClick();
        idle(200);
        return setting;
    }

    private void idle(long millis) throws InterruptedException {
        // Works in 50 ms rounds: idle(200) runs 4 rounds, advancing the looper 200 ms and sleeping
        // about as long. A value not divisible by 50 rounds up; for example, 120 runs 3 rounds.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
