package com.zalvebex.declaree.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeSheetTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 200);
    }

    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private MainActivity openTimesheetTab() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> false, 60); // the expense list loads first
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        assertTrue(nav.getMenu().findItem(R.id.bottom_menu_timesheet).isVisible());
        nav.setSelectedItemId(R.id.bottom_menu_timesheet);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ArrayList<Report> timesheets() {
        return new ArrayList<>(DeclareeRepo.getDatabase().reportDao().getAllTimesheets(Preferences.getSelectedOrganization(app), Preferences.getCurrentUser(app)));
    }

    @Test
    public void createTimesheetFromListIsSavedAndSent() throws Exception {
        MainActivity main = openTimesheetTab();
        main.findViewById(R.id.fab_add_timesheet_new).performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(TimeSheetDetailActivity.class.getName(), create.getComponent().getClassName());
        ActivityController<TimeSheetDetailActivity> c = Robolectric.buildActivity(TimeSheetDetailActivity.class, create).setup();
        shadowOf(c.get()).clickMenuItem(R.id.action_save);
        assertTrue(c.get().isFinishing());
        assertEquals(1, timesheets().size());
        c.get().finish();
    }
}
