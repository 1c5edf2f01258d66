/*
 * Builds a Firebase RemoteMessage from a Bundle and hands it to
 * FrameworkInterface.handleNotification. It then checks what the NotificationManager shadow holds
 * under id 45963. The geofence-left messageId must post a notification with the pushed title,
 * whose content intent opens GeoFenceOverviewActivity. Another theftRecovery messageId must leave
 * that id empty. No fake backend is started; only the Robolectric application is used.
 */
package com.ibm.cio.be.daimler.readyTo.theft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;

import daimler.readyto.ibm.framework.FrameworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** A theft push handed to FrameworkInterface.handleNotification shows as a notification that opens the geofence screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TheftPushTest {

    /**
     * fromBundle is looked up as a declared method and invoked reflectively. The null receiver
     * works because the method is static.
     */
    private static RemoteMessage push(String messageId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("messageId", messageId);
        // The title goes under the gcm.notification.title key, and it is compared with the posted
        // notification's title.
        extras.putString("gcm.notification.title", "Your car left its area");
        extras.putString("gcm.notification.body", "The car left the geofence");
        Method fromBundle = RemoteMessage.class.getDeclaredMethod("fromBundle", Bundle.class);
        fromBundle.setAccessible(true);
        return (RemoteMessage) fromBundle.invoke(null, extras);
    }

    @Test
    public void geofenceLeftPushOpensGeofenceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The two tests differ only in the messageId, so that value alone decides whether a
        // notification is posted.
        new FrameworkInterface().handleNotification("driver-1", push("theftRecovery.theft_notify_message_geofence_left"), "jwt", app);

        Notification notification = shadowOf(manager).getNotification(45963);
        assertEquals("Your car left its area", shadowOf(notification).getContentTitle());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GeoFenceOverviewActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void unknownMessageIdPostsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        new FrameworkInterface().handleNotification("driver-1", push("theftRecovery.something_else"), "jwt", app);

        // Only id 45963 is checked, so a notification posted under any other id would not fail
        // this test.
        assertNull(shadowOf(manager).getNotification(45963));
    }
}
