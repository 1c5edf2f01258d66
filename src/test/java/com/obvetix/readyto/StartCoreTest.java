/*
 * Runs the app start against a new Backend for each test. The screen tests drive real screens from
 * the launcher intent and keep every ActivityController they build in started, so that the
 * teardown can destroy them before resetting the singletons, preferences, token listener and
 * config the app keeps between tests. These tests wait with pump, which moves the main looper's
 * clock forward in 20 ms steps and runs any started LDSSOService by hand. The API and legal tests
 * call the client, the service or the legal screens directly and wait with await. launchToLogin
 * and logIn are the shared route to the screen a login starts, while signedInHome logs in through
 * SignedIn and opens MainActivity directly.
 */
package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.obvetix.readyto.legal.LegalSelectCountryActivity;
import com.obvetix.readyto.legal.LegalTermsOfUseActivity;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomEditText;
import com.obvetix.readyto.ui.fragments.DriverHomeFragment;
import com.obvetix.readyto.ui.fragments.OwnerHomeFragment;
import com.obvetix.readyto.ui.fragments.intro.LoginFragment;
import com.obvetix.readyto.ui.fragments.intro.SplashFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.RemoteApi;
import unnamed.SessionManager;
import unnamed.UserPreferences;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.ldsso.LDSSO;
import com.ixtatia.ldsso.LDSSONotificationReceiver;
import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.data.LegalInfoType;
import com.ixtatia.ldsso.gui.LegalInfoActivity;
import com.ixtatia.ldsso.manager.PersistenceManager;
import com.ixtatia.ldsso.service.LDSSOService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ApiConfigHolder;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.ApiException;
import unnamed.BaseDialog;
import unnamed.Callback2;
import unnamed.FileUtils;
import unnamed.LanguageUtils;
import unnamed.LegalInfoRepository;
import unnamed.PreferencesManager;
import unnamed.SessionStore;
import unnamed.TokenResponse;

/**
 * The start path under the manifest's ReadyToApp: the launcher and splash, legal acceptance, login and
 * routing, the main screen, logout; config, token and language files through the app's API client,
 * the legal update check and document view, all against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCoreTest {
    private Backend backend;
    private Application app;

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startBackend() throws Exception {
        // The backend is started before anything else so the app's first requests reach it, and
        // each test gets a fresh state.
        backend = Backend.start();
        // The application from the manifest, which the first test checks to be ReadyToApp.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        // the screens end, so none of them still follows the session's singletons
        for (ActivityController<?> activity : started) {
            // Screens are destroyed in the order they were started.
            activity.pause().stop().destroy();
        }
        backend.stop();
        // the app's singletons outlive the test: its session and config go with its backend
        Utils.clearSession(app);
        // the first-run prompts and pages come again for the next test
        for (String firstRun : new String[] {"notification_ask_first_time", "demo_screens", "ibm_onboarding"}) {
            // The flags are set back to true, as on a first run, so the notification prompt, the
            // demo pages and the onboarding appear again.
            UserPreferences.getInstance(app).putBoolean("user_preferences." + firstRun, true);
        }
        // ReadyToApp's FrameworkInterface hands the services module's token renewal to the app
        com.ibm.cio.be.daimler.readyTo.general.security.StateMachine.setTokenErrorListener(null);
        // Dropping the stored token and the cached config makes the next test's requests start
        // without a login and fetch the config again.
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    @Test
    public void launcherSplashLegalAcceptanceAndLoginReachTheOwnerHomeAndASecondStartSkipsTheLogin() {
        // Later steps use ReadyToApp's framework instance, so the test first makes sure the
        // manifest runs it.
        assertTrue(app instanceof ReadyToApp);
        unnamed.SessionManager.getInstance(app).setElectric(false); // a new device knows no car yet
        IntroActivity intro = launchToLogin();
        Intent next = logIn(intro, "owner@example.com", "Owner123!");
        // The login takes the car's engine beside its prompts; the home reads it when it opens
        pump(() -> unnamed.SessionManager.getInstance(app).electric);
        // The screen is built from the intent the intro started, as the system would build it.
        MainActivity main = start(MainActivity.class, next);
        // The owner's role makes MainActivity add the owner home.
        pump(() -> main.getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG) != null);
        // The seeded electric car has the charge tile
        pump(() -> main.findViewById(R.id.tile_support).isShown());
        // The account menu
        Shadows.shadowOf(main).clickMenuItem(R.id.account_info);
        // Robolectric only records the start, so the account screen is checked by the component of
        // the recorded intent.
        assertEquals(AccountActivity.class.getName(), nextActivity().getComponent().getClassName());

        // A second start with the same launcher intent finds the login kept, so the intro goes
        // straight to MainActivity and never adds the login form.
        IntroActivity again = start(IntroActivity.class, intro.getIntent());
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertNull(again.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndADriverReachesTheDriverHome() {
        IntroActivity intro = launchToLogin();
        LoginFragment login = (LoginFragment) intro.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG);
        submit(login, "driver@example.com", "wrong");
        // A refused login shows its error as a MessageDialog among the login fragment's children.
        pump(() -> login.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog));
        // The app's record of started activities is empty, so the wrong password starts no screen.
        assertNull(Shadows.shadowOf(app).peekNextStartedActivity());

        // The same intro with the right password. The driver's role decides that MainActivity adds
        // the driver home.
        MainActivity main = start(MainActivity.class, logIn(intro, "driver@example.com", "Driver123!"));
        pump(() -> main.getSupportFragmentManager().findFragmentByTag(DriverHomeFragment.TAG) != null);
        // The owner home must be missing, so the role picks exactly one home.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(OwnerHomeFragment.TAG));
    }

    @Test
    public void mainScreenAsksForAnalyticsConsentOnceAndLogoutClearsTheSessionAndReturnsToTheIntroToLogInAgain() {
        Intent home = logIn(launchToLogin(), "driver@example.com", "Driver123!");
        // The choice is cleared after the login but before the main screen opens, so the screen
        // finds none and asks.
        SessionManager.getInstance(app).getCustomer().analyticsEnabled = null;
        MainActivity main = start(MainActivity.class, home);
        pump(() -> main.getSupportFragmentManager().findFragmentByTag("analytics_enabled") != null);
        TwoChoiceMessageDialog consent = (TwoChoiceMessageDialog) main.getSupportFragmentManager().findFragmentByTag("analytics_enabled");
        // On this dialog button 1 stores false, which the check below reads back from the backend
        // to show it was sent and not only kept in the session.
        consent.getView().findViewById(R.id.dialog_button_1).performClick();
        pump(() -> Boolean.FALSE.equals(SessionManager.getInstance(app).getCustomer().analyticsEnabled));
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        pump(() -> customer.get() != null);
        assertEquals(Boolean.FALSE, ((Customer) customer.get()).analyticsEnabled);

        // A profile is put into the static storage first, so the check after logout shows that
        // logout clears it.
        com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage.DRIVER_PROFILE = new com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile();
        // Logout is expected to start the intro and clear the customer, the token and the
        // logged_in flag, which the checks below go through.
        Utils.logout(main);
        Intent intro = nextActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertNull(com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage.DRIVER_PROFILE); // the services module's driver goes too
        assertNull(SessionManager.getInstance(app).getCustomer());
        assertNull(SessionStore.getInstance(app).getToken());
        assertFalse(UserPreferences.getInstance(app).getBoolean("user_preferences.logged_in", false));
        // the accepted terms stand: the legal check finds nothing new and leaves the login form
        IntroActivity again = start(IntroActivity.class, intro);
        pump(() -> again.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG) != null);
        // Logging in again from the restarted intro reaches MainActivity.
        assertEquals(MainActivity.class.getName(), logIn(again, "driver@example.com", "Driver123!").getComponent().getClassName());
    }

    @Test
    public void theIntroAsksADriverWithoutAnAnalyticsChoiceAndYesStoresTheConsent() {
        IntroActivity intro = launchToLogin();
        logIn(intro, "driver@example.com", "Driver123!");
        SessionManager.getInstance(app).getCustomer().analyticsEnabled = null;
        // The next screen is started by hand after the choice was cleared, so the intro asks here
        // instead of the main screen.
        IntroActivity.launchNextScreen(intro);
        pump(() -> intro.getSupportFragmentManager().findFragmentByTag("analytics_enabled") != null);
        TwoChoiceMessageDialog consent = (TwoChoiceMessageDialog) intro.getSupportFragmentManager().findFragmentByTag("analytics_enabled");
        // Here button 1 carries the yes text, and clicking it must store true.
        assertEquals(app.getString(R.string.yes), ((TextView) consent.getView().findViewById(R.id.dialog_button_1)).getText().toString());
        consent.getView().findViewById(R.id.dialog_button_1).performClick();
        pump(() -> Boolean.TRUE.equals(SessionManager.getInstance(app).getCustomer().analyticsEnabled));
        // Once answered, the intro goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void languageFilesWithoutUpdateTimeAreStillDownloadedAtTheFirstStart() {
        // updateTime is removed from every language entry of the served config before the first
        // start.
        for (com.google.gson.JsonElement language : backend.section("files")
                .getAsJsonObject("/config/v4.1/android/config.json").getAsJsonArray("languages")) {
            language.getAsJsonObject().remove("updateTime");
        }
        launchToLogin();
        // Even so, the language file must be written under the name the preferences hold.
        assertTrue(FileUtils.fileExists(app, UserPreferences.getInstance(app).getLanguageFileName()));
    }

    @Test
    public void aVersionBelowTheLastSupportedOneStopsAtTheForcedUpdate() {
        // lastSupportedVersion and latestVersion in the served config are both raised to 206000,
        // and the test expects the running build to be older, so the splash shows the forced
        // update.
        backend.section("files").getAsJsonObject("/config/v4.1/android/config.json").addProperty("lastSupportedVersion", 206000);
        backend.section("files").getAsJsonObject("/config/v4.1/android/config.json").addProperty("latestVersion", 206000);
        IntroActivity intro = start(IntroActivity.class, null);
        SplashFragment splash = (SplashFragment) intro.getSupportFragmentManager().findFragmentById(R.id.splash_container);
        // The update dialog is a child of the splash fragment, not of the activity.
        pump(() -> splash.getChildFragmentManager().findFragmentByTag("update_dialog") != null);
        // no skip button: neither the legal check nor the login comes
        assertFalse(((BaseDialog) splash.getChildFragmentManager().findFragmentByTag("update_dialog")).getView()
                .findViewById(R.id.dialog_button_1).isShown());
        // Five seconds on the clock let any delayed step run, so the checks below show the start
        // has halted: no service has started and the content container is still empty.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(app).peekNextStartedService());
        assertNull(intro.getSupportFragmentManager().findFragmentById(R.id.content_container));
    }

    @Test
    public void aStartedTheftRecoveryCoversTheOwnerHomeAndItsButtonStartsTheTheftModule() {
        com.google.gson.JsonObject theft = new com.google.gson.JsonObject();
        theft.addProperty("serviceName", "theftRecovery");
        theft.addProperty("state", "ACTIVE");
        // An ACTIVE theftRecovery service is added to the owner's customer record before login, so
        // the home knows the owner has that service.
        backend.section("customers").getAsJsonObject(OWNER).getAsJsonArray("services").add(theft);
        MainActivity main = signedInHome("owner@example.com", "Owner123!");
        // The framework's driver has to reach PREPARED first, and while the status shows no theft
        // the overlay stays hidden.
        pump(() -> ReadyToApp.getFrameworkInstance().status == unnamed.DriverManager.DriverStatusState.PREPARED);
        assertFalse(main.findViewById(R.id.theft_recovery_active_overlay).isShown());

        // The owner's driver profile status on the backend changes after the home has loaded.
        backend.section("driverProfiles").getAsJsonObject(OWNER).addProperty("status", "TheftRecoveryStarted");
        // a status answer to a fetch sent before the change may land after the resume's: coming back to the screen fetches again
        BooleanSupplier overlayShown = () -> main.findViewById(R.id.theft_recovery_active_overlay).isShown();
        // At most five pause and resume rounds, each pumping for up to 4000 ms, so at most 20 s
        // pass before the final check.
        for (int tries = 0; tries < 5 && !overlayShown.getAsBoolean(); tries++) {
            // The last controller in started is main's, because signedInHome started it last.
            started.get(started.size() - 1).pause().resume();
            pumpFor(4000, overlayShown);
        }
        assertTrue(overlayShown.getAsBoolean());
        main.findViewById(R.id.btn_theft_service).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        // compareAndSet keeps the first started intent that names a component, and intents without
        // one are taken off the record and ignored.
        pump(() -> {
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            opened.compareAndSet(null, next != null && next.getComponent() != null ? next : null);
            return opened.get() != null;
        });
        assertEquals(com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity.class.getName(),
                opened.get().getComponent().getClassName());
    }

    @Test
    public void theOwnerSeesTheMessageForTheirCountryOnce() {
        // Country DE in the preferences picks the DE entry of messagesOwner over UK.
        UserPreferences.getInstance(app).putString("user_preferences.country", "DE");
        com.google.gson.JsonObject messages = new com.google.gson.JsonObject();
        messages.addProperty("DE", "Hallo Halter");
        messages.addProperty("UK", "Hello owner");
        backend.section("files").getAsJsonObject("/config/v4.1/android/config.json").add("messagesOwner", messages);
        MainActivity main = signedInHome("owner@example.com", "Owner123!");
        pump(() -> message(main) != null);
        // The message dialog carries its text in the arg_dialog_message argument.
        assertEquals("Hallo Halter", message(main).getArguments().getString("arg_dialog_message"));

        // A second MainActivity with no new login shows no message, so the message for a country
        // comes only once.
        MainActivity again = start(MainActivity.class, null);
        ShadowLooper.idleMainLooper();
        assertNull(message(again));
    }

    private static androidx.fragment.app.Fragment message(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageDialog).findFirst().orElse(null);
    }

    /**
     * The customer id the backend seeds for the owner, under which its customer and driver profile
     * records are kept.
     */
    private static final String OWNER = "11111111-1111-1111-1111-111111111111";

    /** Signed in with the customer fetched, the main screen as the intro starts it. */
    private MainActivity signedInHome(String email, String password) {
        SignedIn.as(email, password);
        AtomicReference<Object> customer = new AtomicReference<>();
        RemoteApi.fetchCustomer(app, "test", SignedIn.callback(customer));
        pump(() -> customer.get() != null);
        // The logged_in flag makes MainActivity treat the session as set up, as it is after the
        // intro's login.
        UserPreferences.getInstance(app).putBoolean("user_preferences.logged_in", true);
        // No intent is given, which leaves MainActivity without any extras from the intro.
        return start(MainActivity.class, null);
    }

    /**
     * Every controller built by start, in order. The teardown destroys them all and the theft test
     * takes the last one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs the whole creation path up to resume and visible, so the returned activity is
        // on screen.
        ActivityController<A> activity = Robolectric.buildActivity(type, intent).setup();
        started.add(activity);
        return activity.get();
    }

    /** From the manifest's launcher through the splash and the legal acceptance to the login form. */
    private IntroActivity launchToLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved through the package manager, so findFirst().get()
        // throws if the manifest's launcher entry is not IntroActivity.
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).stream()
                .map(info -> info.activityInfo.name).filter(IntroActivity.class.getName()::equals).findFirst().get());
        IntroActivity intro = start(IntroActivity.class, launch);
        // The splash fragment has to be in place right after setup, before any looper idling.
        assertTrue(intro.getSupportFragmentManager().findFragmentById(R.id.splash_container) instanceof SplashFragment);
        // The splash starts the legal country selection, and the test builds that screen from the
        // recorded intent.
        Intent legal = nextActivity();
        assertEquals(LegalSelectCountryActivity.class.getName(), legal.getComponent().getClassName());
        LegalSelectCountryActivity select = start(LegalSelectCountryActivity.class, legal);
        select.findViewById(R.id.countryClick).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The first country from the list dialog is picked, and the idle lets the choice apply
        // before Next is clicked.
        ShadowLooper.idleMainLooper();
        select.findViewById(R.id.buttonNext).performClick();
        assertTrue(select.isFinishing());
        // The legal screen's result code is handed back to the intro by hand, and the intro then
        // goes on to the demo pages or the login.
        Shadows.shadowOf(intro).receiveResult(legal, Shadows.shadowOf(select).getResultCode(), null);
        // the demo pages come on the first start only
        pump(() -> intro.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);
        // If the demo pages are shown, skip leads to the login. On later starts the login comes
        // directly.
        if (intro.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG) == null) {
            intro.findViewById(R.id.skip_button).performClick();
        }
        pump(() -> intro.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG) != null);
        return intro;
    }

    /** Logs in with the location permission granted, answers the notification prompt; the screen the intro starts. */
    private Intent logIn(IntroActivity intro, String email, String password) {
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The dialog shown before the login, so a prompt the login opens can be told apart from an
        // older one.
        Dialog before = ShadowDialog.getLatestDialog();
        submit((LoginFragment) intro.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG), email, password);
        // the notification prompt comes on the first login only
        pump(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Only a new dialog is answered, with its positive button. Otherwise the intro has already
        // started the next screen.
        if (ShadowDialog.getLatestDialog() != before) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Returns and removes the intent of the screen the intro started.
        return nextActivity();
    }

    private static void submit(LoginFragment login, String email, String password) {
        ((EditText) login.getView().findViewById(R.id.emailET)).setText(email);
        ((EditText) login.getView().findViewById(R.id.passwordET)).setText(password);
        // Clicking the action button sends the login to the backend, and the caller waits for the
        // answer.
        login.getView().findViewById(R.id.actionButton).performClick();
    }

    private Intent nextActivity() {
        // Waiting uses peek, which leaves the intent in place, and get then takes it, so each call
        // uses up one started activity.
        pump(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper with the clock (the splash animation) and the started services, as the device would. */
    private void pump(BooleanSupplier condition) {
        // A 20000 ms budget, which covers the screen flows and their network answers.
        assertTrue("timed out", pumpFor(20000, condition));
    }

    private boolean pumpFor(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The clock moves 20 ms each round, so timed steps such as the splash animation go
            // forward.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Robolectric only records started services, so an LDSSOService start is run here by
            // creating the service and delivering one start command with startId 1.
            Intent service = Shadows.shadowOf(app).getNextStartedService();
            if (service != null && LDSSOService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(LDSSOService.class, service).create().startCommand(0, 1);
            }
            try {
                // The short sleep lets network answers arrive from other threads.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        // The condition is read once more at the end, so a caller can retry, as the theft test
        // does.
        return condition.getAsBoolean();
    }

    @Test
    public void configThenLoginStoresTheTokenAndAWrongPasswordIsRefused() {
        // The client is built from the app's API config directly, without going through any
        // screen.
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        // The config is stored first, since the login calls below go through the client that this
        // config sets up.
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());

        // The token held before, possibly null, so the test can show that the refused login leaves
        // it as it was.
        TokenResponse before = SessionStore.getInstance(app).getToken();
        result.set(null);
        client.login(app, "owner@example.com", "wrong", "test", callback(result));
        await(() -> result.get() != null);
        // A refused login reaches onFailure with an ApiException carrying 401.
        assertEquals(401, ((ApiException) result.get()).responseCode);
        // An empty stored token counts as null here, so "no token before" and "no token after"
        // compare equal.
        assertEquals(before == null ? null : before.accessToken, AppApiClient.getStoredAccessToken(app).isEmpty()
                ? null : AppApiClient.getStoredAccessToken(app));

        result.set(null);
        client.login(app, "owner@example.com", "Owner123!", "test", callback(result));
        await(() -> result.get() != null);
        // A successful login's access token must match both SessionStore's token and the client's
        // stored token.
        String token = ((TokenResponse) result.get()).accessToken;
        assertEquals(token, SessionStore.getInstance(app).getToken().accessToken);
        assertEquals(token, AppApiClient.getStoredAccessToken(app));
    }

    @Test
    public void downloadedLanguageFileTranslatesTheScreensAndTellsThemToRefresh() {
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        result.set(null);
        client.getLanguage2(app, "de_DE.json", "test", callback(result));
        await(() -> result.get() != null);
        // The parsed answer is written back as JSON under the file name that setLanguage then
        // loads.
        assertTrue(FileUtils.writeFile(app, "de_DE.json", new Gson().toJson(result.get())));

        AtomicReference<Boolean> notified = new AtomicReference<>(false);
        // Listens for the broadcast that setLanguage sends so that screens refresh.
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { notified.set(true); }
        }, new IntentFilter("LanguageUpdate.notify_all"));
        LanguageUtils.setLanguage(app, "de_DE.json", 1);
        // The idle delivers the broadcast to the receiver registered above.
        ShadowLooper.idleMainLooper();
        assertTrue(notified.get());
        assertEquals("Bitte ein Land angeben", LanguageUtils.translateResource(app, R.string.ERROR_ENTER_COUNTRY));
        // a field keeps what the user typed over its key's text through the refresh
        CustomEditText keyed = new CustomEditText(app);
        CustomEditText typed = new CustomEditText(app);
        keyed.setText(app.getString(R.string.ERROR_ENTER_COUNTRY));
        typed.setText(app.getString(R.string.ERROR_ENTER_COUNTRY));
        // The typed field's text is replaced in place, so it no longer matches the key's
        // translation.
        typed.getText().replace(0, typed.length(), "Austria");
        LanguageUtils.setLanguage(app, "en_UK.json", 2);
        assertEquals("Please enter a country", LanguageUtils.translateResource(app, R.string.ERROR_ENTER_COUNTRY));
        // After the switch to English, refresh updates the field that still shows the German text
        // and leaves the typed one as it is.
        keyed.refresh();
        typed.refresh();
        assertEquals("Please enter a country", keyed.getText().toString());
        assertEquals("Austria", typed.getText().toString());
    }

    @Test
    public void legalUpdateCheckAsksForAcceptanceUntilTheTermsAreAccepted() throws Exception {
        AtomicReference<Boolean> required = new AtomicReference<>();
        AtomicReference<LegalInfoPackageList> fetched = new AtomicReference<>();
        AtomicReference<Boolean> hidden = new AtomicReference<>(false);
        // Listens to the legal library's local broadcasts, with each callback recording what the
        // check reported.
        LDSSONotificationReceiver receiver = new LDSSONotificationReceiver(LocalBroadcastManager.getInstance(app)) {
            @Override public void onShowLoadingScreen() { }
            @Override public void onHideLoadingScreen() { hidden.set(true); }
            @Override public void onUpdateCheckCompleted(boolean acceptanceRequired) { required.set(acceptanceRequired); }
            @Override public void onLegalInfoPackageListFetched(LegalInfoPackageList list) { fetched.set(list); }
        };
        receiver.registerNotificationReceiver();

        // Nothing has been accepted on the first check, so acceptance is required and the package
        // list is delivered.
        runUpdateCheck();
        await(() -> required.get() != null);
        assertTrue(required.get());
        // The delivered list holds the bundled packages, and the first one's terms carry the
        // expected text.
        assertEquals(13, fetched.get().getLegalInfoPackageList().size());
        assertTrue(fetched.get().getLegalInfoPackageList().get(0).getLegalInfo(LegalInfoType.TERMS_OF_USE)
                .getHtmlContent().contains("Terms of use"));

        // The terms are accepted before the second check, and the records are reset so only the
        // second check's reports count.
        LDSSO.acceptTermsOfUse(app, LDSSO.APP_IDENTIFIER);
        required.set(null);
        fetched.set(null);
        hidden.set(false);
        runUpdateCheck();
        // The loading screen is hidden when a check ends, so this marks the second check as done
        // even though it reports nothing else.
        await(() -> hidden.get());
        assertNull(required.get()); // nothing new: nothing for the app to act on
        assertNull(fetched.get());
    }

    @Test
    public void documentViewStoresTheBundledDocumentsSoAcceptingWorksOffline() throws Exception {
        // The extras match how the data protection dialog opens the view, with the bundled
        // packages passed in the intent instead of fetched.
        Intent intent = new Intent(app, LegalInfoActivity.class)
                .putExtra("viewFromDataProtectionDialog", true)
                .putExtra("ExtraAppIdentifier", LDSSO.APP_IDENTIFIER)
                .putExtra("ExtraLegalInfoLanguage", "DE")
                .putExtra("ExtraLegalInfoType", "termsOfUse")
                .putParcelableArrayListExtra("extra_local_legal_info_package_list",
                        new ArrayList<>(LegalInfoRepository.getLegalInfoPackages()));
        LegalInfoActivity activity = start(LegalInfoActivity.class, intent);
        // The WebView is taken as the first child of the content frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Terms of use"));

        // Accepting works without an update check, because the view stored the bundled packages,
        // and the stored status then reads accepted.
        LDSSO.acceptTermsOfUse(app, LDSSO.APP_IDENTIFIER);
        assertTrue(new PersistenceManager(app).loadLegalInfoPackageList(LDSSO.APP_IDENTIFIER)
                .getLegalStatus().getAccepted());
    }

    @Test
    public void legalOverviewOpensTheTermsOfUseWhichShareAsHtml() throws Exception {
        runUpdateCheck();
        // The overview reads the stored package list, so the update check runs first. Loading
        // throws until the service has written the list, and that counts as not ready.
        pump(() -> {
            try {
                return new PersistenceManager(app).loadLegalInfoPackageList(LDSSO.APP_IDENTIFIER) != null;
            } catch (Exception notYet) {
                return false;
            }
        });
        LegalOverviewActivity overview = start(LegalOverviewActivity.class, LegalOverviewActivity.createIntent(app));
        ListView list = overview.findViewById(com.ixtatia.ldsso.R.id.ldsso_list);
        // The row is clicked at the TERMS_OF_USE ordinal, which relies on the list showing the
        // types in enum order.
        Shadows.shadowOf(list).performItemClick(LegalInfoType.TERMS_OF_USE.ordinal());
        LegalTermsOfUseActivity terms = start(LegalTermsOfUseActivity.class, Shadows.shadowOf(overview).getNextStartedActivity());
        // FileProvider keeps each authority's roots for the process: this test's files directory is new
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Shadows.shadowOf(terms).clickMenuItem(com.ixtatia.ldsso.R.id.action_share);
        // The share action starts a chooser, and the intent being shared is in its EXTRA_INTENT.
        Intent share = Shadows.shadowOf(terms).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority the app's FileProvider is registered under. The shared file is found by
        // the uri's last path segment directly under the files directory.
        assertEquals("de.smart.readyto.fileprovider", uri.getAuthority());
        java.io.File shared = new java.io.File(app.getFilesDir(), uri.getLastPathSegment());
        assertTrue(new String(java.nio.file.Files.readAllBytes(shared.toPath()), "UTF-8").contains("Terms of use"));
    }

    private void runUpdateCheck() {
        // startService only records the intent, so the service is built from it and given one
        // start command, and the check runs inside the test.
        LDSSOService.startService(app, LDSSO.APP_IDENTIFIER, LegalInfoRepository.getLegalInfoPackages());
        Intent intent = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(LDSSOService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Unlike SignedIn.callback, a null success value stays null here, so waiting for a non-null
     * result needs a call that answers with a value.
     */
    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
        // Waits at most 20000 ms, idling the main looper and then sleeping 20 ms each round, and
        // fails with "timed out" if the condition still does not hold.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
