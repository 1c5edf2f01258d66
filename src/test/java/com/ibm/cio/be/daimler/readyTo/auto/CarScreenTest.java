/*
 * Runs the car screen end to end against a local Backend. A signed-in driver's profile is loaded,
 * and binding ParkAndFuelAutoService starts ParkAndFuelMapActivity. The tests then use it through
 * the access gate, the map, the park/fuel switch, text search, pin cards and the filter screen.
 * Before each test, static fields of GeneralAutoMapManager and the DataStorage mode and saved
 * state are reset, because they outlive a single activity; after each test the backend is passed
 * to ModuleHost.finish. promptedCarScreen stops at the gate's prompt, and openCarScreen passes the
 * gate and waits for pins. Assertions read both the views and the request log from
 * backend.requests().
 */
package com.ibm.cio.be.daimler.readyTo.auto;

import static com.ibm.cio.be.daimler.readyTo.ModuleHost.here;
import static com.ibm.cio.be.daimler.readyTo.ModuleHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.auto.sdk.SearchController;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.services.ParkAndFuelAutoService;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import backend.Backend;
import daimler.readyto.ibm.framework.FrameworkInterface;

import com.ibm.cio.be.daimler.readyTo.auto.managers.map.GeneralAutoMapManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The car host opens the car screen; its access gate activates fuel, the map shows park pins around the car, and the switch shows fuel pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarScreenTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // a new car session: the map managers and the mode are process-wide
        for (String name : new String[]{"mmap", "onPinClickListener", "clickedPoly", "autoParkMapManager", "autoFuelMapManager",
                "currentLocationMarker", "currentSearchMarker"}) {
            // Each listed static field is set to null. A name that no longer exists throws
            // NoSuchFieldException and fails setup.
            Field field = GeneralAutoMapManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field ready = GeneralAutoMapManager.class.getDeclaredField("mapReady");
        ready.setAccessible(true);
        // This is reset to false rather than null. If the field is a primitive boolean, setting
        // null would throw IllegalArgumentException.
        ready.set(null, false);
        // Every test starts in Park mode, which is why gateActivatesFuelAndMapOpens can show the
        // switch moving it to Fuel.
        DataStorage.setWhichManager(DataStorage.WhichManager.Park);
        DataStorage.clearAutoSavedState();
    }

    @After
    public void stopBackend() throws Exception {
        ModuleHost.finish(backend);
    }

    /**
     * Returns 0 while the map is null, so waitFor keeps polling instead of failing with a
     * NullPointerException. Markers with the snippet "current" are left out; "current".equals also
     * handles a null snippet.
     */
    private static long pins(ParkAndFuelMapActivity car) {
        GoogleMap map = car.getGeneralAutoMapManager().getMap();
        return map == null ? 0 : map.getShapes().stream()
                .filter(s -> s instanceof Marker && !"current".equals(((Marker) s).getSnippet())).count();
    }

    /** The phone app has loaded the driver's profile; the car host binds the car service and runs its screen up to the gate's prompt. */
    private ParkAndFuelMapActivity promptedCarScreen() throws Exception {
        Application app = ModuleHost.signIn(backend);
        // The status callback is empty; readiness is detected by polling
        // DataStorage.DRIVER_PROFILE instead.
        ModuleHost.framework(app).getStatus(ModuleHost.DRIVER, ModuleHost.JWT, app, status -> { });
        waitFor(() -> DataStorage.DRIVER_PROFILE != null);

        // Binding the car service is what starts the car screen. The recorded intent is checked
        // and then reused to build the activity, so the activity gets exactly what the service
        // sent.
        Robolectric.buildService(ParkAndFuelAutoService.class).create().get().onBind(new Intent());
        Intent carScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkAndFuelMapActivity.class.getName(), carScreen.getComponent().getClassName());
        ActivityController<ParkAndFuelMapActivity> controller = Robolectric.buildActivity(ParkAndFuelMapActivity.class, carScreen).create();
        ParkAndFuelMapActivity car = controller.get();
        // The location is set after create and before start, so it is in place before the screen
        // starts.
        here(car, 48.7790, 9.1810);
        controller.start().postCreate(null).resume().visible();
        TextView prompt = car.findViewById(R.id.warningText);
        // Returns once the warning text equals auto_activate_fuel_alert. This is the point where
        // promptedCarScreen hands the screen back, still behind the gate.
        waitFor(() -> prompt.getText().toString().equals(car.getString(R.string.auto_activate_fuel_alert)));
        return car;
    }

    private ParkAndFuelMapActivity openCarScreen() throws Exception {
        ParkAndFuelMapActivity car = promptedCarScreen();
        View disclaimer = car.findViewById(R.id.disclaimerView);
        // Clicking the gate's button is expected to hide the disclaimer, and the wait below checks
        // for exactly that.
        car.findViewById(R.id.driverDistractionButton).performClick();
        waitFor(() -> disclaimer.getVisibility() == View.GONE);
        // The location shifts by 0.0001 degrees on each axis after the gate. Pins are then awaited
        // until at least one marker other than "current" exists.
        here(car, 48.7791, 9.1811);
        waitFor(() -> pins(car) > 0);
        return car;
    }

    @Test
    public void gateActivatesFuelAndMapOpens() throws Exception {
        ParkAndFuelMapActivity car = openCarScreen();

        // Reads the backend's stored state, so it confirms the activation reached the server and
        // did not just change the UI.
        assertEquals("ACTIVE", backend.section("inCarModules").getAsJsonObject(ModuleHost.DRIVER).get("fuel").getAsString());
        assertTrue(backend.requests().contains("POST /ibm/api/v1/park/availableSpots"));
        // "search this area" waits for the driver to move the map
        assertEquals(View.GONE, car.findViewById(R.id.searchAreaButtonContainer).getVisibility());

        // the park/fuel switch: fuel price pins around the car
        ((ViewGroup) car.findViewById(R.id.switchButton)).getChildAt(0).performClick();
        // The request and the pin count are awaited together. This way the count of 3 is read only
        // after the fuel result has been drawn, not just after the request was logged.
        waitFor(() -> backend.requests().contains("POST /ibm/api/v1/fillingstations/return") && pins(car) == 3);
        assertEquals(DataStorage.WhichManager.Fuel, DataStorage.getWhichManager());
        assertEquals(3, pins(car));
    }

    /** With the server out of reach, the gate's activation still ends its loader. */
    @Test
    public void anUnreachableActivationEndsTheLoader() throws Exception {
        ParkAndFuelMapActivity car = promptedCarScreen();
        // The returned counter grows with each attempt on that path. The wait needs at least one
        // attempt, so a loader hidden before the call was made does not pass.
        java.util.concurrent.atomic.AtomicInteger activations = ModuleHost.unreachable("/ibm/api/v1/driverprofile/modules/activate");
        car.findViewById(R.id.driverDistractionButton).performClick();
        waitFor(() -> activations.get() > 0 && car.findViewById(R.id.loader_screen).getVisibility() == View.GONE);
        assertEquals(View.GONE, car.findViewById(R.id.loader_screen).getVisibility());
    }

    /** Text typed into the host's search box lists places; the chosen place is searched and marked. */
    @Test
    public void textSearchMovesTheSearchToThePlace() throws Exception {
        ParkAndFuelMapActivity car = openCarScreen();
        car.findViewById(R.id.searchButtonContainer).performClick();
        SearchController search = car.getSearchController();
        // The host's search callback is invoked directly, standing in for typing in the search
        // box.
        search.getSearchCallback().onSearchTextChanged("Hauptbahnhof");
        waitFor(() -> !search.getSearchItems().isEmpty());
        assertEquals("Hauptbahnhof Stuttgart", search.getSearchItems().get(0).getTitle().toString());

        // The count is taken before the selection. This way the wait detects a new spot search,
        // not the one already made by openCarScreen.
        int spotSearches = count("POST /ibm/api/v1/park/availableSpots");
        search.getSearchCallback().onSearchItemSelected(search.getSearchItems().get(0));
        waitFor(() -> count("POST /ibm/api/v1/park/availableSpots") > spotSearches);
        assertTrue(count("POST /ibm/api/v1/park/availableSpots") > spotSearches);
        // The latitude is compared with == on a double, so the marker must carry 48.7836 exactly,
        // with no rounding.
        assertTrue(car.getGeneralAutoMapManager().getMap().getShapes().stream()
                .anyMatch(s -> s instanceof Marker && ((Marker) s).getPosition().latitude == 48.7836));
    }

    /** A tap on a pin opens its card. */
    @Test
    public void pinTapOpensItsCard() throws Exception {
        ParkAndFuelMapActivity car = openCarScreen();
        GoogleMap map = car.getGeneralAutoMapManager().getMap();
        // get() would throw NoSuchElementException if there were no pin, but openCarScreen has
        // already waited for pins(car) > 0.
        Marker pin = (Marker) map.getShapes().stream()
                .filter(s -> s instanceof Marker && !"current".equals(((Marker) s).getSnippet())).findFirst().get();
        map.clickMarker(pin);
        // The card counts as open when a fragment tagged "stationDetails" exists; its header must
        // then hold some text.
        waitFor(() -> car.getSupportFragmentManager().findFragmentByTag("stationDetails") != null);

        TextView name = car.findViewById(R.id.autoPinHeader);
        assertTrue(name.getText().length() > 0);
    }

    /** The car's filter screen sends a switched row to the driver's profile. */
    @Test
    public void filterButtonOpensFilterScreen() throws Exception {
        ParkAndFuelMapActivity car = openCarScreen();
        car.findViewById(R.id.filterButton).performClick();
        waitFor(() -> car.getSupportFragmentManager().findFragmentByTag("autoFilterFragment") != null);

        RecyclerView rows = car.findViewById(R.id.filterList);
        assertTrue(rows.getAdapter().getItemCount() > 0);

        // a row switched in the car is sent to the driver's profile, which the phone app reads too
        boolean street = DataStorage.DRIVER_PROFILE.getParkFilterSettings().getStreet();
        // Measuring and laying out at 800 by 800 makes the RecyclerView create its rows. Without
        // this, getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
        rows.getChildAt(0).findViewById(R.id.filterRow).performClick();
        // The settings request is awaited only after closeBtn is clicked, so sending the change on
        // close is enough to pass.
        car.findViewById(R.id.closeBtn).performClick();
        waitFor(() -> backend.requests().contains("POST /ibm/api/v1/driverprofile/settings/park/set"));
        assertEquals(!street, backend.section("driverProfiles").getAsJsonObject(ModuleHost.DRIVER)
                .getAsJsonObject("parkFilterSettings").get("street").getAsBoolean());
    }

    /**
     * Counts the log entries equal to the given request, so repeated calls are told apart by count
     * and not just by presence.
     */
    private int count(String request) {
        return (int) backend.requests().stream().filter(request::equals).count();
    }
}
