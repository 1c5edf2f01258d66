/*
 * Wraps the fused location provider in a LiveData that a map screen can observe. The ViewModel
 * builds one LocationLiveData from the application context. onActive registers the single callback
 * for updates and onInactive removes that same callback, so both depend on it being one instance.
 * Each result's last location, when non-null, is published with setValue.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * The phone's location for a map screen: updates run while the screen observes locationData.
 */
public class LocationViewModel extends ViewModel {

    public final LocationLiveData locationData;

    public LocationViewModel(Context context) {
        // The application context keeps the long-lived location client from holding the screen's
        // own context.
        this.locationData = new LocationLiveData(context.getApplicationContext());
    }

    public static final class LocationLiveData extends MutableLiveData<Location> {

        private final FusedLocationProviderClient locationClient;

        private final LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    // setValue is allowed here because onActive asks for callbacks on the main
                    // looper.
                    setValue(location);
                }
            }
        };

        LocationLiveData(Context context) {
            this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        @SuppressLint("MissingPermission")
        @Override
        protected void onActive() {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(100);
            // Asks for a fix about every 5 s, but takes them as often as every 1 s.
            locationRequest.setInterval(5000L);
            locationRequest.setFastestInterval(1000L);
            locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
        }

        @Override
        protected void onInactive() {
            // Removes the very callback registered in onActive, so updates stop once no observer
            // is active.
            locationClient.removeLocationUpdates(callback);
        }
    }
}
