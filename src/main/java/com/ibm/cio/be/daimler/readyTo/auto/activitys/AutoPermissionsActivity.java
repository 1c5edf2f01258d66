/*
 * A phone activity that starts location requests as soon as it is created and registers itself in
 * DataStorage so other code can reach it. CurrentLocationChangeListener drives the permission and
 * location prompts. When the user answers either prompt with a grant, the matching result callback
 * starts the requests again. A granted permission is passed on to whatever
 * PermissionsResultListener DataStorage holds at that moment.
 */
package com.ibm.cio.be.daimler.readyTo.auto.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.CurrentLocationChangeListener;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

/**
 * Phone screen the car screen opens (readyto://autopermissionsactivity) when it has no location
 * permission or GPS is off. It asks for both on the phone and closes once location is granted;
 * the car screen is told through DataStorage's permissions listener.
 */
public class AutoPermissionsActivity extends FragmentActivity implements LocationChangeNotification, PermissionsResultListener {

    private CurrentLocationChangeListener currentLocationChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_permissions_activity_layout);
        DataStorage.autoPermissionsActivity = this;
        currentLocationChangeListener = new CurrentLocationChangeListener(this, this, 2000, 1000, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 30);
        currentLocationChangeListener.setLocationPermissionListener(this);
        currentLocationChangeListener.startLocationRequests(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the last entry of grantResults is checked. An empty array, which Android delivers
        // when the request was interrupted, is skipped.
        if (requestCode == CurrentLocationChangeListener.LOCATION_PERMISSION_RESOLUTION_CODE && grantResults.length > 0
                && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
            currentLocationChangeListener.startLocationRequests(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests are retried only when the screen started with the shared resolution code comes
        // back with RESULT_OK. A cancel leaves them stopped.
        if (requestCode == CurrentLocationChangeListener.LOCATION_PERMISSION_RESOLUTION_CODE && resultCode == RESULT_OK) {
            currentLocationChangeListener.startLocationRequests(this);
        }
    }

    @Override
    protected void onDestroy() {
        currentLocationChangeListener.stopLocationUpdates();
        // A newer instance may already have replaced the reference in its own onCreate. Clearing
        // it without this check would drop that newer activity.
        if (DataStorage.autoPermissionsActivity == this) {
            DataStorage.autoPermissionsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void notifyLocationChange(Location currentLocation) {
    }

    @Override
    public void notifyPermissionGranted() {
        // The no-argument form is forwarded with the location resolution code, so the listener
        // receives a request code in both cases.
        notifyPermissionGranted(CurrentLocationChangeListener.LOCATION_PERMISSION_RESOLUTION_CODE);
    }

    @Override
    public void notifyPermissionGranted(int requestCode) {
        // When no listener is registered in DataStorage, the grant is not passed anywhere.
        if (DataStorage.getPermissionsResultListener() != null) {
            DataStorage.getPermissionsResultListener().notifyPermissionGranted(requestCode);
        }
    }
}
