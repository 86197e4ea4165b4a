/*
 * Exercises mileage expenses under Robolectric against a StubServer. The flow logs in, opens
 * MileageActivity from the main screen, picks a rate, builds a route in DistanceActivity by
 * choosing locations through SearchLocation, then saves and syncs. Screens are chained by hand:
 * each started intent is read from a shadow and built into the next activity, and its result is
 * fed back with receiveResult, as the system would do. The distance tests open DistanceActivity
 * directly. Asynchronous steps are awaited with waitFor, which fails with a named reason when its
 * time runs out.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.util.Preferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
public class MileageTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        // Organization 1 is made current on the server; otherwise the expired-organization state,
        // as LogInTest shows, would hide the expense controls these tests use.
        server.unexpireOrganization(1);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.waitForBackgroundTasks();
        server.close();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds, each advancing the main looper 50 ms and sleeping 50 ms so
        // background threads can post results. The final assertion reports the named step if the
        // condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Logs in and opens MileageActivity from the expense list's mileage button, as a person does. */
    private MileageActivity openMileage() throws Exception {
        Intent mainIntent = TestUtil.logIn(app, "anna@example.test", "expenses1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The expense list is built asynchronously after the main screen starts, so the test waits
        // until the mileage button exists before clicking it.
        waitFor("expense list", () -> main.findViewById(R.id.fab_mileage) != null);
        main.findViewById(R.id.fab_mileage).performClick();
        Intent intent = TestUtil.waitForStartedActivity(app);
        // The class is checked here so that a different started screen fails with a clear reason
        // instead of breaking a later step.
        assertEquals(MileageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MileageActivity.class, intent).setup().get();
    }

    /** Opens SearchLocation from the row, types the query, picks the first prediction and hands the result back. */
    private void pickLocation(DistanceActivity distance, int row, String query, String city) throws Exception {
        distance.findViewById(row).performClick();
        // The same intent is passed to receiveResult below, which lets Robolectric match the
        // result to the request code DistanceActivity used.
        Intent intent = shadowOf(distance).getNextStartedActivityForResult().intent;
        SearchLocation search = Robolectric.buildActivity(SearchLocation.class, intent).setup().get();
        // The query is fed straight to the search callback rather than typed, which triggers the
        // prediction lookup.
        search.onQueryTextChange(query);
        ListView list = search.findViewById(R.id.lv_locations);
        // The wait also requires the first prediction to contain the city, so a list left over
        // from an earlier query is not picked.
        waitFor("predictions", () -> list.getCount() > 0
                && ((Location) list.getItemAtPosition(0)).getAddress().contains(city));
        shadowOf(list).performItemClick(0);
        waitFor("location chosen", search::isFinishing);
        // Hands SearchLocation's result code and data back to DistanceActivity, as the system does
        // when the search screen finishes.
        shadowOf(distance).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** Picks the rate and a route from Amsterdam Centraal to Rotterdam Centraal (58.5 km), and saves. */
    @Test
    public void mileageExpenseIsSavedWithRouteDistanceAndValue() throws Exception {
        MileageActivity mileage = openMileage();
        mileage.findViewById(R.id.ll_mileage_rate).performClick();
        // Opening the rate chooser must not raise a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        ListView rates = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The order of the two rates is not fixed, so whichever of the first two items starts with
        // "Car" is chosen.
        int car = rates.getItemAtPosition(0).toString().startsWith("Car") ? 0 : 1;
        assertEquals("Car (€ 0.19 / km)", rates.getItemAtPosition(car));
        shadowOf(rates).performItemClick(car);
        mileage.findViewById(R.id.ll_mileage_route).performClick();
        // The route intent is kept so DistanceActivity's result can be returned to MileageActivity
        // further down.
        Intent routeIntent = shadowOf(mileage).getNextStartedActivityForResult().intent;
        DistanceActivity distance = Robolectric.buildActivity(DistanceActivity.class, routeIntent).setup().get();
        pickLocation(distance, R.id.ll_fromHolder, "Amsterdam Centraal", "Amsterdam");
        pickLocation(distance, R.id.ll_toHolder, "Rotterdam Centraal", "Rotterdam");
        EditText etDistance = distance.findViewById(R.id.et_distance);
        waitFor("distance", () -> etDistance.getText().length() > 0);
        assertEquals(58.5, parse(etDistance), 0.001);
        // The route view is built from the intent DistanceActivity started; its info text must
        // count both picked locations.
        distance.findViewById(R.id.btn_viewRoute).performClick();
        DirectionActivity route = Robolectric.buildActivity(DirectionActivity.class,
                shadowOf(distance).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) route.findViewById(R.id.tv_direction_info)).getText().toString()
                .contains("2 points along the route"));
        // Saving in DistanceActivity sets its result, which the next line returns to
        // MileageActivity.
        distance.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(mileage).receiveResult(routeIntent, shadowOf(distance).getResultCode(), shadowOf(distance).getResultIntent());

        ((EditText) mileage.findViewById(R.id.et_mileage_description)).setText("Client visit");
        mileage.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // MileageActivity finishes only after the expense is saved and sent to the server, so
        // waiting for finishing covers both steps.
        waitFor("saved and synced", mileage::isFinishing);
        Expense saved = null;
        // Scans the current user's expenses in organization 1 that are not in a report. The last
        // one with type 1 is reloaded by local id to read its full fields.
        for (Expense e : DeclareeRepo.getInstance().getExpenseRepo().getAllExpensesWithotReport(1, Preferences.getCurrentUser(app))) {
            if (e.getType() == 1) {
                saved = DeclareeRepo.getInstance().getExpenseRepo().getExpense(e.getExpenseLocalId());
            }
        }
        assertNotNull(saved);
        assertEquals(58.5, saved.getDistance(), 0.001);
        assertEquals(false, saved.isRoundtrip());
        assertEquals(2, saved.getLocations().size());
        // The value is the distance times the car rate: 58.5 km × 0.19 = 11.115, rounded to 11.12.
        assertEquals(11.12, saved.getAmount(), 0.001);
        // A positive server-side expense id shows the expense reached the server.
        assertTrue("sent to the server", saved.getExpenseId() != null && saved.getExpenseId() > 0);
    }

    /** Logs in and opens DistanceActivity as MileageActivity does for a new expense. */
    private DistanceActivity openDistance() throws Exception {
        // Only the logged-in state matters here, so the intent returned by logIn is ignored.
        TestUtil.logIn(app, "anna@example.test", "expenses1");
        Intent intent = new Intent(app, DistanceActivity.class)
                .putExtra(DistanceActivity.EXTRA_MODE, 3).putExtra("extra_unit", 0.0);
        return Robolectric.buildActivity(DistanceActivity.class, intent).setup().get();
    }

    /** With round trip on before the route is known, the fetched distance counts both ways; off again halves it. */
    @Test
    public void roundTripDoublesTheFetchedDistance() throws Exception {
        DistanceActivity distance = openDistance();
        ((SwitchCompat) distance.findViewById(R.id.switchRoundTrip)).performClick();
        pickLocation(distance, R.id.ll_fromHolder, "Amsterdam Centraal", "Amsterdam");
        pickLocation(distance, R.id.ll_toHolder, "Rotterdam Centraal", "Rotterdam");
        EditText etDistance = distance.findViewById(R.id.et_distance);
        waitFor("distance", () -> etDistance.getText().length() > 0);
        // With round trip on, the fetched one-way distance is doubled: 58.5 × 2 = 117.0.
        assertEquals(117.0, parse(etDistance), 0.001);
        ((SwitchCompat) distance.findViewById(R.id.switchRoundTrip)).performClick();
        // Switching round trip off after the fetch halves the shown value back to 58.5.
        assertEquals(58.5, parse(etDistance), 0.001);
    }

    /** A destination the directions service can't route to: a no-route dialog, no distance, and saving is refused. */
    @Test
    public void routeWithoutDistanceCannotBeSaved() throws Exception {
        DistanceActivity distance = openDistance();
        pickLocation(distance, R.id.ll_fromHolder, "Amsterdam Centraal", "Amsterdam");
        distance.findViewById(R.id.ll_toHolder).performClick();
        Intent search = shadowOf(distance).getNextStartedActivityForResult().intent;
        // The location carries only an address, and it is handed back without going through
        // SearchLocation, so the directions request gets a destination it cannot route.
        Location atlantis = new Location();
        atlantis.setAddress("Atlantis");
        // The Parcelable cast selects the putExtra overload that stores the location as a parcel.
        shadowOf(distance).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("extra_location", (Parcelable) atlantis));
        waitFor("no-route dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((EditText) distance.findViewById(R.id.et_distance)).getText().length());
        distance.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The looper is idled so the dialog fragment's transaction is committed before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(distance.getSupportFragmentManager().findFragmentByTag("MessageDialog"));
        // The refused save leaves the screen open.
        assertFalse(distance.isFinishing());
    }

    /** Only the start picked: saving asks for the missing locations instead of waiting for a distance. */
    @Test
    public void routeWithOnlyAStartIsCheckedOnSave() throws Exception {
        DistanceActivity distance = openDistance();
        pickLocation(distance, R.id.ll_fromHolder, "Amsterdam Centraal", "Amsterdam");
        distance.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        // The MessageDialog appears right after the looper idles; no distance fetch is awaited.
        assertNotNull(distance.getSupportFragmentManager().findFragmentByTag("MessageDialog"));
    }

    private static double parse(EditText et) {
        // Replaces a comma with a dot before parsing, since the field may follow a locale's
        // decimal sign, for example "58,5" becomes 58.5.
        return Double.parseDouble(et.getText().toString().replace(',', '.'));
    }
}
