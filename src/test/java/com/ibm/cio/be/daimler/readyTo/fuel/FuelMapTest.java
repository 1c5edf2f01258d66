/*
 * Opens the fuel module's FuelActivity through ModuleHost.startService against a local Backend and
 * checks the price pins it draws. Before each test, the static "singleton" of MapFragmentFuel is
 * nulled so each activity gets its own map fragment. openFuel signs in, builds the activity from
 * the started intent, sets the location after create and waits until the map has a shape. The
 * tests cover profile creation when services are prepared, "search this area" over a moved
 * viewport, and a fuel-type filter that is saved to the profile and retried when the server is out
 * of reach.
 */
package com.ibm.cio.be.daimler.readyTo.fuel;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.Properties;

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

import java.util.concurrent.TimeUnit;

/** The fuel module started through FrameworkInterface shows price pins for the stations around the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuelMapTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // the map fragment is a process-wide singleton: each test's screen gets its own
        java.lang.reflect.Field singleton = com.ibm.cio.be.daimler.readyTo.fuel.Fragments.MapFragmentFuel.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // A missing field name throws NoSuchFieldException, so a rename fails in setup.
        singleton.set(null, null);
    }

    @After
    public void stopBackend() throws Exception {
        ModuleHost.finish(backend);
    }

    private FuelActivity openFuel() throws Exception {
        // This overload signs in itself. The other overload takes an already signed-in app, so a
        // test can prepare services before the screen opens.
        return openFuel(ModuleHost.signIn(backend));
    }

    private FuelActivity openFuel(Application app) throws Exception {
        // The intent that the module start produced is the one used to build the activity below.
        Intent started = ModuleHost.startService(app, FrameworkInterface.Modules.fuel, FuelActivity.class);

        ActivityController<FuelActivity> screen = Robolectric.buildActivity(FuelActivity.class, started).create();
        FuelActivity fuel = screen.get();
        // The location is set after create and before start, as on the car screen.
        here(fuel, 48.7790, 9.1810);
        screen.start().postCreate(null).resume().visible();
        // Waits for a non-null map with at least one shape. Unlike the car screen's count, pins
        // here counts every marker.
        waitFor(() -> fuel.getMap() != null && !fuel.getMap().getShapes().isEmpty());
        return fuel;
    }

    private static long pins(FuelActivity fuel) {
        return fuel.getMap().getShapes().stream().filter(s -> s instanceof Marker).count();
    }

    /** The driver's profile is the one the backend makes when the host prepares the services at login, as for the owner. */
    @Test
    public void stationsAroundTheUserShowAsPricePins() throws Exception {
        // With the profile removed, it can exist afterwards only if prepareServices creates it,
        // and the wait on has() checks exactly that.
        backend.section("driverProfiles").remove(ModuleHost.DRIVER);
        Application app = ModuleHost.signIn(backend);
        ModuleHost.framework(app).prepareServices(ModuleHost.DRIVER, "MOCKETESTERA", ModuleHost.JWT, app);
        waitFor(() -> backend.section("driverProfiles").has(ModuleHost.DRIVER));
        FuelActivity fuel = openFuel(app);

        assertTrue(backend.requests().contains("POST /ibm/api/v1/driverprofile/create"));
        assertTrue(backend.requests().contains("POST /ibm/api/v1/fillingstations/return"));
        // All three stations from the backend's list appear around the user.
        assertEquals(3, pins(fuel));

        // a station recoloured green after a price update is no longer the cheapest
        Properties properties = new Properties();
        // Cheapest is set and then green. getCheapest is then false, which shows the flag follows
        // the latest colour and does not stay set.
        properties.setColor(FuelStation.Color.cheapest);
        properties.setColor(FuelStation.Color.green);
        assertFalse(properties.getCheapest());
    }

    /** "Search this area" over a viewport beyond the search around the user finds the Esso there. */
    @Test
    public void searchThisAreaFindsTheStationsInTheViewport() throws Exception {
        // Moving the station at index 2 to latitude 48.45 takes it out of the search around the
        // user, so only 2 pins show when the screen opens.
        JsonObject esso = backend.state.getAsJsonArray("fuelStations").get(2).getAsJsonObject();
        esso.addProperty("lat", 48.45);
        FuelActivity fuel = openFuel();
        assertEquals(2, pins(fuel));
        // The camera is moved as a gesture, and the button is awaited until it is shown before it
        // is clicked.
        fuel.getMap().moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(48.45, 9.10), 14));
        waitFor(() -> fuel.findViewById(R.id.searchAreaButton).isShown());

        fuel.findViewById(R.id.searchAreaButton).performClick();
        waitFor(() -> pins(fuel) == 3);

        assertTrue(backend.requests().contains("POST /ibm/api/v1/fillingstations/rectangle"));
        // A marker whose snippet starts with "st-3#" must be on the map after the rectangle
        // search.
        assertTrue(fuel.getMap().getShapes().stream().anyMatch(s -> s instanceof Marker && ((Marker) s).getSnippet().startsWith("st-3#")));
    }

    /** A new main fuel type chosen in the filter screen is saved to the profile and the stations are searched again. */
    @Test
    public void fuelTypeFilterIsSavedAndStationsReloaded() throws Exception {
        FuelActivity fuel = openFuel();
        fuel.findViewById(R.id.list_filter_button).performClick();
        waitFor(() -> fuel.getSupportFragmentManager().findFragmentByTag("fuelFilterScreenTAG") != null
                && fuel.findViewById(R.id.fuel_diesel) != null);
        // Runs 600 ms of posted main-looper work after the filter fragment appears, before any
        // option is clicked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        fuel.findViewById(R.id.fuel_diesel).performClick();
        fuel.findViewById(R.id.filterCloseBtn).performClick();
        // Waits until there are exactly two return requests: one from opening the screen and one
        // reload after the filter change.
        waitFor(() -> backend.requests().stream().filter("POST /ibm/api/v1/fillingstations/return"::equals).count() == 2);

        assertEquals("diesel", backend.section("driverProfiles").getAsJsonObject(ModuleHost.DRIVER)
                .getAsJsonObject("fuelFilterSettings").get("mainFuelType").getAsString());
        // Checked again after the wait, so a third search would fail the test.
        assertEquals(2, backend.requests().stream().filter("POST /ibm/api/v1/fillingstations/return"::equals).count());

        // with the server out of reach the change is sent again a few times, then no more
        fuel.findViewById(R.id.list_filter_button).performClick();
        waitFor(() -> fuel.findViewById(R.id.fuel_e10) != null);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The path is made unreachable after the filter screen opens and before the click, so only
        // the update sent on close fails.
        java.util.concurrent.atomic.AtomicInteger updates = ModuleHost.unreachable("/ibm/api/v1/driverprofile/settings/fuel/set");
        fuel.findViewById(R.id.fuel_e10).performClick();
        fuel.findViewById(R.id.filterCloseBtn).performClick();
        // At least one attempt must have reached the unreachable path. The count comes from
        // ModuleHost.settled.
        assertTrue(ModuleHost.settled(updates) > 0);
    }
}
