/*
 * Turns incoming push messages about theft recovery into system notifications and refreshes the
 * cached driver profile along the way. Either showNotification overload first stores the driver id
 * and JWT in DataStorage, makes sure the high-importance channel exists, then hands the message to
 * onMessageReceived, which picks a target screen from the messageId data entry and posts the
 * notification. Only the Activity overload stores an activity, and only with a stored activity
 * does the service request the driver profile, answering through its own callback methods, which
 * on a 401 refresh the token and ask again.
 */
package com.ibm.cio.be.daimler.readyTo.theft.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.network.GeneralV2Manager;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.Map;


public class NotificationMessageService implements DriverProfileOnResultCallback {

    /**
     * Single shared instance created lazily by getInstance, so the stored activity below carries
     * over between calls from different callers.
     */
    private static NotificationMessageService notificationMessageService;

    /**
     * Set only by the Activity overload and never cleared, so a later Context-only call still uses
     * the last stored activity for the profile request and token refresh.
     */
    private Activity activity = null;

    public static NotificationMessageService getInstance() {
        if (notificationMessageService == null) {
            notificationMessageService = new NotificationMessageService();
        }

        return notificationMessageService;
    }

    public void showNotification(String driverId, RemoteMessage remoteMessage, String theftJwt, Activity callingActivity) {
        // Stored before the message is handled because the profile request in onMessageReceived
        // reads the driver id back from DataStorage.
        DataStorage.setDriverID(callingActivity, driverId);
        DataStorage.setJWT(callingActivity, theftJwt);

        createNotificationChannel(callingActivity);
        // Must be set before onMessageReceived runs, since that method checks this field to decide
        // whether to fetch the driver profile.
        activity = callingActivity;

        onMessageReceived(remoteMessage, callingActivity);
    }

    /**
     * Leaves the activity field as it is, so no profile fetch happens here unless an earlier
     * Activity call already stored one.
     */
    public void showNotification(String driverId, RemoteMessage remoteMessage, String theftJwt, Context applicationContext) {
        DataStorage.setDriverID(applicationContext, driverId);
        DataStorage.setJWT(applicationContext, theftJwt);

        createNotificationChannel(applicationContext);
        onMessageReceived(remoteMessage, applicationContext);
    }

    private void createNotificationChannel(Context applicationContext) {
        // Notification channels exist only from Android 8.0 (API 26); on older versions nothing is
        // created and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // This id must match the one given to the builder below; registering an existing id
            // again leaves its current settings in place, so running this for every message is
            // harmless.
            NotificationChannel notificationChannel = new NotificationChannel("theft_notification_channel", "TheftNotificationChannel", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }


    /**
     * Posts only when the message has a notification title, a body and a messageId data entry; if
     * any is missing, or the messageId is not one of the four handled values, nothing is shown or
     * broadcast.
     */
    private void onMessageReceived(RemoteMessage remoteMessage, Context applicationContext) {
        String title = null;
        String text = null;
        String messageIdentifier = null;

        if (remoteMessage != null) {
            Map<String, String> data = remoteMessage.getData();

            if (data.containsKey("messageId")) {
                messageIdentifier = data.get("messageId");
            }

            // Title and body come from the notification payload rather than the data map, so a
            // data-only message never produces a notification.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                text = remoteMessage.getNotification().getBody();
            }
        }

        if (title != null && text != null && messageIdentifier != null) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent intent = null;

            // BigTextStyle lets the whole body show when the notification is expanded instead of
            // being cut to a single line.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "theft_notification_channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setColor(Color.WHITE)
                    .setSound(soundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text));


            // From Android 8.0 the channel's importance governs how the notification appears, so
            // the priority mostly matters on older versions; both branches set the same high
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationCompat.PRIORITY_HIGH;
                builder.setPriority(importance);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }

            // Each handled messageId picks the screen a tap opens and, when an activity is stored,
            // triggers a driver profile refresh whose result arrives in onGetDriverProfile.
            if (messageIdentifier.equals("theftRecovery.theft_notify_message_geofence_left")) {
                intent = new Intent(applicationContext, GeoFenceOverviewActivity.class);
                if (activity != null) {
                    GeneralV2Manager.getDriverProfile(activity, DataStorage.getDriverID(activity), this);
                }

            } else if (messageIdentifier.equals("theftRecovery.theft_notify_message_activated_theft_mode")) {
                intent = new Intent(applicationContext, TheftRecoveryActivity.class);
                if (activity != null) {
                    GeneralV2Manager.getDriverProfile(activity, DataStorage.getDriverID(activity), this);
                }

            } else if (messageIdentifier.equals("theftRecovery.theft_notify_message_car_found")) {
                intent = new Intent(applicationContext, GeoFenceOverviewActivity.class);
                if (activity != null) {
                    GeneralV2Manager.getDriverProfile(activity, DataStorage.getDriverID(activity), this);
                }

            } else if (messageIdentifier.equals("theftRecovery.theft_notify_message_car_not_found")) {
                // Unlike the other three cases, this intent names no target activity.
                intent = new Intent();
                if (activity != null) {
                    GeneralV2Manager.getDriverProfile(activity, DataStorage.getDriverID(activity), this);
                }

            } else {
                // An unrecognised identifier ends here without a notification, even though title
                // and body were present.
                return;
            }

            // The task stack adds the target activity's declared parent activities, so Back from
            // the opened screen goes to the parent instead of leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(applicationContext);
            stackBuilder.addNextIntentWithParentStack(intent);

            // Android 12 and newer require an explicit mutability flag; immutable means the system
            // cannot add or change extras when the notification is tapped.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

            // A fixed notification id makes each new theft message replace the previous one
            // instead of stacking.
            notificationManager.notify(45963, builder.build());

            // Runs for all four handled message types, not only geofence-left, whenever the
            // geofence overview screen reports itself visible, telling it through a local
            // broadcast.
            if (GeoFenceOverviewActivity.isActivityVisible) {
                Intent locationReceivedIntent = new Intent("action_theft_geofence_left");

                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(locationReceivedIntent);
            }
        }
    }

    @Override
    public void onGetDriverProfile(DriverProfile model) {
        // Replaces the profile cached in DataStorage's static field; nothing else changes.
        DataStorage.DRIVER_PROFILE = model;
    }

    @Override
    public void onGetDriverProfileFailure(String message) {
        // Only the text 401, compared without case, starts a token refresh; any other failure is
        // dropped and the cached profile keeps its old value.
        if (message.equalsIgnoreCase("401")) {
            // Without a stored activity there is nowhere to save a new token, so an unauthorized
            // result is ignored.
            if (activity != null) {
                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String newToken) {
                        // The new token is saved before the retry so the repeated request uses it;
                        // the retry reports back to this service, so another 401 starts another
                        // refresh.
                        Commun.setToken(activity, newToken);
                        GeneralV2Manager.getDriverProfile(activity, DataStorage.getDriverID(activity), NotificationMessageService.this);
                    }

                    @Override
                    public void tokenRefreshError() {

                    }
                }, activity);
            }
        }
    }
}
