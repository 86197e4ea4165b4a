/*
 * Robolectric test that logs in, makes a trip report through TripViewActTest.newTrip and stores
 * one USD advance for it directly in the repository. It then starts AdvanceListAct the way the
 * report screen does and checks that the list shows that single advance. Tapping its row must
 * start AdvanceViewAct, which has to show the stored currency and description.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.StubServer;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvanceListActTest {

    private StubServer server;
    private Application app;
    private Intent main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
        server = StubServer.start().pointAppAt(app);
        server.unexpireOrganization(1);
        // The log-in intent is kept because TripViewActTest.newTrip takes it to create the trip.
        main = TestUtil.logIn(app, "anna@example.test", "expenses1");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void listsAReportsAdvancesAndOpensOne() throws Exception {
        Report trip = TripViewActTest.newTrip(main, "Berlin fair");
        Advances advance = new Advances();
        advance.setCurrency("USD");
        advance.setAmount(120.0);
        advance.setValue(120.0);
        advance.setDate("2026-03-10");
        advance.setDescription("Hotel deposit");
        advance.setOrganizationId(Preferences.getSelectedOrganization(app));
        // The advance is tied to the trip by the trip's local id and to the organization selected
        // at log-in, so the list opened for this trip can find it.
        advance.setReportLocalId(trip.getLocal_id());
        DeclareeRepo.getInstance().getAdvancesRepo().insertOrUpdateAdvaces(advance, 0);

        // as EditReportFragment.launchAdvanceList starts it
        TripViewAct.report = trip;
        // The screen gets the report in two ways: through the static TripViewAct.report set above,
        // and through the report's server id and hash passed as extras.
        Intent intent = new Intent(app, AdvanceListAct.class);
        intent.putExtra("report_id", trip.getId());
        intent.putExtra("REPORT_HASH", trip.getHash());
        AdvanceListAct list = Robolectric.buildActivity(AdvanceListAct.class, intent).setup().get();
        TripViewActTest.idle(5);

        RecyclerView recycler = list.findViewById(R.id.advance_recyclerview);
        // Exactly one row, the advance inserted above.
        assertEquals(1, recycler.getAdapter().getItemCount());
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_mainAdvanceADV).performClick();
        // The row click only records a started intent; the test takes it from the application's
        // queue and builds AdvanceViewAct from it.
        Intent view = shadowOf(app).getNextStartedActivity();
        AdvanceViewAct screen = Robolectric.buildActivity(AdvanceViewAct.class, view).setup().get();
        assertEquals("USD", ((TextView) screen.findViewById(R.id.tv_currency_adv)).getText().toString());
        assertEquals("Hotel deposit", ((TextView) screen.findViewById(R.id.et_descriptionADV)).getText().toString());
    }
}
