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
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings opened from MainActivity's drawer: a default chosen through the picker is saved and read back. */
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
        server.unexpireOrganization(2);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void defaultPaymentMethodIsSavedAndShownAtTheNextOpening() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        idle(2000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the settings
        }
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_settings));
        Intent settings = TestUtil.waitForStartedActivity(app);
        assertEquals(Setting.class.getName(), settings.getComponent().getClassName());

        Setting setting = openOrganization(settings);
        setting.findViewById(R.id.ll_paymentHolder).performClick();
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(ObjectPicker.class.getName(), picker.getComponent().getClassName());
        PaymentMethod card = null;
        for (PaymentMethod method : DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethods(1)) {
            if ("Company credit card".equals(method.getName())) {
                card = method;
            }
        }
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", card));
        idle(200);
        assertEquals("Company credit card", ((TextView) setting.findViewById(R.id.tv_payment)).getText().toString());
        shadowOf(setting).clickMenuItem(R.id.action_save);
        idle(200);

        Setting again = openOrganization(settings);
        assertEquals("Company credit card", ((TextView) again.findViewById(R.id.tv_payment)).getText().toString());
    }

    /** Opens Setting and, in its list of organizations, the defaults of organization 1. */
    private Setting openOrganization(Intent intent) throws InterruptedException {
        Setting setting = Robolectric.buildActivity(Setting.class, intent).setup().get();
        idle(200);
        View name = setting.findViewById(R.id.ll_organization).findViewById(1);
        ((View) name.getParent()).performClick();
        idle(200);
        return setting;
    }

    private void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
