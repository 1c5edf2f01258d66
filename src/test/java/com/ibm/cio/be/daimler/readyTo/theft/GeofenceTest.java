/*
 * Signs in and starts the theft module at GeoFenceOverviewActivity. It then polls the screen's
 * private googleMap field until a Circle is drawn on it. The field stays null until the map is
 * assigned, and the wait simply keeps polling until then. Once the circle is there, the geofence
 * request must be among the backend's recorded requests. The circle must sit at 48.776, 9.177 with
 * a radius of about 1000 m.
 */
package com.ibm.cio.be.daimler.readyTo.theft;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The theft module opens the geofence overview with the stored geofence drawn around the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeofenceTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        ModuleHost.finish(backend);
    }

    /**
     * Reads the field by its name, so renaming googleMap in the activity makes this throw
     * NoSuchFieldException.
     */
    private static GoogleMap map(GeoFenceOverviewActivity screen) throws Exception {
        Field field = GeoFenceOverviewActivity.class.getDeclaredField("googleMap");
        field.setAccessible(true);
        return (GoogleMap) field.get(screen);
    }

    @Test
    public void geofenceIsDrawnAroundTheCar() throws Exception {
        Application app = ModuleHost.signIn(backend);
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.theft, GeoFenceOverviewActivity.class);

        GeoFenceOverviewActivity screen = Robolectric.buildActivity(GeoFenceOverviewActivity.class, started).setup().get();
        // The reflection calls throw checked exceptions, so they are rethrown unchecked inside the
        // lambda. A null map only makes this check false for now.
        waitFor(() -> {
            try {
                return map(screen) != null && map(screen).getShapes().stream().anyMatch(s -> s instanceof Circle);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertTrue(backend.requests().contains("GET /ibm/api/v1/geofence/return"));
        Circle fence = (Circle) map(screen).getShapes().stream().filter(s -> s instanceof Circle).findFirst().get();
        assertEquals(48.776, fence.getCenter().latitude, 1e-6);
        assertEquals(9.177, fence.getCenter().longitude, 1e-6);
        // The radius must be within 1 m of 1000, and the center within 1e-6 degrees.
        assertEquals(1000, fence.getRadius(), 1.0);
    }
}
