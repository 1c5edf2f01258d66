/*
 * Receives Firebase Cloud Messaging messages and turns their data payload into an in-app ordered
 * broadcast or a system notification. Nothing happens when the user has turned notifications off.
 * Messages whose messageId is one of four theft keys first go to DriverManager, which is prepared
 * on demand, before the broadcast. broadcastNotification copies every payload entry into intent
 * extras and, while the app is resumed, lets permission-holding receivers mark the notification as
 * shown; a final receiver posts the system notification only if none did. onNewToken re-sends
 * notification registration once the first-time prompt flag has been cleared.
 */
package com.obvetix.readyto.fcm;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ReadyToApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.UserPreferences;
import unnamed.Callback2;
import unnamed.DriverManager;
import unnamed.LocaleHelper;
import unnamed.PreparationListener;
import unnamed.RemoteApi;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  public static final String TAG = "MyFirebaseMessagingService";

  /**
   * Compared for exact equality with the payload's messageId; messages with any other messageId
   * are broadcast directly.
   */
  private String[] theftMessageKeys = {"theftRecovery.theft_notify_message_geofence_left", "theftRecovery.theft_notify_message_activated_theft_mode", "theftRecovery.theft_notify_message_car_not_found", "theftRecovery.theft_notify_message_car_found"};

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    // Message contents are assembled but not logged
    new StringBuilder("******** FCM data: ").append(remoteMessage.getData());
    new StringBuilder("******** FCM notification: ").append(remoteMessage.getNotification());

    final Map<String, String> data = remoteMessage.getData();
    final RemoteMessage message = remoteMessage;

    // Returning here, before any other step, means disabled notifications also skip theft
    // handling.
    if (!UserPreferences.getInstance(this).getBoolean("user_preferences.notification_enabled", true)) {
      return;
    }

    if (data != null) {
      String messageId = data.get("messageId");
      // Messages without a messageId skip the theft path entirely.
      if (messageId == null) {
        broadcastNotification(data);
        return;
      }

      List<String> theftMessageKeyList = Arrays.asList(theftMessageKeys);
      if (theftMessageKeyList.contains(messageId)) {
        final DriverManager driverManager = ReadyToApp.getFrameworkInstance();

        // When the driver is not yet prepared, handling and the broadcast are deferred to
        // onPrepared; if preparation fails, the message is neither handled nor broadcast.
        if (driverManager.isNotPrepared()) {
          driverManager.prepare(this, new PreparationListener() {
            @Override public void onPrepared() {
              // handleNotification receives whatever applyAppLocale returns for this service; the
              // broadcast only follows after it.
              driverManager.handleNotification(LocaleHelper.applyAppLocale(MyFirebaseMessagingService.this), message);
              broadcastNotification(data);
            }

            @Override public void onPreparationFailed(String error) {
              new StringBuilder("onIBMError() called with: error = [").append(error).append("]");
            }
          });
        } else {
          driverManager.handleNotification(LocaleHelper.applyAppLocale(MyFirebaseMessagingService.this), message);
          broadcastNotification(data);
        }
      } else {
        broadcastNotification(data);
      }
    }
  }

  @Override
  public void onNewToken(String token) {
    if (UserPreferences.getInstance(this).getBoolean("user_preferences.notification_enabled", true)) {
      // Registration is sent only after the first-time prompt flag has been stored as false; if
      // the flag was never stored, it reads true and nothing is sent.
      if (!UserPreferences.getInstance(this).getBoolean("user_preferences.notification_ask_first_time", true)) {
        RemoteApi.updateNotifications(this, getClass().getSimpleName(), UserPreferences.getInstance(this).getLanguageCode(), new Callback2() {
          @Override
          public void onSuccess(final Object result) {
            //Success
          }

          @Override
          public void onFailure(final Throwable error) {
            //Failure
          }
        });
      }
    }
  }

  /**
   * Every payload value becomes a string extra; "title" and "body" are later read back from these
   * same extras.
   */
  private void broadcastNotification(Map<String, String> data) {
    Intent intent = new Intent("com.obvetix.readyto.notification_broadcast");
    for (Map.Entry<String, String> entry : data.entrySet()) {
      intent.putExtra(entry.getKey(), entry.getValue());
    }

    // While the app is in the foreground, open screens get the first chance to handle the payload.
    if (ReadyToApp.isResumed) {
      // Only receivers holding the named permission get this ordered broadcast; the anonymous
      // receiver runs last as the result receiver, starting from RESULT_OK with no result data or
      // extras.
      sendOrderedBroadcast(intent, "com.obvetix.readyto.NOTIFICATION_BROADCAST_PERMISSION", new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
          // getResultExtras(true) creates an empty bundle when none was set, so a missing flag
          // reads false and the notification is still shown.
          boolean notificationShownToTheUser = getResultExtras(true).getBoolean("com.obvetix.readyto.notification_shown_to_the_user", false);

          if (!notificationShownToTheUser) {
            // The intent here is the delivered broadcast, which carries the same extras built
            // above.
            showNotification(intent.getStringExtra("title"), intent.getStringExtra("body"), intent);
          }
        }
      }, null, Activity.RESULT_OK, null, null);
    } else {
      // In the background no receiver is asked and the notification is posted at once.
      showNotification(intent.getStringExtra("title"), intent.getStringExtra("body"), intent);
    }
  }

  private void showNotification(String title, String body, Intent intent) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (notificationManager != null) {
      // Channels exist from API 26 on; creating the same channel id again on each call does not
      // add a second channel.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel = new NotificationChannel("ready_to_channel_id", "ready_to_channel_name", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("ready_to_channel_description");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationManager.createNotificationChannel(notificationChannel);
      }

      // Tapping the notification opens IntroActivity in a fresh task, clearing whatever task was
      // there.
      Intent newIntent = new Intent(this, IntroActivity.class);
      newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      if (intent.getExtras() != null) {
        newIntent.putExtras(intent.getExtras());
      }
      // Request code 0 and the same target give every call the same PendingIntent, so
      // FLAG_UPDATE_CURRENT replaces its extras with the newest payload; FLAG_ONE_SHOT lets it
      // fire once.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, newIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ready_to_channel_id").setSmallIcon(R.drawable.ic_stat_notification).setContentTitle(title).setContentText(body);
      builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
      // BigTextStyle shows the whole body when the notification is expanded, not just one
      // truncated line.
      builder = builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
      builder.setContentIntent(pendingIntent);

      // The fixed id 1 means each new notification replaces the previous one; auto-cancel removes
      // it when tapped.
      notificationManager.notify(1, builder.setAutoCancel(true).build());
    }
  }

}
