package drop;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ApiConfigHolder;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.PreferencesManager;
import unnamed.TanAuthorization;

/**
 * J60 parcel drop through the app's API client against the backend stand-in (DropActivity joins once
 * its bases compile): a TAN is generated, given a note and a shop, and revoked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DropClientTest {
    private Backend backend;
    private Application app;
    private AppApiClient client;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        result.set(null);
        client.login(app, "owner@example.com", "Owner123!", "test", callback(result));
        await(() -> result.get() != null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the app's singletons outlive the test: its session and config go with its backend
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    @Test
    public void tanIsCreatedNotedAndRevoked() {
        HashMap<String, String> body = new HashMap<>();
        body.put("comment", "");
        body.put("shopId", "");
        body.put("vin", "WME4530421Y000001");
        AtomicReference<Object> result = new AtomicReference<>();
        client.createTan(app, body, "test", callback(result));
        await(() -> result.get() != null);
        String tan = ((TanAuthorization) result.get()).tan;

        body.put("comment", "Leave it at the door");
        body.put("shopId", "shop-1");
        result.set(null);
        client.updateTan(app, body, tan, "test", callback(result));
        await(() -> result.get() != null);
        assertEquals("Leave it at the door", ((TanAuthorization) result.get()).comment);

        result.set(null);
        client.deleteTan2(app, tan, "test", callback(result));
        await(() -> result.get() != null);
        result.set(null);
        client.getTans2(app, "test", callback(result));
        await(() -> result.get() != null);
        TanAuthorization stored = ((List<TanAuthorization>) result.get()).get(0);
        assertEquals(tan, stored.tan);
        assertEquals("shop-1", stored.shopId);
        assertEquals(TanAuthorization.AuthorizationState.REVOKED, stored.state);
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value == null ? Boolean.TRUE : value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
