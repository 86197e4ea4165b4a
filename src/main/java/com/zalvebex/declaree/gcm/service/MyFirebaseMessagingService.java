/*
 * Receives Firebase Cloud Messaging events. It shows each incoming notification message as a local
 * notification that opens SplashActivity. When the token is refreshed, it saves the new token in
 * Preferences and registers the device with the backend. Registration builds a Phone record of app
 * and device details plus the token, wraps it in RegisterPhone, and sends it asynchronously
 * through Retrofit with the stored user authorization. Failures are logged, reported to
 * Crashlytics and passed to Utils.showProxyError.
 */
package com.zalvebex.declaree.gcm.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.crashlytics.android.Crashlytics;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Phone;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * Takes the runtime class's simple name, and the callback's log calls use it as their tag.
   */
  private String TAG = getClass().getSimpleName();

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    try {
      // A message with no notification payload makes getNotification() return null, so the
      // resulting exception is caught and printed and nothing is shown.
      sendMyNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onNewToken(String s) {
    // The token is saved before the network call, so it stays stored even when registration fails.
    Preferences.setFCMtoken(this, s);
    registerPhone(s);
    super.onNewToken(s);
  }

  private void registerPhone(String mToken) {
    DeclareeApi api = CustomerHttpClientCall.getApi(this);
    String deviceuid = Constants.getDeviceUUID(this);
    RegisterPhone registerPhone;
    Phone phone;
    registerPhone = new RegisterPhone();
    phone = new Phone();
    phone.setAppname(getString(R.string.app_name));
    phone.setAppversion(Constants.getAppVersion(this));
    phone.setDeviceuid(deviceuid);
    phone.setDevicename("android");
    phone.setDevicemodel(Build.MODEL);
    // The API level is sent as text, so level 33 becomes "33".
    phone.setDeviceversion(String.valueOf(Build.VERSION.SDK_INT));
    // All three push flags are sent as "enabled" whatever the device settings are.
    phone.setPushalert("enabled");
    phone.setPushbadge("enabled");
    phone.setPushsound("enabled");
    phone.setFcm_token(mToken);
    registerPhone.setPhone(phone);
    // The Authorization value comes from Preferences, and enqueue returns at once, so the result
    // arrives only in the callback below.
    Call<ResponseBody> registerPhoneCall = api.registerPhone(Preferences.getUserAuthorization(this), registerPhone);
    registerPhoneCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Codes 200, 201 and 400 all log the update, and any other code passes silently.
        if (response.code() == 200 || response.code() == 201 || response.code() == 400) {
          Log.d(TAG, "FCM token updated");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e(TAG, "onFailure: ", t);
        Crashlytics.logException(t);
        // The application context is used because the callback runs after this method has
        // returned.
        Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
      }
    });
  }

  /**
   * Create and show a simple notification containing the received FCM message.
   */
  private void sendMyNotification(String title, String message) {
    int requestID = 0;

    Intent mainIntent = new Intent(this, SplashActivity.class);
    // If SplashActivity is already in the task, the activities above it are finished rather than a
    // new copy being stacked.
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, mainIntent, PendingIntent.FLAG_ONE_SHOT);

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    // The notification is posted to the fixed channel id "IMP".
    String channelId = "IMP";


    NotificationCompat.Builder notificationBuilder =
      new NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
      (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (notificationManager != null) {
      // The fixed id 0 makes each new notification replace the previous one instead of adding
      // another.
      notificationManager.notify(0, notificationBuilder.build());
    }
  }


}
