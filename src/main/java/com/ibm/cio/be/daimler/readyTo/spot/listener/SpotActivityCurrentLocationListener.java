package com.ibm.cio.be.daimler.readyTo.spot.listener;

import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;

import java.util.Collections;
import java.util.List;

import unnamed.bps;
import unnamed.bpx;
import unnamed.bpz;
import unnamed.bqe;
import unnamed.bvj;
import unnamed.cxe;
import unnamed.cxf;
import unnamed.hd;

/**
 * Class used to get the current position of the phone.
 */
public class SpotActivityCurrentLocationListener implements
        bpx.b, bpx.c,
        cxe {
    /**
     * Reference to SpotActivity
     */
    private SpotActivity spotActivity;
    /**
     * GoogleApiClient
     */
    private bpx mGoogleApiClient;
    /**
     * LocationRequest
     */
    private LocationRequest mLocationRequest;
    /**
     * Current Location
     */
    private Location currentLocation;
    /**
     * Location settings result
     */
    private bpz<LocationSettingsResult> settingsResult;

    /**
     * Constructor
     *
     * @param spotActivity spotActivity
     */
    public SpotActivityCurrentLocationListener(SpotActivity spotActivity) {
        this.spotActivity = spotActivity;
    }

    /**
     * Method for stopping location updates
     */
    public void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.d()) {
            cxf.b.a(mGoogleApiClient, this);
            mGoogleApiClient.c();
        }
    }

    /**
     * Methor for starting location updates
     */
    public void startLocationUpdates() {
        // A new client is built on every call.
        buildGoogleApiClient();
    }

    /**
     * Builds the GoogleApiClient
     */
    private synchronized void buildGoogleApiClient() {
        bpx.a builder = new bpx.a(spotActivity);
        //Register this class as connection callback and connection failure listener
        bvj.a(this, "Listener must not be null");
        builder.d.add(this);
        bvj.a(this, "Listener must not be null");
        builder.e.add(this);
        //To get current position we need location services api
        bps<Object> api = cxf.a;
        bvj.a(api, "Api must not be null");
        builder.c.put(api, null);
        List emptyList = Collections.emptyList();
        builder.b.addAll(emptyList);
        builder.a.addAll(emptyList);
        mGoogleApiClient = builder.a();
        mGoogleApiClient.b();
    }

    /**
     * Once the connection is specified we will now specify the location request
     * settings.
     */
    @Override
    public void onConnected(Bundle arg) {

        // A fresh request is built on every connection.
        mLocationRequest = new LocationRequest();
        //Current position will be asked every 10 seconds
        mLocationRequest.a(10000L);
        mLocationRequest.b(10000L);
        //Change in location should be greater then 0 meters
        mLocationRequest.a(0.0F);
        //Sets the priority of the request
        mLocationRequest.a(100);
        //Checking location preferences
        locationRequest();

    }

    /**
     * Checking if user has correct configuration set on phone to get his current
     * position on map. If no, we will ask him to turn on the location access
     * setting. If yes, we will start location updates.
     */
    public void locationRequest() {

        if (!mGoogleApiClient.d())
            return;

        final LocationSettingsRequest.a builder = new LocationSettingsRequest.a().a(mLocationRequest);
        builder.a = true;
        //If a SETTINGS check is already pending, we will not check them again
        if (settingsResult != null)
            return;
        //Check settings
        settingsResult = cxf.d.a(mGoogleApiClient, builder.a());

        settingsResult.a(new bqe<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                settingsResult = null;
                final Status status = locationSettingsResult.a;
                switch (status.g) {
                    //Case returned status is SUCCESS, start making location updates.
                    case 0:
                        if (!mGoogleApiClient.d()) {
                            return;
                        }
                        // Updates are requested only when the check on ACCESS_FINE_LOCATION
                        // returns 0. Otherwise nothing is requested and no error is shown.
                        if (hd.a(spotActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            cxf.b.a(mGoogleApiClient, mLocationRequest, SpotActivityCurrentLocationListener.this);
                        }
                        break;
                    //Case returned status is RESOLUTION_REQUIRED we will have to ask permission to user in order to enable services
                    case 6:
                        try {
                            status.a(spotActivity, 9);
                        } catch (IntentSender.SendIntentException e) {
                            spotActivity.showError();
                        }
                        break;
                    default:
                        spotActivity.showError();
                        break;
                }

            }
        });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        spotActivity.showError();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        spotActivity.showError();
    }

    /**
     * Method to get the new current location
     *
     * @param location New Location
     */
    @Override
    public void onLocationChanged(Location location) {
        // The map updates on the first fix, or when the new fix is over 10 m from the last
        // accepted one. The comparison is with the stored fix, not the previous fix: two 8 m steps
        // in a line give 16 m, so the second step updates the map. location must not be null.
        if (currentLocation == null || location.distanceTo(currentLocation) > 10.0) {
            currentLocation = location;
            // The car position is initialised before the map uses the new location.
            spotActivity.initLastCarPosition();
            spotActivity.getMapListener().setCurrentPositionOnMap(location);
            spotActivity.getMapListener().createRoute();
        }
    }

    /**
     * Method for fetching latest current location
     * @return Location
     */
    public Location getCurrentLocation() {
        // Null until the first fix arrives.
        return currentLocation;
    }
}
