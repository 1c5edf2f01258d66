/*
 * Asks LocationHelper for the last location with fine location granted and GPS enabled, but with
 * no fix stored on the shadow LocationManager, so no answer can come at first. Two fixes are then
 * simulated, each followed by a main looper idle. The test expects exactly one answer, carrying
 * the first fix. The failure callback throws, so any error the helper reports fails the test.
 */
package dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationHelper;
import unnamed.ResultCallback;

/**
 * The phone position the my-car and share tiles use: without a last fix the helper asks
 * for a fresh one and answers once, with the first fix only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationHelperTest {

    @Test
    public void withoutALastFixTheFirstFreshFixAnswersOnce() {
        // A real activity is needed because the helper is handed an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted on the application, so permission checks made through the activity's context
        // pass.
        Shadows.shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Without an enabled GPS provider the helper would have no provider to ask for a fresh
        // fix.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Location> answers = new ArrayList<>();
        LocationHelper.requestLastLocation(activity, new ResultCallback<Location>() {
            @Override public void onSuccess2(Location data) { answers.add(data); }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        // After idling there is still no answer: with no stored fix the helper has to wait for a
        // new one.
        ShadowLooper.idleMainLooper();
        assertTrue(answers.isEmpty());

        Shadows.shadowOf(manager).simulateLocation(fix(52.52, 13.405));
        ShadowLooper.idleMainLooper();
        // This second fix must not reach the callback; the count of 1 below shows the helper
        // answers once and stops listening.
        Shadows.shadowOf(manager).simulateLocation(fix(48.14, 11.58));
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        // The answer holds the first fix (52.52); the 1e-9 tolerance only covers double rounding.
        assertEquals(52.52, answers.get(0).getLatitude(), 1e-9);
    }

    /**
     * Builds a GPS fix with the given coordinates and stamps it with the current time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
