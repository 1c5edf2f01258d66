package dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import unnamed.ApiClient;
import unnamed.ApiConfigHolder;
import unnamed.ApiError;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.BatteryNotification;
import unnamed.Callback2;
import unnamed.Dashboard;
import unnamed.PreferencesManager;
import unnamed.ResultCallback2;

/**
 * J20/J24 dashboard data and J21 lock state through the app's dashboard client and API client,
 * against the backend stand-in: the summary carries the vehicle, the services near it and the
 * notifications as their own types, and a lock command changes what the next summary reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardClientTest {
    private static final String VIN = "WME4530421Y000001";
    private Backend backend;
    private Application app;

    static {
        // Retrofit answers on the main looper only on Android ("Dalvik"), as the app expects
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        AppApiClient client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        result.set(null);
        client.login(app, "owner@example.com", "Owner123!", "test", callback(result));
        await(() -> result.get() != null);
    }

    @After
    public void signOutAndStopBackend() {
        AppApiClient.logout(app);
        backend.stop();
    }

    @Test
    public void summaryCarriesVehicleServicesAndNotificationsAndFollowsALockCommand() {
        Dashboard dashboard = dashboard();
        assertTrue(dashboard.shareDashboard.vehicle.doors.locked);
        assertEquals(2, dashboard.shareDashboard.fuel.data.size());
        assertEquals(Integer.valueOf(1), dashboard.shareDashboard.orders.pendingOrdersCount);
        BatteryNotification battery = (BatteryNotification) dashboard.shareDashboard.notifications.items.get(0);
        assertEquals(BatteryNotification.BatteryLevel.BATTERY_LOW, battery.getBatteryLevel());

        AtomicReference<Object> unlocked = new AtomicReference<>();
        AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app)).unlockVehicleByVin(app, VIN, "test",
                new ResultCallback2<Boolean, ApiError>() {
                    @Override public void onSuccess(Boolean result) { unlocked.set(result); }
                    @Override public void onErrorResponse(ApiError error) { unlocked.set(error); }
                    @Override public void onFailure(Throwable throwable) { unlocked.set(throwable); }
                });
        await(() -> unlocked.get() != null);
        assertEquals(Boolean.TRUE, unlocked.get());
        assertFalse(dashboard().shareDashboard.vehicle.doors.locked);
    }

    private Dashboard dashboard() {
        AtomicReference<Object> result = new AtomicReference<>();
        ApiClient.getInstance(app, ApiConfigHolder.getConfig(app)).getDashboard(app, VIN, null, null, "test", callback(result));
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (Dashboard) result.get();
    }

    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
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
