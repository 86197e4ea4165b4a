package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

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

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The HTTP status the stand-in server gives the logged-in user for GET path. */
    private int serverStatus(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url + path).openConnection();
        c.setRequestProperty("Authorization", Preferences.getUserAuthorization(app));
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    private List<Report> reports() {
        return DeclareeRepo.getInstance().getReportRepo().getAllReport(1, 0, Preferences.getCurrentUser(app));
    }

    /** Logs in as anna, adds a report from the reports tab and opens it from the list. */
    private ReportDetailActivity newReportOpened() throws Exception {
        Intent main = TestUtil.logIn(app, "anna@example.test", "expenses1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_menu_reports);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fab_add_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_reportList);
        assertTrue(waitFor(() -> reports().size() == 1 && reports().get(0).getId() > 0 && list.getAdapter().getItemCount() == 1));
        shadowOf(app).clearNextStartedActivities();
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mainHolder).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailActivity.class, detail).setup().get();
    }

    @Test
    public void submitOfReportWithoutExpensesShowsViolationAndKeepsItOpen() throws Exception {
        ReportDetailActivity detail = newReportOpened();
        shadowOf(detail).clickMenuItem(R.id.rep_submit_option);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), intent.getComponent().getClassName());
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        LinearLayout violations = submit.findViewById(R.id.ll_violations);
        assertTrue(waitFor(() -> violations.getChildCount() == 1));
        assertEquals("The report has no expenses.", ((TextView) violations.getChildAt(0)).getText().toString());
        submit.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(0, (int) reports().get(0).getState());
        assertTrue(!submit.isFinishing());
    }

    @Test
    public void deleteRemovesReportHereAndOnServer() throws Exception {
        ReportDetailActivity detail = newReportOpened();
        long serverId = reports().get(0).getId();
        shadowOf(detail).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(detail::isFinishing));
        assertEquals(0, reports().size());
        assertEquals(404, serverStatus("api/v4/organizations/1/reports/" + serverId));
    }
}
