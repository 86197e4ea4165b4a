/*
 * Starts the app under Robolectric against a local stub server, then follows the launch path. The
 * launcher intent must name SplashActivity. The splash, once set up, must start LogInActivity.
 * That screen is then built, drawn and saved as a PNG.
 */
package com.zalvebex.declaree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zalvebex.declaree.activity.LogInActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.util.ApplicationController;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts, with the stand-in back end: the launcher intent opens SplashActivity, which goes on
 * to its next screen. README names this test as the command that starts the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsSplashWhichOpensLogIn() throws Exception {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        // Creates the manifest's content providers (except androidx.core ones), as Android does at
        // app start.
        TestUtil.installProviders(app);
        // Writes the server's address into the app's server and maps settings before any screen
        // runs.
        StubServer server = StubServer.start().pointAppAt(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Advances the main looper in 50 ms steps for up to 20 seconds; null means the splash
        // never moved on.
        Intent next = TestUtil.waitForStartedActivity(app);
        assertNotNull("SplashActivity started no screen", next);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());

        Activity shown = Robolectric.buildActivity(LogInActivity.class, next).setup().get();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        // Saved as target/screenshots/start.png; a non-empty file shows the screen drew.
        File png = TestUtil.screenshot(shown, "start");
        assertTrue(png.length() > 0);
        splash.destroy();
        server.close();
    }
}
