/*
 * Holds a snapshot of map-screen state. It covers the pins and pin models, markers and polylines,
 * two fuel station collections, the camera zoom and centre, the device location, the selected
 * station, the last requested position and two flags. The constructor sets every field once, and
 * every field except whichManager is final. Lists are stored by reference, not copied, so later
 * changes to them made elsewhere show through the getters. whichManager is the only value that can
 * be replaced afterwards.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class AutoSavedState {

    private final List<PinModel> pins;
    private final List<AutoPinModel> pinArray;
    private DataStorage.WhichManager whichManager;
    /**
     * Markers and polylines are kept as the map objects themselves rather than as their positions
     * or options.
     */
    private final List<Marker> markers;
    private final List<Polyline> polylines;
    private final boolean justPolys;
    /**
     * Two fuel station collections are kept apart: stationObjectArray as any List and stations as
     * an ArrayList. The constructor neither relates them nor copies one into the other.
     */
    private final List<FuelStation> stationObjectArray;
    /**
     * The zoom level and the centre point are stored side by side, so a camera position can be
     * rebuilt from both.
     */
    private final float zoom;
    private final LatLng centerToZoom;
    private final Location currentLocation;
    private final ArrayList<FuelStation> stations;
    private final AutoPinModel selectedStation;
    /**
     * Three positions are held with different types. centerToZoom and lastRequestedPosition are
     * LatLng values, while currentLocation is an Android Location that carries more than
     * coordinates.
     */
    private final LatLng lastRequestedPosition;
    private final boolean searched;
    private final boolean mapOrientedNorth;

    /**
     * Takes fifteen positional arguments, and several share a type: two FuelStation lists, two
     * LatLng values and three booleans. The order must therefore match exactly. For instance,
     * swapping searched and mapOrientedNorth still compiles.
     */
    public AutoSavedState(List<PinModel> pins, List<AutoPinModel> pinArray, DataStorage.WhichManager whichManager, List<Marker> markers, List<Polyline> polylines, boolean justPolys, List<FuelStation> stationObjectArray, float zoom, LatLng centerToZoom, Location currentLocation, ArrayList<FuelStation> stations, AutoPinModel selectedStation, LatLng lastRequestedPosition, boolean searched, boolean mapOrientedNorth) {
        this.pins = pins;
        this.pinArray = pinArray;
        this.whichManager = whichManager;
        this.markers = markers;
        this.polylines = polylines;
        this.justPolys = justPolys;
        this.stationObjectArray = stationObjectArray;
        this.zoom = zoom;
        this.centerToZoom = centerToZoom;
        this.currentLocation = currentLocation;
        this.stations = stations;
        this.selectedStation = selectedStation;
        this.lastRequestedPosition = lastRequestedPosition;
        this.searched = searched;
        this.mapOrientedNorth = mapOrientedNorth;
    }

    public List<PinModel> getPins() {
        return pins;
    }

    public List<AutoPinModel> getPinArray() {
        return pinArray;
    }

    public DataStorage.WhichManager getWhichManager() {
        return whichManager;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public boolean isJustPolys() {
        return justPolys;
    }

    public List<FuelStation> getStationObjectArray() {
        return stationObjectArray;
    }

    public float getZoom() {
        return zoom;
    }

    public LatLng getCenterToZoom() {
        return centerToZoom;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public ArrayList<FuelStation> getStations() {
        return stations;
    }

    public AutoPinModel getSelectedStation() {
        return selectedStation;
    }

    public LatLng getLastRequestedPosition() {
        return lastRequestedPosition;
    }

    public boolean isSearched() {
        return searched;
    }

    public boolean isMapOrientedNorth() {
        return mapOrientedNorth;
    }

    /**
     * The only mutator. It lets whichManager change after the snapshot is built while every other
     * value stays fixed.
     */
    public void setWhichManager(DataStorage.WhichManager whichManager) {
        this.whichManager = whichManager;
    }
}
