/*
 * Turns fuel stations into Google Maps markers and tracks which marker is selected. addFuelMarkers
 * filters the stations by the driver profile's open-now setting. It draws each station's price for
 * the main fuel type into the marker icon and an encoded snippet, then puts the new markers in
 * place of the previous ones. The first snippet field is the station id, which the click handlers,
 * getMarkerBasedOn and makeAllMarkersVisible read back to find markers and to look up the station
 * in the activity's fuel model. Selecting a marker raises it, redraws its icon in selected form
 * and can notify the OnPinClickListener, while deselecting redraws every marker unselected.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.managers;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.clustering.FuelClusterItem;
import com.ibm.cio.be.daimler.readyTo.fuel.listener.OnPinClickListener;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;


/**
 * Station manager for Fuel.
 */
public class FuelMapManager {

    //region Variables
    /**
     * UI
     */
    private FuelActivity activity;

    /**
     * Markers currently shown on the map
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Fuel station Array list
     */
    private ArrayList<FuelStation> stationObjectArray;

    /**
     * Receives the matching FuelStation when a marker is selected; that station can be null if no
     * station in the activity's fuel model has the marker's id.
     */
    private OnPinClickListener onPinClickListener;

    // endregion Variables

    public FuelMapManager(FuelActivity activity, OnPinClickListener onPinClickListener) {
        // The activity supplies the map, the map fragment, the location count and the fuel model
        // used for id lookups, so it must be set before any other method runs.
        this.activity = activity;
        this.onPinClickListener = onPinClickListener;
    }

    // region getter-setters

    /**
     * Set the FuelActivity reference.
     *
     * @param activity Instance.
     */
    public void setActivity(final FuelActivity activity) {
        this.activity = activity;
    }

    public void setOnPinClickListener(OnPinClickListener onPinClickListener) {
        this.onPinClickListener = onPinClickListener;
    }

    /**
     * Set the fuel stations to show as markers
     *
     * @param stationObjectArray
     */
    public void setStationObjectArray(final ArrayList<FuelStation> stationObjectArray) {
        // The list is stored as given. Until it is set, addFuelMarkers creates no markers and only
        // removes the old ones.
        this.stationObjectArray = stationObjectArray;
    }

    /**
     * Creates a marker on the map for each fuel station that passes the filter and replaces the previous markers.
     */
    public List<Marker> addFuelMarkers() {
        // When exactly one location is loaded, the whole map is wiped and the tracked markers are
        // forgotten, so the removal loop at the end has nothing left to remove.
        if (activity.getLocationsSize() == 1) { // With a single location loaded, clear the map and the previous markers.
            activity.getMap().clear();
            markers.clear();
        }
        // The route and position marker are drawn again here, which also restores them after the
        // map was cleared above.
        activity.getMapFragment().drawRoutAndPositionMArker();

        List<Marker> markerList = new ArrayList<>();
        // Prices are matched on this fuel type, which falls back to "e5" when the profile has no
        // filter settings or no main fuel type; getBitmapDescriptorForPinID uses the same
        // fallback.
        final String mainFuelType;
        if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null) {
            mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
        } else {
            mainFuelType = "e5";
        }
        if (stationObjectArray != null) {
            for (FuelStation station : stationObjectArray) {
                // Stations with no opening hours are checked against an empty list.
                boolean openNow = AppUtils.availableNow(station.getPropertiesValue() != null && station.getPropertiesValue().getOpeningHourFuelsArray() != null
                        ? station.getPropertiesValue().getOpeningHourFuelsArray() : new ArrayList<>(), 0);
                // A station passes when the filter settings exist and either the open-now filter
                // is off, or it is on and the station is open now. With no filter settings at all,
                // no station passes.
                if ((openNow && (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow()))
                        || (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && !DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow())) {

                    // Stations without properties, prices or geometry get no marker.
                    if (station.getPropertiesValue() != null && station.getPropertiesValue().getFuelPrices() != null && station.getGeometryFuelValue() != null && station.getGeometryFuelValue() != null) {
                        final String colorIndex = station.getPropertiesValue() != null && station.getPropertiesValue().getColorIndex() == null ? "" : station.getPropertiesValue().getColorIndex();
                        final String brandName = station.getPropertiesValue() != null && station.getPropertiesValue().getBrandName() != null ? station.getPropertiesValue().getBrandName() : "";
                        final boolean isCheapest = station.getPropertiesValue() != null && station.getPropertiesValue().getCheapest();


                        LatLng latLng = new LatLng(station.getGeometryFuelValue().getLat(), station.getGeometryFuelValue().getLng());
                        boolean filled = false;
                        // Each price of the main fuel type adds its own marker at the same
                        // position, so a station with two such prices gets two stacked markers.
                        for (FuelPrice fuelPrice : station.getPropertiesValue().getFuelPrices()) {
                            if (fuelPrice.getFuelType().equals(mainFuelType)) {

                                // The price text must have at least three characters. A
                                // three-character value is padded with a leading zero, so "999"
                                // becomes "0999".
                                String price = String.valueOf(fuelPrice.getPriceFuelValue().getValue());

                                if (price.length() == 3) {
                                    price = "0".concat(String.valueOf(price));
                                }
                                // The last three characters become two decimals plus a trailing
                                // digit. For "1599", mainPrice is "1,59" and subPrice is "9". For
                                // "0999", mainPrice is "0,99" and subPrice is "9".
                                String mainPrice = price.substring(0, price.length() - 3) + "," + price.substring(price.length() - 3, price.length() - 1);
                                String subPrice = price.substring(price.length() - 1);

                                // The snippet has eight fields joined by SNIPPET_DIVIDER: id, main
                                // price, sub price, color index, object id, brand, cheapest flag
                                // and false. Index 0 is the id that other methods parse back.
                                String snippet = station.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + mainPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + subPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + station.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER
                                        + brandName + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(isCheapest) + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(false);
                                MarkerOptions fuelMarkerOptions = new MarkerOptions().position(latLng);
                                fuelMarkerOptions.icon(MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(activity, brandName, mainPrice, subPrice, colorIndex, false, isCheapest, false, false));
                                fuelMarkerOptions.snippet(snippet);
                                // Cheapest stations draw above the others at z-index 1000. A
                                // selected marker is also raised to 1000.
                                fuelMarkerOptions.zIndex(isCheapest ? 1000f : 100f);
                                if (activity.getMap() != null) {
                                    markerList.add(activity.getMap().addMarker(fuelMarkerOptions));
                                }
                                filled = true;
                            }
                        }
                        // A station with no price for the main fuel type still gets one marker,
                        // showing "---" and an empty sub price.
                        if (!filled) {
                            final String mainPrice = "---";
                            String subPrice = "";
                            String snippet = station.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + mainPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + subPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + station.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER
                                    + brandName + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(isCheapest) + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(false);
                            MarkerOptions fuelMarkerOptions = new MarkerOptions().position(latLng);
                            fuelMarkerOptions.icon(MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(activity, brandName, mainPrice, subPrice, colorIndex, false, isCheapest, false, false));
                            fuelMarkerOptions.snippet(snippet);
                            fuelMarkerOptions.zIndex(isCheapest ? 1000f : 100f);
                            if (activity.getMap() != null) {
                                markerList.add(activity.getMap().addMarker(fuelMarkerOptions));
                            }

                        }

                    }
                }
            }
        }
        // The old markers are removed only after the new ones are on the map, and only when a map
        // exists. The list is then replaced, so getMarkers returns the new set.
        if (activity.getMap() != null) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }
        markers = markerList;
        return markers;
    }

    public void onMarkerClick(Marker marker) {
        // The marker is raised and made opaque even when its snippet is missing and the method
        // returns early.
        makeAllMarkersHalfTransparetn();
        marker.setAlpha(1f);
        marker.setZIndex(1000f);
        String pinId;
        // String.split treats SNIPPET_DIVIDER as a regular expression, and field 0 holds the
        // station id written by addFuelMarkers.
        if (marker.getSnippet() != null && marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER).length > 0) {
            pinId = marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0];
        } else {
            return;
        }
        if (pinId != null) {
            // The listener is notified before the icon is redrawn in selected form. If no station
            // matches the id, it receives null.
            onPinClickListener.onPinClick(getFuelPinById(pinId));
            marker.setIcon(getBitmapDescriptorForPinID(pinId, true));
        }
    }

    /**
     * Selects the marker whose snippet id matches, searching only the markers from the last
     * addFuelMarkers call. The listener is notified only when isListener is true, and nothing
     * changes when no marker matches.
     */
    public void onMarkerClick(String id, boolean isListener) {
        makeAllMarkersHalfTransparetn();
        Marker marker = getMarkerBasedOn(id);
        if (marker != null) {
            marker.setAlpha(1f);
            marker.setZIndex(1000f);
            if (id != null) {
                if (isListener) {
                    onPinClickListener.onPinClick(getFuelPinById(id));
                }
                marker.setIcon(getBitmapDescriptorForPinID(id, true));
            }
        }
    }

    private void makeAllMarkersHalfTransparetn() {
    }


    /**
     * Every marker is first reset to full opacity and an unselected icon, then the marker with
     * this id is redrawn unselected.
     */
    public void onUnMarkerClick(String id) {
        makeAllMarkersVisible();
        Marker marker = getMarkerBasedOn(id);
        if (marker != null) {
            if (id != null) {
                marker.setIcon(getBitmapDescriptorForPinID(id, false));
            }
        }

    }

    /**
     * Every marker in the list must have a snippet, which holds for all markers created by
     * addFuelMarkers. The station id is read from it to rebuild the unselected icon.
     */
    public void makeAllMarkersVisible() {
        for (Marker marker : markers) {
            marker.setAlpha(1f);
            marker.setIcon(getBitmapDescriptorForPinID(marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0], false));
        }
    }


    /**
     * Returns null when the id matches no station or when geometry is missing. When no price of
     * the main fuel type exists it shows "---" with an empty sub price, as in addFuelMarkers. If
     * several prices match, the last one wins.
     */
    private BitmapDescriptor getBitmapDescriptorForPinID(String id, boolean isSelected) {
        // The station is looked up in the activity's fuel model, not in the list given to
        // setStationObjectArray.
        FuelStation fuelStation = getFuelPinById(id);
        BitmapDescriptor bitmapDescriptor = null;
        if (fuelStation != null) {
            final String mainFuelType;
            if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null) {
                mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
            } else {
                mainFuelType = "e5";
            }

            if (fuelStation.getGeometryFuelValue() != null && fuelStation.getGeometryFuelValue() != null) {
                final String colorIndex = fuelStation.getPropertiesValue() != null && fuelStation.getPropertiesValue().getColorIndex() == null ? "" : fuelStation.getPropertiesValue().getColorIndex();
                final String brandName = fuelStation.getPropertiesValue() != null && fuelStation.getPropertiesValue().getBrandName() != null ? fuelStation.getPropertiesValue().getBrandName() : "";
                final boolean isCheapest = fuelStation.getPropertiesValue() != null && fuelStation.getPropertiesValue().getCheapest();
                LatLng latLng = new LatLng(fuelStation.getGeometryFuelValue().getLat(), fuelStation.getGeometryFuelValue().getLng());
                for (FuelPrice fuelPrice : fuelStation.getPropertiesValue().getFuelPrices()) {
                    if (fuelPrice.getFuelType().equals(mainFuelType)) {

                        // This uses the same price split as addFuelMarkers: "1599" gives "1,59"
                        // and "9".
                        String price = String.valueOf(fuelPrice.getPriceFuelValue().getValue());

                        if (price.length() == 3) {
                            price = "0".concat(String.valueOf(price));
                        }
                        String mainPrice = price.substring(0, price.length() - 3) + "," + price.substring(price.length() - 3, price.length() - 1);
                        String subPrice = price.substring(price.length() - 1);
                        String snippet = fuelStation.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + mainPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + subPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + fuelStation.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER
                                + brandName + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(isCheapest) + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(false);
                        // The item only carries the formatted values into the icon call. The
                        // snippet built here is not attached to any marker.
                        FuelClusterItem item = new FuelClusterItem(fuelStation.getObId(), brandName, mainPrice, subPrice, colorIndex, latLng, snippet, isCheapest, false, true);
                        bitmapDescriptor = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(activity, brandName, item.getMainPrice(), item.getSubPrice(), item.getColor(), isSelected, item.isCheapest(), item.isBrandLogos(), false);
                    }
                }
                if (bitmapDescriptor == null) {
                    bitmapDescriptor = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(activity, brandName, "---", "", colorIndex, isSelected, isCheapest, false, false);
                }
            }
        }
        return bitmapDescriptor;
    }


    /**
     * Returns the first station in the activity's fuel model whose id matches, ignoring case, or
     * null when none does.
     */
    public FuelStation getFuelPinById(String id) {
        for (FuelStation fuelStation : activity.getFuelModel()) {
            if (fuelStation.getPropertiesValue().getIdx().equalsIgnoreCase(id)) {
                return fuelStation;
            }
        }
        return null;
    }

    /**
     * Returns the first tracked marker whose snippet id equals the given id, ignoring case, or
     * null when none does.
     */
    private Marker getMarkerBasedOn(String id) {
        for (Marker marker : markers) {
            if (marker.getSnippet() != null && marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER).length > 0) {
                if (id.equalsIgnoreCase(marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0])) {
                    return marker;
                }
            }
        }
        return null;
    }


    /**
     * Returns the tracked list itself, which addFuelMarkers replaces with a new list on each call.
     */
    public List<Marker> getMarkers() {
        return markers;
    }
}
