/*
 * Posts a heads-up notification that shows on the phone and, through the Android Auto
 * CarNotificationExtender, in the car. sendNotification first makes sure the channel exists on
 * Android O and later. It then builds a NotificationCompat notification, lets the car extender add
 * its extras to the builder, and posts it under the given id. drawableToBitmap turns the thumbnail
 * drawable into the Bitmap that the car extender takes.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.apps.auto.sdk.notification.CarNotificationExtender;
import com.ibm.cio.be.daimler.readyTo.R;

public class NotificationService {

    /**
     * Android vibration pattern: alternating off and on durations in milliseconds, starting with a
     * 100 ms wait before the first vibration.
     */
    private static final long[] vibrationPathern = {100, 200, 300, 400, 500, 400, 300, 200, 400};

    /**
     * useAltIcon affects only the car action icon: the launcher icon when true, otherwise the same
     * drawable used for the small icon and the thumbnail. Posting again with the same
     * notificationId replaces the earlier notification.
     */
    public static void sendNotification(Context context, Intent intent, String title, String subTitle, int notificationId, String channelId, String channelName, String channelDescription, boolean useAltIcon) {

        //This is in order to integrate with the CarNotificationExtender
        CarNotificationExtender.Builder carNotificationExtenderBuilder = new CarNotificationExtender.Builder()
                .setTitle(title)
                .setSubtitle(subTitle)
                .setShouldShowAsHeadsUp(true)
                .setActionIntent(intent)
                .setActionIconResId(useAltIcon?R.mipmap.ic_launcher:R.drawable.parkopedia)
                .setThumbnail(drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.parkopedia)));


        // This must run before notify on O and later, because a notification posted to a channel
        // that does not exist is not shown.
        setUpNotificationChannel(context, channelId, channelName,channelDescription);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(subTitle);

        // high priority
        builder.setPriority(1);
        // Priority and setVibrate act only below O; from O on, the channel's IMPORTANCE_HIGH and
        // vibration settings apply instead.
        builder = builder.setSmallIcon(R.drawable.parkopedia)
                .setVibrate(vibrationPathern);

        // extend writes the car data into the builder's extras, so it has to happen before build
        // is called below.
        NotificationCompat.Extender extender = carNotificationExtenderBuilder.build();
        extender.extend(builder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            builder.setCategory("navigation");

        NotificationManagerCompat notifManagerHelper = NotificationManagerCompat.from(context);
        Notification notification = builder.build();
        // NotificationManagerCompat hands side channel notifications to its side channel manager
        // and posts the others through the system manager.
        notifManagerHelper.notify(null, notificationId, notification);

    }

    /**
     * Returns the drawable's own bitmap when it has one, without copying it; otherwise draws the
     * drawable into a new ARGB_8888 bitmap. d must not be null, because null fails the instanceof
     * test and getIntrinsicWidth is then called on it.
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }
        Bitmap b;
        // Drawables with no intrinsic size, such as a plain colour, report -1 and get a 1x1
        // bitmap.
        if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(b);
        // A drawable draws only inside its bounds, which start out empty, so without this line
        // nothing would reach the canvas.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return b;
    }

    private static void setUpNotificationChannel(final Context context, String channelId, String channelName, String channelDescription) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left as it is, so a later name, description or importance
            // passed for the same id has no effect.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

}
