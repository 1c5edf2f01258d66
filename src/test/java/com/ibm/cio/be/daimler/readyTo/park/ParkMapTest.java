package com.ibm.cio.be.daimler.readyTo.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.ibm.cio.be.daimler.readyTo.ModuleHost;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.general.network.model.BaseDriverProfile;
import com.ibm.cio.be.daimler.readyTo.general.security.dummy.TokenManager;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The park map asks the backend for the spots around the first location fix and keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkMapTest {
    static final String DRIVER = "5370f490-2efa-4db9-a99b-dfc88e85a79f";
    Backend backend;

    @Before
    public void setUp() throws Exception {
        // Retrofit hands its callbacks to the main thread on the Android VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
        backend = Backend.start();
        backend.section("sessions").addProperty("driver-token", DRIVER);
        Application app = RuntimeEnvironment.getApplication();
        ObjectBox.init(app);
        Commun.setToken(app, "driver-token");
        // no host app here: the module renews tokens itself (a host app of an earlier test left its listener)
        com.ibm.cio.be.daimler.readyTo.general.security.StateMachine.setTokenErrorListener(null);
        com.obvetix.readyto.SignedIn.clicksEnabled();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        backend.stop();
        ObjectBox.get().close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The device reports a fix at the given point. */
    static void fix(Context context, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<DaimlerMapsActivity> controller;

    static DaimlerMapsActivity startParkMap() throws InterruptedException {
        controller = Robolectric.buildActivity(DaimlerMapsActivity.class).setup();
        DaimlerMapsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        fix(activity, 48.7780, 9.1800);
        await(() -> activity.getPinsBox().count() > 0);
        return activity;
    }

    @Test
    public void spotsAroundTheFirstFixAreStored() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        // the three Stuttgart spots lie within 2500 m of the fix, the Munich one does not
        assertEquals(3, activity.getPinsBox().count());
        assertTrue(backend.requests().contains("POST /ibm/api/v1/park/availableSpots"));
        // drawn as markers, the street spot also as a line
        List<Object> shapes = shapes(activity);
        assertEquals(1, shapes.stream().filter(o -> o instanceof Polyline).count());
        assertTrue(shapes.stream().filter(o -> o instanceof Marker).count() >= 2);
    }

    /** After the user drags the map, "search this area" asks for the spots in the visible viewport. */
    @Test
    public void searchThisAreaAsksForTheViewport() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(map ->
                map.moveCameraByGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(48.1374, 11.5755), 14)));
        shadowOf(Looper.getMainLooper()).idle();
        View button = activity.findViewById(R.id.searchAreaButtonContainer);
        assertEquals(View.VISIBLE, button.getVisibility());
        activity.findViewById(R.id.searchAreaButton).performClick();
        await(() -> activity.getPinsBox().count() == 4);
        assertEquals(4, activity.getPinsBox().count());
    }

    /** The sheet lists the spots in view, and a tap on a spot's marker opens its details with the free places. */
    @Test
    public void tappingAMarkerOpensTheSpotDetails() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.pinListView)).getAdapter().getItemCount());
        Marker garage = (Marker) shapes(activity).stream()
                .filter(o -> o instanceof Marker && ((Marker) o).getSnippet() != null && ((Marker) o).getSnippet().startsWith("pk-1~"))
                .findFirst().get();
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(map -> map.clickMarker(garage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View details = activity.findViewById(R.id.specificDetailContainer_parkopedia);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Garage Schlossplatz", ((TextView) details.findViewById(R.id.specificTitleLabel)).getText().toString());
        // the garage's free places (42 of its 200)
        assertTrue(((TextView) details.findViewById(R.id.specificAvaiLabel)).getText().toString().startsWith(activity.getString(R.string.park_free_spots, 42) + " • "));
    }

    /** Switching street parking off in the filters stores it on the server and takes the street line off the map. */
    @Test
    public void streetFilterOffHidesStreetSpots() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        activity.findViewById(R.id.list_filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) activity.findViewById(R.id.streetParkingSwitch)).setChecked(false);
        await(() -> !backend.section("driverProfiles").getAsJsonObject(DRIVER).getAsJsonObject("parkFilterSettings").get("street").getAsBoolean());
        assertFalse(backend.section("driverProfiles").getAsJsonObject(DRIVER).getAsJsonObject("parkFilterSettings").get("street").getAsBoolean());
        assertEquals(0, shapes(activity).stream().filter(o -> o instanceof Polyline).count());
    }

    /** A filter change the server can't be reached for is sent again a few times, then no more. */
    @Test
    public void anUnreachableFilterUpdateIsSentAgainAFewTimesOnly() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        activity.findViewById(R.id.list_filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger updates = ModuleHost.unreachable("/ibm/api/v1/driverprofile/settings/park/set");
        ((CompoundButton) activity.findViewById(R.id.streetParkingSwitch)).setChecked(false);
        assertTrue(ModuleHost.settled(updates) > 0);
    }

    /** Charging spots only, stored on the server, leaves out the seeded spots, none of which has a charger. */
    @Test
    public void chargingSpotsOnlyLeavesOutSpotsWithoutACharger() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        activity.findViewById(R.id.list_filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.electricFilterSwitch).findViewById(R.id.electricRightTW).performClick();
        await(() -> backend.section("driverProfiles").getAsJsonObject(DRIVER).getAsJsonObject("parkFilterSettings").get("chargingSpotsOnly").getAsBoolean());
        assertTrue(DataStorage.DRIVER_PROFILE.getParkFilterSettings().getChargingSpotsOnly());
        assertEquals(0, Commun.filterResults(activity.getPinsBox().getAll()).size());
    }

    /** A parking time 30 minutes ahead asks the backend again for that time. */
    @Test
    public void laterParkingTimeQueriesAgain() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        int before = backend.requests().size();
        activity.findViewById(R.id.center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.radioButtonPark30).performClick();
        activity.findViewById(R.id.timer_accept).performClick();
        await(() -> backend.requests().subList(before, backend.requests().size()).contains("POST /ibm/api/v1/park/availableSpots"));
        assertTrue(backend.requests().subList(before, backend.requests().size()).contains("POST /ibm/api/v1/park/availableSpots"));
    }

    /** The map's info button opens the disclaimer screen. */
    @Test
    public void infoOpensTheDisclaimer() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        activity.findViewById(R.id.upper).performClick();
        assertEquals(Disclaimer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A typed destination is searched in the place data, picked, and its spots and history entry follow. */
    @Test
    public void pickedPlaceIsSearchedAndRemembered() throws Exception {
        DaimlerMapsActivity activity = startParkMap();
        activity.findViewById(R.id.park_enter_location_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.location_input)).setText("Schlossplatz");
        ListView results = activity.findViewById(R.id.searchResults);
        await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        shadowOf(results).performItemClick(0);
        await(() -> backend.requests().contains("POST /ibm/api/v1/driverprofile/searchHistory/add"));
        com.google.gson.JsonArray history = backend.section("driverProfiles").getAsJsonObject(DRIVER).getAsJsonArray("parkSearchHistory");
        assertEquals(2, history.size());
        assertEquals(48.7784, history.get(1).getAsJsonObject().getAsJsonObject("geometry").get("lat").getAsDouble(), 1e-6);
    }

    /** A request refused with 401 gets a new token (password grant of the signed-in driver) and is sent again. */
    @Test
    public void expiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Commun.setToken(app, "expired");
        TokenManager.setSelectedUser(new BaseDriverProfile("Tester A", "<PASSWORD>", "tester.a@example.com", DRIVER, "MOCKETESTERA"));
        DaimlerMapsActivity activity = startParkMap();
        assertEquals(3, activity.getPinsBox().count());
        // the profile and the spots are asked for on two threads, so only each request's own order is fixed
        List<String> requests = backend.requests();
        int renewal = requests.indexOf("POST /auth2/realms/customer/protocol/openid-connect/token");
        assertTrue(requests.indexOf("GET /ibm/api/v1/driverprofile/return") < renewal);
        assertTrue(requests.lastIndexOf("GET /ibm/api/v1/driverprofile/return") > renewal);
    }

    /** A 401 before any driver is signed in cannot be renewed: the map closes rather than waiting. */
    @Test
    public void expiredTokenWithoutASignedInDriverClosesTheMap() throws Exception {
        Commun.setToken(RuntimeEnvironment.getApplication(), "expired");
        TokenManager.setSelectedUser(null);
        controller = Robolectric.buildActivity(DaimlerMapsActivity.class).setup();
        DaimlerMapsActivity activity = controller.get();
        fix(activity, 48.7780, 9.1800);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** What the map shows. */
    static List<Object> shapes(DaimlerMapsActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Object> shapes = new ArrayList<>();
        ((MapView) activity.findViewById(R.id.map)).getMapAsync(map -> shapes.addAll(map.getShapes()));
        shadowOf(Looper.getMainLooper()).idle();
        return shapes;
    }
}
