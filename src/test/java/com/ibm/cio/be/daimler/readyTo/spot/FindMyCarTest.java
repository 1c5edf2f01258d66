/*
 * Drives the find-my-car screen against a local fake backend. Each test starts the backend, signs
 * in through ModuleHost, and launches SpotActivity with the intent returned when the spot module
 * is started. It then reads the views, the map shapes and the requests the backend recorded. The
 * device fix is set between create and start, so it is in place before the later lifecycle steps.
 * One test follows the car's address, distance, pin, route and blink. The other removes the car's
 * position first and checks that blink is refused without a request.
 */
package com.ibm.cio.be.daimler.readyTo.spot;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Find my car shows the car's address, pin and walking route, and blinks the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindMyCarTest {

    /**
     * A new backend is started for each test and handed to ModuleHost.finish afterwards.
     */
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
     * Builds the screen in two steps: create, then the fix at 48.78, 9.18, then start through
     * visible. This order puts the location in place before the activity's later callbacks run.
     */
    private SpotActivity openSpot() throws Exception {
        Application app = ModuleHost.signIn(backend);
        // Building the activity from this intent gives it whatever extras the module start put on
        // it.
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.spot, SpotActivity.class);

        ActivityController<SpotActivity> screen = Robolectric.buildActivity(SpotActivity.class, started).create();
        SpotActivity spot = screen.get();
        here(spot, 48.7800, 9.1800);
        screen.start().postCreate(null).resume().visible();
        return spot;
    }

    /** The car's pin and the walking route to it show, and blink makes the car blink. */
    @Test
    public void carAddressAndDistanceShow() throws Exception {
        SpotActivity spot = openSpot();
        TextView address = spot.findViewById(R.id.spot_sub_title_textView);
        // The address is filled in asynchronously, so the test waits for non-empty text before
        // asserting.
        waitFor(() -> address.getText().length() > 0);

        assertEquals("Koenigstrasse 1, 70173 Stuttgart", address.getText().toString());
        TextView distance = spot.findViewById(R.id.spot_title_textView);
        // Only checks that the text contains 0.3 somewhere, so neither the unit nor the exact
        // format is tested.
        assertTrue(distance.getText().toString().contains("0.3"));
        List<Object> shapes = new ArrayList<>();
        ((MapView) spot.findViewById(R.id.spotMap)).getMapAsync(map -> shapes.addAll(map.getShapes()));
        // getMapAsync hands over the map through the main looper, so the looper is idled before
        // shapes is read.
        ShadowLooper.idleMainLooper();
        // Uses exact double equality with 48.7760, so the marker must carry the car's latitude
        // unrounded.
        assertTrue(shapes.stream().anyMatch(s -> s instanceof Marker && ((Marker) s).getPosition().latitude == 48.7760));
        assertTrue(shapes.stream().anyMatch(s -> s instanceof Polyline));

        spot.findViewById(R.id.blink_btn).performClick();
        // The blinks section is keyed by MOCKETESTERA, and the wait lasts until the backend has
        // recorded an entry under that key.
        waitFor(() -> backend.section("blinks").has("MOCKETESTERA"));
        ShadowLooper.idleMainLooper();

        // A count of exactly 1 means one click sent one blink.
        assertEquals(1, backend.section("blinks").get("MOCKETESTERA").getAsInt());
        assertEquals(spot.getString(R.string.spot_car_blinking), ((TextView) spot.findViewById(R.id.errorToastText)).getText().toString());
    }

    /** Blink before the car's position is known tells the user so and sends nothing. */
    @Test
    public void blinkWithoutTheCarsPositionShowsTheError() throws Exception {
        // Removing the default car position before sign-in leaves the screen without a car
        // location.
        backend.section("carPositions").remove("default");
        SpotActivity spot = openSpot();

        spot.findViewById(R.id.blink_btn).performClick();

        assertEquals(View.VISIBLE, spot.findViewById(R.id.generalErrorToastLayout).getVisibility());
        assertEquals(spot.getString(R.string.spot_car_blink_error), ((TextView) spot.findViewById(R.id.errorToastText)).getText().toString());
        // No blink request reached the backend, so the error is decided on the device.
        assertFalse(backend.requests().contains("POST /ibm/api/v1/vehicleinteraction/blink"));
    }
}
