/*
 * Gets the device location from the fused location provider and turns coordinates into an Address
 * through ReverseGeocodeTask, reporting the result through ResultCallback. requestLastLocation
 * tries the cached last location first. When there is none, it asks for high-accuracy updates and
 * stops after the first result or the first report that location is unavailable. requestAddress
 * feeds that location into reverse geocoding, while getAddress geocodes coordinates it is given. A
 * null address is reported as a failure.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.ref.WeakReference;

public final class LocationHelper {

    public static void requestLastLocation(final Activity activity, final ResultCallback<Location> callback) {
        // With no activity, or without fine location permission, the method returns and the
        // callback is never called, so callers must get the permission first.
        if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            final FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity.getApplicationContext());

            locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @SuppressLint("MissingPermission")
                @Override
                public final void onSuccess(final Location location) {
                    if (location != null) {
                        callback.onSuccess2(location);
                    } else {
                        // no last known location, ask for a fresh one
                        LocationRequest locationRequest = new LocationRequest();
                        // Priority 100 is the library's high-accuracy level; updates are asked for
                        // every 5 seconds and no faster than every 1 second.
                        locationRequest.setPriority(100);
                        locationRequest.setInterval(5000L);
                        locationRequest.setFastestInterval(1000L);

                        // A null looper delivers the callbacks on the looper of the calling
                        // thread, here the thread running this success listener.
                        locationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                            // Makes sure the callback hears at most one outcome, because either
                            // update callback may still fire before removeLocationUpdates takes
                            // effect.
                            private boolean finished;

                            @Override
                            public final void onLocationAvailability(LocationAvailability locationAvailability) {
                                if (!finished && !locationAvailability.isLocationAvailable()) {
                                    finished = true;
                                    locationClient.removeLocationUpdates(this);
                                    callback.onFailure(new Exception("Location unavailable"));
                                }
                            }

                            @Override
                            public final void onLocationResult(LocationResult locationResult) {
                                if (finished) {
                                    return;
                                }
                                finished = true;
                                // getLastLocation returns the newest location in this batch.
                                Location result = locationResult.getLastLocation();
                                if (result != null) {
                                    callback.onSuccess2(result);
                                } else {
                                    callback.onFailure(new Exception("Location response == null"));
                                }
                                locationClient.removeLocationUpdates(this);
                            }
                        }, null);
                    }
                }
            }).addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public final void onFailure(Exception e) {
                    callback.onFailure(e);
                }
            });

        }
    }

    public static void requestAddress(final Activity activity, final ResultCallback<Address> callback) {
        // The activity is held weakly while the location lookup runs; if it is gone when a
        // location arrives, the failure is reported as Context missing.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        requestLastLocation(activity, new ResultCallback<Location>() {
            @Override
            public void onSuccess2(Location data) {
                if (activityWeakReference.get() != null) {
                    ReverseGeocodeTask.reverseGeocode(activityWeakReference.get(), data, new ReverseGeocodeTask.OnAddressFoundListener() {
                        @Override
                        public final void onAddressFounded(final android.location.Address address) {
                            deliverAddress(callback, address);
                        }
                    });
                } else {
                    callback.onFailure(new Exception("Context missing"));
                }
            }

            // ReverseGeocodeTask hands back null only when its context was collected; when nothing
            // is found it hands back an empty Address, which counts as success here.
            private void deliverAddress(final ResultCallback<Address> callback, final Address address) {
                if (address != null) {
                    callback.onSuccess2(address);
                } else {
                    callback.onFailure(new Exception("No address founded"));
                }
            }

            @Override
            public final void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Builds a bare Location only to carry the coordinates into ReverseGeocodeTask.
     */
    public static void getAddress(final double latitude, final double longitude, final Context context, final ResultCallback<Address> callback) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        ReverseGeocodeTask.reverseGeocode(context, location, new ReverseGeocodeTask.OnAddressFoundListener() {
            @Override
            public final void onAddressFounded(final android.location.Address address) {
                deliverAddress(callback, address);
            }
        });
    }

    /**
     * Turns a null address into a failure and passes any other address on as success.
     */
    private static void deliverAddress(final ResultCallback<Address> callback, final Address address) {
        if (address != null) {
            callback.onSuccess2(address);
        } else {
            callback.onFailure(new Exception("No address founded"));
        }
    }


}
