package com.obvetix.readyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.annotation.Config;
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
import unnamed.Callback2;
import unnamed.FileUtils;
import unnamed.LanguageUtils;
import unnamed.LegalInfoRepository;
import unnamed.PreferencesManager;
import unnamed.SessionStore;
import unnamed.TokenResponse2;

/**
 * J01 config, J02 token and J04 language files through the app's API client, J62 legal update check through the
 * legal module's service and its document view, all against the backend stand-in. (ReadyToApp joins once the services
 * module's DriverManager and FrameworkInterface compile; until then the plain Application hosts.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartCoreTest {
    private Backend backend;
    private Application app;

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the app's singletons outlive the test: its session and config go with its backend
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    @Test
    public void configThenLoginStoresTheTokenAndAWrongPasswordIsRefused() {
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());

        TokenResponse2 before = SessionStore.getInstance(app).getToken();
        result.set(null);
        client.login(app, "owner@example.com", "wrong", "test", callback(result));
        await(() -> result.get() != null);
        assertEquals(401, ((ApiException) result.get()).responseCode);
        assertEquals(before == null ? null : before.accessToken, AppApiClient.getStoredAccessToken(app).isEmpty()
                ? null : AppApiClient.getStoredAccessToken(app));

        result.set(null);
        client.login(app, "owner@example.com", "Owner123!", "test", callback(result));
        await(() -> result.get() != null);
        String token = ((TokenResponse2) result.get()).accessToken;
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
        assertTrue(FileUtils.writeFile(app, "de_DE.json", new Gson().toJson(result.get())));

        AtomicReference<Boolean> notified = new AtomicReference<>(false);
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { notified.set(true); }
        }, new IntentFilter("LanguageUpdate.notify_all"));
        LanguageUtils.setLanguage(app, "de_DE.json", 1);
        ShadowLooper.idleMainLooper();
        assertTrue(notified.get());
        assertEquals("Bitte ein Land angeben", LanguageUtils.translateResource(app, R.string.ERROR_ENTER_COUNTRY));
        LanguageUtils.setLanguage(app, "en_UK.json", 2);
        assertEquals("Please enter a country", LanguageUtils.translateResource(app, R.string.ERROR_ENTER_COUNTRY));
    }

    @Test
    public void legalUpdateCheckAsksForAcceptanceUntilTheTermsAreAccepted() throws Exception {
        AtomicReference<Boolean> required = new AtomicReference<>();
        AtomicReference<LegalInfoPackageList> fetched = new AtomicReference<>();
        LDSSONotificationReceiver receiver = new LDSSONotificationReceiver(LocalBroadcastManager.getInstance(app)) {
            @Override public void onShowLoadingScreen() { }
            @Override public void onHideLoadingScreen() { }
            @Override public void onUpdateCheckCompleted(boolean acceptanceRequired) { required.set(acceptanceRequired); }
            @Override public void onLegalInfoPackageListFetched(LegalInfoPackageList list) { fetched.set(list); }
        };
        receiver.registerNotificationReceiver();

        runUpdateCheck();
        await(() -> required.get() != null);
        assertTrue(required.get());
        assertEquals(13, fetched.get().getLegalInfoPackageList().size());
        assertTrue(fetched.get().getLegalInfoPackageList().get(0).getLegalInfo(LegalInfoType.TERMS_OF_USE)
                .getHtmlContent().contains("Terms of use"));

        LDSSO.acceptTermsOfUse(app, LDSSO.APP_IDENTIFIER);
        required.set(null);
        fetched.set(null);
        runUpdateCheck();
        await(() -> required.get() != null);
        assertFalse(required.get());
        assertNull(fetched.get());
    }

    @Test
    public void documentViewStoresTheBundledDocumentsSoAcceptingWorksOffline() throws Exception {
        Intent intent = new Intent(app, LegalInfoActivity.class)
                .putExtra("viewFromDataProtectionDialog", true)
                .putExtra("ExtraAppIdentifier", LDSSO.APP_IDENTIFIER)
                .putExtra("ExtraLegalInfoLanguage", "DE")
                .putExtra("ExtraLegalInfoType", "termsOfUse")
                .putParcelableArrayListExtra("extra_local_legal_info_package_list",
                        new ArrayList<>(LegalInfoRepository.getLegalInfoPackages()));
        LegalInfoActivity activity = Robolectric.buildActivity(LegalInfoActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Terms of use"));

        LDSSO.acceptTermsOfUse(app, LDSSO.APP_IDENTIFIER);
        assertTrue(new PersistenceManager(app).loadLegalInfoPackageList(LDSSO.APP_IDENTIFIER)
                .getLegalStatus().getAccepted());
    }

    private void runUpdateCheck() {
        LDSSOService.startService(app, LDSSO.APP_IDENTIFIER, LegalInfoRepository.getLegalInfoPackages());
        Intent intent = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(LDSSOService.class, intent).create().startCommand(0, 1);
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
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
