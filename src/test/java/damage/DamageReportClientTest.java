/*
 * Checks that an issue posted through the app's API client is returned when the issues of the same
 * vehicle are listed. signIn starts the backend, fetches the app config, stores it in
 * PreferencesManager and only then logs a driver in. Every client call is asynchronous: the
 * callback helper writes the value or the throwable into a shared AtomicReference, and await pumps
 * the main looper until that reference is set. stopBackend logs out and clears the stored config,
 * because the client and preferences instances come from getInstance and live longer than one
 * test.
 */
package damage;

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

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import unnamed.ApiConfigHolder;
import unnamed.AppApiClient;
import unnamed.AppConfig;
import unnamed.Callback2;
import unnamed.DamageData;
import unnamed.DamageDataRequired;
import unnamed.NewIssue1;
import unnamed.PreferencesManager;
import unnamed.VehicleIssue;

/**
 * Damage report through the app's API client against the issue backend stand-in (the damage
 * screens join once their bases compile): a reported damage is listed for its vehicle with its side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DamageReportClientTest {
    /**
     * The same VIN is used to post the issue and to list issues, so the listing finds the posted
     * one.
     */
    private static final String VIN = "WME4530421Y000001";
    private Backend backend;
    private Application app;
    private AppApiClient client;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The client is built from the config ApiConfigHolder derives from the application, and
        // every later call goes through this one instance.
        client = AppApiClient.getInstance(app, ApiConfigHolder.getConfig(app));
        AtomicReference<Object> result = new AtomicReference<>();
        client.getConfig2(app, "test", callback(result));
        await(() -> result.get() != null);
        // The config has to be stored before login. The cast assumes success, since a failed call
        // would leave a Throwable in result and this cast would throw.
        PreferencesManager.getInstance(app).setConfig((AppConfig) result.get());
        // Cleared so the next await waits for the login's answer and does not stop at once on the
        // config still held here.
        result.set(null);
        client.login(app, "driver@example.com", "Driver123!", "test", callback(result));
        // The login result itself is not checked; a failed login shows up later as failing issue
        // calls.
        await(() -> result.get() != null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        AppApiClient.logout(app);
        PreferencesManager.getInstance(app).setConfig(null);
    }

    @Test
    public void reportedDamageIsListedForItsVehicleAndSide() {
        NewIssue1 issue = new NewIssue1();
        issue.vin = VIN;
        issue.rentalId = "rental-1";
        issue.comment = "Dent in the bumper";
        // Type, reporting phase, damage location and size are all set, DamageDataRequired being
        // the variant whose fields the post needs.
        issue.type = NewIssue1.NewIssue1DamageType.DENT;
        issue.reportingPhase = NewIssue1.NewIssue1ReportingPhase.RENTAL_START;
        issue.damageData = new DamageDataRequired();
        issue.damageData.location = DamageDataRequired.DamageDataRequiredLocation.FRONT;
        issue.damageData.size = BigDecimal.ONE;
        AtomicReference<Object> result = new AtomicReference<>();
        // The post takes a list; a singleton list sends exactly one issue.
        client.postIssues(app, Collections.singletonList(issue), "test", callback(result));
        await(() -> result.get() != null);

        // Reset so the wait below ends on the listing's answer and not on the post's.
        result.set(null);
        client.getIssues2(app, VIN, "test", callback(result));
        await(() -> result.get() != null);
        // Unchecked cast: the listing's answer is taken to be a list of VehicleIssue, and the
        // first entry is the posted issue because the backend is new for each test.
        VehicleIssue listed = ((List<VehicleIssue>) result.get()).get(0);
        assertEquals("Dent in the bumper", listed.comment);
        // The request used DamageDataRequired's FRONT and the listing returns DamageData's FRONT;
        // the two enums are distinct types mapped by the server round trip.
        assertEquals(DamageData.DamageDataLocation.FRONT, listed.damageData.location);
        // The posted issue carries no reporter id, so this id is filled in on the server side; it
        // is the signed-in driver's id.
        assertEquals("22222222-2222-2222-2222-222222222222", listed.reporterId);
    }

    /**
     * The type parameter lets one helper serve calls that return different types. Success and
     * failure both land in the same reference, so a wait on non-null ends on either outcome and
     * the caller's cast decides what is expected.
     */
    private static <T> Callback2<T> callback(AtomicReference<Object> result) {
        return new Callback2<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
            @Override public void onFailure(Throwable throwable) { result.set(throwable); }
        };
    }

    /**
     * Polls for at most 10 seconds, idling the main looper and sleeping 20 ms on each turn. On
     * timeout it returns without failing, which leaves the following assertion to fail. The final
     * idle runs callbacks posted just after the condition became true.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
