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

import com.google.android.apps.auto.sdk.notification.CarNotificationExtender;
import com.ibm.cio.be.daimler.readyTo.R;

import unnamed.gw;
import unnamed.gz;
import unnamed.hd;

/**
 * Posts a notification that also carries Android Auto car extras, so it can show on the car
 * screen.
 */
public class NotificationService {

    /**
     * Vibration timings in milliseconds: the first value is a delay, then on and off periods
     * alternate.
     */
    private static final long[] vibrationPathern = {100, 200, 300, 400, 500, 400, 300, 200, 400};

    /**
     * notificationId identifies the notification, so reusing an id replaces the earlier one. The
     * channel settings only apply the first time a channelId is seen.
     */
    public static void sendNotification(Context context, Intent intent, String title, String subTitle, int notificationId, String channelId, String channelName, String channelDescription, boolean useAltIcon) {

        //This is in order to integrate with the CarNotificationExtender
        CarNotificationExtender.Builder carNotificationExtenderBuilder = new CarNotificationExtender.Builder()
                .setTitle(title)
                .setSubtitle(subTitle)
                .setShouldShowAsHeadsUp(true)
                .setActionIntent(intent)
                .setActionIconResId(useAltIcon?R.mipmap.ic_launcher:R.drawable.parkopedia)
                .setThumbnail(drawableToBitmap(hd.a(context, R.drawable.parkopedia)));


        // On Android 8.0+ the channel must exist before posting, or the notification is not shown.
        setUpNotificationChannel(context, channelId, channelName,channelDescription);
        gw.e builder = new gw.e(context, channelId)
                .a(title)
                .b(subTitle);

        // high priority
        builder.l = 1;
        builder = builder.a(R.drawable.parkopedia)
                .a(vibrationPathern);

        // The car extras are applied to the builder before build(), so they end up in the
        // notification's extras.
        gw.f extender = carNotificationExtenderBuilder.build();
        extender.extend(builder);

        // The "navigation" category is set only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            builder.A = "navigation";

        gz notifManagerHelper = gz.a(context);
        Notification notification = builder.b();
        Bundle extras = gw.a(notification);
        // Missing extras or a missing flag mean normal posting through the system manager.
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");

        // side channel notifications are handed to the side channel manager and removed from the system manager
        if (useSideChannel) {
            gz.a notifyTask = new gz.a(notifManagerHelper.a_4.getPackageName(), notificationId, notification);
            // The side channel worker is created lazily, once, under the lock, so concurrent
            // callers share one instance.
            synchronized (gz.c) {
                if (gz.d == null) {
                    gz.d = new gz.c(notifManagerHelper.a_4.getApplicationContext());
                }
                gz.d.a_4.obtainMessage(0, notifyTask).sendToTarget();
            }
            notifManagerHelper.b.cancel(null, notificationId);
            return;
        }
        notifManagerHelper.b.notify(null, notificationId, notification);

    }

    /**
     * Reuses a BitmapDrawable's own bitmap. Anything else is drawn onto a new ARGB_8888 bitmap. A
     * drawable with no intrinsic size, such as a color drawable reporting -1, gets a 1x1 bitmap. A
     * null drawable throws NullPointerException.
     */
    public static Bitmap drawableToBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }
        Bitmap b;
        if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(b);
        // Without bounds the drawable paints nothing, so bounds are set to match the bitmap.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return b;
    }

    private static void setUpNotificationChannel(final Context context, String channelId, String channelName, String channelDescription) {
        // Channels exist only from API 26; older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is kept as is, so a changed name or description passed later has
            // no effect.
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
