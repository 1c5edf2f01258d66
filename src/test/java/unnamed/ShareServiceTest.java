package unnamed;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The share settings calls against the backend stand-in, signed in as the driver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareServiceTest {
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
    public void preferencesAreStoredAndReadBackAndAnInsuranceIsFiled() {
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        result.set(null);
        client.login(app, "driver@example.com", "Driver123!", "test", callback(result));
        await(() -> result.get() != null);

        ShareService service = ShareService.getInstance(app, ApiConfigHolder.getConfig(app));
        NotificationSettings2 wanted = new NotificationSettings2();
        wanted.emailNotifications = true;
        result.set(null);
        service.updateUserPreferences(app, DRIVER, wanted, "test", callback(result));
        await(() -> result.get() != null);
        result.set(null);
        service.fetchUserPreferences(app, DRIVER, "test", callback(result));
        await(() -> result.get() != null);
        assertEquals(Boolean.TRUE, ((NotificationSettings2) result.get()).emailNotifications);

        AtomicReference<Object> filed = new AtomicReference<>();
        service.createInsurance(app, "policy.pdf", new ResultCallback2<InsurancePage, ApiError>() {
            @Override public void onSuccess(InsurancePage page) { filed.set(page); }
            @Override public void onErrorResponse(ApiError error) { filed.set(error); }
            @Override public void onFailure(Throwable t) { filed.set(t); }
        });
        await(() -> filed.get() != null);
        assertTrue(filed.get() instanceof InsurancePage);
        assertEquals("policy.pdf", backend.section("insurances").getAsJsonArray(DRIVER).get(0)
                .getAsJsonObject().get("documentName").getAsString());
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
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
