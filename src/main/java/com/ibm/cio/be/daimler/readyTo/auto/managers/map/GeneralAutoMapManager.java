/*
 * Runs one shared Google map for a park-and-fuel screen. onMapReady styles the map for day or
 * night, builds the park and fuel sub-managers, wires marker, polyline, tap and camera listeners,
 * and restores any saved state. The map, both sub-managers and the location and search markers are
 * static, so every instance shares them. DataStorage.getWhichManager() picks whether a call goes
 * to the park or the fuel manager. Marker clicks, polyline clicks and updateMarkers all frame the
 * camera through getLatLngBounds. Many methods use mmap or the sub-managers without a null check,
 * so onMapReady must run first.
 */
package com.ibm.cio.be.daimler.readyTo.auto.managers.map;

import android.content.res.Configuration;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.MapInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.OnPinClickListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;


/**
 * The instance itself is registered as the map's marker-click and polyline-click listener in
 * onMapReady.
 */
public class GeneralAutoMapManager
    implements GoogleMap.OnMarkerClickListener,
    GoogleMap.OnPolylineClickListener,
    OnMapReadyCallback {

    final ParkAndFuelMapActivity activity;
    MapInteractionListener mapInteractionListener;
    /**
     * Null until the first onMapReady, then replaced by each later call.
     */
    static GoogleMap mmap;
    static OnPinClickListener onPinClickListener;
    static Boolean polysVisible = false;
    /**
     * When non-null, showOrHidePolyLines makes this polyline visible again, drops the reference
     * and hides the search area.
     */
    static Polyline clickedPoly;
    private static AutoParkMapManager autoParkMapManager;
    private static AutoFuelMapManager autoFuelMapManager;
    /**
     * Carries the snippet "current", so a click on it only closes the details card. onMarkerClick
     * also measures the 2500 m search radius from it.
     */
    private static Marker currentLocationMarker;
    /**
     * Kept after map clears: checkSearchItem re-adds it at the same position each time the map is
     * cleared and redrawn.
     */
    private static Marker currentSearchMarker;

    /**
     * Only ever set to true here; isMapReady reports it.
     */
    private static boolean mapReady = false;

    public GeneralAutoMapManager(ParkAndFuelMapActivity activity,
                                 MapInteractionListener mapInteractionListener) {
        this.activity = activity;
        this.mapInteractionListener = mapInteractionListener;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mmap = map;
        mmap.clear();
        GeneralAutoMapManager.mmap.clear();

        // Masking uiMode keeps only the night-mode bits, so other uiMode flags do not affect the
        // switch.
        int nightModeFlags =
            activity.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        // An undefined night mode is styled like day mode. Only the day path calls
        // MapsInitializer.initialize().
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_NO:
                MapsInitializer.initialize(activity);
                GeneralAutoMapManager.mmap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity,
                    R.raw.style_json));
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                GeneralAutoMapManager.mmap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity,
                    R.raw.map_style_night));
                break;
        }

        // The listener is notified before the new sub-managers are built. At this point the static
        // managers still hold the previous instances, or null on first start.
        mapInteractionListener.onMapReady();
        mapReady = true;
        // The managers are static and rebuilt on every onMapReady, so they always use the
        // current activity and listener.
        autoParkMapManager = new AutoParkMapManager(activity, mapInteractionListener);
        autoFuelMapManager = new AutoFuelMapManager(activity, mapInteractionListener);

        onPinClickListener = mapInteractionListener.getPinClickListener();

        GeneralAutoMapManager.mmap.setOnMarkerClickListener(this);
        GeneralAutoMapManager.mmap.setOnPolylineClickListener(this);
        GeneralAutoMapManager.mmap.setOnCameraMoveStartedListener(activity);
        GeneralAutoMapManager.mmap.setOnCameraMoveListener(activity);
        GeneralAutoMapManager.mmap.setOnCameraIdleListener(activity);
        GeneralAutoMapManager.mmap.getUiSettings().setMyLocationButtonEnabled(true);
        // The null check guards taps made after the listener reference is cleared; onMapReady
        // itself dereferences it without a check.
        GoogleMap.OnMapClickListener mapClickListener = latlng -> {
            if (mapInteractionListener != null) mapInteractionListener.onMapClick();
        };
        mmap.setOnMapClickListener(mapClickListener);

        // Fires onMapClick once right away, the same call a map tap makes.
        mapInteractionListener.onMapClick();

        // setSavedData runs before any markers are drawn so both managers hold the saved data
        // first. Park mode redraws the saved pins; fuel mode redraws from the fuel manager with
        // the driver profile's filter flag. The camera then animates to the saved centre and zoom.
        AutoSavedState savedState = DataStorage.getAutoSavedState();
        if (savedState != null) {
            setSavedData();
            if (savedState.getWhichManager() == DataStorage.WhichManager.Park) {
                addParkMarkers(savedState.getPins(), 0, true);
            } else {
                addFuelMarkers(
                    0,
                    false,
                    DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp());
            }

            GeneralAutoMapManager.mmap.animateCamera(CameraUpdateFactory.newLatLngZoom(savedState.getCenterToZoom(),
                savedState.getZoom()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The location and search markers both use the "current" snippet. Returning false lets the
        // map apply its default marker-click behaviour.
        if (marker.getSnippet() != null && marker.getSnippet().equals("current")) {
            activity.closeDetailsCard(false);
            return false;
        }

        // Returning true consumes the click, so when the listener declines, the map does nothing
        // either.
        if (mapInteractionListener == null || !mapInteractionListener.onMarkerClick()) {
            return true;
        }

        // The same left-heavy padding as setDMPadding, applied before the sub-manager moves the
        // camera.
        mmap.setPadding(435, 30, 30, 15);

        boolean showSearch = false;
        // showSearch is set only within 2500 m of the location marker. A marker 1800 m away gets a
        // bounds box; one 3000 m away gets null. getLatLngBounds applies its own 2500 m check from
        // activity.getCurrentLocation().
        if (currentLocationMarker != null) {

            float[] between = new float[1];
            Location.distanceBetween(currentLocationMarker.getPosition().latitude,
                currentLocationMarker.getPosition().longitude,
                marker.getPosition().latitude,
                marker.getPosition().longitude,
                between);

            if (between[0] <= 2500) {
                showSearch = true;
            }
        }

        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            autoParkMapManager.onMarkerClick(marker, showSearch ? getLatLngBounds(marker.getPosition()) : null);
        } else {
            activity.reloadData();
            // Only the part of the snippet before SNIPPET_DIVIDER is passed on, after reloadData
            // runs.
            autoFuelMapManager.performOnMarkerClick(marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0],
                showSearch ? getLatLngBounds(marker.getPosition()) : null);
        }
        return true;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        if (mapInteractionListener == null || !mapInteractionListener.onMarkerClick()) {
            return;
        }

        mmap.setPadding(435, 30, 30, 15);

        // The box is built around the polyline's first point, so the polyline must have at least
        // one point. The box is null when that point is over 2500 m from the current location.
        autoParkMapManager.onPolyClick(polyline, getLatLngBounds(polyline.getPoints().get(0)));
    }

    /**
     * Park mode delegates to the park manager. The clickedPoly reset then runs in either mode.
     */
    public void showOrHidePolyLines() {
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            autoParkMapManager.managerShowOrHidePolyLines();
        }
        if (clickedPoly != null) {
            clickedPoly.setVisible(true);
            clickedPoly = null;
            polysVisible = null;
            activity.hideSearArea();
        }
    }

    /**
     * Returns a fresh empty list while the active manager is not yet built, so callers can iterate
     * before the map is ready.
     */
    public List<Marker> getMarkers() {
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            return autoParkMapManager != null
                ? autoParkMapManager.getMarkers()
                : new ArrayList<>();
        } else {
            return autoFuelMapManager != null
                ? autoFuelMapManager.getMarkers()
                : new ArrayList<>();
        }
    }

    /**
     * In park mode, counts markers plus polylines; in fuel mode, markers only. Returns 0 when the
     * active manager is null.
     */
    public int allMarkerSize() {
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            return (autoParkMapManager != null)
                ?
                autoParkMapManager.getMarkers().size()
                    + autoParkMapManager.getPolylines().size() : 0;
        } else {
            return (autoFuelMapManager != null)
                ? autoFuelMapManager.getMarkers().size() : 0;
        }
    }

    public List<Polyline> getPolylines() {
        return autoParkMapManager.getPolylines();
    }

    /**
     * Auto-selects whatever is nearest the current location and opens it as if clicked. Example:
     * markers at 400 m and 900 m give index 0 at 400 m. A polyline with start 600 m and end 300 m
     * then wins through its end, so the index refers to the polyline list.
     */
    public void updateMarkers() {
        mmap.setPadding(435, 30, 30, 15);

        List<Marker> markers = getMarkers();
        int nearestMarkerIndex = -1;
        // 9,999,999 m acts as "no candidate yet"; anything nearer replaces it.
        double calculatedDistance = 9999999;
        float[] between = new float[1];

        float[] betweenEnd = new float[1];

        for (int i = 0; i < markers.size(); i++) {
            // Needs activity.getCurrentLocation() non-null whenever there is at least one marker.
            Location.distanceBetween(activity.getCurrentLocation().getLatitude(),
                activity.getCurrentLocation().getLongitude(),
                markers.get(i).getPosition().latitude,
                markers.get(i).getPosition().longitude,
                between);

            if (between[0] < calculatedDistance) {
                calculatedDistance = between[0];
                nearestMarkerIndex = i;
            }
        }

        boolean isPolyline = false;
        if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            List<Polyline> polylines = autoParkMapManager.getPolylines();
            for (int i = 0; i < polylines.size(); i++) {
                LatLng polyStart = polylines.get(i).getPoints().get(0);
                // The first and last points are the only ones compared, so a polyline passing near
                // the user mid-way is not seen as near.
                LatLng polyEnd = polylines.get(i).getPoints().get(polylines.get(i).getPoints().size() - 1);


                Location.distanceBetween(activity.getCurrentLocation().getLatitude(),
                    activity.getCurrentLocation().getLongitude(),
                    polyStart.latitude,
                    polyStart.longitude,
                    between);
                Location.distanceBetween(activity.getCurrentLocation().getLatitude(),
                    activity.getCurrentLocation().getLongitude(),
                    polyEnd.latitude,
                    polyEnd.longitude,
                    betweenEnd
                );

                // Only one end counts per polyline. When the start point beats the minimum, the
                // nearer of the two ends is recorded.
                if (between[0] < calculatedDistance) {
                    calculatedDistance = Math.min(between[0], betweenEnd[0]);
                    nearestMarkerIndex = i;
                    isPolyline = true;
                } else if (betweenEnd[0] < calculatedDistance) {
                    calculatedDistance = betweenEnd[0];
                    nearestMarkerIndex = i;
                    isPolyline = true;
                }
            }
        }

        // -1 means there are no markers and no polylines, so nothing is opened.
        if (nearestMarkerIndex >= 0) {
            if (isPolyline) {
                Polyline polyline = autoParkMapManager.getPolylines().get(nearestMarkerIndex);
                // Forces the chosen polyline visible before opening it, since showOrHidePolyLines
                // may have hidden it.
                polyline.setVisible(true);
                autoParkMapManager.onPolyClick(polyline, getLatLngBounds(polyline.getPoints().get(0)));
            } else {
                if (DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
                    autoParkMapManager.onMarkerClick(markers.get(nearestMarkerIndex),
                        getLatLngBounds(markers.get(nearestMarkerIndex).getPosition()));
                } else {
                    autoFuelMapManager.performOnMarkerClick(markers.get(nearestMarkerIndex).getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0],
                        getLatLngBounds(markers.get(nearestMarkerIndex).getPosition()));
                }
            }
        }

    }

    /**
     * Builds the box the camera fits when an item is opened. It first takes the haversine distance
     * from the item to the current location, in metres. Example: with c of 0.000157 rad, 0.000157
     * × 6371009 ≈ 1000 m, which is within the limit, so the box is built. Beyond 2500 m it returns
     * null and callers skip the camera move.
     */
    private LatLngBounds getLatLngBounds(LatLng point1) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        double calculatedDistance;

        // Mean earth radius in metres, so calculatedDistance comes out in metres.
        int earthRad = 6371009;

        Location current = activity.getCurrentLocation();
        LatLng location = new LatLng(current.getLatitude(), current.getLongitude());

        double latitude1 = Math.toRadians(point1.latitude);
        double longitude1 = Math.toRadians(point1.longitude);
        double latitude2 = Math.toRadians(location.latitude);
        double longitude2 = Math.toRadians(location.longitude);

        double dLat = latitude1 - latitude2;
        double dLon = longitude1 - longitude2;

        // Haversine distance between the point and the current location
        double a = hav(dLat) + hav(dLon) * Math.cos(latitude1) * Math.cos(latitude2);
        double c = 2 * Math.asin(Math.sqrt(a));
        calculatedDistance = c * earthRad;

        if (calculatedDistance > 2500) {
            return null;
        }

        // Each index 0 to 3 yields one padded edge point, widening the box slightly to the west,
        // north, east and south.
        bounds.include(getLeftLatLng(point1, new LatLng(current.getLatitude(), current.getLongitude()), 0));
        bounds.include(getLeftLatLng(point1, new LatLng(current.getLatitude(), current.getLongitude()), 1));
        bounds.include(getLeftLatLng(point1, new LatLng(current.getLatitude(), current.getLongitude()), 2));
        bounds.include(getLeftLatLng(point1, new LatLng(current.getLatitude(), current.getLongitude()), 3));

        // The current location and the item are always inside the box, so both stay on screen.
        bounds.include(new LatLng(current.getLatitude(), current.getLongitude()));
        bounds.include(point1);

        return bounds.build();
    }

    /**
     * Builds a reference point from the visible region with one coordinate halved. For example,
     * case 0 uses half the south-west latitude and the full south-west longitude. Whichever of
     * point2 or point3 lies nearer to that reference is offset by 0.0006 degrees in the direction
     * of boundsPoint. Example: case 1 with the nearer point at (48.0, 9.0) returns about (48.0006,
     * 9.0).
     */
    private LatLng getLeftLatLng(final LatLng point2, final LatLng point3, int boundsPoint) {
        final LatLng point1;
        switch (boundsPoint) {
            case 0:
                point1 = new LatLng(getSouthWest().latitude / 2, getSouthWest().longitude);
                break;
            case 1:
                point1 = new LatLng(getNorthEastPosition().latitude, getNorthEastPosition().longitude / 2);
                break;
            case 2:
                point1 = new LatLng(getNorthEastPosition().latitude / 2, getNorthEastPosition().longitude);
                break;
            default:
                point1 = new LatLng(getSouthWest().latitude, getSouthWest().longitude / 2);
                break;
        }
        float[] between = new float[1];
        float[] otherBetween = new float[1];
        Location.distanceBetween(point1.latitude,
            point1.longitude,
            point2.latitude,
            point2.longitude,
            between);
        Location.distanceBetween(point1.latitude,
            point1.longitude,
            point3.latitude,
            point3.longitude,
            otherBetween
        );
        // Take whichever point lies nearer to the reference point and shift it slightly outward
        double latitude = between[0] > otherBetween[0] ? point3.latitude : point2.latitude;
        double longitude = between[0] > otherBetween[0] ? point3.longitude : point2.longitude;
        switch (boundsPoint) {
            case 0:
                return new LatLng(latitude, longitude - 0.0006f);
            case 1:
                return new LatLng(latitude + 0.0006f, longitude);
            case 2:
                return new LatLng(latitude, longitude + 0.0006f);
            default:
                return new LatLng(latitude - 0.0006f, longitude);

        }
    }

    /**
     * Each sub-manager is touched only when it is both built and the active one.
     */
    private void resetIcons() {
        if (autoParkMapManager != null && DataStorage.getWhichManager() == DataStorage.WhichManager.Park) {
            autoParkMapManager.makeAllMarkersVisible();
        }
        if (autoFuelMapManager != null && DataStorage.getWhichManager() == DataStorage.WhichManager.Fuel) {
            autoFuelMapManager.makeAllMarkersVisible();
        }
    }

    /**
     * Does nothing without a current location or in fuel mode. mmap.clear() also removes the
     * location and search markers, so both are re-added before the park markers.
     */
    public void addParkMarkers(List<PinModel> markers, float zoom, boolean keepZoom) {
        if (activity.getCurrentLocation() != null && DataStorage.getWhichManager() != DataStorage.WhichManager.Fuel) {
            mmap.clear();
            reallyAddCurrentLocationMarker(new LatLng(activity.getCurrentLocation().getLatitude(),
                    activity.getCurrentLocation().getLongitude()),
                activity.getCurrentLocation().getBearing());

            checkSearchItem();

            autoParkMapManager.addParkMarkers(markers, zoom);
        }
    }

    /**
     * The mirror of addParkMarkers. It is skipped in park mode and hands zoom, keepZoom and the
     * filter flag to the fuel manager.
     */
    public void addFuelMarkers(float zoom, boolean keepZoom, boolean isAppFiltersSelected) {
        if (activity.getCurrentLocation() != null && DataStorage.getWhichManager() != DataStorage.WhichManager.Park) {
            mmap.clear();
            reallyAddCurrentLocationMarker(new LatLng(
                    activity.getCurrentLocation().getLatitude(),
                    activity.getCurrentLocation().getLongitude()),
                activity.getCurrentLocation().getBearing());

            checkSearchItem();

            autoFuelMapManager.addFuelMarkers(zoom, keepZoom, isAppFiltersSelected);
        }
    }


    public LatLng getMapCenterPosition() {
        return mmap.getCameraPosition().target;
    }

    public LatLng getNorthEastPosition() {
        // The visible region's corners come from the current projection, so they change with every
        // camera move.
        return mmap.getProjection().getVisibleRegion().latLngBounds.northeast;
    }

    // haversine of an angle, as android-maps-utils' MathUtil.hav
    private static double hav(double x) {
        double sinHalf = Math.sin(x * 0.5);
        return sinHalf * sinHalf;
    }

    public LatLng getSouthWest() {
        return mmap.getProjection().getVisibleRegion().latLngBounds.southwest;
    }

    public float getCurrentZoom() {
        return mmap.getCameraPosition().zoom;
    }

    /**
     * newZoom goes through getZoomBasedOnSpeed, so it is read as a speed. For example, 10 gives
     * zoom 17 and a negative value gives Commun.getZoomLevel(3500).
     */
    public void animateCamera(float newZoom) {
        mmap.animateCamera(CameraUpdateFactory.newLatLngZoom(mmap.getCameraPosition().target,
            getZoomBasedOnSpeed(newZoom)));
    }

    public LatLngBounds getBounds() {
        return mmap.getProjection().getVisibleRegion().latLngBounds;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public void zoomIn() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(1.0f);
        // The polyline refresh runs only when the animation finishes; onCancel does nothing, so an
        // interrupted zoom skips it.
        mmap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showOrHidePolyLines();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void zoomOut() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(-1.0f);

        mmap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showOrHidePolyLines();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * After mmap.clear() the old search marker is no longer on the map. It is removed and re-added
     * at the same spot, with zIndex 998 to draw above markers with lower z. The "current" snippet
     * makes a click only close the details card.
     */
    private void checkSearchItem() {
        if (currentSearchMarker != null) {
            LatLng temp = currentSearchMarker.getPosition();
            currentSearchMarker.remove();
            MarkerOptions options = new MarkerOptions().position(temp);
            options.icon(BitmapDescriptorFactory.fromBitmap(MapUtilsAndConfigs.getBitmapFromSvg(activity, R.drawable.ic_aa_red_spot)));
            options.zIndex(998f);
            options.snippet("current");
            currentSearchMarker = mmap.addMarker(options);
        }
    }

    /**
     * Always creates a new marker, used right after a map clear. The centre anchor makes the
     * bearing rotation pivot on the position; a null bearing means 0.
     */
    private void reallyAddCurrentLocationMarker(LatLng temp, Float bearing) {
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(temp);
        options.icon(BitmapDescriptorFactory.fromBitmap(MapUtilsAndConfigs.getBitmapFromSvg(
            activity,
            R.drawable.aa_position)));
        options.rotation(bearing == null ? 0.0F : bearing);

        MarkerOptions currentOptions = options.anchor(0.5f, 0.5f);
        currentOptions.snippet("current");
        currentLocationMarker = mmap.addMarker(currentOptions);
    }

    /**
     * Does nothing before the map is ready. An existing marker is updated in place rather than
     * re-created.
     */
    public void addCurrentLocationMarker(LatLng temp, Float bearing) {
        if (mmap != null) {
            if (currentLocationMarker != null) {
                currentLocationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    MapUtilsAndConfigs.getBitmapFromSvg(
                        activity,
                        R.drawable.aa_position
                    )
                ));
                currentLocationMarker.setPosition(temp);
                currentLocationMarker.setRotation(bearing == null ? 0 : bearing);
            } else {
                MarkerOptions options = new MarkerOptions().position(temp);
                options.icon(BitmapDescriptorFactory.fromBitmap(MapUtilsAndConfigs.getBitmapFromSvg(
                    activity,
                    R.drawable.aa_position)));
                options.rotation(bearing == null ? 0 : bearing);
                MarkerOptions currentOptions = options.anchor(0.5f, 0.5f);
                currentOptions.snippet("current");
                currentLocationMarker = mmap.addMarker(currentOptions);
            }
        }
    }

    /**
     * Unlike checkSearchItem, sets no zIndex, so the marker keeps the default until the next clear
     * re-adds it at 998.
     */
    public void addCurrentSearchMarker(LatLng temp) {
        if (mmap == null) return;
        if (currentSearchMarker != null) {
            currentSearchMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(temp);
        options.icon(BitmapDescriptorFactory.fromBitmap(MapUtilsAndConfigs.getBitmapFromSvg(activity,
            R.drawable.ic_aa_red_spot)));
        options.snippet("current");
        currentSearchMarker = mmap.addMarker(options);
    }

    /**
     * This removes the marker from the map and drops the reference, so checkSearchItem no longer
     * re-adds it.
     */
    public void removeCurrentSearchMarker() {
        if (currentSearchMarker != null) {
            currentSearchMarker.remove();
        }
        currentSearchMarker = null;
    }

    /**
     * Stores the stations first so addFuelMarkers draws the new list. The zoom flag is passed as
     * keepZoom, and the zoom level is 0.
     */
    public void onFuelStationsResponse(ArrayList<FuelStation> stations, boolean zoom) {
        autoFuelMapManager.setStationObjectArray(stations);
        addFuelMarkers(
            0,
            zoom,
            mapInteractionListener.getIsAppFiltersSelected());
    }


    public CameraPosition getCameraPosition() {
        return mmap.getCameraPosition();
    }

    public void resetMapOrientation() {
        if (mmap == null) return;
        // Starting from the current position keeps the target and zoom; only bearing and tilt are
        // reset to north-up and flat.
        CameraPosition.Builder builder = CameraPosition.builder(mmap.getCameraPosition());
        builder.bearing(0);
        builder.tilt(0);
        CameraPosition currentPlace = builder.build();
        mmap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
    }

    /**
     * Returns early without a current location, leaving the map untouched. Otherwise both
     * sub-managers must already exist, since their pin lists are emptied without a null check.
     */
    public void clear() {
        if (activity.getCurrentLocation() == null) {
            return;
        }
        if (mmap != null) {
            mmap.clear();
        }
        autoParkMapManager.clearPinList();
        autoFuelMapManager.clearPinList();
        reallyAddCurrentLocationMarker(new LatLng(
                activity.getCurrentLocation().getLatitude(),
                activity.getCurrentLocation().getLongitude()),
            activity.getCurrentLocation().getBearing());
        checkSearchItem();
    }

    /**
     * Jumps north-up and flat with no animation. A null speed keeps the current zoom.
     */
    public void moveToPositionAndZoom(LatLng pos, Float speed) {
        if (mmap != null) {
            CameraPosition.Builder builder = CameraPosition.builder();
            builder.target(pos);
            builder.bearing(0);
            builder.tilt(0);
            builder.zoom(getZoomBasedOnSpeed(speed));
            CameraPosition currentPlace = builder.build();


            mmap.moveCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
        }
    }

    /**
     * The camera follows the location's bearing, and the zoom comes from its speed.
     */
    public void updateDrivingMode(Location location) {
        if (mmap != null) {
            CameraPosition.Builder builder = CameraPosition.builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            builder.bearing(location.getBearing());
            builder.tilt(90);
            builder.zoom(getZoomBasedOnSpeed(location.getSpeed()));
            CameraPosition newPosition = builder.build();


            mmap.moveCamera(CameraUpdateFactory.newCameraPosition(newPosition));
        }
    }

    public void animateToPositionAndZoom(LatLng pos, Float speed) {
        if (mmap != null) {
            CameraPosition.Builder builder = CameraPosition.builder();
            builder.target(pos);
            builder.bearing(0);
            builder.tilt(0);
            builder.zoom(getZoomBasedOnSpeed(speed));
            CameraPosition currentPlace = builder.build();


            mmap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
        }
    }

    /**
     * Location.getSpeed is in metres per second, so 8.333333 is 30 km/h and 12.5 is 45 km/h. Up to
     * 30 km/h gives zoom 18, above 45 km/h gives 16, and in between gives 17. Example: 10 m/s is
     * 36 km/h, so the zoom is 17.
     */
    float getZoomBasedOnSpeed(Float speed) {
        if (speed == null) {
            return mmap.getCameraPosition().zoom;
        }
        if (speed < 0) {
            return Commun.getZoomLevel(3500);
        }
        return speed <= 8.333333F ? 18.0F : speed > 12.5 ? 16.0F : 17.0F;
    }

    /**
     * Empties both pin lists but leaves the drawn markers on the map; both managers must exist.
     */
    public void clearPinList() {
        autoParkMapManager.clearPinList();
        autoFuelMapManager.clearPinList();
    }

    /**
     * False while the park manager is not built.
     */
    public boolean areJustPolys() {
        return autoParkMapManager != null && autoParkMapManager.areJustPolys();
    }

    /**
     * Same padding as setFullMapPadding, but safe to call before the map is ready.
     */
    public void resetPadding() {
        if (mmap != null) {
            mmap.setPadding(15, 15, 15, 5);
        }
    }

    /**
     * Does nothing when the location is over 2500 m from the current position. The box is fitted
     * with a 50 px margin.
     */
    public void animateToBounds(LatLng location) {
        LatLngBounds latLngBounds = getLatLngBounds(location);
        if (latLngBounds == null) return;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds,
            50);
        mmap.animateCamera(cameraUpdate);
    }

    /**
     * Same as animateToBounds but moves the camera instantly.
     */
    public void moveToBounds(LatLng location) {
        LatLngBounds latLngBounds = getLatLngBounds(location);
        if (latLngBounds == null) return;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds,
            50);
        mmap.moveCamera(cameraUpdate);
    }

    /**
     * The same padding that marker and polyline clicks apply before opening an item.
     */
    public void setDMPadding() {
        mmap.setPadding(435, 30, 30, 15);
    }

    public void setFullMapPadding() {
        mmap.setPadding(15, 15, 15, 5);
    }

    public List<FuelStation> getStations() {
        return autoFuelMapManager.getStations();
    }

    public void setSavedData() {
        autoParkMapManager.setSavedData();
        autoFuelMapManager.setSavedData();
    }

    /**
     * Null until onMapReady has run.
     */
    public GoogleMap getMap() {
        return mmap;
    }
}
