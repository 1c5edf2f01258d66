/*
 * Takes CarConnectionDetector through one connect and disconnect under Robolectric and records
 * each callback value in a list. The static fields are cleared before each test. Car mode plus
 * connectCar must give a connected state and a single true event. Disabling car mode and
 * broadcasting ACTION_EXIT_CAR_MODE must then give a disconnected state, leaving the list exactly
 * [true, false].
 */
package com.ibm.cio.be.daimler.readyTo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The car-connection API (Car, its notifier and backend callbacks) seen through CarConnectionDetector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarConnectionDetectorTest {

    /** Each test's app gets its own car connection (the detector is a process-wide singleton). */
    @Before
    public void newCarConnection() throws Exception {
        // Both static fields are set to null by reflection. A missing name throws
        // NoSuchFieldException and fails setup.
        for (String name : new String[]{"instance", "car"}) {
            java.lang.reflect.Field field = CarConnectionDetector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void carModeConnectsAndLeavingItDisconnects() {
        Application app = RuntimeEnvironment.getApplication();
        UiModeManager uiModeManager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        List<Boolean> events = new ArrayList<>();

        // Car mode is on before the detector is created and connected.
        uiModeManager.enableCarMode(0);
        CarConnectionDetector.getInstance(app, events::add);
        CarConnectionDetector.connectCar();
        // Queued main-thread work runs here, so the assertions read state only after any posted
        // callbacks have run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CarConnectionDetector.isCarConnected());
        assertEquals(List.of(true), events);

        uiModeManager.disableCarMode(0);
        // The test sends the exit broadcast itself, right after disabling car mode. The disconnect
        // is observed only after the looper idles.
        app.sendBroadcast(new Intent(UiModeManager.ACTION_EXIT_CAR_MODE));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(CarConnectionDetector.isCarConnected());
        assertEquals(List.of(true, false), events);
    }
}
