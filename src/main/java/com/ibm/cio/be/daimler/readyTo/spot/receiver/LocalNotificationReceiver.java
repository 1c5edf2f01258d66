/*
 * Posts the spot timer notification when it receives an intent whose LocalPushNotification extra
 * is "_01"; other intents are ignored. notify makes sure a high-importance channel exists on
 * Android 8 and later, then fills the text from Timer. Without early time, it shows the timer's
 * hour and minute and clears the timer; with early time, it shows the minutes left and turns early
 * time off. Tapping the notification opens SpotActivity on top of its parent stack, and if
 * SpotActivity is visible, a local broadcast of action_spot_timer_expired is sent as well.
 */
package com.ibm.cio.be.daimler.readyTo.spot.receiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.spot.model.Timer;

import java.util.Calendar;


public class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String notifyCode = intent.getStringExtra("LocalPushNotification");

        if (notifyCode != null && notifyCode.equals("_01")) {
            notify(context);
        }
    }

    public void notify(Context context) {
        // Android keeps a channel's importance, light and vibration settings once the channel
        // exists, so changes to them below only reach devices where this channel id has not been
        // created yet.
        final String channelId = "ready_my_channel_01";
        final String channelName = "Ready to Spot";
        final String channelDescription = "ready_to_channel_01";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // only on Android 8+
        // create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                // The timings are in milliseconds and alternate between off and on, starting with
                // a 100 ms wait before the first 200 ms vibration.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
        }

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String notificationTitle = context.getResources().getString(R.string.spot_android_notification_title);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(0xffffffff)
                .setContentTitle(notificationTitle)
                .setContentText("");
        builder.setChannelId(channelId);
        builder.setAutoCancel(true)
                .setSound(defaultSound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setPriority(4);
        else
            builder.setPriority(1);

        Timer timer = new Timer(context);
        Calendar calendarTimer = timer.getTime();
        if (!timer.isEarlyTimeEnabled()) {

            if (calendarTimer == null)
                calendarTimer = Calendar.getInstance();
            // With a timer set to 14:05, hour 14 and minute 5 are passed to AppUtils and the
            // result follows the title text after a space.
            builder.setContentText(context.getResources().getString(R.string.spot_notification_title_v2) + " " + AppUtils.formatHoursMinutesForNotification(calendarTimer.get(Calendar.HOUR_OF_DAY), calendarTimer.get(Calendar.MINUTE)));
            timer.clearTimer();
        } else {

            Calendar currentDate = Calendar.getInstance();

            //calculate difference
            Long differenceInMillis = calendarTimer.getTimeInMillis() - currentDate.getTimeInMillis();
            Long differenceInMinutes = differenceInMillis / 1000 / 60;

            builder.setContentText(context.getResources().getString(R.string.spot_notification_title_expires_in) + " " + String.valueOf(differenceInMinutes) + " " + context.getResources().getString(R.string.spot_notification_min));

            timer.disableEarlyTime();
        }

        //Set intent to notification
        Intent resultIntent = new Intent(context, SpotActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // The request code is 0, and FLAG_IMMUTABLE is given because Android 12 and later require
        // the mutability flag to be stated explicitly.
        builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE));


        //Show notification
        notificationManager.notify(234, builder.build());

        //If spot page is opened, refresh status
        if (SpotActivity.isVisible) {
            //Sent action
            Intent intentBroadcast = new Intent("action_spot_timer_expired");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
        }

    }
}
