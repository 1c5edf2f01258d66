/*
 * Wraps the fused location provider. The constructor fixes the request's interval, fastest
 * interval, priority and minimum displacement, and builds a callback that forwards each result's
 * last location to the LocationChangeNotification. startLocationRequests first checks the device's
 * location settings; if they pass, it starts updates when fine location is granted, or otherwise
 * shows a dialog that asks for coarse and fine location. A resolvable settings failure launches
 * the system resolution with request code 10, and the host activity receives its result.
 * stopLocationUpdates removes that same callback, so it must be called on the instance that
 * started the updates.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.listener;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.AutoPermissionsActivity;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.microsoft.appcenter.utils.HandlerUtils;


public class CurrentLocationChangeListener {
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Static, so it is shared by all instances; the only code here that touches it is
     * clearCurrentLocation, which sets it to null.
     */
    private static Location currentLocation;
    /**
     * These defaults are always replaced by the constructor arguments; the intervals are in
     * milliseconds and the displacement is in metres.
     */
    private int LOCATION_REQUEST_INTERVAL = 2000;
    private int LOCATION_REQUEST_FASTEST_INTERVAL = 1000;
    private int LOCATION_REQUEST_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    private float LOCATION_REQUEST_MIN_DISPLACEMENT = 30;

    private FusedLocationProviderClient mFusedLocationClient;

    private LocationChangeNotification locationChangeNotifier;
    private PermissionsResultListener permissionsResultListener;

    private FragmentActivity activity = null;

    public static final int LOCATION_PERMISSION_RESOLUTION_CODE = 10;

    /**
     * The int displacement is widened to the float minimum displacement; for example, 30 becomes
     * 30.0 metres.
     */
    public CurrentLocationChangeListener(FragmentActivity mActivity, LocationChangeNotification locationChangeNotifier, int interval, int fastestInterval, int priority, int displacement) {
        this.LOCATION_REQUEST_INTERVAL = interval;
        this.LOCATION_REQUEST_FASTEST_INTERVAL = fastestInterval;
        this.LOCATION_REQUEST_PRIORITY = priority;
        this.LOCATION_REQUEST_MIN_DISPLACEMENT = displacement;

        activity = mActivity;

        this.locationChangeNotifier = null;
        this.locationChangeNotifier = locationChangeNotifier;
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        this.mLocationRequest = new LocationRequest().setInterval(LOCATION_REQUEST_INTERVAL).setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL).setPriority(LOCATION_REQUEST_PRIORITY).setSmallestDisplacement(LOCATION_REQUEST_MIN_DISPLACEMENT);
        this.mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);
                // Results without a last location are dropped, so the notifier never receives
                // null.
                if (result.getLastLocation() != null) {
                    Location mCurrentLocation = result.getLastLocation();
                    CurrentLocationChangeListener.this.locationChangeNotifier.notifyLocationChange(mCurrentLocation);
                }
            }
        };
    }

    public void clearCurrentLocation() {
        currentLocation = null;
    }

    public void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Runs asynchronously, so updates have not started yet when this returns. The parameter
     * activity is used for the settings check, the permission lookup and the dialog, while the
     * resolution uses the activity field set by the constructor.
     */
    public void startLocationRequests(FragmentActivity activity) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build()).addOnCompleteListener((OnCompleteListener<LocationSettingsResponse>) task -> {
            try {
                // Throws ApiException when the settings don't satisfy the request, which sends
                // control to the catch block below.
                task.getResult(ApiException.class);
                boolean isPermissionGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                int sdkVersion = Build.VERSION.SDK_INT;

                if (isPermissionGranted) {
                    if (permissionsResultListener != null) permissionsResultListener.notifyPermissionGranted(LOCATION_PERMISSION_RESOLUTION_CODE);
                    // The completion listener runs on the main thread by default, so
                    // Looper.myLooper() here is the main looper, and location results arrive on
                    // it.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    // An AutoPermissionsActivity is finished once the updates have been requested.
                    if (activity instanceof AutoPermissionsActivity)
                        activity.finish();
                } else {
                    // Show the permission dialog on the UI thread
                    new Thread(new Runnable() {
                        public void run() {
                            HandlerUtils.runOnUiThread(new Runnable() {
                                public void run() {
                                    Commun.buildPermissionDialog(activity, view -> {
                                        Commun.dismissCustomAlertFragment(activity);
                                        // Coarse and fine location are requested together under
                                        // code 10, the same code the settings resolution uses, so
                                        // a result handler can't tell the two apart by code alone.
                                        ActivityCompat.requestPermissions(activity, new java.lang.String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_RESOLUTION_CODE);
                                        Commun.dismissCustomAlertFragment(activity);
                                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                                }
                            });
                        }
                    }).start();
                }

            } catch (ApiException e) {
                switch (e.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is handled; other status codes, and resolution
                    // launches that fail, end without starting updates.
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            resolvable.startResolutionForResult(this.activity, LOCATION_PERMISSION_RESOLUTION_CODE);
                        } catch (IntentSender.SendIntentException sendEx) {

                        } catch (java.lang.ClassCastException cex) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * The listener is told of a grant only on the path where the permission is already held at
     * check time.
     */
    public void setLocationPermissionListener(PermissionsResultListener listener) {
        permissionsResultListener = listener;
    }

}
