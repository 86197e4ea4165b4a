/*
 * Checks that adding a report from the reports tab stores it locally, sends it to the stub server
 * and shows it in the list. The test logs in, opens the tab and accepts the name dialog as
 * offered. It then polls the local report store and the list adapter together until both hold the
 * one report with a positive server id. waitFor here is package-visible and also drives the filter
 * tests.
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
import com.zalvebex.declaree.activity.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportListFragmentTest {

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

    /**
     * Polls up to 300 times. Each round advances the main looper by 50 ms, checks done, then
     * sleeps 50 ms of real time so background work can finish: at most 15 s of looper time and
     * about 30 s of wall time. Returns whether done became true; done is first checked only after
     * one idle, never before it.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private MainActivity openReports() throws Exception {
        // logIn stores the session and returns the intent that MainActivity is built with.
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestUtil.openReportsTab(activity);
        return activity;
    }

    @Test
    public void newReportIsSavedSentAndListed() throws Exception {
        MainActivity activity = openReports();
        activity.findViewById(R.id.menu_report_fab).performClick(); // opens the menu of report and trip
        activity.findViewById(R.id.fab_add_report).performClick();
        // Idling the main looper lets the dialog open before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The name field is prefilled with the auto_name string and is accepted unchanged.
        assertEquals(app.getString(R.string.auto_name), ((EditText) dialog.findViewById(R.id.editReprotName)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        // The stored report must end up as the only one, with a server id above zero and the name
        // Expense report, while the adapter shows one row. A null id before the upload finishes
        // fails the check without throwing, because the null test comes first.
        assertTrue(waitFor(() -> {
            ArrayList<Report> all = DeclareeRepo.getInstance().getReportRepo().getAllReport(1, 0, Preferences.getCurrentUser(app));
            return all.size() == 1 && all.get(0).getId() != null && all.get(0).getId() > 0 && "Expense report".equals(all.get(0).getName()) && list.getAdapter().getItemCount() == 1;
        }));
    }
}
