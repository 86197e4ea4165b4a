/*
 * Checks the help, regulations and crash screens under Robolectric by building each with an intent
 * shaped like the app's and reading back the intent it starts, the URL its web view loads or the
 * text it shows. setUp fetches the application and installs providers before any test. The
 * regulations test seeds an organization and selects it before the screen is built, because the
 * expected URL comes from that organization's identity.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.util.Preferences;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help, regulations and the crash screen, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class HelpRegulationErrorTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestUtil.installProviders(app);
    }

    @Test
    public void helpOpensManualAndContactScreen() {
        String manual = "https://manual.expenses.example/handleiding-gebruikers/en";
        // The manual URL arrives as the "url" extra, and tapping the manual link must hand exactly
        // that string to a viewer through ACTION_VIEW.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(app, HelpActivity.class).putExtra("url", manual)).setup().get();
        help.findViewById(R.id.tv_user_manual).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the second call
        // below sees only the contact intent.
        Intent view = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(manual, view.getDataString());

        help.findViewById(R.id.tv_contact_support).performClick();
        Intent contact = shadowOf(help).getNextStartedActivity();
        assertEquals(ContactZendeskActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("App Ticket", contact.getStringExtra(ContactZendeskActivity.EXTRA_SUBJECT));
    }

    @Test
    public void regulationsShownAtTheirAnchor() {
        CorporateIdentity identity = new CorporateIdentity();
        identity.setRegulations("https://rules.example/regulations");
        Organization organization = new Organization();
        organization.setOrganizationId(1L);
        organization.setName("Org");
        organization.setCorporateIdentity(identity);
        // The new repository is not kept; the next line reaches it through getInstance, so this
        // construction has to come first.
        new DeclareeRepo(app);
        DeclareeRepo.getInstance().getOrganizationRepo().insertOrReplaceOrganization(organization, 7L);
        // Selecting organization 1 points the screen at the organization just inserted, whose
        // identity holds the regulations URL.
        Preferences.setSelectedOrganization(app, 1L);

        RegulationActivity regulations = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("key_anchor", "[[Travel costs]]")).setup().get();
        WebView web = regulations.findViewById(R.id.web_regulations);
        assertEquals("https://rules.example/regulations#Travel%20costs", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void regulationsAndExpensesToDeleteLeaveTheLoginOfAUserWithTheSameNumber() {
        // The token, the regulations and the expenses to delete are all saved under number 1; the
        // reads that follow show that saving the last two leaves the token in place.
        Preferences.addPreference(app, 1L, "token-of-user-1");
        CorporateIdentity identity = new CorporateIdentity();
        identity.setRegulations("https://rules.example/regulations");
        Preferences.saveRegulations(app, 1L, identity);
        Preferences.saveExpensesToDel(app, 1L, new java.util.ArrayList<>());
        assertEquals("token-of-user-1", Preferences.getUserAuthorization(app, 1L));
        assertEquals("https://rules.example/regulations", Preferences.getRegulations(app, 1L).getRegulations());
        assertEquals(0, Preferences.getExpensesToDel(app, 1L).size());
    }

    @Test
    public void crashScreenShowsErrorAndNamesSplashForRestart() {
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(ErrorActivity.class, config.getErrorActivityClass());
        assertEquals(SplashActivity.class, config.getRestartActivityClass());

        // The restart button ends the process (System.exit), so the test stops at the screen.
        Intent crash = new Intent(app, ErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config);
        // The extras use the crash library's own key names, so the screen reads the stack trace
        // and config as it would after a real crash.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        assertNotNull(error.findViewById(R.id.btn_restart));
        // The whole decor view is searched rather than one view id, so any TextView holding the
        // trace passes.
        assertTrue(shownText(error.getWindow().getDecorView()).contains("IllegalStateException: boom"));
    }

    /**
     * Joins the text of every TextView under view, adding a line break after each child; a view
     * that is neither a TextView nor a group yields "". For example, a group holding TextView "a"
     * and an ImageView gives "a\n\n".
     */
    private static String shownText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }
}
