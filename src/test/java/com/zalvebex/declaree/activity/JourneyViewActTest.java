/*
 * Drives the journey editor of a trip report: adding legs, refusing legs that overlap, and editing
 * and deleting a stored leg. Each leg is opened from a trip screen built by TripViewActTest
 * helpers. It is then filled in by feeding back the place-search results and date and time dialogs
 * a user would produce, saved through the toolbar menu, and read back from the journey repository.
 * setUp logs in before each test, and tearDown resets app state and closes the stub server, so
 * every trip starts from an empty report list. pickPlace and pickTime are public and static and
 * work on any activity that has such holders.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JourneyViewActTest {

    private StubServer server;
    private Application app;
    /**
     * Login intent from setUp; newTrip creates each test's trip from it.
     */
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetAppState(); // each test makes its trip from an empty report list
        server.close();
    }

    private JourneyViewAct openNewJourney(Report trip) throws Exception {
        TripViewAct tripScreen = TripViewActTest.openTrip(trip).get();
        tripScreen.findViewById(R.id.fab_journey).performClick();
        // The trip screen starts the editor through the application, so the intent is taken from
        // the application's shadow rather than the activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        JourneyViewAct journey = Robolectric.buildActivity(JourneyViewAct.class, intent).setup().get();
        TripViewActTest.idle(10);
        return journey;
    }

    /** Picks a place in the search screen that the holder opens, as the search hands it back. */
    public static void pickPlace(Activity activity, int holder, String placeId, String city, double lat, double lng) throws Exception {
        activity.findViewById(holder).performClick();
        // The intent is kept because receiveResult needs it to route the result back to the same
        // request.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        Location location = new Location();
        location.setPlaceId(placeId);
        location.setCity(city);
        location.setAddress(city);
        location.setCountry("X");
        location.setLatitude(String.valueOf(lat));
        location.setLongitude(String.valueOf(lng));
        Intent result = new Intent();
        // The Location travels as a Parcelable under EXTRA_LOCATION, with latitude and longitude
        // as strings, so 52.3791 becomes "52.3791".
        result.putExtra(JourneyViewAct.EXTRA_LOCATION, (android.os.Parcelable) location);
        // The travel mode is copied from the search intent and is 0 when that intent has none.
        result.putExtra("travelMode", search.getIntExtra("travelMode", 0));
        result.putExtra("placeId", placeId);
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, result);
        TripViewActTest.idle(10);
    }

    /** Picks a day of March 2026 and an hour in the date and time dialogs that the holder opens. */
    public static void pickTime(Activity activity, int holder, int day, int hour) throws Exception {
        activity.findViewById(holder).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 selects the third month.
        date.updateDate(2026, 2, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the date is confirmed lets the time dialog appear before getLatestDialog
        // fetches it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so each picked time falls on the hour.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Each place is {placeId, city, latitude, longitude}, unpacked by index in addLeg; the entries
     * must stay String, String, Double, Double, or the casts there fail.
     */
    private static final Object[] AMSTERDAM = {"pl-ams-centraal", "Amsterdam", 52.3791, 4.9003};
    private static final Object[] BERLIN = {"pl-berlin", "Berlin", 52.52, 13.405};

    /** Fills in a leg as a person does and saves it. */
    private JourneyViewAct addLeg(Report trip, Object[] from, Object[] to, int day, int depHour, int arrHour) throws Exception {
        JourneyViewAct activity = openNewJourney(trip);
        pickPlace(activity, R.id.ll_departureCityHolder, (String) from[0], (String) from[1], (double) from[2], (double) from[3]);
        pickPlace(activity, R.id.ll_arrivalCityHolder, (String) to[0], (String) to[1], (double) to[2], (double) to[3]);
        pickTime(activity, R.id.ll_departureDateHolder, day, depHour);
        pickTime(activity, R.id.ll_arrivalDateHolder, day, arrHour);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Saving goes through the same menu action a user taps.
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        TripViewActTest.idle(3);
        return activity;
    }

    private ArrayList<Journey> stored(Report trip) {
        return DeclareeRepo.getInstance().getJourneyRepo().getAllReportJourneyByLocalId(trip.getLocal_id());
    }

    @Test
    public void addsALegToTheTrip() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        JourneyViewAct activity = addLeg(trip, AMSTERDAM, BERLIN, 10, 8, 14);

        assertTrue(activity.isFinishing());
        ArrayList<Journey> legs = stored(trip);
        assertEquals(1, legs.size());
        Journey leg = legs.get(0);
        assertEquals("pl-ams-centraal", leg.getOrigin().getGoogleId());
        // pickPlace sets no time zone, so this value is filled in by the editor from the picked
        // place.
        assertEquals("Europe/Berlin", leg.getDestination().getTimezone());
        // Hour 8 in Amsterdam, at +01:00 before summer time, is stored in UTC as 07:00.
        assertEquals("2026-03-10T07:00:00Z", leg.getDeparture());
    }

    @Test
    public void firstLegDepartsFromTheOrganizationsRegion() throws Exception {
        JourneyViewAct activity = openNewJourney(TripViewActTest.newTrip(main, "Berlin fair"));
        // No place has been picked yet, so this is the editor's default departure city.
        assertEquals("Amsterdam", ((android.widget.TextView) activity.findViewById(R.id.tv_departureCity)).getText().toString());
    }

    @Test
    public void legsThatOverlapAreRefused() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addLeg(trip, AMSTERDAM, BERLIN, 10, 8, 14);

        // This leg departs at 12, before the first leg arrives at 14, so saving is refused with a
        // dialog and only one leg stays stored.
        JourneyViewAct overlapping = addLeg(trip, BERLIN, AMSTERDAM, 10, 12, 18);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.departure_date_between), message.getText().toString());
        assertEquals(1, stored(trip).size());

        // Departing at 15, after the first leg's arrival at 14, is accepted and the leg is stored.
        JourneyViewAct after = addLeg(trip, BERLIN, AMSTERDAM, 10, 15, 21);
        assertTrue(after.isFinishing());
        assertEquals(2, stored(trip).size());
    }

    private JourneyViewAct openStoredLeg(Report trip) throws Exception {
        TripViewAct tripScreen = TripViewActTest.openTrip(trip).get();
        androidx.recyclerview.widget.RecyclerView legs = tripScreen.findViewById(R.id.trip_recyclerview);
        // Only one leg may exist here, so the first row is the leg to open.
        assertEquals(1, legs.getAdapter().getItemCount());
        // Amsterdam's offset on 10 March, before summer time
        assertTrue(((android.widget.TextView) legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvfromdate)).getText().toString().endsWith("(+01:00)"));
        // The click goes to the row's inner layout, which starts the editor for that leg.
        legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tripLayout).performClick();
        JourneyViewAct view = Robolectric.buildActivity(JourneyViewAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TripViewActTest.idle(5);
        return view;
    }

    @Test
    public void aLegOpenedFromTheTripIsEditedAndDeleted() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        addLeg(trip, AMSTERDAM, BERLIN, 10, 8, 14);

        JourneyViewAct edit = openStoredLeg(trip);
        Toolbar toolbar = edit.findViewById(R.id.toolbar);
        // The edit action comes before the change; the arrival then moves from hour 14 to hour 16.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        pickTime(edit, R.id.ll_arrivalDateHolder, 10, 16);
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        TripViewActTest.idle(3);
        assertTrue(edit.isFinishing());
        // The localized arrival keeps the local clock time, so hour 16 reads 16:00 and not its UTC
        // value.
        assertEquals("10-Mar-2026 16:00", stored(trip).get(0).getLocalizedArrival());

        JourneyViewAct view = openStoredLeg(trip);
        ((Toolbar) view.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        // Idling lets the delete finish before the repository is read.
        TripViewActTest.idle(5);
        assertTrue(view.isFinishing());
        assertEquals(0, stored(trip).size());
    }
}
