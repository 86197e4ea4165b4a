/*
 * Checks that a push message reaching the app ends up as exactly one notification that opens the
 * splash screen. The broadcast goes to the receiver declared in the manifest, and that receiver
 * asks Android to start the messaging service. The test catches that start request, builds and
 * starts the service from it, and reads the notification manager's shadow for the title, the text
 * and the tap target.
 */
package com.zalvebex.declaree.gcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalvebex.declaree.TestUtil;
import com.zalvebex.declaree.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageBecomesNotificationOpeningSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Providers are installed on the test application before anything is sent, because the
        // service runs with this application's context.
        TestUtil.installProviders(app);
        // a high-priority push message as Google Play services broadcasts it to the app
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Report approved").putExtra("gcm.n.body", "March was approved");
        // The package is set on the intent, so only this app's receivers get the broadcast.
        app.sendBroadcast(push);
        // the receiver hands the message to the app's messaging service, which Android then starts
        Intent[] started = new Intent[1];
        assertTrue("the manifest's receiver started no service",
                TestUtil.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null));
        // Robolectric does not run a service whose start was only requested, so the test builds it
        // from the captured intent; startCommand(0, 1) passes flags 0 and start id 1 to
        // onStartCommand.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, started[0]).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The result of this wait is not asserted: the count check below fails on its own if no
        // notification was posted.
        TestUtil.waitFor(() -> shadowOf(manager).size() > 0);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Report approved", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("March was approved", notification.extras.getString(Notification.EXTRA_TEXT));
        // The pending intent's saved intent is unwrapped to show that tapping the notification
        // opens SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
