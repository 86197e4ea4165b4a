/*
 * Robolectric test of adding an advance in a foreign currency from a trip. It opens the trip's
 * advances tab, taps the add button and builds the AdvanceViewAct that the tap starts. It answers
 * the currency picker with USD, types an amount and a description and saves from the toolbar menu.
 * It then checks that the screen finished, that the repository holds exactly that advance for the
 * trip's server id and the selected organization, and that the trip screen lists it after a pause
 * and a resume.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvanceViewActTest {

    private StubServer server;
    private Application app;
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
    public void tearDown() {
        server.close();
    }

    @Test
    public void advanceInAnotherCurrencyIsAddedToTheTrip() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        // The controller is kept, not only the activity, so the trip screen can later be paused
        // and resumed to show the new advance.
        ActivityController<TripViewAct> tripController = TripViewActTest.openTrip(trip);
        TripViewAct tripScreen = tripController.get();
        TripViewActTest.openTab(tripScreen, R.string.trip_tab_advances);
        tripScreen.findViewById(R.id.fab_advance).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        AdvanceViewAct activity = Robolectric.buildActivity(AdvanceViewAct.class, intent).setup().get();
        TripViewActTest.idle(5);

        activity.findViewById(R.id.ll_currency_adv).performClick();
        // The currency row starts CurrencyListActivity for a result. receiveResult hands back USD
        // under EXTRAS_CURRENCY as if it had been picked, without running that screen.
        Intent currencies = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CurrencyListActivity.class.getName(), currencies.getComponent().getClassName());
        shadowOf(activity).receiveResult(currencies, Activity.RESULT_OK, new Intent().putExtra("EXTRAS_CURRENCY", "USD"));
        ((EditText) activity.findViewById(R.id.tv_amountADV)).setText("120");
        ((EditText) activity.findViewById(R.id.et_descriptionADV)).setText("Hotel deposit");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving finishes the screen; idling lets the save complete before the repository is read.
        TripViewActTest.idle(3);

        assertTrue(activity.isFinishing());
        ArrayList<Advances> stored = DeclareeRepo.getInstance().getAdvancesRepo()
                .getAllReportAdvancesByReportServerId(trip.getId(), Preferences.getSelectedOrganization(app));
        assertEquals(1, stored.size());
        assertEquals("USD", stored.get(0).getCurrency());
        assertEquals(120.0, stored.get(0).getAmount(), 0.001);
        assertEquals("Hotel deposit", stored.get(0).getDescription());

        // Pausing and resuming the trip screen runs its resume path again, and the list read below
        // must then hold the saved advance.
        tripController.pause().resume();
        TripViewActTest.idle(5);
        RecyclerView list = tripScreen.findViewById(R.id.advance_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
