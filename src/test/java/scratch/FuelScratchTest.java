package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery.TheftRecoveryActivity;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuelScratchTest {
    static void profile() throws Exception {
        DataStorage.DRIVER_PROFILE = new ObjectMapper().readValue("{\"driverId\":\"d1\",\"status\":\"ok\",\"ownedVehicles\":[\"VIN1\"],\"fuelFilterSettings\":{\"mainFuelType\":\"e5\",\"openNow\":false},\"fuelInCarFilterSettings\":{\"useFilterFromApp\":true},\"parkFilterSettings\":{\"street\":true,\"establishments\":true,\"reservable\":true,\"chargingSpotsOnly\":false}}", DriverProfile.class);
    }
    static void fix() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(48.78); l.setLongitude(9.18); l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }
    @Test public void fuel() throws Exception { profile(); fix(); Robolectric.buildActivity(FuelActivity.class).setup(); shadowOf(Looper.getMainLooper()).idle(); fix(); shadowOf(Looper.getMainLooper()).idle(); System.out.println("FUEL OK"); }
    @Test public void spot() throws Exception { profile(); Robolectric.buildActivity(SpotActivity.class).setup(); shadowOf(Looper.getMainLooper()).idle(); System.out.println("SPOT OK"); }
    @Test public void geo() throws Exception { profile(); Robolectric.buildActivity(GeoFenceOverviewActivity.class).setup(); shadowOf(Looper.getMainLooper()).idle(); System.out.println("GEO OK"); }
    @Test public void theft() throws Exception { profile(); Robolectric.buildActivity(TheftRecoveryActivity.class).setup(); shadowOf(Looper.getMainLooper()).idle(); System.out.println("THEFT OK"); }
}
