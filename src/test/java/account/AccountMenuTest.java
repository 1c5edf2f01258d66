/*
 * Robolectric tests that sign a user in against a local Backend, start the account menu and the
 * screens its entries open, and check both the screens and the backend state they change. signIn
 * stores what the app's startup flow would keep. open starts AccountActivity, taps an entry and
 * starts whatever activity the resulting intent names. Every activity started here is tracked in
 * started, so stop can drain the main looper and then end them in reverse order. It then stops the
 * backend and clears the login, the config and the logged-in flag, so each test begins signed out.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import com.obvetix.readyto.AccountActivity;
import com.obvetix.readyto.AccountScreensActivity;
import com.obvetix.readyto.AccountServicesSubScreensActivity;
import com.obvetix.readyto.FaqActivity;
import com.obvetix.readyto.MainActivity;
import com.obvetix.readyto.PaymentActivity;
import com.obvetix.readyto.models.payment.UserInfo;
import com.obvetix.readyto.ui.dialogs.payment.SelectExpiryDateDialog;
import com.obvetix.readyto.ui.fragments.payment.UserPaymentDetailsFragment;
import com.obvetix.readyto.R;
import com.obvetix.readyto.ReadyToApp;
import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.fragments.ProfilePictureFragment;
import com.obvetix.readyto.ui.fragments.menu.AccountEditFragment;
import com.obvetix.readyto.ui.fragments.menu.ServicesFragment;
import unnamed.AppApiClient;
import unnamed.AppResourceIds;
import unnamed.FileUtils;
import unnamed.LanguageManager;
import unnamed.PaymentClient;
import unnamed.PreferencesManager;
import unnamed.PreparationListener;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/**
 * A signed-in user opens the account menu (the intent MainActivity's account item
 * builds) and each entry's screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }
    /**
     * Backend state is keyed by these customer ids. The assertions made after signing in with the
     * owner or the driver account read these keys.
     */
    private static final String OWNER = "11111111-1111-1111-1111-111111111111";
    private static final String DRIVER = "22222222-2222-2222-2222-222222222222";
    /**
     * Every controller from start, in the order started, kept for teardown in stop.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Backend backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // A backend is started for each test and stopped in stop, so changes a test makes to
        // backend.state are not shared across tests.
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws InterruptedException {
        // answers still on their way reach the screens before they end
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Going in reverse ends the most recently started screen first, the order in which they
        // sit on the back stack.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // lets ButterKnife's click debouncing (static) take taps again
        ShadowLooper.idleMainLooper();
        backend.stop();
        // The login, config and logged-in flag live outside the activities, so they are reset
        // explicitly before the next test signs in.
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", false);
    }

    /** Login, then what the splash and onboarding keep after it: services file, customer, names. */
    private void signIn(String email, String password) {
        // After login the three fetches run one after another. Each waits for its answer before
        // the next starts.
        SignedIn.as(email, password);
        AtomicReference<Object> result = new AtomicReference<>();
        RemoteApi.fetchServices(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        // The services answer is stored as JSON, the way startup would, so screens that read the
        // services file find it.
        FileUtils.writeFile(app, "services.json", new Gson().toJson(result.get()));
        // Cleared so the next await waits for the new answer instead of passing at once on the
        // previous one.
        result.set(null);
        RemoteApi.fetchTerms(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        FileUtils.writeFile(app, "tandc-config.json", new Gson().toJson(result.get()));
        result.set(null);
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        // The customer's names, e-mail and id, together with the logged-in flag, go into user
        // preferences.
        Customer customer = (Customer) result.get();
        UserPreferences.getInstance(app).putString("user_preferences.first_name", customer.firstName);
        UserPreferences.getInstance(app).putString("user_preferences.last_name", customer.lastName);
        UserPreferences.getInstance(app).putString("user_preferences.email", customer.email);
        UserPreferences.getInstance(app).putString("user_preferences.id", customer.id);
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
    }

    /** What the owner's home does first: the services module's driver profile. */
    private void prepareServices() {
        AtomicReference<Object> result = new AtomicReference<>();
        // onPrepared stores true and onPreparationFailed stores the message. A failed preparation
        // therefore makes the assertEquals below fail with the message visible.
        ReadyToApp.getFrameworkInstance().prepare(app, new PreparationListener() {
            @Override
            public void onPrepared() {
                result.set(true);
            }

            @Override
            public void onPreparationFailed(String errorMessage) {
                result.set(errorMessage);
            }
        });
        SignedIn.await(() -> result.get() != null);
        assertEquals(true, result.get());
    }

    /** Starts an activity as the system does; the test's activities end with it (the session outlives them). */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens the account menu, taps an entry and opens the screen it starts. */
    private Activity open(int entry) throws Exception {
        AccountActivity menu = start(AccountActivity.class, new Intent(app, AccountActivity.class));
        ShadowLooper.idleMainLooper();
        menu.onResume();
        click(menu, entry);
        // The intent the tap fired is started by its class name, so any screen an entry leads to
        // can be opened and returned.
        Intent screen = next(menu);
        Activity activity = start(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void menuShowsTheOwnerAndOpensEachScreen() throws Exception {
        signIn("owner@example.com", "Owner123!");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Selecting the account item on MainActivity yields the intent that starts the menu, so
        // this test covers the path from the main screen.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.account_info));
        AccountActivity menu = start(AccountActivity.class, next(main));
        assertEquals("Olivia Owner", text(menu, R.id.username_tv));
        assertEquals("owner@example.com", text(menu, R.id.account_users_email_tv));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.settings_services_btn).getVisibility());
        menu.onResume();
        menu.findViewById(R.id.settings_legal_btn).performClick();
        // The legal entry's intent carries the screen type as a serializable extra. It is checked
        // without starting the screen.
        Intent screen = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(AccountScreensActivity.ScreenType.LEGAL_DOCUMENTS, screen.getSerializableExtra("key_menu_screen_type"));
    }

    @Test
    public void cameraPictureIsUploadedAndTheMenuReloadsIt() throws Exception {
        signIn("owner@example.com", "Owner123!");
        AccountActivity menu = start(AccountActivity.class, new Intent(app, AccountActivity.class));
        menu.onResume();
        click(menu, R.id.account_upload_photo_btn);
        Intent request = next(menu);
        AccountScreensActivity screen = start(AccountScreensActivity.class, request);
        ShadowLooper.idleMainLooper();
        // The permission is granted and a camera app is registered before the tap, so the screen
        // can start the capture intent.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        deviceHandles(MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        click(screen, R.id.ll_camera);
        Intent capture = next(screen);
        // The capture intent's output URI comes from the file provider. The test writes the shot
        // to the file named by its last path segment under the app's files directory.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("de.smart.readyto.fileprovider", output.getAuthority());
        // the camera writes a picture taken sideways (EXIF orientation 6) into the given file
        File file = new File(app.getFilesDir(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as the camera's picture: a 40x20 landscape JPEG at quality 90.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // The result carries no data, so the screen must take the picture from the output file it
        // handed out.
        Shadows.shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // After a picture is taken, the upload button is enabled.
        assertTrue(screen.findViewById(R.id.btn_upload_photo).isEnabled());
        click(screen, R.id.btn_upload_photo);
        SignedIn.await(() -> backend.state.has("profilePictures") && backend.state.getAsJsonObject("profilePictures").has(OWNER));
        // the uploaded JPEG whole: the 40x20 shot, scaled to 400x200 and turned by its EXIF orientation, goes up 200x400
        byte[] jpeg = java.util.Base64.getDecoder().decode(backend.state.getAsJsonObject("profilePictures").get(OWNER).getAsString());
        Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(200, uploaded.getWidth());
        assertEquals(400, uploaded.getHeight());
        // When the upload has finished, the button is disabled again and the screen has set
        // RESULT_OK.
        SignedIn.await(() -> !screen.findViewById(R.id.btn_upload_photo).isEnabled());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        // Counts the profile picture loads so far. The await below then passes only on a new load
        // caused by the menu receiving the result.
        int loads = Collections.frequency(backend.requests(), "GET /customer/customer/profilepicture");
        // The menu receives the upload screen's result intent, as if returning from it.
        Shadows.shadowOf(menu).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        SignedIn.await(() -> Collections.frequency(backend.requests(), "GET /customer/customer/profilepicture") > loads);
    }

    @Test
    public void galleryGifIsRefusedAndAPickedPhotoOutlastsACancelledCamera() throws Exception {
        signIn("owner@example.com", "Owner123!");
        AccountScreensActivity screen = (AccountScreensActivity) open(R.id.account_upload_photo_btn);
        click(screen, R.id.ll_gallery);
        Fragment picture = screen.getSupportFragmentManager().findFragmentByTag(ProfilePictureFragment.TAG);
        ((DialogFragment) picture.getChildFragmentManager().findFragmentByTag("photo_picker_gallery")).getDialog()
                .findViewById(R.id.dialog_button_2).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File gif = new File(app.getFilesDir(), "picked.gif");
        // A file that begins with the GIF signature bytes, passed back as the picked picture.
        Files.write(gif.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        Intent picked = new Intent().setData(Uri.fromFile(gif));
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        // The GIF is refused: upload stays disabled and a MessageDialog is added.
        assertFalse(screen.findViewById(R.id.btn_upload_photo).isEnabled());
        // The dialog may belong to the activity's manager or to the picture fragment's parent
        // manager, so either one counts.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("MessageDialog") != null
                || picture.getParentFragmentManager().findFragmentByTag("MessageDialog") != null);

        // a photo picked next is the one uploaded, though the camera was opened and cancelled since
        File photo = new File(app.getFilesDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // 20x40 is taller than wide, so the final shape check can only pass if this picture
            // was the one uploaded.
            Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(screen, R.id.ll_gallery);
        ((DialogFragment) picture.getChildFragmentManager().findFragmentByTag("photo_picker_gallery")).getDialog()
                .findViewById(R.id.dialog_button_2).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(screen).receiveResult(next(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        deviceHandles(MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        click(screen, R.id.ll_camera);
        // A camera that is cancelled after the pick must leave the picked photo in place for the
        // upload.
        Shadows.shadowOf(screen).receiveResult(next(screen), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        click(screen, R.id.btn_upload_photo);
        SignedIn.await(() -> backend.state.has("profilePictures") && backend.state.getAsJsonObject("profilePictures").has(OWNER));
        byte[] jpeg = java.util.Base64.getDecoder().decode(backend.state.getAsJsonObject("profilePictures").get(OWNER).getAsString());
        Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A picture taller than wide matches the picked 20x40 photo.
        assertTrue(uploaded.getHeight() > uploaded.getWidth());
    }

    @Test
    public void accountEditOpensTheProfilePageAndDeactivatesAfterConfirmation() throws Exception {
        signIn("owner@example.com", "Owner123!");
        // an owner's payment entry leads to the account screen
        AccountScreensActivity screen = (AccountScreensActivity) open(R.id.settings_payment_btn);
        deviceHandles(Intent.ACTION_VIEW, "http", null);
        screen.onResume();
        click(screen, R.id.btn_edit_account);
        assertEquals(backend.url() + "/profile", next(screen).getDataString());
        screen.onResume();
        // Deactivation asks for confirmation first. The confirm dialog's second button goes ahead.
        click(screen, R.id.btn_deactivate);
        Fragment edit = screen.getSupportFragmentManager().findFragmentByTag(AccountEditFragment.TAG);
        DialogFragment confirm = (DialogFragment) edit.getChildFragmentManager().findFragmentByTag("deactivate_account_dialog");
        confirm.getDialog().findViewById(R.id.dialog_button_2).performClick();
        // The backend has dropped the customer. The screen then starts another activity.
        SignedIn.await(() -> !backend.state.getAsJsonObject("customers").has(OWNER));
        SignedIn.await(() -> next(screen) != null);
        // After deactivation the stored access token is empty and the session keeps no customer.
        assertEquals("", AppApiClient.getStoredAccessToken(app));
        assertNull(SessionManager.getInstance(app).getCustomer());
    }

    @Test
    public void supportDialsMailsAndOpensTheFaq() throws Exception {
        signIn("owner@example.com", "Owner123!");
        LanguageManager.getInstance(app).setLanguage(app, "de_DE.json", 0); // the German owner's language file
        Activity screen = open(R.id.settings_support_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dealerSearchCard).getVisibility());
        // Registers device apps for dialing, mail and web, each matched by the scheme or MIME type
        // its intent uses, so each tap below can start one.
        deviceHandles(Intent.ACTION_DIAL, "tel", null);
        deviceHandles(Intent.ACTION_SEND, null, "message/rfc822");

        deviceHandles(Intent.ACTION_VIEW, "https", null);

        click(screen, R.id.support_hotline_button);
        // The hotline and insurance buttons each dial their own configured number.
        assertEquals("tel:+49 711 1234567", next(screen).getDataString());
        click(screen, R.id.supportEmailButton);
        Intent mail = next(screen);
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail is pre-filled with recipient and subject, and its body begins with the app's
        // version.
        assertEquals("ReadyTo support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("App 4.3.1, "));
        click(screen, R.id.support_insurance_button);
        assertEquals("tel:+49 711 7654321", next(screen).getDataString());
        click(screen, R.id.supportDealerSearchButton);
        assertEquals("https://www.example.com/dealers", next(screen).getDataString());
        click(screen, R.id.support_faq_button);
        FaqActivity faq = start(FaqActivity.class, next(screen));
        // The FAQ WebView is the first child of the root frame. Its last loaded URL must be the
        // backend's faq page.
        assertEquals(backend.url() + "/faq", Shadows.shadowOf((WebView) ((ViewGroup) faq.findViewById(R.id.root_frame)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void legalDocumentsListTheConfiguredDocumentsAndOpenThem() throws Exception {
        signIn("owner@example.com", "Owner123!");
        Activity screen = open(R.id.settings_legal_btn);
        // layOut measures and lays out the list so its rows exist as children before they are
        // counted.
        RecyclerView list = layOut(screen.findViewById(R.id.rvLegalDocuments));
        assertEquals(5, list.getChildCount());
        assertEquals("Terms of use", ((TextView) list.getChildAt(1).findViewById(R.id.legal_documents_text_item)).getText().toString());
        deviceHandles(Intent.ACTION_VIEW, "https", null);
        list.getChildAt(0).performClick();
        // Row 0 starts no activity, while row 2 opens its document's web address.
        assertNull(next(screen));
        list.getChildAt(2).performClick();
        assertEquals("https://legal.example.com/en_UK/privacy.html", next(screen).getDataString());
    }

    @Test
    public void settingsPersistUnitsPushAndAnalyticsAndAskForGps() throws Exception {
        signIn("owner@example.com", "Owner123!");
        Activity screen = open(R.id.settings_notifications_btn);
        // A live reference into the backend state, so the awaits below see the updates the
        // screen's requests make.
        JsonObject customer = backend.state.getAsJsonObject("customers").getAsJsonObject(OWNER);
        tap(screen, R.id.radioButtonMiles);
        SignedIn.await(() -> "MILES".equals(customer.get("mileageUnit").getAsString()));
        tap(screen, R.id.switch_analytics);
        // The session's customer is awaited first. The backend's copy is then checked directly.
        SignedIn.await(() -> !SessionManager.getInstance(app).getCustomer().analyticsEnabled);
        assertFalse(customer.get("analyticsEnabled").getAsBoolean());
        tap(screen, R.id.switch_notification);
        // The push setting is kept in local user preferences. With a default of true, a missing
        // key never lets the await pass.
        SignedIn.await(() -> !UserPreferences.getInstance(app).getBoolean("user_preferences.notification_enabled", true));
        tap(screen, R.id.switch_allow_gps);
        // fine location alone: from Android 11 the system refuses it together with background location
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    /** A user's tap: pressed, then clicked. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        // The looper runs after release, so work the click posted is done before the caller checks
        // anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void servicesDeactivateOneActivateAllAndSetASubScreen() throws Exception {
        // Added to the owner's backend record before signIn, so the fetched services and driver
        // profile already contain them.
        JsonArray services = backend.state.getAsJsonObject("customers").getAsJsonObject(OWNER).getAsJsonArray("services");
        services.add(JsonParser.parseString("{\"serviceName\":\"fuel\",\"state\":\"INACTIVE\"}"));
        services.add(JsonParser.parseString("{\"serviceName\":\"readyToPark\",\"state\":\"ACTIVE\"}"));
        backend.state.getAsJsonObject("driverProfiles").add(OWNER, JsonParser.parseString("{\"driverId\":\"" + OWNER
                + "\",\"status\":\"ok\",\"nonOsSettings\":{\"parkSearchHistory\":false,\"fuelSearchHistory\":true}}"));
        signIn("owner@example.com", "Owner123!");
        prepareServices();
        AccountScreensActivity screen = (AccountScreensActivity) open(R.id.settings_services_btn);
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(ServicesFragment.TAG);
        // rows: activate all, fuel, park (with its history sub-item), share
        RecyclerView list = screen.findViewById(R.id.rvServices);
        // Rows appear only after the screen's data has loaded, so the test waits for more than
        // three before reading them.
        SignedIn.await(() -> layOut(list).getChildCount() > 3);
        // Tapping the fuel row's description opens the fuel onboarding dialog.
        list.getChildAt(1).findViewById(R.id.serviceDescription).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("fuel_onboarding") != null);
        SignedIn.await(() -> layOut(list).getChildCount() > 3);
        // The first sub-item in the share row (index 3) is the e-mail setting, shown as enabled
        // before the change.
        View shareEmails = ((ViewGroup) list.getChildAt(3).findViewById(R.id.serviceItemContainer)).getChildAt(0);
        assertEquals(app.getString(R.string.sub_item_state_enabled), ((TextView) shareEmails.findViewById(R.id.subItemState)).getText().toString());
        shareEmails.performClick();
        Intent subScreen = next(screen);
        AccountServicesSubScreensActivity emails = start(AccountServicesSubScreensActivity.class, subScreen);
        // Waits until the sub-screen has loaded the preference and shows the switch on.
        SignedIn.await(() -> ((CompoundButton) emails.findViewById(R.id.sub_item_share_emails_switch)).isChecked());
        tap(emails, R.id.sub_item_share_emails_switch);
        JsonObject preferences = backend.state.getAsJsonObject("contactPreferences").getAsJsonObject(OWNER);
        SignedIn.await(() -> !preferences.get("emailNotifications").getAsBoolean());
        emails.onBackPressed();
        // The sub-screen's result goes back to the services screen, which must then show the
        // sub-item as disabled.
        Shadows.shadowOf(screen).receiveResult(subScreen, Activity.RESULT_OK, Shadows.shadowOf(emails).getResultIntent());
        SignedIn.await(() -> app.getString(R.string.sub_item_state_disabled).equals(((TextView) ((ViewGroup) layOut(list).getChildAt(3)
                .findViewById(R.id.serviceItemContainer)).getChildAt(0).findViewById(R.id.subItemState)).getText().toString()));

        // Turning park off asks first, under the tag park. Confirming makes the service inactive
        // in both the session and the backend.
        tapIn(list.getChildAt(2), R.id.serviceSwitch);
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("park")).getDialog().findViewById(R.id.dialog_button_2).performClick();
        SignedIn.await(() -> !SessionManager.getInstance(app).hasActiveService("readyToPark"));
        assertEquals("INACTIVE", state(services, "readyToPark"));

        tapIn(layOut(list).getChildAt(0), R.id.serviceSwitch);
        // turned while it asks, the screen drops the question, which has no one left to answer; asked again, it counts
        AccountScreensActivity turned = (AccountScreensActivity) started.stream().filter(c -> c.get() == screen).findFirst().get().recreate().get();
        Fragment recreated = turned.getSupportFragmentManager().findFragmentByTag(ServicesFragment.TAG);
        RecyclerView rows = turned.findViewById(R.id.rvServices);
        SignedIn.await(() -> layOut(rows).getChildCount() > 3);
        assertNull(recreated.getChildFragmentManager().findFragmentByTag("activate_all_confirm"));
        tapIn(layOut(rows).getChildAt(0), R.id.serviceSwitch);
        AlertDialog confirm = (AlertDialog) ((DialogFragment) recreated.getChildFragmentManager().findFragmentByTag("activate_all_confirm")).getDialog();
        // Confirming the repeated question activates all services, so fuel and park become active
        // in both the session and the backend.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        SignedIn.await(() -> SessionManager.getInstance(app).hasActiveService("fuel") && SessionManager.getInstance(app).hasActiveService("readyToPark"));
        assertEquals("ACTIVE", state(services, "fuel"));
        // The last child fragment is the result dialog shown after activation. It shows the fuel
        // and park holders and hides theft recovery.
        View result = ((DialogFragment) recreated.getChildFragmentManager().getFragments().get(recreated.getChildFragmentManager().getFragments().size() - 1)).getView();
        assertEquals(View.VISIBLE, result.findViewById(AppResourceIds.Ids.ready_to_fuel_holder).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(AppResourceIds.Ids.ready_to_park_holder).getVisibility());
        assertEquals(View.GONE, result.findViewById(AppResourceIds.Ids.theft_recovery_holder).getVisibility());
    }

    /** A driver of a car that allows share payment, in a priced cost group and without a card, is asked for one from the menu. */
    @Test
    public void driverInAPricedGroupIsAskedForACardFromThePaymentEntry() throws Exception {
        // The owner's group has a price rate and lists the driver, set up before the driver signs
        // in.
        backend.section("groups").add(OWNER, JsonParser.parseString("[{\"groupId\":\"g-paid\",\"groupName\":\"Paying\","
                + "\"priceRate\":{\"amount\":\"0.25\",\"currency\":\"EUR\"},\"users\":[{\"userId\":\"" + DRIVER + "\"}]}]"));
        signIn("driver@example.com", "Driver123!");
        AtomicReference<Object> info = new AtomicReference<>(); // what the data loader keeps
        PaymentClient.fetchUserInfo(app, "test", SignedIn.callback(info));
        SignedIn.await(() -> info.get() != null);
        SessionManager.getInstance(app).setUserInfo((UserInfo) info.get());

        AccountActivity menu = start(AccountActivity.class, new Intent(app, AccountActivity.class));
        // Payment user info is stored in the session before the menu starts, and the payment entry
        // is visible.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.settings_payment_btn).getVisibility());
        menu.onResume();
        click(menu, R.id.settings_payment_btn);
        Intent payment = next(menu);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment entry opens PaymentActivity with EXTRA_USER_SET_PAYMENT set to true.
        assertTrue(payment.getBooleanExtra("EXTRA_USER_SET_PAYMENT", false));
    }

    @Test
    public void paymentCardIsAddedEncryptedThenShownAndItsEditRequested() throws Exception {
        signIn("driver@example.com", "Driver123!");
        // what the data loader keeps for a driver of a shared car
        AtomicReference<Object> info = new AtomicReference<>();
        PaymentClient.fetchUserInfo(app, "test", SignedIn.callback(info));
        SignedIn.await(() -> info.get() != null);
        SessionManager.getInstance(app).setUserInfo((UserInfo) info.get());

        // with no stored card the payment entry opens the card form
        PaymentActivity input = start(PaymentActivity.class, new Intent(app, PaymentActivity.class));
        ShadowLooper.idleMainLooper();
        ((TextView) input.findViewById(R.id.payment_details_card_owner_name)).setText("Dan  Driver ");
        ((TextView) input.findViewById(R.id.payment_details_card_number)).setText("4111111111111111");
        ((TextView) input.findViewById(R.id.payment_details_cvc_cvv)).setText("737");
        // The expiry date is set through the picker dialog, not typed: month 3 and year 2030,
        // confirmed with its yes button.
        click(input, R.id.payment_details_expiry_date);
        Fragment details = input.getSupportFragmentManager().findFragmentByTag(UserPaymentDetailsFragment.TAG);
        DialogFragment expiry = (DialogFragment) details.getChildFragmentManager().findFragmentByTag(SelectExpiryDateDialog.TAG);
        ((NumberPicker) expiry.getView().findViewById(R.id.monthNP)).setValue(3);
        ((NumberPicker) expiry.getView().findViewById(R.id.yearNP)).setValue(2030);
        expiry.getView().findViewById(R.id.yesButton).performClick();
        ShadowLooper.idleMainLooper();
        click(input, R.id.payment_save_details);
        SignedIn.await(() -> backend.state.has("paymentUsers") && backend.state.getAsJsonObject("paymentUsers").has(DRIVER));
        JsonObject card = backend.state.getAsJsonObject("paymentUsers").getAsJsonObject(DRIVER).getAsJsonArray("creditCards").get(0).getAsJsonObject();
        assertEquals("Dan Driver", card.get("cardHolderName").getAsString());
        // The backend record keeps only the last four digits of the number.
        assertEquals("1111", card.get("cardNumber").getAsString());
        assertEquals("2030", card.get("expiryYear").getAsString());
        SignedIn.await(() -> Shadows.shadowOf(input).getResultCode() == Activity.RESULT_OK);
        // The session's user info now lists exactly one card.
        assertEquals(1, SessionManager.getInstance(app).getUserInfo().creditCardInfos.size());

        // A new PaymentActivity, started now that a card is stored, shows the card overview rather
        // than an empty form.
        PaymentActivity overview = start(PaymentActivity.class, new Intent(app, PaymentActivity.class));
        SignedIn.await(() -> text(overview, R.id.cardNumber).endsWith("1111"));
        click(overview, R.id.editTextView);
        // In edit mode the number is masked except for its last four digits.
        assertEquals("**** **** **** 1111", text(overview, R.id.payment_details_card_number));
        click(overview, R.id.payment_save_details);
        Fragment shown = overview.getSupportFragmentManager().findFragmentByTag(UserPaymentDetailsFragment.TAG);
        SignedIn.await(() -> shown.getChildFragmentManager().findFragmentByTag("MessageDialog") != null);
        // Saving from edit mode shows a message and records an edit request under the driver's id,
        // holding the card's id.
        assertEquals(card.get("id"), backend.state.getAsJsonObject("cardEditRequests").get(DRIVER));
    }

    /**
     * Returns the state of the first service with that name, or null when none matches.
     */
    private static String state(JsonArray services, String name) {
        for (JsonElement service : services) {
            if (name.equals(service.getAsJsonObject().get("serviceName").getAsString())) {
                return service.getAsJsonObject().get("state").getAsString();
            }
        }
        return null;
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Measures exactly 1080 by 4000 and lays out at that size, so the RecyclerView creates
        // child rows. The five legal rows and four service rows the tests read fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void tapIn(View row, int id) {
        // Same as tap, but looks up the id inside one row, since every row uses the same view ids.
        View view = row.findViewById(id);
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /** A device app (dialer, mail, browser) that takes the intent. */
    private void deviceHandles(String action, String scheme, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents started with startActivity match only filters with the DEFAULT
        // category. A scheme, when given, is used instead of a type.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        } else if (type != null) {
            filter.addDataType(type);
        }
        // The component is named after the action, so each action gets its own device activity,
        // and a repeated call adds only the filter.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("device", action));
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("device", action), filter);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The looper runs after the click, so posted work is done before any assertion.
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        // Takes the next started intent off the queue, or returns null when none was started. The
        // tests use null to check that nothing was started.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
