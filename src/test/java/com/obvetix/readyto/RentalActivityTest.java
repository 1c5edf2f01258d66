/*
 * Runs the rental screen against the Backend. Before each test, the setup seeds one ACCEPTED order
 * for DRIVER that started ten minutes ago, signs in, loads the customer and the driver's orders
 * into SessionManager through RemoteApi, and grants a fine location with GPS switched on. The
 * first test goes from MainActivity's start button through the handover damage report, an unlock
 * and a lock by slider, the end damage report and the rating. The second opens a running rental
 * without an order id and ends it after a recreate. Both tests check their effects in
 * backend.state.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetix.readyto.models.Damage;
import com.obvetix.readyto.models.Order;
import com.obvetix.readyto.ui.fragments.share.rental.RentalOnGoingFragment;
import com.obvetix.readyto.ui.fragments.share.rental.RentalStartFragment;
import com.obvetix.readyto.ui.fragments.share.rental.RentalSummaryFragment;
import com.obvetix.readyto.ui.fragments.share.rental.damage.DamageOverviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/** The driver takes over the shared car for a due booking (a damage at the handover), unlocks and locks it where it stands, reports a damage, ends the rental and rates it, which closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class RentalActivityTest {
    /**
     * This is the customer id the seeded order belongs to, and the backend keys orders and rentals
     * by it.
     */
    private static final String DRIVER = "22222222-2222-2222-2222-222222222222";
    private Backend backend;
    /**
     * The application context, used for the singletons, RemoteApi and the location shadow.
     */
    private Context app;

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // an accepted booking whose start has passed: the backend opens its rental when asked
        JsonObject order = new JsonObject();
        order.addProperty("id", UUID.randomUUID().toString());
        order.addProperty("vin", "WME4530421Y000001");
        order.addProperty("status", "ACCEPTED");
        order.addProperty("userId", DRIVER);
        order.addProperty("isPassed", false);
        // The start is 600 s in the past and the end 7200 s ahead, so the booking is due now and
        // stays running for two hours.
        order.addProperty("plannedStartAt", Instant.now().minusSeconds(600).toString());
        order.addProperty("plannedEndAt", Instant.now().plusSeconds(7200).toString());
        JsonArray orders = new JsonArray();
        orders.add(order);
        // Orders are stored per user id, so this puts the booking in front of the driver who signs
        // in below.
        backend.state.getAsJsonObject("orders").add(DRIVER, orders);
        SignedIn.as("driver@example.com", "Driver123!");
        // what the data loader keeps after login: the customer and the driver's orders
        AtomicReference<Object> loaded = new AtomicReference<>();
        // RemoteApi answers on another thread, so each call is followed by a wait until the
        // callback has stored something.
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(loaded));
        SignedIn.await(() -> loaded.get() != null);
        // The shared reference is cleared between the calls, so the next wait ends only on the
        // orders answer and not on the customer left over from before.
        loaded.set(null);
        RemoteApi.getDriverOrders(app, "test", SignedIn.callback(loaded));
        SignedIn.await(() -> loaded.get() != null);
        // The order list is stored in the session, where the home screen and the start page read
        // the booking, as getOrders().get(0) does below.
        SessionManager.getInstance(app).setOrders((List<Order>) loaded.get());
        // This clears any rental reference left over, so the home's start button finds no running
        // rental.
        SessionManager.getInstance(app).setReference(null);
        SessionManager.getInstance(app).setElectric(true); // as the onboarding sets it from the electric car's type
        // Without the permission and an enabled GPS provider, the simulated fixes sent later would
        // not reach the running page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        backend.stop();
        SignedIn.out();
    }

    @Test
    public void handoverWithDamageUnlockLockEndAndRating() {
        // the driver home's "start rental" without a running rental
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
        // The activity is built only after the logged_in flag is stored, so it opens the driver
        // home and not the intro.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.startButton).performClick();
        // The start button starts RentalActivity for a result. Robolectric only records that
        // start, and the recorded intent is then used to build the real screen.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<RentalActivity> screen = Robolectric.buildActivity(RentalActivity.class, intent).setup();
        RentalActivity activity = screen.get();
        // The plate is filled once the vehicle data has arrived, so this wait marks the start page
        // as loaded.
        SignedIn.await(() -> "B-RT-101".contentEquals(((TextView) activity.findViewById(R.id.smart_plate)).getText()));
        assertEquals("Citycar", ((TextView) activity.findViewById(R.id.smart_brand)).getText().toString());
        Order order = SessionManager.getInstance(app).getOrders().get(0); // the booking's times and duration
        // Both sides format in the default time zone, so the expected text is recomputed from the
        // booking rather than fixed.
        assertEquals(new SimpleDateFormat("HH:mm").format(order.plannedStartAt), text(activity, R.id.start_time_text));
        assertEquals(new SimpleDateFormat("HH:mm").format(order.plannedEndAt), text(activity, R.id.end_time_text));
        // "-" is taken to be the text shown while no duration has been computed, so anything else
        // means one was filled in.
        assertNotEquals("-", text(activity, R.id.trip_duration));
        SignedIn.await(() -> text(activity, R.id.trip_distance).length() > 0);
        assertEquals("180 km", text(activity, R.id.trip_distance)); // the car's remaining distance
        List<Object> shapes = new ArrayList<>(); // the car's pin stands at the car's seeded position
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag(RentalStartFragment.TAG8)
                .getChildFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(map -> shapes.addAll(map.getShapes()));
        // getMapAsync delivers its callback on the main looper, so the shapes list stays empty
        // until this idle runs.
        ShadowLooper.idleMainLooper();
        // The coordinates are compared exactly, which works because the pin is placed from the
        // values the backend seeded.
        assertTrue(shapes.stream().anyMatch(s -> s instanceof Marker
                && ((Marker) s).getPosition().latitude == 52.52 && ((Marker) s).getPosition().longitude == 13.405));

        ((CompoundButton) activity.findViewById(R.id.switch_driving_license)).setChecked(true);
        activity.findViewById(R.id.trip_start_booking).performClick();
        // The handover's damage question is a child of the start fragment, so clickDialog is given
        // that fragment as the host.
        Fragment start = activity.getSupportFragmentManager().findFragmentByTag(RentalStartFragment.TAG8);
        clickDialog(start, "dialog_damage", R.id.dialog_button_2); // a damage at handover
        Fragment overview = activity.getSupportFragmentManager().findFragmentByTag(DamageOverviewFragment.TAG);
        clickDialog(overview, "dialog_damage", R.id.dialog_button_2); // report it first
        // This opens the front side's damage list, and the idle lets the page switch finish before
        // the add link is looked up.
        activity.findViewById(R.id.frontSideCard).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.openNewDamageFragmentTV).performClick();
        // The report form is started as a separate activity. The recorded intent carries the side
        // and the phase, and building from it runs the form as the system would.
        NewDamageActivity report = Robolectric.buildActivity(NewDamageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        report.findViewById(R.id.damageTypeSecond).performClick();
        // This idle lets the type click and its debounce re-arm run before the comment is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) report.findViewById(R.id.commentET)).setText("dent in the door");
        report.findViewById(R.id.addNewDamageBottomButton).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = activity.findViewById(R.id.recyclerView); // the front's list: header, then the damage
        // Position 1 is the new damage below the header at 0, and opening it shows the details
        // page with the stored comment.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("dent in the door", text(activity, R.id.damage_details_comment_tv));
        // The first back press leaves the details page and the second leaves the front side's
        // list, which returns to the overview with its continue button.
        activity.onBackPressed();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonContinue).performClick();
        // Continuing opens the rental at the backend, and the running page appears only after that
        // answer.
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(RentalOnGoingFragment.TAG7) != null);
        // This is the rental the backend opened for DRIVER, and its id must be the reference the
        // session now keeps.
        JsonObject rental = backend.state.getAsJsonObject("rentals").getAsJsonArray(DRIVER).get(0).getAsJsonObject();
        assertEquals(rental.get("id").getAsString(), SessionManager.getInstance(app).getReference());

        // A fix 0.0001 degrees from the car's seeded position on each axis, time-stamped now.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5201);
        here.setLongitude(13.4051);
        here.setTime(System.currentTimeMillis());
        RentalOnGoingFragment ongoing = (RentalOnGoingFragment) activity.getSupportFragmentManager().findFragmentByTag(RentalOnGoingFragment.TAG7);
        // The fix is simulated again on every round, because the screen's location request may
        // start only after an earlier fix was sent.
        SignedIn.await(() -> { // the screen asks for the position once the car's status is in
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return ongoing.currentLatLng != null;
        });
        // A live view of the backend's door state, which the waits below read again after each
        // slide.
        JsonObject doors = backend.state.getAsJsonObject("vehicles").getAsJsonObject("WME4530421Y000001")
                .getAsJsonObject("status").getAsJsonObject("doors");
        slide(activity); // the car stands locked: the slide unlocks it
        // The test waits until the backend records the unlock and the result dialog is shown, and
        // that dialog has to be dismissed before the next slide.
        SignedIn.await(() -> !doors.get("locked").getAsBoolean() && dialog(ongoing, "MessageDialog") != null);
        clickDialog(ongoing, "MessageDialog", R.id.dialog_button);
        // The same slide now locks the car, because the doors are open at this point.
        slide(activity);
        SignedIn.await(() -> doors.get("locked").getAsBoolean() && dialog(ongoing, "MessageDialog") != null);
        clickDialog(ongoing, "MessageDialog", R.id.dialog_button);
        activity.findViewById(R.id.end_rental).performClick();
        clickDialog(ongoing, "dialog_damage", R.id.dialog_button_2); // a new damage to report
        // The damage-by-side map is filled when the end damage flow starts, and the report form
        // reads it, so the test waits for it.
        SignedIn.await(() -> SessionManager.getInstance(app).getDamagesByType() != null);
        // The form is built directly with the REAR side and the phase the activity reports for the
        // end, instead of through the overview's clicks.
        NewDamageActivity end = Robolectric.buildActivity(NewDamageActivity.class, new Intent(app, NewDamageActivity.class)
                .putExtra("DAMAGE_LOCATION_KEY", Damage.DamageSide.REAR).putExtra("REPORTING_PHASE", activity.getDamageType())).setup().get();
        ((EditText) end.findViewById(R.id.commentET)).setText("scratch on the bumper");
        end.findViewById(R.id.addNewDamageBottomButton).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonContinue).performClick();
        // Confirming on the overview sends the damages and ends the rental, and the summary page
        // appears only after the backend has answered.
        clickDialog(activity.getSupportFragmentManager().findFragmentByTag(DamageOverviewFragment.TAG), "dialog_confirmation", R.id.dialog_button_2);
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(RentalSummaryFragment.logTag) != null);
        assertEquals("ENDED", rental.get("status").getAsString());
        JsonArray issues = backend.state.getAsJsonArray("issues"); // both damages, each with its phase
        assertEquals(2, issues.size());
        // Index 0 is the handover damage and index 1 the one from the end, so the end report
        // carries the rental's id.
        assertEquals(rental.get("id").getAsString(), issues.get(1).getAsJsonObject().get("rentalId").getAsString());
        assertEquals("RENTAL_START", issues.get(0).getAsJsonObject().get("reportingPhase").getAsString());
        assertEquals("scratch on the bumper", issues.get(1).getAsJsonObject().get("comment").getAsString());

        // Four stars and then OK, so the backend stores 4 as the rental's rating.
        activity.findViewById(R.id.rating_star_four_iv).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.trip_ok_btn).performClick();
        SignedIn.await(() -> rental.has("rating"));
        assertEquals(4, rental.get("rating").getAsInt());
        assertTrue(activity.isFinishing()); // the rating closes the screen
        screen.pause().stop().destroy(); // its screens stop observing the session
        // The home screen is finished too, so it does not stay open past the test.
        main.finish();
    }

    @Test
    public void endingRunningRentalOpenedWithoutOrderId() {
        AtomicReference<Object> opened = new AtomicReference<>(); // the backend opens the due booking's rental
        // Asking the backend for the due order's rental opens it, which is the running state this
        // test starts from.
        RemoteApi.fetchRentalByOrder(app, String.valueOf(SessionManager.getInstance(app).getOrders().get(0).id), "test", SignedIn.callback(opened));
        SignedIn.await(() -> opened.get() != null);
        JsonObject rental = backend.state.getAsJsonObject("rentals").getAsJsonArray(DRIVER).get(0).getAsJsonObject();
        // The reference is set by hand, as the home would have done for a rental already running.
        SessionManager.getInstance(app).setReference(rental.get("id").getAsString());
        // as MainActivity.openRentalActivity starts it for the unlock push: no ORDER_ID
        ActivityController<RentalActivity> screen = Robolectric.buildActivity(RentalActivity.class, new Intent(app, RentalActivity.class).putExtra("UNLOCK_CAR", true)).setup();
        // The wait ends once getDamageDescription equals the rental's orderId, which the screen
        // can only get from the backend, since its intent carries none.
        SignedIn.await(() -> rental.get("orderId").getAsString().equals(screen.get().getDamageDescription()));
        Damage scratch = new Damage(); // recorded as the report screen keeps it, not yet sent
        scratch.side = Damage.DamageSide.REAR;
        scratch.phase = screen.get().getDamageType();
        scratch.note = "scratch on the bumper";
        // The damage goes straight into the session's list, so the end flow has to send a damage
        // it did not create itself.
        SessionManager.getInstance(app).damagesLiveData.getValue().add(scratch);
        RentalActivity activity = screen.recreate().get(); // turned: the new screen takes the end of the damage flow all the same
        RentalOnGoingFragment ongoing = (RentalOnGoingFragment) activity.getSupportFragmentManager().findFragmentByTag(RentalOnGoingFragment.TAG7);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        // The recreated screen has its own fragment, so the fix is simulated until that new
        // fragment has a position.
        SignedIn.await(() -> {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            return ongoing.currentLatLng != null;
        });
        activity.findViewById(R.id.end_rental).performClick();
        clickDialog(ongoing, "dialog_damage", R.id.dialog_button_1); // no new damages
        // This confirmation lives in the activity's fragment manager and not in the fragment's, so
        // clickDialog is given the activity.
        clickDialog(activity, "dialog_confirmation", R.id.dialog_button_2);
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(RentalSummaryFragment.logTag) != null);
        assertEquals("ENDED", rental.get("status").getAsString());
        // The only issue sent is the scratch put into the session before the recreate.
        assertEquals("scratch on the bumper", backend.state.getAsJsonArray("issues").get(0).getAsJsonObject().get("comment").getAsString());
    }

    /** Drags the slider's thumb from its start past its end. */
    private static void slide(RentalActivity activity) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the slider takes touches after its layout
        View thumb = activity.findViewById(R.id.slider_image);
        // The touch goes down at x 0 and comes up at x 100000 ten milliseconds later, far past any
        // slider width, so the release counts as a full slide.
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100000, 0, 0));
        // This idle runs what the release posts, such as the lock or unlock request.
        ShadowLooper.idleMainLooper();
    }

    private static String text(RentalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the fragment exists and has created its Dialog, since looking up a button in a
     * missing dialog would fail, then idles afterwards so the click's effects run.
     */
    private static void clickDialog(Object host, String tag, int button) {
        SignedIn.await(() -> dialog(host, tag) != null && dialog(host, tag).getDialog() != null);
        dialog(host, tag).getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static DialogFragment dialog(Object host, String tag) {
        // Dialogs shown by a fragment live in its child manager and the others in the activity's.
        // Any host that is not a Fragment is cast to RentalActivity.
        return (DialogFragment) (host instanceof Fragment ? ((Fragment) host).getChildFragmentManager()
                : ((RentalActivity) host).getSupportFragmentManager()).findFragmentByTag(tag);
    }
}
