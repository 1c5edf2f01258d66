/*
 * Checks that, with fine location granted and the UI mode manager in car mode, the bound
 * BackgroundLocationService posts notification 444, stores "FirstRunAuto" as false and holds
 * exactly one location update registration. Before the test, the static fields of
 * CarConnectionDetector are reset by reflection so that state from another test cannot carry over.
 * The test grants the permission and enables car mode, then creates, binds and starts the service,
 * and advances the looper before it asserts.
 */
package com.ibm.cio.be.daimler.readyTo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.ibm.cio.be.daimler.readyTo.auto.services.BackgroundLocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** With the car connected, the background service posts the first-use notice and starts watching location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundLocationServiceTest {

    /** Each test's app gets its own car connection (the detector is a process-wide singleton). */
    @Before
    public void newCarConnection() throws Exception {
        // getDeclaredField throws NoSuchFieldException if either name no longer exists, so a
        // renamed field fails in setup, not later in the test.
        for (String name : new String[]{"instance", "car"}) {
            java.lang.reflect.Field field = CarConnectionDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void connectedCarGetsFirstUseNoticeAndLocationWatch() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and car mode are both set before the service is created, so they are
        // already in place when startTracking runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).enableCarMode(0);

        BackgroundLocationService service = Robolectric.buildService(BackgroundLocationService.class).create().get();
        service.onBind(new Intent());
        service.startTracking(app);
        // idleFor advances the main looper's clock by 21 seconds and runs tasks posted with delays
        // up to that. A plain idle() would run only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification firstUse = shadowOf(manager).getNotification(444);
        assertNotNull(firstUse);
        // The default is true, so a missing key fails the assertion; it passes only if false was
        // written.
        assertFalse(app.getSharedPreferences("com.ibm.cio.be.daimler.readyTo.auto", 0).getBoolean("FirstRunAuto", true));
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Listeners and PendingIntents are counted together, so either way of registering passes,
        // but only if there is exactly one registration in total.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size() + shadowOf(locationManager).getLocationUpdatePendingIntents().size());
    }
}
