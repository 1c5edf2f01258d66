package com.obvetix.readyto;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetix.readyto.models.payment.CostValue;
import com.obvetix.readyto.models.payment.FinishedRental;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ApiConfigHolder;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.RequestsAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Share jobs against the backend stand-in: the owner's bookings list and answer to a request
 * (J40, J42), a driver's overlapping request offered other times (J41), an invite (J43) and the
 * owner's charge of a finished rental (J47).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareJobsTest {
    private static final String VIN = "WME4530421Y000001";
    private static final String DRIVER = "22222222-2222-2222-2222-222222222222";
    private Backend backend;
    private Application app;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void ownerSeesTheRequestAndAcceptsItFromItsDetails() {
        JsonObject order = order("o-1", "PENDING", "2030-01-02T10:00:00Z", "2030-01-02T12:00:00Z");
        orders(VIN).add(order);
        signIn("owner@example.com", "Owner123!");

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView requests = activity.findViewById(R.id.my_bookings_requests_recycler_view);
        await(() -> requests.getVisibility() == View.VISIBLE);
        RequestsAdapter adapter = (RequestsAdapter) requests.getAdapter();
        assertEquals(1, adapter.getItemCount());

        RequestsAdapter.ViewHolder card = adapter.onCreateViewHolder(requests, 0);
        adapter.onBindViewHolder(card, 0);
        card.itemView.performClick();
        await(() -> activity.findViewById(R.id.booking_button_primary) != null);
        activity.findViewById(R.id.booking_button_primary).performClick();
        await(() -> "ACCEPTED".equals(order.get("status").getAsString()));
    }

    @Test
    public void overlappingRequestOffersTheNextFreeTimes() {
        orders(VIN).add(order("o-2", "ACCEPTED", "2030-01-02T10:00:00Z", "2030-01-02T12:00:00Z"));
        signIn("driver@example.com", "Driver123!");
        customerVin(VIN);

        NewBookingActivity activity = Robolectric.buildActivity(NewBookingActivity.class).setup().get();
        com.obvetix.readyto.models.Order wished = new com.obvetix.readyto.models.Order();
        wished.status = com.obvetix.readyto.models.Order.OrderStatus.NEW_BOOKING;
        wished.vin = VIN;
        wished.plannedStartAt = java.util.Date.from(java.time.Instant.parse("2030-01-02T11:00:00Z"));
        wished.plannedEndAt = java.util.Date.from(java.time.Instant.parse("2030-01-02T13:00:00Z"));
        unnamed.SessionManager.getInstance(activity).setOrder(wished);
        activity.showFragment(unnamed.BookingDetailsFragment.onLoadFinished(), unnamed.BookingDetailsFragment.TAG, true);
        await(() -> activity.findViewById(R.id.booking_button_primary) != null);
        activity.findViewById(R.id.booking_button_primary).performClick();

        await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent offer = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlternativeBookingTimesActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(java.time.Instant.parse("2030-01-02T12:00:00Z").toEpochMilli(),
                ((java.util.Date) offer.getSerializableExtra("extra_proposed_start_date")).getTime());
    }

    @Test
    public void invitedAddressBecomesADriverOfTheVehicle() {
        signIn("owner@example.com", "Owner123!");
        AtomicReference<Object> result = new AtomicReference<>();
        RemoteApi.inviteUser(app, "driver@example.com", VIN, "test", callback(result));
        await(() -> result.get() != null);
        JsonObject permission = backend.section("permissions").getAsJsonArray(VIN).get(0).getAsJsonObject();
        assertEquals(DRIVER, permission.getAsJsonObject("customer").get("id").getAsString());
    }

    @Test
    public void ownerChargesTheFinishedRental() {
        backend.section("rentalPayments").addProperty("r-1", "RESERVED");
        signIn("owner@example.com", "Owner123!");
        com.obvetix.readyto.models.Order order = new com.obvetix.readyto.models.Order();
        order.uuid = "r-1";
        unnamed.SessionManager.getInstance(app).setOrder(order);
        FinishedRental rental = new FinishedRental();
        rental.cost = new CostValue();
        rental.cost.amount = "12.50";
        rental.cost.currency = "EUR";
        rental.cost.status = CostValue.CostStatus.RESERVED;

        OwnerFinishBookingActivity.start(app, rental);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        OwnerFinishBookingActivity activity = Robolectric.buildActivity(OwnerFinishBookingActivity.class, started).setup().get();
        await(() -> activity.findViewById(R.id.owner_action_button) != null);
        activity.findViewById(R.id.owner_action_button).performClick();
        await(() -> "CHARGED".equals(backend.section("rentalPayments").get("r-1").getAsString()));
    }

    private JsonArray orders(String vin) {
        if (!backend.section("vehicleOrders").has(vin)) {
            backend.section("vehicleOrders").add(vin, new JsonArray());
        }
        return backend.section("vehicleOrders").getAsJsonArray(vin);
    }

    private static JsonObject order(String id, String status, String start, String end) {
        JsonObject order = new JsonObject();
        order.addProperty("id", java.util.UUID.nameUUIDFromBytes(id.getBytes()).toString());
        order.addProperty("vin", VIN);
        order.addProperty("status", status);
        order.addProperty("plannedStartAt", start);
        order.addProperty("plannedEndAt", end);
        order.addProperty("userId", DRIVER);
        order.addProperty("isPassed", false);
        return order;
    }

    private void customerVin(String vin) {
        unnamed.SessionManager.getInstance(app).getCustomer().vin = vin;
    }

    /** Loads the config, signs in and keeps the customer in the session. */
    private void signIn(String email, String password) {
        AtomicReference<Object> result = new AtomicReference<>();
        AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app)).getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        result.set(null);
        RemoteApi.login(app, email, password, "test", callback(result));
        await(() -> result.get() != null);
        result.set(null);
        RemoteApi.fetchCustomer(app, "test", callback(result));
        await(() -> result.get() != null);
        assertNotNull(unnamed.SessionManager.getInstance(app).getCustomer());
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value == null ? Boolean.TRUE : value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
