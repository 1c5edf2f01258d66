/*
 * Exercises the app's main screen after login under Robolectric. Each test seeds the local
 * backend's JSON sections (customers, vehicles, orders, rentals, contact preferences), signs in
 * through ownerHome or signedIn, and then taps tiles, sliders and dialogs while checking views,
 * launched intents and the backend state those taps change. signedIn plants the phone field as the
 * last known GPS location, signs in with SignedIn, fetches the customer through RemoteApi, marks
 * the user as logged in and builds MainActivity; ownerHome first adds each named service to the
 * owner's record as ACTIVE. Time-driven behaviour such as reloads, timeouts and self-closing
 * alerts is tested by advancing the main looper with ShadowLooper. stop logs out and clears the
 * dashboard LiveData, so each test starts without the previous test's session.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import unnamed.AppApiClient;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/**
 * The owner dashboard and the driver home from MainActivity as the app opens it
 * after login, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    /**
     * Customer id of the owner account; the customers and contactPreferences sections are keyed by
     * it.
     */
    private static final String OWNER = "11111111-1111-1111-1111-111111111111";
    /**
     * Keys the car in the vehicles, vehicleOrders and vehicleRentals sections and appears in the
     * unlock request path.
     */
    private static final String VIN = "WME4530421Y000001";
    private Backend backend;
    private Application app;
    /**
     * Latitude and longitude that the phone reports. signedIn reads this field, so a test has to
     * change it before calling ownerHome, as the far-from-the-car test does.
     */
    private double[] phone = {52.5201, 13.4051};

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // SessionManager and UserPreferences are fetched per application through getInstance, and
        // stop resets the parts of them that the tests set.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        ShadowLooper.idleMainLooper(); // ButterKnife takes taps again once its post has run
        // Clears the session, the logged-in flag and the dashboard LiveData, so a later
        // MainActivity does not find an old dashboard.
        Utils_logout();
        backend.stop();
    }

    @Test
    public void ownerHomeShowsTheTilesOfActiveServicesAndReloadsEvery20Seconds() {
        // Marks the car's engine as gasoline in its core data, which goes with the fuel tile
        // checked below.
        backend.section("vehicles").getAsJsonObject(VIN).addProperty("engine", "gasoline");
        SessionManager.getInstance(app).setElectric(false); // as the login leaves it for a combustion car
        // Adds two pending share requests; the indicator checked below must count exactly these.
        for (int i = 0; i < 2; i++) {
            JsonObject request = new JsonObject();
            request.addProperty("id", java.util.UUID.randomUUID().toString());
            request.addProperty("status", "PENDING");
            backend.section("vehicleOrders").getAsJsonArray(VIN).add(request);
        }
        // Only these three services are active here, and the tiles asserted false below must stay
        // hidden with this set.
        MainActivity main = ownerHome("myVehicleStatus", "readyToPark", "fuel");
        assertTrue(shown(main, R.id.tile_share) && shown(main, R.id.tile_park) && shown(main, R.id.tile_fuel));
        assertFalse(shown(main, R.id.tile_theft) || shown(main, R.id.tile_drop_off) || shown(main, R.id.tile_support));
        assertEquals("640m", text(main, R.id.fuelTileDistance));
        assertEquals("64", text(main, R.id.fuel_level_collapsed));
        assertEquals("2", text(main, R.id.shareOrderNumberIndicator)); // the owner's pending requests

        // The backend's fuel level changes after the first load, so only a reload can bring 20
        // onto the screen.
        status().addProperty("fuelLevel", 20);
        // Advancing the main looper by 20 seconds lets the periodic reload run; without it the
        // label would keep showing 64.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        SignedIn.await(() -> "20".equals(text(main, R.id.fuel_level_collapsed)));
    }

    /** The owner home takes the engine from the car's core data; an electric car gets the charge tile from then on. */
    @Test
    public void electricCarShowsTheChargeTileInPlaceOfFuel() {
        // The session starts as a combustion car, so the electric flag can only be turned on by
        // the home reading the car's core data, not by the test.
        SessionManager.getInstance(app).setElectric(false);
        ownerHome("fuel");
        SignedIn.await(() -> SessionManager.getInstance(app).electric);
        // A second MainActivity is built so that its tiles are chosen with the electric flag
        // already set.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.await(() -> next.findViewById(R.id.tile_support) != null);
        assertTrue(shown(next, R.id.tile_support));
        assertFalse(shown(next, R.id.tile_fuel));
    }

    /** A car that allows share payment shows the bank tile on the share dashboard; it opens the bank data. */
    @Test
    public void sharePaymentShowsTheBankTileWhichOpensTheBankData() {
        UserPreferences.getInstance(app).markShareOnboardingDone(); // the services module's share onboarding is its own job
        MainActivity main = ownerHome();
        // The tap waits for this session flag, which is set from the car's data once it has
        // loaded.
        SignedIn.await(() -> SessionManager.getInstance(app).sharePaymentAllowed);
        main.findViewById(R.id.shareTileContainer).performClick();
        // Robolectric only records the launched intent, so the share dashboard is built from it by
        // hand.
        android.content.Intent launched = Shadows.shadowOf(main).getNextStartedActivity();
        ShareDashboardActivity dashboard = Robolectric.buildActivity(ShareDashboardActivity.class, launched).setup().get();
        View bank = dashboard.findViewById(R.id.shareTileBankData);
        assertTrue(bank.isShown());
        bank.performClick();
        ShadowLooper.idleMainLooper();
        // Both the payment-step fragment and the holder name filled in from the backend's data
        // must appear before the wait ends.
        SignedIn.await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("ShareRegistrationStepPaymentFragment") != null
                && "Olivia Owner".equals(text(dashboard, R.id.name_holder_input)));
    }

    @Test
    public void myCarSliderUnlocksTheCarAndShowsItUnlocked() {
        MainActivity main = ownerHome("myVehicleStatus");
        // The tile's loader sits inside the MySmartTileFragment child of the owner home.
        View loader = tile(main, "MySmartTileFragment").getView().findViewById(R.id.container_loader);
        SignedIn.await(() -> loader.getVisibility() == View.GONE); // the dashboard and the car image have loaded
        // The label starts at the vehicle_show_lock string and, after the slide, must change to
        // vehicle_show_unlock.
        assertEquals(app.getString(R.string.vehicle_show_lock), text(main, R.id.lock_label));
        slide(main.findViewById(R.id.slider_image));
        // The backend's doors.locked value turns false only when the unlock request arrives.
        SignedIn.await(() -> !status().getAsJsonObject("doors").get("locked").getAsBoolean());
        // The label changes only after time passes on the main looper, so three seconds are
        // advanced before checking it.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        SignedIn.await(() -> app.getString(R.string.vehicle_show_unlock).equals(text(main, R.id.lock_label)));
    }

    /** The car in a driver's rental; its rental-in-progress panel shows the renter's name and picture. */
    @Test
    public void rentalInProgressShowsTheRenterWithPicture() {
        // Makes the car's first rental ACTIVE so that it counts as in progress.
        backend.section("vehicleRentals").getAsJsonArray(VIN).get(0).getAsJsonObject().addProperty("status", "ACTIVE");
        // Stores a picture under the renter's id; the dialog's image view is expected to be
        // visible because of it.
        backend.section("profilePictures").addProperty("22222222-2222-2222-2222-222222222222", "/9j/4AAQ");
        MainActivity main = ownerHome("myVehicleStatus");
        unnamed.LanguageManager.getInstance(app).setLanguage(app, "de_DE.json", 0); // the German owner's language file
        SignedIn.await(() -> shown(main, R.id.container_rental_in_progress) && !SessionManager.getInstance(app).getOrders().isEmpty());
        main.findViewById(R.id.container_rental_in_progress).performClick();
        Fragment car = tile(main, "MySmartTileFragment");
        SignedIn.await(() -> car.getChildFragmentManager().findFragmentByTag("PictureDialog") != null);
        // The dialog's views live in its window's decor view, not in the activity's view tree.
        View dialog = ((DialogFragment) car.getChildFragmentManager().findFragmentByTag("PictureDialog")).getDialog().getWindow().getDecorView();
        // The title text comes from the German language file set above.
        assertEquals("Vermietet an Dan Driver", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_image).getVisibility()); // the renter's picture, fetched by his id
        // the rental's order gets its duration, from its start to its end (two hours)
        com.obvetix.readyto.models.Order rented = SessionManager.getInstance(app).getOrders().stream()
                .filter(order -> order.status == com.obvetix.readyto.models.Order.OrderStatus.ACTIVE).findFirst().get();
        // The expected text comes from the app's own formatter for two hours, so the check does
        // not depend on the exact wording of the language file.
        assertEquals(com.obvetix.readyto.commons.Utils.formatDurationMillis(app, java.time.Duration.ofHours(2).toMillis()), rented.durationText);
    }

    @Test
    public void shareTileSwitchEngagesTheImmobilizerAfterConfirmation() {
        MainActivity main = ownerHome();
        View toggle = main.findViewById(R.id.immobilizer_switch);
        toggle.setPressed(true);
        toggle.performClick();
        Fragment share = tile(main, "ShareTileFragment");
        // Runs the pending dialog transaction at once, so the immobilizer_activate dialog can be
        // found on the next line.
        share.getChildFragmentManager().executePendingTransactions();
        // dialog_button_1 is the confirming button of the dialog.
        dialogButton(share, "immobilizer_activate", R.id.dialog_button_1);
        // The backend must record the immobilizer as engaged before time is advanced for the
        // switch to show it.
        SignedIn.await(() -> status().get("immobilizerEngaged").getAsBoolean());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        SignedIn.await(() -> ((android.widget.Checkable) toggle).isChecked());
    }

    @Test
    public void serviceTilesStartTheirModules() throws Exception {
        MainActivity main = ownerHome("readyToPark", "dhldelivery");
        main.findViewById(R.id.dropTileContainer).performClick();
        // started drains the activity's queue of started intents while it searches for
        // DropActivity.
        SignedIn.await(() -> started(main, DropActivity.class.getName()));

        // The park tile is tapped only once the framework's driver status reaches PREPARED.
        SignedIn.await(() -> ReadyToApp.getFrameworkInstance().status == unnamed.DriverManager.DriverStatusState.PREPARED);
        Thread.sleep(500); // the activity takes no tap within 500 ms of the last
        main.findViewById(R.id.park_tile_clickable).performClick();
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS); // the service alert closes itself after 5 s
        // Here the intent is looked for among those started on the application, not on main.
        SignedIn.await(() -> started(app, com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity.class.getName()));
    }

    @Test
    public void notificationTileShowsTheBookingRequestAndOpensItsOrder() {
        // Builds a single booking-request notification in the car's dashboard data; its user and
        // its planned start feed the tile's texts.
        String order = "6f1c2a3b-0000-4000-8000-000000000001";
        JsonObject request = new JsonObject();
        request.addProperty("objectType", "BOOKING_REQUEST_NOTIFICATION_DTO");
        request.addProperty("orderId", order);
        request.addProperty("plannedStartAt", "2030-01-02T10:00:00.000Z");
        JsonObject user = new JsonObject();
        user.addProperty("firstName", "Dan");
        user.addProperty("lastName", "Driver");
        request.add("user", user);
        JsonArray items = new JsonArray();
        items.add(request);
        backend.section("vehicles").getAsJsonObject(VIN).getAsJsonObject("dashboard").getAsJsonObject("notifications").add("items", items);

        MainActivity main = ownerHome();
        assertTrue(shown(main, R.id.tile_notification));
        // The user is shown as the first initial of the first name followed by the last name.
        assertEquals("D. Driver", text(main, unnamed.AppResourceIds.Ids.textViewUser));
        // The planned start, given in UTC, is shown as day.month.year.
        assertEquals("02.01.2030", text(main, unnamed.AppResourceIds.Ids.textViewDate));
        ((View) main.findViewById(unnamed.AppResourceIds.Ids.textViewUser).getParent()).callOnClick();
        android.content.Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());
        // The order id is passed to ShareActivity in the notification_order_id extra.
        assertEquals(order, opened.getStringExtra("notification_order_id"));
    }

    @Test
    public void carOpensTheVehicleScreenWhoseUnlockRunsInTheImmobilizerScreen() {
        MainActivity main = ownerHome("myVehicleStatus");
        // Tapping the car image switches the screen to MySmartFragment, which is then looked up by
        // its tag.
        main.findViewById(R.id.car_image).performClick();
        ShadowLooper.idleMainLooper();
        com.obvetix.readyto.ui.fragments.MySmartFragment smart = (com.obvetix.readyto.ui.fragments.MySmartFragment)
                main.getSupportFragmentManager().findFragmentByTag("MySmartFragment");
        // Waits until the fragment shows the mileage and has a car position.
        SignedIn.await(() -> "12345 km".equals(text(main, R.id.mileage)) && smart.currentLatLng != null);
        assertEquals(app.getString(R.string.connected), text(main, R.id.connection));
        SignedIn.await(() -> "Coupe".equals(text(main, R.id.model))); // the car's model from its core data
        main.findViewById(R.id.unlock_button).performClick();
        // The unlock is started for a result, and the pending intent is built into
        // ImmobilizerActivity by hand.
        android.content.Intent command = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        ImmobilizerActivity screen = Robolectric.buildActivity(ImmobilizerActivity.class, command).setup().get();
        ShadowLooper.idleMainLooper();
        SignedIn.await(() -> screen.getSupportFragmentManager().findFragmentByTag("ImmobilizerUnlockedFragment") != null);
        // Once ImmobilizerUnlockedFragment shows, the backend's doors must already be open, so the
        // unlock is sent from the immobilizer screen.
        assertFalse(status().getAsJsonObject("doors").get("locked").getAsBoolean());
    }

    @Test
    public void driverSeesTheDriverHomeAndOpensTheBookings() {
        // No services are seeded, so signedIn is called directly and there is no wait for
        // dashboard data.
        MainActivity main = signedIn("driver@example.com", "Driver123!");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("DriverHomeFragment").isVisible());
        main.findViewById(R.id.myBookingsButton).performClick();
        android.content.Intent bookings = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), bookings.getComponent().getClassName());
        // A value of -1 would mean the initial_position extra is absent; the bookings open on
        // position 0.
        assertEquals(0, bookings.getIntExtra("initial_position", -1));
    }

    @Test
    public void unlockTheCarNeverCarriesOutEndsWithAnErrorAfter10Seconds() {
        // With the car marked as disconnected, the unlock request is sent but the status never
        // changes to unlocked.
        status().getAsJsonObject("connection").addProperty("connected", false);
        MainActivity main = ownerHome("myVehicleStatus");
        slide(main.findViewById(R.id.slider_image));
        SignedIn.await(() -> backend.requests().contains("PUT /renter/vehicles/" + VIN + "/unlock"));
        Fragment car = tile(main, "MySmartTileFragment");
        // After nine seconds there is no error dialog yet, and one more second brings it up, so
        // the timeout falls after 9 seconds and by 10.
        ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, car.getChildFragmentManager().findFragmentByTag("ActionMessageDialog"));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(car.getChildFragmentManager().findFragmentByTag("ActionMessageDialog").isAdded());
        // After the timeout the slider text is back at common_unlock.
        assertEquals(app.getString(R.string.common_unlock), text(main, R.id.slider_text));
    }

    @Test
    public void farFromTheCarTheImmobilizerIsNotEngagedAndTheUnlockIsRefused() {
        // 52.60 minus 52.5201 is about 0.08 degrees of latitude, roughly 9 km north of the
        // position the other tests use.
        phone = new double[]{52.60, 13.405};
        MainActivity main = ownerHome("myVehicleStatus");
        View toggle = main.findViewById(R.id.immobilizer_switch);
        toggle.setPressed(true);
        toggle.performClick();
        Fragment share = tile(main, "ShareTileFragment");
        share.getChildFragmentManager().executePendingTransactions();
        dialogButton(share, "immobilizer_activate", R.id.dialog_button_1);
        // Confirming far from the car brings up a MessageDialog in the share tile, and the switch
        // stays off.
        assertTrue(share.getChildFragmentManager().findFragmentByTag("MessageDialog").isAdded());
        assertFalse(((android.widget.Checkable) toggle).isChecked());

        slide(main.findViewById(R.id.slider_image));
        Fragment car = tile(main, "MySmartTileFragment");
        // The slide too ends in a MessageDialog, this time in the car tile.
        SignedIn.await(() -> car.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        // Neither command changes the backend: the immobilizer stays off and the doors stay
        // locked.
        assertFalse(status().get("immobilizerEngaged").getAsBoolean());
        assertTrue(status().getAsJsonObject("doors").get("locked").getAsBoolean());
    }

    @Test
    public void privateModeHidesTheCarAndTheImmobilizer() {
        // Private mode is set in the owner's contact preferences before sign-in.
        backend.section("contactPreferences").getAsJsonObject(OWNER).addProperty("privateMode", true);
        MainActivity main = ownerHome("myVehicleStatus");
        // Twenty seconds is the same span that brings in the reloaded fuel level in the first
        // test.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        SignedIn.await(() -> app.getString(R.string.private_mode_tile_title).equals(text(main, R.id.my_smart_tile_inactive_title)));
        assertFalse(shown(main, R.id.container_active) || shown(main, R.id.immobilizer_container));
    }

    // --- the app as it runs after login ---

    /** The owner with the given services active, signed in as OnboardingFlow leaves it, on MainActivity. */
    private MainActivity ownerHome(String... services) {
        // The services are appended to the backend record before sign-in, so the customer fetch in
        // signedIn already sees them.
        JsonArray active = backend.section("customers").getAsJsonObject(OWNER).getAsJsonArray("services");
        for (String service : services) {
            JsonObject item = new JsonObject();
            item.addProperty("serviceName", service);
            item.addProperty("state", "ACTIVE");
            active.add(item);
        }
        MainActivity main = signedIn("owner@example.com", "Owner123!");
        SignedIn.await(() -> SessionManager.getInstance(app).getDashboardData() != null);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private MainActivity signedIn(String email, String password) {
        // The location setup comes before sign-in, so the app finds a last known GPS location at
        // the phone field's position.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(phone[0]);
        here.setLongitude(phone[1]);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        SignedIn.as(email, password);
        AtomicReference<Object> customer = new AtomicReference<>();
        // SignedIn.callback stores the fetched customer in the reference, and the wait below goes
        // on until it is set.
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        SignedIn.await(() -> customer.get() != null);
        // This is the same flag that Utils_logout clears after each test.
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private void Utils_logout() {
        AppApiClient.logout(app);
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", false);
        SessionManager.getInstance(app).dashboardLiveData.setValue(null);
    }

    /**
     * Returns the backend's own status object, so tests can edit it before loading and also read
     * back the changes the app's commands make.
     */
    private JsonObject status() {
        return backend.section("vehicles").getAsJsonObject(VIN).getAsJsonObject("status");
    }

    private static boolean shown(MainActivity main, int id) {
        return main.findViewById(id).isShown();
    }

    private static String text(android.app.Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Fragment tile(MainActivity main, String tag) {
        // The tiles are children of OwnerHomeFragment, so they are looked up in its child fragment
        // manager.
        return main.getSupportFragmentManager().findFragmentByTag("OwnerHomeFragment").getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a button of the dialog the fragment shows under the tag. */
    private static void dialogButton(Fragment host, String tag, int button) {
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(button).performClick();
        // Idling the main looper lets the work posted by the click run before the caller checks
        // the results.
        ShadowLooper.idleMainLooper();
    }

    private static boolean started(android.content.Context context, String activity) {
        android.content.Intent next;
        // Takes started intents off the queue until one matches. Intents before the match are
        // dropped, and with no match the whole queue is used up, so a later call sees only intents
        // started after this one.
        while ((next = Shadows.shadowOf((android.content.ContextWrapper) context).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && activity.equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Drags the slider thumb from its start to far beyond the end. */
    private static void slide(View thumb) {
        long now = SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The up event is delivered at x = 100000, far past any slider width, with no move events
        // in between.
        thumb.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100000, 0, 0));
        ShadowLooper.idleMainLooper();
    }
}
