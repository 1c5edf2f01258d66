/*
 * Sets up the spot screen's Google map and shows the car's last known position together with the
 * device location. onMapReady keeps the map, turns off its built-in controls, attaches the three
 * camera listeners given to the constructor, applies the raw style, places the camera at a fixed
 * start point and then asks the activity to start locating the device. setLastCarPositionOnMap
 * pins the car once the map exists. The first device fix from setCurrentPositionOnMap frames both
 * points. Location updates are written into the activity, which is then asked to reload the car
 * position.
 */
package com.ibm.cio.be.daimler.readyTo.spot.listener;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.LocationChangeNotification;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.PermissionsResultListener;
import com.ibm.cio.be.daimler.readyTo.general.model.CarLastPosition;
import com.ibm.cio.be.daimler.readyTo.general.model.GeoPosCar;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.activity.SpotActivity;


public class SpotActivityMapListener implements LocationChangeNotification,PermissionsResultListener, OnMapReadyCallback {

    /**
     * Written only by setLastCarPositionOnMap when the map is ready; animateToMidPoint does
     * nothing while it is null.
     */
    private CarLastPosition carLastPosition;
    private Polyline polyline;


    private final GoogleMap.OnCameraMoveListener onCameraMoveListener;
    private final GoogleMap.OnCameraIdleListener oncameraIdleListener;
    private final GoogleMap.OnCameraMoveStartedListener onMoveSatrted;

    /**
     * Null until the first call to setCurrentPositionOnMap, so null also marks that no fix has
     * been framed yet.
     */
    private Location currentPosition;

    boolean firstTime = true;
    private SpotActivity spotActivity;

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * Null until onMapReady runs, so getGoogleMap returns null before then.
     */
    private GoogleMap googleMap;



    /**
     * The camera listeners are only stored here; they are attached in onMapReady, so none fire
     * before the map exists.
     */
    public SpotActivityMapListener(SpotActivity spotActivity , GoogleMap.OnCameraMoveListener onCameraMoveListener,
                                   GoogleMap.OnCameraIdleListener oncameraIdleListener,
                                   GoogleMap.OnCameraMoveStartedListener onMoveSatrted){
        this.spotActivity = spotActivity;
        this.onCameraMoveListener = onCameraMoveListener;
        this.oncameraIdleListener = oncameraIdleListener;
        this.onMoveSatrted = onMoveSatrted;
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // With rotate and tilt gestures off, the user cannot turn or tilt the map.
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnCameraMoveListener(onCameraMoveListener);
        this.googleMap.setOnCameraIdleListener(oncameraIdleListener);
        this.googleMap.setOnCameraMoveStartedListener(onMoveSatrted);

        // customise the styling of the base map using a JSON object defined in a raw resource file
        try {
            // Customise the styling of the base map using a JSON object defined in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            spotActivity, R.raw.style_json));
            // setMapStyle returns false when the style JSON cannot be parsed; either way the
            // result is only logged and setup continues with whichever style the map has.
            if (!success) {
                Log.e("", "Style parsing failed.");
            }else{
                Log.e("", "Style parsing success.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("", "Can't find style. Error: ", e);
        }

        LatLng zoomCoord ;
        // Throws SecurityException without location permission; catching it lets the camera and
        // padding setup below still run, only without the my-location layer.
        try {
            this.googleMap.setMyLocationEnabled(true);

        }catch (SecurityException s ){
            // ignored when the location permission is missing
        }


        // Fixed starting view at zoom 5.5, shown until a car or device position moves the camera.
        zoomCoord = new LatLng(51.0454991, 10.190687);

        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(zoomCoord,5.5f));
        // Left padding of 20 dp and bottom padding of 170 dp, converted to pixels for this
        // screen's density, keep camera targets clear of those edges.
        this.googleMap.setPadding(Commun.getPixelsFromDps(spotActivity,20),
                0,0,
                Commun.getPixelsFromDps(spotActivity,170));
        // Called last, so googleMap is already set when any position comes back through this
        // listener.
        spotActivity.initCurrentPosition();
    }



    @Override
    public void notifyPermissionGranted() {

    }



    /**
     * Only the first fix moves the camera: a null field means first call, so it stores loc and
     * frames car and device; later calls only update the field. If the car position is not known
     * at that first call, animateToMidPoint does nothing and is not retried from here.
     */
    public void setCurrentPositionOnMap(Location loc){
        if (currentPosition == null){
            currentPosition = loc;
            animateToMidPoint();
        }else{
            currentPosition = loc;
        }

    }




    /**
     * Retrieve Car Position and add it to the Map
     */
    public void setLastCarPositionOnMap(CarLastPosition carLastPosition) {

        // Before onMapReady the call is dropped entirely and carLastPosition is not stored either.
        if (googleMap != null) {
            this.carLastPosition = carLastPosition;
            // Clearing first means repeated calls leave a single car pin rather than piling
            // markers up.
            googleMap.clear();
            GeoPosCar carGeoPos = carLastPosition.getGeoPosCar();
            // Latitude and longitude are boxed values; either being null skips the marker and the
            // camera move.
            if (carGeoPos != null && carGeoPos.getLatitude() != null && carGeoPos.getLongitude() != null) {
                latLng = new LatLng((double) carGeoPos.getLatitude(), (double) carGeoPos.getLongitude());

                MarkerOptions options = new MarkerOptions().position(latLng);

                options.draggable(false);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.spottheft_smart_pin));

                googleMap.addMarker(options);


                // Zoom 17 centres closely on the car; a later animateToMidPoint can replace this
                // view.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            }

        }
    }

    /**
     * Position of the most recently placed car marker; written only by setLastCarPositionOnMap.
     */
    LatLng latLng;

    /**
     * Frames both the car and the device; needs both positions with non-null car coordinates, and
     * only moves the camera in portrait, so landscape keeps the current view.
     */
    public void animateToMidPoint(){
        if(carLastPosition != null && currentPosition != null &&
                carLastPosition.getGeoPosCar() != null && carLastPosition.getGeoPosCar().getLatitude() != null
                && carLastPosition.getGeoPosCar().getLongitude() != null) {
            LatLng carLoc = new LatLng((double) carLastPosition.getGeoPosCar().getLatitude(), (double) carLastPosition.getGeoPosCar().getLongitude());
            LatLng netLoc = new LatLng(currentPosition.getLatitude(), currentPosition.getLongitude());

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(carLoc);
            builder.include(netLoc);

            // The bounds are the smallest box holding both points, e.g. car (50.0, 8.0) and device
            // (50.2, 8.3) give south-west (50.0, 8.0) and north-east (50.2, 8.3).
            LatLngBounds bounds = builder.build();

            if (spotActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                CameraUpdate cu = null;
                // 300 pixels of padding on every side, so both points stay away from the edges.
                cu = CameraUpdateFactory.newLatLngBounds(bounds, 300);

                googleMap.animateCamera(cu);


            }
        }
    }

    public void createRoute(){
        if(carLastPosition != null && currentPosition != null && carLastPosition.getGeoPosCar() != null && carLastPosition.getGeoPosCar().getLatitude() != null && carLastPosition.getGeoPosCar().getLongitude() != null) {
            LatLng carLoc = new LatLng((double) carLastPosition.getGeoPosCar().getLatitude(), (double) carLastPosition.getGeoPosCar().getLongitude());
            LatLng netLoc = new LatLng(currentPosition.getLatitude(), currentPosition.getLongitude());
        }

    }

    @Override
    public void notifyLocationChange(Location newLoc) {
        // Does not call setCurrentPositionOnMap itself; the new location goes into the activity's
        // field, and the activity is asked to reload the car's last position.
        spotActivity.currentPosition = newLoc;
        spotActivity.initLastCarPosition();
    }


    public void setOnCameraMoveStartedListener(){

    }


}
