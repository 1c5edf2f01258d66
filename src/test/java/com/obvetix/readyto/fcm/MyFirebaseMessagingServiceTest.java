package com.obvetix.readyto.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvetix.readyto.IntroActivity;
import com.obvetix.readyto.ReadyToApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J61: a push that arrives while the app is in the background becomes a notification opening the app. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void backgroundPushIsShownAsNotificationThatOpensTheAppWithTheMessage() {
        Context app = RuntimeEnvironment.getApplication();
        ReadyToApp.isResumed = false; // in the background
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("messageId", "readyToShare.shareUser.bookingAccepted")
                .putExtra("title", "Booking accepted")
                .putExtra("body", "Your booking was accepted")
                .putExtra("orderId", "order-1");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Booking accepted", shadowOf(notification).getContentTitle());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("order-1", opened.getStringExtra("orderId"));
    }
}
