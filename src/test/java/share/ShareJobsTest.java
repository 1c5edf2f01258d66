/*
 * Runs the share flows through real activities against the backend. Each test seeds sections of
 * the backend's JSON state, signs an owner or a driver in, builds the screen a caller would start
 * and clicks through its views. It then waits until a screen appears or the backend state changes.
 * The helpers work together: list returns the live JSON array under a section key and creates it
 * when absent; order builds a booking for the car and the driver; signIn logs in and keeps the
 * customer in the session; laidOut measures and lays out a RecyclerView so its rows exist as child
 * views. stop clears the session customer, logs out, drops the stored config and then stops the
 * backend, because these app-wide objects carry over from one test to the next.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.ShareActivity;
import com.obvetix.readyto.NewBookingActivity;
import com.obvetix.readyto.ShareRegistrationActivity;
import com.obvetix.readyto.ShareDashboardStandaloneActivity;
import android.widget.TextView;
import unnamed.EditPaymentFragment;
import com.obvetix.readyto.ShareDashboardActivity;
import com.obvetix.readyto.OwnerFinishBookingActivity;
import com.obvetix.readyto.AlternativeBookingTimesActivity;
import com.obvetix.readyto.models.VehicleInformation;
import com.obvetix.readyto.ui.fragments.share.BookingSentFragment;
import com.obvetix.readyto.ui.fragments.share.BookingListFragment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupsFragment;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import com.obvetix.readyto.ui.fragments.payment.verification.VerificationFailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.FileUtils;
import unnamed.ShareRegistrationHomezoneFragment;
import unnamed.AppApiClient;
import unnamed.PreferencesManager;
import unnamed.UserPreferences;

/** The share jobs from the screens their callers start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReadyToApp.class)
public class ShareJobsTest {
    static {
        // In a static initializer, so the property already holds when ReadyToApp and the
        // activities start in any test.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The car every order, permission and group in these tests belongs to.
     */
    private static final String VIN = "WME4530421Y000001";
    private static final String OWNER = "11111111-1111-1111-1111-111111111111";
    /**
     * A fixed id shared by every order built with order, so orders made in one test all carry the
     * same id.
     */
    private static final String ORDER_ID = "0f8fad5b-d9cb-469f-a165-70867728950e";
    private static final String DRIVER = "22222222-2222-2222-2222-222222222222";
    /** The rental of the seed's finished booking of the owner's car (10:00 to 12:00, its price reserved). */
    private static final String SEEDED_RENTAL = "8b3e1f6a-4c2d-4e9b-a7f0-1d5c3b9e2a64";
    private Backend backend;
    private Application app;

    @Before
    public void start() throws Exception {
        // A new backend per test, so sections seeded or changed here start fresh in the next test.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // the services module's share onboarding is its own job; its busy flag is static and outlives a test
        UserPreferences.getInstance(app).markShareOnboardingDone();
    }

    @After
    public void stop() {
        // The session customer is cleared first, so the next test's signIn stores its own
        // customer.
        SessionManager.getInstance(app).setCustomer(null);
        SignedIn.clicksEnabled();
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
        // Stopped last, after the sign-out and config steps above.
        backend.stop();
    }

    /** The owner's pending request shows in the strip above the tabs; accept reaches the backend. */
    @Test
    public void ownerAcceptsAPendingRequestFromTheBookingsList() {
        // The same JsonObject is kept and added to the backend list, so the backend's change of
        // its status can be read on this object.
        JsonObject order = order("PENDING");
        list("vehicleOrders", VIN).add(order);
        // A zero-rate group containing the driver, set up before sign-in so the owner's screens
        // load it.
        list("groups", OWNER).add(JsonParser.parseString(
                "{\"groupId\":\"1\",\"groupName\":\"Family\",\"priceRate\":{\"amount\":0,\"currency\":\"EUR\"},\"users\":[{\"userId\":\"" + DRIVER + "\"}]}"));
        signIn("owner@example.com", "Owner123!");

        // Tab position 0 opens the current bookings, where the pending request strip shows.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("initial_position", 0);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The first request row shows the driver's seeded full name, which comes from the driver's
        // account and not from the order.
        assertEquals("Dan Driver", ((TextView) shownRequests(activity).getChildAt(0).findViewById(R.id.requestName)).getText().toString());
        shownRequests(activity).getChildAt(0).findViewById(R.id.accept).performClick();
        // The wait reads the status on the object held by the test, so only an in-place update by
        // the backend ends it.
        SignedIn.await(() -> "ACCEPTED".equals(order.get("status").getAsString()));
    }

    /** The request's card opens the owner's booking detail; a failed passport check leads to the verification-fail screen. */
    @Test
    public void ownerWithFailedVerificationIsToldFromTheRequestDetail() {
        // A pending order plus an owner record whose passport check FAILED; no bank accounts are
        // seeded.
        list("vehicleOrders", VIN).add(order("PENDING"));
        backend.section("owners").add(OWNER, JsonParser.parseString("{\"accountHolderStatus\":\"ACTIVE\",\"verification\":"
                + "{\"accountHolder\":{\"checks\":[{\"status\":\"FAILED\",\"type\":\"PASSPORT_VERIFICATION\"}]},\"bankAccounts\":[]}}"));
        signIn("owner@example.com", "Owner123!");

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();
        RecyclerView requests = shownRequests(activity);
        // Clicking the request card opens the owner's booking detail, which then leads on to the
        // verification-fail screen.
        requests.getChildAt(0).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(VerificationFailFragment.TAG) != null);
        // Two back stack entries: the booking detail and the verification-fail screen stacked
        // above it.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The detail fragment stays in the manager under the fail screen, so its view can still be
        // read.
        View detail = activity.getSupportFragmentManager().findFragmentByTag(unnamed.OwnerBookingFragment.TAG).requireView();
        assertEquals("Dan Driver", ((TextView) detail.findViewById(R.id.booking_header_driver_name)).getText().toString());
    }

    /** A driver's request that overlaps a booking is offered the next free times; taking them sends it. */
    @Test
    public void driverTakesTheOfferedTimesAndTheRequestIsSent() {
        // One shared clock reading, so the seeded booking and the expected proposed start are
        // based on the same instant.
        Instant now = Instant.now();
        JsonObject taken = order("ACCEPTED");
        // Started one hour ago and ending five hours from now, so a new request from now overlaps
        // it.
        taken.addProperty("plannedStartAt", now.minusSeconds(3600).toString());
        // Truncated to whole seconds because Instant.toString prints fractions; the string
        // comparison with the stored plannedStartAt below only matches without them.
        String takenEnd = now.plusSeconds(5 * 3600).truncatedTo(ChronoUnit.SECONDS).toString();
        taken.addProperty("plannedEndAt", takenEnd);
        list("vehicleOrders", VIN).add(taken);
        signIn("driver@example.com", "Driver123!");

        // An empty VehicleInformation is enough for the screen to start; the car the booking is
        // for comes from the customer's VIN that signIn sets.
        Intent intent = new Intent(app, NewBookingActivity.class).putExtra("vehicle_information", new VehicleInformation());
        NewBookingActivity activity = Robolectric.buildActivity(NewBookingActivity.class, intent).setup().get();
        activity.findViewById(R.id.booking_new_button_continue).performClick();
        // The overlap reply arrives asynchronously, so the primary button is only looked up after
        // it exists.
        SignedIn.await(() -> activity.findViewById(R.id.booking_button_primary) != null);
        activity.findViewById(R.id.booking_button_primary).performClick();

        // peek waits without taking the start off the queue; the next line then takes it.
        SignedIn.await(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult offer = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlternativeBookingTimesActivity.class.getName(), offer.intent.getComponent().getClassName());
        // The proposed start is the taken booking's end: the next free time after the overlap,
        // compared in milliseconds.
        assertEquals(Instant.parse(takenEnd).toEpochMilli(), ((Date) offer.intent.getSerializableExtra("extra_proposed_start_date")).getTime());
        // The alternative-times screen is built from the recorded intent, since Robolectric does
        // not start it by itself.
        AlternativeBookingTimesActivity times = Robolectric.buildActivity(AlternativeBookingTimesActivity.class, offer.intent).setup().get();
        times.findViewById(R.id.alternative_time_slot_accept_button).performClick();
        // Hands the alternative screen's result code and data back to the booking activity, as
        // Android would after that screen finishes.
        Shadows.shadowOf(activity).receiveResult(offer.intent, Shadows.shadowOf(times).getResultCode(), Shadows.shadowOf(times).getResultIntent());
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(BookingSentFragment.TAG) != null);
        // The newest order is the request just sent: it is PENDING and starts where the taken
        // booking ends.
        assertEquals("PENDING", list("vehicleOrders", VIN).get(list("vehicleOrders", VIN).size() - 1).getAsJsonObject().get("status").getAsString());
        assertEquals(takenEnd, list("vehicleOrders", VIN).get(list("vehicleOrders", VIN).size() - 1).getAsJsonObject().get("plannedStartAt").getAsString());
        // the sent request in the driver's bookings: row and details name the car's owner
        ShareActivity mine = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();
        SignedIn.await(() -> mine.findViewById(R.id.my_bookings_recycler_view) != null
                && ((RecyclerView) mine.findViewById(R.id.my_bookings_recycler_view)).getAdapter().getItemCount() == 2);
        RecyclerView bookings = laidOut(mine.findViewById(R.id.my_bookings_recycler_view));
        // Child 1 is the booking row because child 0 is the month header; the row names the owner,
        // the other party of this driver's booking.
        assertEquals("Olivia Owner", ((TextView) bookings.getChildAt(1).findViewById(R.id.full_name)).getText().toString());
        bookings.getChildAt(1).performClick();
        SignedIn.await(() -> mine.findViewById(R.id.booking_header_stripe_message) != null);
        // The detail's stripe message starts with the owner's name followed by a space.
        assertTrue(((TextView) mine.findViewById(R.id.booking_header_stripe_message)).getText().toString().startsWith("Olivia Owner "));
    }

    /**
     * The owner opens the seed's finished booking (a FULFILLED order whose rental ended, its price
     * reserved) from the previous tab and charges it.
     */
    @Test
    public void ownerChargesAFinishedBookingFromThePreviousTab() {
        // A base64 picture stored under the driver's id in profilePictures, so the row's user
        // image can be loaded.
        backend.section("profilePictures").addProperty(DRIVER, "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        signIn("owner@example.com", "Owner123!");

        // Position 1 opens the previous tab, where finished bookings are listed.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("initial_position", 1);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        SignedIn.await(() -> activity.findViewById(R.id.my_bookings_recycler_view) != null);
        RecyclerView bookings = activity.findViewById(R.id.my_bookings_recycler_view);
        // The list counts a header row too, hence 2 for a single booking.
        SignedIn.await(() -> bookings.getAdapter().getItemCount() == 2); // its month header and the booking
        // the rental's short summary: mileage at its start, fuel level at its end
        assertEquals("12305 km", SessionManager.getInstance(app).getOrders().get(0).distanceText);
        assertEquals("64 %", SessionManager.getInstance(app).getOrders().get(0).tankLevelText);
        // Lays out the rows so child 1, the booking, exists as a view.
        laidOut(bookings);
        // the renter's name, and his picture once cached
        assertEquals("Dan Driver", ((TextView) bookings.getChildAt(1).findViewById(R.id.full_name)).getText().toString());
        // Laid out again on each check, because a row rebound after the picture loads only shows
        // the change after a new layout.
        SignedIn.await(() -> laidOut(bookings).getChildAt(1).findViewById(R.id.user_image).getVisibility() == View.VISIBLE);
        bookings.getChildAt(1).performClick();
        // The click starts the finish screen; peek is used so the next line can still take the
        // intent.
        SignedIn.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent finish = Shadows.shadowOf(activity).getNextStartedActivity();
        // Built from the recorded intent, so the finish screen gets the extras the list put into
        // it.
        OwnerFinishBookingActivity finished = Robolectric.buildActivity(OwnerFinishBookingActivity.class, finish).setup().get();
        SignedIn.await(() -> finished.findViewById(R.id.owner_action_button) != null
                && finished.findViewById(R.id.owner_action_button).getVisibility() == View.VISIBLE);
        // the charge hint ends with the owner's account (the seeded IBAN's last four digits)
        SignedIn.await(() -> ((TextView) finished.findViewById(R.id.trip_cost_details)).getText().toString().endsWith(" 3000"));
        // Charging sets the rental's payment entry in the backend, keyed by the seeded rental id.
        finished.findViewById(R.id.owner_action_button).performClick();
        // The entry under the rental id is a plain string that switches to "CHARGED".
        SignedIn.await(() -> "CHARGED".equals(backend.section("rentalPayments").get(SEEDED_RENTAL).getAsString()));
    }

    /** The share tile's launch opens the dashboard; its bookings tile opens the bookings list. */
    @Test
    public void shareDashboardTileOpensTheBookings() {
        signIn("owner@example.com", "Owner123!");
        Intent launched = new Intent(app, ShareDashboardActivity.class); // as ShareDashboardActivity.launch
        ShareDashboardActivity dashboard = Robolectric.buildActivity(ShareDashboardActivity.class, launched).setup().get();
        // The tiles appear after the dashboard's data has loaded.
        SignedIn.await(() -> dashboard.findViewById(R.id.shareTileBookings) != null);
        dashboard.findViewById(R.id.shareTileBookings).performClick();
        // The bookings tile starts ShareActivity; getNextStartedActivity takes that recorded
        // start.
        assertEquals(ShareActivity.class.getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** An owner who closed the first general onboarding with back gets the share onboarding on the dashboard. */
    @Test
    public void shareOnboardingShowsAfterTheGeneralOneWasClosedWithBack() {
        // The share onboarding flag is set again, undoing the start method's
        // markShareOnboardingDone for this test.
        UserPreferences.getInstance(app).putBoolean("user_preferences.share_onboarding", true);
        signIn("owner@example.com", "Owner123!");
        // Set after sign-in, so MainActivity starts as for a signed-in user and shows the general
        // onboarding.
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
        org.robolectric.android.controller.ActivityController<com.obvetix.readyto.MainActivity> main =
                Robolectric.buildActivity(com.obvetix.readyto.MainActivity.class).setup();
        ((DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("ibm_onboarding")).getDialog().onBackPressed();
        // Idling runs the work that the back press posted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent launched = new Intent(app, ShareDashboardActivity.class); // as the share tile's ShareDashboardActivity.launch
        ShareDashboardActivity dashboard = Robolectric.buildActivity(ShareDashboardActivity.class, launched).setup().get();
        // The dashboard shows the share onboarding as a fragment tagged "share_onboarding".
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("share_onboarding"));
        // MainActivity is destroyed and logged_in is reset, because preferences and activities
        // would otherwise carry over into later tests.
        main.pause().stop().destroy();
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", false);
    }

    /** From the account's bank-details entry the owner edits holder name and IBAN; the backend keeps both. */
    @Test
    public void ownerEditsTheBankAccountHolder() {
        // An active owner record with one bank account, so the bank data screen has a holder name
        // and an IBAN to show.
        backend.section("owners").add(OWNER, JsonParser.parseString("{\"accountHolderStatus\":\"ACTIVE\",\"bankAccountDetails\":"
                + "[{\"iban\":\"DE00123\",\"ownerName\":\"Olivia Owner\",\"ownerAddress\":{\"country\":\"DE\"}}]}"));
        signIn("owner@example.com", "Owner123!");
        Intent intent = new Intent(app, ShareDashboardStandaloneActivity.class)
                .putExtra("SHOW_SCREEN", ShareDashboardStandaloneActivity.ScreenType.BANK_DATA);
        ShareDashboardStandaloneActivity activity = Robolectric.buildActivity(ShareDashboardStandaloneActivity.class, intent).setup().get();
        // The edit button is clicked only once it exists and is enabled, which happens after the
        // owner's data has loaded.
        SignedIn.await(() -> activity.findViewById(R.id.edit_payment_data) != null && activity.findViewById(R.id.edit_payment_data).isEnabled());
        activity.findViewById(R.id.edit_payment_data).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(EditPaymentFragment.FRAGMENT_KEY) != null);
        View edit = activity.getSupportFragmentManager().findFragmentByTag(EditPaymentFragment.FRAGMENT_KEY).requireView();
        // The edit form starts filled with the seeded holder name.
        assertEquals("Olivia Owner", ((TextView) edit.findViewById(R.id.name_holder_input)).getText().toString());
        ((TextView) edit.findViewById(R.id.name_holder_input)).setText("Olivia O. Owner");
        ((TextView) edit.findViewById(R.id.iban_holder_input)).setText("DE89370400440532013000");
        // The next button sends both edited fields to the backend.
        edit.findViewById(R.id.next).performClick();
        // Read from the backend state after the click; the wait then watches this account object
        // for the new holder name.
        JsonObject account = backend.section("owners").getAsJsonObject(OWNER).getAsJsonArray("bankAccountDetails").get(0).getAsJsonObject();
        SignedIn.await(() -> "Olivia O. Owner".equals(account.get("ownerName").getAsString()));
        // The IBAN is checked after the name wait, as both are saved by the same request.
        assertEquals("DE89370400440532013000", account.get("iban").getAsString());
    }

    /** From the new-permission push the owner picks a group; switching a paying driver to pay-free moves them to the second group. */
    @Test
    public void ownerMakesADriverPayFreeFromTheGroups() {
        // A paying group with the driver in it and a free group with nobody, in that order, so
        // index 0 is paying and index 1 is free.
        list("groups", OWNER).add(JsonParser.parseString("{\"groupId\":\"g-paid\",\"groupName\":\"Paying\",\"priceRate\":{\"amount\":\"0.25\",\"currency\":\"EUR\"},\"users\":[{\"userId\":\"" + DRIVER + "\"}]}"));
        list("groups", OWNER).add(JsonParser.parseString("{\"groupId\":\"g-free\",\"groupName\":\"Free\",\"priceRate\":{\"amount\":\"0\",\"currency\":\"EUR\"},\"users\":[]}"));
        // An active permission for the driver on the car, so the users screen lists one driver.
        list("permissions", VIN).add(JsonParser.parseString("{\"id\":\"p-1\",\"customer\":{\"id\":\"" + DRIVER + "\",\"userId\":\"" + DRIVER
                + "\",\"firstName\":\"Dan\",\"lastName\":\"Driver\"},\"status\":{\"state\":\"ACTIVE\"}}"));
        signIn("owner@example.com", "Owner123!");

        // SHOW_SCREEN set to USERS opens the dashboard on the drivers, which first asks which
        // group to open.
        Intent intent = new Intent(app, ShareDashboardActivity.class).putExtra("SHOW_SCREEN", ShareDashboardActivity.ScreenType.USERS);
        ShareDashboardActivity activity = Robolectric.buildActivity(ShareDashboardActivity.class, intent).setup().get();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null);
        android.widget.ListView groups = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The group picker lists groups by name, in the seeded order.
        assertEquals("Paying", groups.getAdapter().getItem(0)); // the groups by their names
        // Picks item 0, the paying group, whose one driver is then listed.
        groups.performItemClick(null, 0, 0);
        SignedIn.await(() -> activity.findViewById(R.id.driversRV) != null
                && ((RecyclerView) activity.findViewById(R.id.driversRV)).getAdapter().getItemCount() == 1);
        RecyclerView drivers = laidOut(activity.findViewById(R.id.driversRV));
        android.widget.CompoundButton payFree = drivers.getChildAt(0).findViewById(R.id.payStatus);
        // Unchecked means the driver still pays.
        assertEquals(false, payFree.isChecked());
        payFree.performClick();
        // The groups screen is kept, because its child fragment manager holds every dialog used
        // below.
        Fragment groupsScreen = activity.getSupportFragmentManager().findFragmentByTag(InviteGroupsFragment.FRAGMENT_TAG);
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("changeUserStatus") != null);
        SignedIn.clicksEnabled();
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("changeUserStatus")).requireDialog()
                .findViewById(R.id.dialog_button_1).performClick();
        // The free group's users array is read once; the backend adds the driver to this same
        // array.
        JsonArray free = list("groups", OWNER).get(1).getAsJsonObject().getAsJsonArray("users");
        SignedIn.await(() -> free.size() == 1);
        // Moving the driver leaves the paying group empty.
        assertEquals(0, list("groups", OWNER).get(0).getAsJsonObject().getAsJsonArray("users").size());

        // with the paying group gone on the server, the way back fails: the loader ends, the error shows, the driver stays pay-free
        View progress = activity.findViewById(R.id.progress_view);
        // The loader has to be gone before the next step, so the bulk switch is clicked on an idle
        // screen.
        SignedIn.await(() -> progress.getVisibility() == View.GONE);
        activity.findViewById(R.id.payStatusSwitch).performClick(); // all pay-free already: nobody to move, no loader
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("groups") != null);
        SignedIn.clicksEnabled();
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("groups")).requireDialog()
                .findViewById(R.id.dialog_button_1).performClick();
        // The groups dialog closes once its button has been handled.
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("groups") == null);
        // With nobody to move, the loader never shows.
        assertEquals(View.GONE, progress.getVisibility());
        groupsScreen.onResume(); // back on the screen: with every driver pay-free, the bulk switch stands on
        SignedIn.await(() -> progress.getVisibility() == View.GONE);
        assertTrue(((android.widget.CompoundButton) activity.findViewById(R.id.payStatusSwitch)).isChecked());
        // The paying group is removed from the backend, so switching the driver back to paying
        // cannot find it.
        list("groups", OWNER).remove(0);
        // The current dialog is kept so the wait below can tell the new one apart by identity,
        // since both use the same tag.
        DialogFragment done = (DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("changeUserStatus");
        laidOut(drivers).getChildAt(0).findViewById(R.id.payStatus).performClick();
        // Waits for a new changeUserStatus dialog rather than the one shown earlier.
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("changeUserStatus") != done);
        SignedIn.clicksEnabled();
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("changeUserStatus")).requireDialog()
                .findViewById(R.id.dialog_button_1).performClick();
        // The failure shows as a MessageDialog in the groups screen.
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        assertEquals(View.GONE, progress.getVisibility());
        // Still checked: the driver remains pay-free after the failed move.
        assertTrue(((android.widget.CompoundButton) laidOut(drivers).getChildAt(0).findViewById(R.id.payStatus)).isChecked());

        // the same refusal for all the group's drivers at once names them in a warning
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog")).dismiss();
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog") == null);
        // The bulk switch tries to move all drivers at once and meets the same missing paying
        // group.
        activity.findViewById(R.id.payStatusSwitch).performClick();
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("groups") != null);
        SignedIn.clicksEnabled();
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("groups")).requireDialog()
                .findViewById(R.id.dialog_button_1).performClick();
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        assertEquals(View.GONE, progress.getVisibility());
        // The warning text contains the driver's name.
        assertTrue(((TextView) ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog"))
                .requireDialog().findViewById(R.id.dialog_message)).getText().toString().contains("Dan Driver"));

        // drivers the server cannot list on the way back: the loader ends and the failure shows
        ((DialogFragment) groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog")).dismiss();
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog") == null);
        // The permissions entry for the car is replaced by a string, so the driver list on reload
        // cannot be read as an array.
        backend.section("permissions").addProperty(VIN, "unreadable");
        // onResume reloads the drivers, which now fails on the unreadable permissions.
        groupsScreen.onResume();
        SignedIn.await(() -> groupsScreen.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        // The loader ends even though the reload failed.
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** The share tile's registration: intro, documents, home zone, invite, congratulations. */
    @Test
    public void ownerRegistersForSharing() {
        // A default, active home zone for the owner, so the registration's home zone step has one
        // to show.
        backend.section("homezones").add(OWNER, JsonParser.parseString("{\"id\":\"9b2f8a4e-0c55-4c1e-9d7b-2a6f1e3c4d5b\",\"isDefault\":true,\"isActive\":true,\"radius\":800,\"geoData\":{\"latitude\":52.52,\"longitude\":13.405}}"));
        signIn("owner@example.com", "Owner123!");
        AtomicReference<Object> terms = new AtomicReference<>(); // the splash keeps the terms config
        // The terms config is fetched and written to tandc-config.json as the splash screen would
        // do, because the documents step reads the terms from that file.
        RemoteApi.fetchTerms(app, "test", SignedIn.callback(terms));
        SignedIn.await(() -> terms.get() != null);
        FileUtils.writeFile(app, "tandc-config.json", new com.google.gson.Gson().toJson(terms.get()));
        Intent intent = new Intent(app, ShareRegistrationActivity.class); // as ShareRegistrationActivity.launch
        ShareRegistrationActivity activity = Robolectric.buildActivity(ShareRegistrationActivity.class, intent).setup().get();
        // The intro's start button exists once the registration has loaded.
        SignedIn.await(() -> activity.findViewById(R.id.let_start) != null);
        activity.findViewById(R.id.let_start).performClick();
        // The documents step is ready when its fragment is present and the continue button exists.
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("Documents") != null && activity.findViewById(R.id.buttonContinue) != null);
        // the owner's share terms (the driver's are not listed) are accepted with their switch
        ArrayList<View> labels = new ArrayList<>();
        // Finds the label by its visible text; exactly one match shows that only the owner's terms
        // are listed.
        activity.getWindow().getDecorView().findViewsWithText(labels, "Owner share terms", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        ((CompoundButton) ((ViewGroup) labels.get(0).getParent()).getChildAt(1)).setChecked(true);
        // Accepting the only listed terms enables continue.
        assertTrue(activity.findViewById(R.id.buttonContinue).isEnabled());
        activity.findViewById(R.id.buttonContinue).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("Homezone") != null && activity.findViewById(R.id.next) != null);
        // Next is only clicked once the fragment holds a home zone loaded from the backend.
        SignedIn.await(() -> ShareRegistrationHomezoneFragment.getHomeZone((ShareRegistrationHomezoneFragment) activity.getSupportFragmentManager().findFragmentByTag("Homezone")) != null);
        activity.findViewById(R.id.next).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("Invite") != null && activity.findViewById(R.id.input_email) != null);
        // Clicking invite with an empty address sends nothing, so the loader stays hidden.
        activity.findViewById(R.id.invite).performClick(); // no address yet: nothing to send and no loader
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());
        ((TextView) activity.findViewById(R.id.input_email)).setText("driver@example.com ");
        activity.findViewById(R.id.invite).performClick();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("Congratulations") != null);
        // The first permission on the car names the driver's id as its customer.
        assertEquals(DRIVER, list("permissions", VIN).get(0).getAsJsonObject().getAsJsonObject("customer").get("id").getAsString());
    }

    /** The add-user notification opens the invite screen over the bookings; the invited address becomes a driver. */
    @Test
    public void ownerInvitesADriverFromTheNotification() {
        signIn("owner@example.com", "Owner123!");
        // This extra opens the invite screen over the bookings, as the add-user notification does.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("notification_open_invite_user_screen", true);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        SignedIn.await(() -> activity.findViewById(R.id.et_customer_email) != null);
        ((TextView) activity.findViewById(R.id.et_customer_email)).setText("driver@example.com");
        // Called right before the invite click.
        SignedIn.clicksEnabled();
        activity.findViewById(R.id.tv_button_invite).performClick();
        // The invite creates exactly one permission on the car.
        SignedIn.await(() -> list("permissions", VIN).size() == 1);
        assertEquals(DRIVER, list("permissions", VIN).get(0).getAsJsonObject().getAsJsonObject("customer").get("id").getAsString());
    }

    /** The owner's list polls every 20 s; a polled rental gives its order the rental's duration. */
    @Test
    public void ownersPollMergesTheRentalDuration() {
        signIn("owner@example.com", "Owner123!");
        // No orders are seeded here, so the list comes from the backend's own seed.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(BookingListFragment.TAG) != null);
        // The first loaded order is kept, so the wait below can see by identity that the poll
        // replaced it.
        com.obvetix.readyto.models.Order loaded = SessionManager.getInstance(app).getOrders().get(0);
        // Moves the main looper's clock on by 20 seconds, which fires the scheduled poll.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        // A different object at index 0 means the poll has stored new orders.
        SignedIn.await(() -> SessionManager.getInstance(app).getOrders().get(0) != loaded);
        com.obvetix.readyto.models.Order polled = SessionManager.getInstance(app).getOrders().get(0);
        // The duration text equals the app's formatting of the polled rental's actual start and
        // end.
        assertEquals(com.obvetix.readyto.commons.Utils.formatDurationBetween(app, polled.actualStart, polled.actualEnd), polled.durationText);
        // The seeded rental lasts two hours, 7,200,000 ms, between its actual start and end.
        assertEquals(java.time.Duration.ofHours(2).toMillis(), polled.actualEnd.getTime() - polled.actualStart.getTime());
    }

    /**
     * Waits until the pending requests list exists and is visible, then lays it out so its rows
     * can be read.
     */
    private static RecyclerView shownRequests(ShareActivity activity) {
        SignedIn.await(() -> activity.findViewById(R.id.my_bookings_requests_recycler_view) != null
                && activity.findViewById(R.id.my_bookings_requests_recycler_view).getVisibility() == View.VISIBLE);
        RecyclerView requests = activity.findViewById(R.id.my_bookings_requests_recycler_view);
        return laidOut(requests);
    }

    /**
     * Idles first so pending adapter updates apply, then measures at exactly 1080 by 5000 pixels
     * and lays out at that size. The height is large enough for every row these tests read, and
     * without layout a RecyclerView has no child views.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Returns the live array inside the backend state, creating an empty one when the key is
     * absent, so additions made through it change what the backend serves. A key that holds a
     * non-array value makes getAsJsonArray throw.
     */
    private JsonArray list(String section, String key) {
        if (!backend.section(section).has(key)) {
            backend.section(section).add(key, new JsonArray());
        }
        return backend.section(section).getAsJsonArray(key);
    }

    /**
     * Builds an order for the car and the driver from 10:00 to 12:00 UTC on a fixed day with
     * isPassed false; a new object on each call, all with the same id.
     */
    private static JsonObject order(String status) {
        JsonObject order = new JsonObject();
        order.addProperty("id", ORDER_ID);
        order.addProperty("vin", VIN);
        order.addProperty("status", status);
        order.addProperty("plannedStartAt", "2030-01-02T10:00:00Z");
        order.addProperty("plannedEndAt", "2030-01-02T12:00:00Z");
        order.addProperty("userId", DRIVER);
        order.addProperty("isPassed", false);
        return order;
    }

    /** Signs in and keeps the customer in the session, as the data loader does after login. */
    private void signIn(String email, String password) {
        SignedIn.as(email, password);
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        SignedIn.await(() -> customer.get() != null);
        // the customer's car (DtoMapper.toCustomer gets it on the dashboard/rental branches)
        com.obvetix.readyto.models.Customer c = SessionManager.getInstance(app).getCustomer();
        // When the session customer has no VIN, it gets the test car's VIN, so screens that read
        // the customer's car find VIN.
        if (c.vin == null) {
            c.vin = VIN;
        }
    }
}
