/*
 * Robolectric tests of the compensation screen reached from the expense list.
 * openWithOvernightStay logs in, waits for the compensation button, builds the
 * CompensationActivity it starts and picks the Overnight stay type. Each test then changes the
 * number with the plus button or by typing, and saves through onOptionsItemSelected.
 * savedCompensation looks for the stored result, so the tests can check both a valid save and a
 * refused one.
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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompensationTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // Only organization 1 is unexpired; savedCompensation also reads its expenses with 1.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /** Logs in, opens CompensationActivity from the expense list's button and picks "Overnight stay" (45.00, 1 to 14). */
    private CompensationActivity openWithOvernightStay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                TestUtil.logIn(app, "anna@example.test", "expenses1")).setup().get();
        // The button appears only after MainActivity has loaded, so this waits up to 400 rounds of
        // 50 ms of looper time plus 50 ms of sleep, about 20 s at most.
        for (int i = 0; i < 400 && main.findViewById(R.id.fab_compensation) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        main.findViewById(R.id.fab_compensation).performClick();
        Intent intent = TestUtil.waitForStartedActivity(app);
        assertEquals(CompensationActivity.class.getName(), intent.getComponent().getClassName());
        CompensationActivity compensation = Robolectric.buildActivity(CompensationActivity.class, intent).setup().get();
        compensation.findViewById(R.id.ll_compensation_type).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The type dialog may list Overnight stay at position 0 or 1. The index is taken from
        // position 0 and then asserted, so a list without it at either place fails here.
        int overnight = "Overnight stay".equals(types.getItemAtPosition(0)) ? 0 : 1;
        assertEquals("Overnight stay", types.getItemAtPosition(overnight));
        shadowOf(types).performItemClick(overnight);
        return compensation;
    }

    /**
     * Returns the first expense of type 2 among those the repository gives for 1 and the current
     * user, or null when none is found.
     */
    private Expense savedCompensation() {
        for (Expense e : DeclareeRepo.getInstance().getExpenseRepo().getAllExpensesWithotReport(1, Preferences.getCurrentUser(app))) {
            if (e.getType() == 2) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void compensationExpenseIsSavedWithNumberTimesRate() throws Exception {
        CompensationActivity compensation = openWithOvernightStay();
        // Two taps on plus from the starting number give 3, and with the 45.00 rate of Overnight
        // stay the expected amount is 3 × 45.00 = 135.00.
        compensation.findViewById(R.id.btn_compensation_plus).performClick();
        compensation.findViewById(R.id.btn_compensation_plus).performClick();
        compensation.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // Saving must also sync before the screen finishes, so this waits up to 400 rounds; the
        // assertion below fails if it never finished.
        for (int i = 0; i < 400 && !compensation.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("saved and synced", compensation.isFinishing());
        Expense saved = savedCompensation();
        assertNotNull(saved);
        assertEquals(3.0, saved.getNumber(), 0.001);
        assertEquals(135.0, saved.getAmount(), 0.001);
        assertEquals(Long.valueOf(501), saved.getCompensation_id());
        // A positive expense id is taken as the server having received the expense.
        assertTrue("sent to the server", saved.getExpenseId() != null && saved.getExpenseId() > 0);
    }

    /** The type allows 1 to 14: the plus button stops at 14, and a typed 15 is refused on saving. */
    @Test
    public void numberOutsideTheTypeIsRefused() throws Exception {
        CompensationActivity compensation = openWithOvernightStay();
        EditText number = compensation.findViewById(R.id.et_compensation_number);
        number.setText("14");
        // 14 is the top of the type's range, so plus leaves the number at 14.
        compensation.findViewById(R.id.btn_compensation_plus).performClick();
        assertEquals("14", number.getText().toString());
        number.setText("15");
        // A typed 15 bypasses the buttons, so the range is checked only when saving.
        compensation.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refusal toast is formatted with the type's bounds, "1" and "14".
        assertEquals(compensation.getString(R.string.compensation_number_range, "1", "14"),
                ShadowToast.getTextOfLatestToast());
        assertFalse(compensation.isFinishing());
        // Nothing of type 2 may have been stored.
        assertEquals(null, savedCompensation());
    }
}
