package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import com.obvetix.readyto.AccountActivity;
import com.obvetix.readyto.AccountScreensActivity;
import com.obvetix.readyto.FaqActivity;
import com.obvetix.readyto.R;
import com.obvetix.readyto.SignedIn;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.fragments.menu.AccountEditFragment;
import unnamed.AppApiClient;
import unnamed.FileUtils;
import unnamed.PreferencesManager;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;

/**
 * J30-J37: a signed-in user opens the account menu (the intent MainActivity's account item
 * builds) and each entry's screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }
    private static final String OWNER = "11111111-1111-1111-1111-111111111111";
    private Backend backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        // lets ButterKnife's click debouncing (static) take taps again
        ShadowLooper.idleMainLooper();
        backend.stop();
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
        SessionManager.getInstance(app).setCustomer(null);
    }

    /** Login, then what the splash and onboarding keep after it: services file, customer, names. */
    private void signIn(String email, String password) {
        SignedIn.as(email, password);
        AtomicReference<Object> result = new AtomicReference<>();
        RemoteApi.fetchServices(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        FileUtils.writeFile(app, "services.json", new Gson().toJson(result.get()));
        result.set(null);
        RemoteApi.fetchTerms(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        FileUtils.writeFile(app, "tandc-config.json", new Gson().toJson(result.get()));
        result.set(null);
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(result));
        SignedIn.await(() -> result.get() != null);
        Customer customer = (Customer) result.get();
        UserPreferences.getInstance(app).putString("user_preferences.first_name", customer.firstName);
        UserPreferences.getInstance(app).putString("user_preferences.last_name", customer.lastName);
        UserPreferences.getInstance(app).putString("user_preferences.email", customer.email);
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
    }

    /** Opens the account menu, taps an entry and opens the screen it starts. */
    private Activity open(int entry) throws Exception {
        AccountActivity menu = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        menu.onResume();
        click(menu, entry);
        Intent screen = next(menu);
        Activity activity = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName())
                .asSubclass(Activity.class), screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void menuShowsTheOwnerAndOpensEachScreen() throws Exception {
        signIn("owner@example.com", "Owner123!");
        AccountActivity menu = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        assertEquals("Olivia Owner", text(menu, R.id.username_tv));
        assertEquals("owner@example.com", text(menu, R.id.account_users_email_tv));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.settings_services_btn).getVisibility());
        menu.onResume();
        menu.findViewById(R.id.settings_legal_btn).performClick();
        Intent screen = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(AccountScreensActivity.ScreenType.LEGAL_DOCUMENTS, screen.getSerializableExtra("key_menu_screen_type"));
    }

    @Test
    public void cameraPictureIsUploadedAndTheMenuReloadsIt() throws Exception {
        signIn("owner@example.com", "Owner123!");
        AccountActivity menu = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        menu.onResume();
        click(menu, R.id.account_upload_photo_btn);
        Intent request = next(menu);
        AccountScreensActivity screen = Robolectric.buildActivity(AccountScreensActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        deviceHandles(MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        click(screen, R.id.ll_camera);
        Intent capture = next(screen);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("de.smart.readyto.fileprovider", output.getAuthority());
        // the camera writes a picture taken sideways (EXIF orientation 6) into the given file
        File file = new File(app.getFilesDir(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Shadows.shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.btn_upload_photo).isEnabled());
        click(screen, R.id.btn_upload_photo);
        SignedIn.await(() -> backend.state.has("profilePictures") && backend.state.getAsJsonObject("profilePictures").has(OWNER));
        SignedIn.await(() -> !screen.findViewById(R.id.btn_upload_photo).isEnabled());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        int loads = Collections.frequency(backend.requests(), "GET /customer/customer/profilepicture");
        Shadows.shadowOf(menu).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        SignedIn.await(() -> Collections.frequency(backend.requests(), "GET /customer/customer/profilepicture") > loads);
    }

    @Test
    public void accountEditDeactivatesTheAccountAfterConfirmation() throws Exception {
        signIn("owner@example.com", "Owner123!");
        // an owner's payment entry leads to the account screen
        AccountScreensActivity screen = (AccountScreensActivity) open(R.id.settings_payment_btn);
        click(screen, R.id.btn_deactivate);
        Fragment edit = screen.getSupportFragmentManager().findFragmentByTag(AccountEditFragment.TAG);
        DialogFragment confirm = (DialogFragment) edit.getChildFragmentManager().findFragmentByTag("deactivate_account_dialog");
        confirm.getDialog().findViewById(R.id.dialog_button_2).performClick();
        SignedIn.await(() -> !backend.state.getAsJsonObject("customers").has(OWNER));
        SignedIn.await(() -> next(screen) != null);
        assertEquals("", AppApiClient.getStoredAccessToken(app));
        assertNull(SessionManager.getInstance(app).getCustomer());
    }

    @Test
    public void supportDialsMailsAndOpensTheFaq() throws Exception {
        signIn("owner@example.com", "Owner123!");
        Activity screen = open(R.id.settings_support_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dealerSearchCard).getVisibility());
        deviceHandles(Intent.ACTION_DIAL, "tel", null);
        deviceHandles(Intent.ACTION_SEND, null, "message/rfc822");

        click(screen, R.id.support_hotline_button);
        assertEquals("tel:" + text(screen, R.id.support_hotline_phone_number), next(screen).getDataString());
        click(screen, R.id.supportEmailButton);
        Intent mail = next(screen);
        assertEquals(text(screen, R.id.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(screen, R.id.support_faq_button);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, next(screen)).setup().get();
        assertEquals(backend.url() + "/faq", Shadows.shadowOf((WebView) ((ViewGroup) faq.findViewById(R.id.root_frame)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void legalDocumentsListTheConfiguredDocumentsAndOpenThem() throws Exception {
        signIn("owner@example.com", "Owner123!");
        Activity screen = open(R.id.settings_legal_btn);
        RecyclerView list = screen.findViewById(R.id.rvLegalDocuments);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getChildCount());
        assertEquals("Terms of use", ((TextView) list.getChildAt(1).findViewById(R.id.legal_documents_text_item)).getText().toString());
        deviceHandles(Intent.ACTION_VIEW, "https", null);
        list.getChildAt(0).performClick();
        assertNull(next(screen));
        list.getChildAt(2).performClick();
        assertEquals("https://legal.example.com/en_UK/privacy.html", next(screen).getDataString());
    }

    @Test
    public void settingsPersistUnitsPushAndAnalyticsAndAskForGps() throws Exception {
        signIn("owner@example.com", "Owner123!");
        Activity screen = open(R.id.settings_notifications_btn);
        JsonObject customer = backend.state.getAsJsonObject("customers").getAsJsonObject(OWNER);
        tap(screen, R.id.radioButtonMiles);
        SignedIn.await(() -> "MILES".equals(customer.get("mileageUnit").getAsString()));
        tap(screen, R.id.switch_analytics);
        SignedIn.await(() -> !SessionManager.getInstance(app).getCustomer().analyticsEnabled);
        assertFalse(customer.get("analyticsEnabled").getAsBoolean());
        tap(screen, R.id.switch_notification);
        SignedIn.await(() -> !UserPreferences.getInstance(app).getBoolean("user_preferences.notification_enabled", true));
        tap(screen, R.id.switch_allow_gps);
        assertTrue(Arrays.asList(Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /** A user's tap: pressed, then clicked. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /** A device app (dialer, mail, browser) that takes the intent. */
    private void deviceHandles(String action, String scheme, String type) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        } else if (type != null) {
            filter.addDataType(type);
        }
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("device", action));
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("device", action), filter);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void dump(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        } else if (v instanceof TextView && v.isShown()) {
            System.out.println("  T " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + ": " + ((TextView) v).getText());
        }
    }
}
