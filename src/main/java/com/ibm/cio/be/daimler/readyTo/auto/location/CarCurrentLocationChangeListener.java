/*
 * Wraps the fused location provider so a car screen receives position updates through a
 * LocationChangeNotification. The constructor builds the LocationRequest and the callback that
 * forwards each fix. startLocationRequests then checks location settings, the fine-location
 * permission and GPS state before subscribing, and stopLocationUpdates unsubscribes the same
 * callback. If any check fails, the PermissionsResultListener is told that permissions were
 * requested, and when the context is a CarActivity a permissions screen is launched. The latest
 * fix is kept in a static field shared by all instances.
 */
package com.ibm.cio.be.daimler.readyTo.auto.location;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.android.apps.auto.sdk.CarActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.ReadyToLogger;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;


public class CarCurrentLocationChangeListener {
    /**
     * These are defaults only; the sole constructor overwrites all four request settings with its
     * arguments.
     */
    private int LOCATION_REQUEST_INTERVAL = 2000;
    private int LOCATION_REQUEST_FASTEST_INTERVAL = 1000;
    private int LOCATION_REQUEST_PRIORITY = 102;
    private float LOCATION_REQUEST_MIN_DISPLACEMENT = 30;
    private PermissionsResultListener permissionsResultListener;
    private LocationChangeNotification locationChangeNotifier;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private Context activityObj;
    private FusedLocationProviderClient mFusedLocationClient;
    public static final int LOCATION_PERMISSION_RESOLUTION_CODE = 10;
    private boolean permissionsActivityOpen = false;

    /**
     * Static, so the last fix survives across instances; the location callback writes it and
     * clearCurrentLocation resets it.
     */
    private static Location currentLocation = null;
    private static final int LOCATION_PERMISSION_NOTIFICATION_ID = 987;

    private boolean firstRun = true;

    /**
     * Stores the request settings and builds the LocationRequest and callback but does not
     * subscribe, so startLocationRequests must be called before updates flow. Intervals are in
     * milliseconds and smallestDisplacement is in metres, so with 2000, 1000 and 30, updates come
     * about every two seconds, never faster than one second, and only after a move of 30 metres.
     */
    public CarCurrentLocationChangeListener(Context activityObj, LocationChangeNotification notifier, int intervall, int fastestIntervall,
                                         int priority, int smallestDisplacement) {
        this.LOCATION_REQUEST_INTERVAL = intervall;
        this.LOCATION_REQUEST_FASTEST_INTERVAL = fastestIntervall;
        this.LOCATION_REQUEST_PRIORITY = priority;
        this.LOCATION_REQUEST_MIN_DISPLACEMENT = smallestDisplacement;
        this.activityObj = activityObj;
        locationChangeNotifier = null;
        locationChangeNotifier = notifier;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activityObj);

        mLocationRequest = new LocationRequest()
                .setInterval((long) LOCATION_REQUEST_INTERVAL)
                .setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL)
                .setPriority(LOCATION_REQUEST_PRIORITY)
                .setSmallestDisplacement(LOCATION_REQUEST_MIN_DISPLACEMENT);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Results without a last location are dropped; otherwise the listener is notified
                // first and the static copy is updated afterwards.
                if (locationResult.getLastLocation() != null) {
                    Location location = locationResult.getLastLocation();
                    locationChangeNotifier.notifyLocationChange(location);
                    currentLocation = location;
                }
            }
        };

    }

    public void clearCurrentLocation() {
        currentLocation = null;
    }

    /**
     * Removes the same callback instance that startLocationRequests registered, so a later start
     * can subscribe again.
     */
    public void stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * The checks run asynchronously in this order: location settings, then the fine-location
     * permission, then GPS via Commun.isGpsActive, and updates are requested only when all three
     * pass. Call setLocationPermissionListener first, because every failing branch calls
     * notifyPermissionsRequested without a null check, while the success branch does check for
     * null.
     */
    public void startLocationRequests() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        LocationServices.getSettingsClient(activityObj).checkLocationSettings(builder.build())
                .addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) result -> {
                    if (ContextCompat.checkSelfPermission(activityObj, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        if(Commun.isGpsActive(activityObj)){
                            ReadyToLogger.writeToFile("Permissions granted carCurrentLocationChangeListener \n", "debug.txt");

                            if(permissionsResultListener != null) {
                                permissionsResultListener.notifyPermissionGranted();
                            }

                            // Looper.myLooper() is the looper of the thread running this success
                            // listener, which for a Task listener added without an executor is the
                            // main thread.
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                        }else{
                            ReadyToLogger.writeToFile("Permissions requested carCurrentLocationChangeListener \n", "debug.txt");
                            permissionsResultListener.notifyPermissionsRequested();
                            initAutoPermissionsActivity();
                        }

                    } else {
                        ReadyToLogger.writeToFile("Permissions requested carCurrentLocationChangeListener \n", "debug.txt");
                        permissionsResultListener.notifyPermissionsRequested();
                        initAutoPermissionsActivity();
                    }
                })
                .addOnFailureListener(e -> {
                    ReadyToLogger.writeToFile("Permissions requested carCurrentLocationChangeListener \n", "debug.txt");
                    permissionsResultListener.notifyPermissionsRequested();
                    initAutoPermissionsActivity();
                });
    }

    /**
     * Acts only when the context is a CarActivity. It starts the permissions activity through a
     * deep-link VIEW intent on the application context, which needs FLAG_ACTIVITY_NEW_TASK because
     * that is not an activity context, and then records that the screen is open.
     */
    private void initAutoPermissionsActivity() {
        if (activityObj instanceof CarActivity) {
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("readyto://autopermissionsactivity"));
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityObj.getApplicationContext().startActivity(newIntent);
            permissionsActivityOpen = true;
        }
    }

    public void setLocationPermissionListener(PermissionsResultListener listener) {
        this.permissionsResultListener = listener;
    }


    private void setUpNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) activityObj.getSystemService(Context.NOTIFICATION_SERVICE);

            // The user-visible name of the channel.
            String name = "Ready to Auto";
            // The user-visible description of the channel.
            String description = "ready_to_channel_09";

            int importance = NotificationManager.IMPORTANCE_HIGH;
            if (mNotificationManager.getNotificationChannel("AutoChannel") == null) {
                NotificationChannel mChannel = new NotificationChannel("AutoChannel", name, importance);
                // Configure the notification channel.
                mChannel.setDescription(description);
                mChannel.enableLights(true);
                // Sets the notification light color for notifications posted to this
                // channel, if the device supports this feature.
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Lets callers change the flag that initAutoPermissionsActivity sets to true.
     */
    public void setPermissionsActivityOpen(boolean permissionsActivityOpen) {
        this.permissionsActivityOpen = permissionsActivityOpen;
    }
}
