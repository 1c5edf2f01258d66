/*
 * Draws fuel station markers on the in-car map and handles their selection. Stations are gathered
 * with setStationObjectArray, which merges new ones by object id. addFuelMarkers then optionally
 * filters them through the driver profile's fuel filter settings, builds price markers for the
 * main fuel type and replaces the marker list. Each marker's snippet starts with the station
 * index, which performOnMarkerClick and makeAllMarkersVisible use to find the station again and
 * rebuild its icon. The station and marker lists are handed out by getStations and getMarkers and
 * are swapped out by clearPinList and setSavedData.
 */
package com.ibm.cio.be.daimler.readyTo.auto.managers.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.MapInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.fuel.Fragments.FuelFilterScreen;
import com.ibm.cio.be.daimler.readyTo.fuel.clustering.FuelClusterItem;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AutoFuelMapManager extends GeneralAutoMapManager {

    /**
     * Every station received so far; it is the source both for drawing and for rebuilding icons
     * through getFuelPinById.
     */
    private List<FuelStation> stationObjectArray = new ArrayList<>();
    /**
     * Markers added by the last addFuelMarkers call; selection and visibility checks walk this
     * list.
     */
    private List<Marker> markers = new ArrayList<>();

    public AutoFuelMapManager(ParkAndFuelMapActivity activity, MapInteractionListener mapInteractionListener) {
        super(activity, mapInteractionListener);
    }

    /**
     * When nothing is stored yet, the passed list itself becomes the store, so later merges add
     * into the caller's list. Otherwise a station is appended only when no stored station has an
     * equal object id by ==, and the inner loop stops at the first match. Stations added earlier
     * in the same call are checked too, since they join the list being searched.
     */
    public void setStationObjectArray(ArrayList<FuelStation> stationObjectArray) {
        if (this.stationObjectArray == null || this.stationObjectArray.size() == 0) {
            this.stationObjectArray = stationObjectArray;
        } else {
            for (FuelStation station : stationObjectArray) {
                boolean isAdded = true;
                for (FuelStation station2 : this.stationObjectArray) {
                    if (station.getObId() == station2.getObId()) {
                        isAdded = false;
                        break;
                    }
                }
                if (isAdded) {
                    this.stationObjectArray.add(station);
                }
            }
        }
    }

    /**
     * Builds a fresh marker list from either the filtered or the full station list, then checks
     * whether any of the new markers is in view.
     */
    @Override
    public void addFuelMarkers(float zoomLevel, boolean moveFocusTo, boolean isFiltered) {

        List<Marker> tempValues = new ArrayList<>();
        // Empties the current list before rebuilding; the list is replaced by tempValues at the
        // end.
        this.markers.clear();
        List<FuelStation> tempStationObjectArray = new ArrayList<>();
        if (isFiltered) {
            tempStationObjectArray = filterResults();
        } else {
            tempStationObjectArray = stationObjectArray;
        }

        // The fuel type whose price is shown defaults to e5. It takes the profile's main fuel type
        // only when the in-car settings say to use the app's filter and a main type is set.
        String mainFualType = "e5";
        if (DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp()) {
            if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null) {
                mainFualType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
            }
        }

        if (tempStationObjectArray != null) {

            for (FuelStation station : tempStationObjectArray) {

                MarkerOptions marker;

                // Skips a station only when it is closed now, the open-now setting is on, and the
                // list is unfiltered. A filtered list already applied open-now in filterResults.
                // Missing fuel filter settings count as open-now off.
                if (!((AppUtils.availableNow(station.getPropertiesValue() != null && station.getPropertiesValue().getOpeningHourFuelsArray() != null ? station.getPropertiesValue().getOpeningHourFuelsArray() : new ArrayList<>(), 0)) ||
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings() == null ||
                        !DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow() ||
                        isFiltered)) {
                    continue;
                }

                // Stations without properties, a price list or a position get no marker at all.
                if (station.getPropertiesValue() != null && station.getPropertiesValue().getFuelPrices() != null &&
                        station.getGeometryFuelValue() != null) {
                    // Inside this block properties are non-null, so a missing color index becomes
                    // an empty string.
                    String colorIndex = (station.getPropertiesValue() != null && station.getPropertiesValue().getColorIndex() == null) ? ""
                            : station.getPropertiesValue().getColorIndex();
                    String brandName = (station.getPropertiesValue() != null && station.getPropertiesValue().getBrandName() != null) ? station.getPropertiesValue().getBrandName() : "";
                    boolean isCheapest = (station.getPropertiesValue() != null && station.getPropertiesValue().getCheapest());

                    LatLng latitudeLongitude = new LatLng(station.getGeometryFuelValue().getLat(), station.getGeometryFuelValue().getLng());
                    String mainPrice;
                    String subPrice;
                    boolean isFound = false;
                    // A marker is added for every price entry of the main fuel type, so a station
                    // that lists that type twice gets two markers.
                    for (FuelPrice thisFuel : station.getPropertiesValue().getFuelPrices()) {

                        if (thisFuel.getFuelType().equals(mainFualType)) {

                            long value = thisFuel.getPriceFuelValue().getValue();
                            // A value of 1459 gives "1.459" in an English locale: main "1.45" and
                            // sub "9". Three fraction digits are always kept, so 1450 gives "1.450":
                            // main "1.45" and sub "0". The decimal separator follows the default
                            // locale.
                            NumberFormat priceFormat = NumberFormat.getInstance();
                            priceFormat.setMinimumFractionDigits(3);
                            mainPrice = priceFormat.format(value / 1000f);
                            subPrice = mainPrice.substring(mainPrice.length() - 1);
                            mainPrice = mainPrice.substring(0, mainPrice.length() - 1);

                            // Snippet fields in order: station index, main price, last price
                            // digit, color index, object id, brand, cheapest flag and a constant
                            // false. performOnMarkerClick and makeAllMarkersVisible read back only
                            // the first field.
                            String idString = station.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + mainPrice +
                                    MapUtilsAndConfigs.SNIPPET_DIVIDER + subPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + station.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER + brandName +
                                    MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(isCheapest) + MapUtilsAndConfigs.SNIPPET_DIVIDER + "false";

                            marker = new MarkerOptions().position(latitudeLongitude);

                            BitmapDescriptor bitmap = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(mapInteractionListener.getContext(), brandName, mainPrice, subPrice, colorIndex, false, isCheapest,
                                    false, true);
                            marker.icon(bitmap);
                            marker.snippet(idString);
                            // Cheapest stations are drawn above the rest, with a z-index of 1000
                            // against 100.
                            marker.zIndex(isCheapest ? 1000f : 100f);
                            tempValues.add(mmap.addMarker(marker));
                            isFound = true;
                        }

                    }

                    // A station with no price for the main fuel type still gets a marker, showing
                    // "---" in its icon. Its snippet has "---" as the main price and an empty
                    // last-digit field.
                    if (!isFound) {
                        String idString = station.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + "---" + MapUtilsAndConfigs.SNIPPET_DIVIDER + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + station.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER + brandName + MapUtilsAndConfigs.SNIPPET_DIVIDER + String.valueOf(isCheapest) + MapUtilsAndConfigs.SNIPPET_DIVIDER + "false";

                        marker = new MarkerOptions().position(latitudeLongitude);

                        BitmapDescriptor bitmap = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(mapInteractionListener.getContext(), brandName, "---", "---", colorIndex, false, isCheapest,
                                false, true);
                        marker.icon(bitmap);
                        marker.snippet(idString);
                        marker.zIndex(isCheapest ? 1000f : 100f);
                        tempValues.add(mmap.addMarker(marker));

                    }


                }
            }

        }
        this.markers = tempValues;
        // Runs after the marker list is replaced, so the check sees only the markers just drawn.
        checkForNonVisibleMarkers();
    }

    /**
     * Applies the open-now and brand settings of the profile's fuel filter. With no profile or no
     * filter settings, it returns the stored list itself, so changes to the result reach the
     * store. Otherwise it returns a new list.
     */
    protected List<FuelStation> filterResults() {
        List<FuelStation> mResultsAfterFiltering = new ArrayList<>();
        DriverProfile driver_profile = DataStorage.DRIVER_PROFILE;
        if (driver_profile == null || driver_profile.getFuelFilterSettings() == null) {
            return stationObjectArray;
        }

        List<String> fuelBrands = new ArrayList<>();

        if (driver_profile.getFuelFilterSettings() != null && driver_profile.getFuelFilterSettings().getFuelBrandsSelected() != null) {
            fuelBrands = driver_profile.getFuelFilterSettings().getFuelBrandsSelected();
        }

        boolean openNow;

        if (driver_profile.getFuelFilterSettings() != null && driver_profile.getFuelFilterSettings().getOpenNow()) {
            openNow = true;
        } else {
            openNow = false;
        }

        String fuelType = "";

        if (driver_profile.getFuelFilterSettings() != null && driver_profile.getFuelFilterSettings().getMainFuelType() != null) {
            fuelType = driver_profile.getFuelFilterSettings().getMainFuelType();
        }

        if (stationObjectArray != null && stationObjectArray.size() > 0) {
            for (FuelStation thisStation : stationObjectArray) {

                // check open now
                ArrayList currentOpeningHours = thisStation.getPropertiesValue() != null && thisStation.getPropertiesValue().getOpeningHourFuelsArray() != null ?
                        thisStation.getPropertiesValue().getOpeningHourFuelsArray() : new ArrayList<>();
                String thisBrand = thisStation.getPropertiesValue() != null && thisStation.getPropertiesValue().getBrandName() != null ?
                        thisStation.getPropertiesValue().getBrandName() : "";

                // With open-now on, a station without opening hours is checked against an empty
                // list by AppUtils.availableNow.
                if (openNow) {
                    if (!(AppUtils.availableNow(currentOpeningHours, 0))) {
                        continue;
                    }
                }

                // The brand test runs only when at least one brand is selected. A station is kept
                // when its lowercased brand is in the list, when the list holds "all", or when it
                // holds "other" and FuelFilterScreen.FuelBrandsNotSelected accepts the brand. For
                // example, with ["acme"] selected, a station branded "ACME" is kept, since "acme"
                // matches.
                if (fuelBrands.size() > 0) {
                    if (!((fuelBrands.contains(thisBrand.toLowerCase())) || fuelBrands.size() == 0 || fuelBrands.contains("all")
                            || (fuelBrands.contains("other") && FuelFilterScreen.FuelBrandsNotSelected(thisBrand)))) {
                        continue;
                    }
                }
                mResultsAfterFiltering.add(thisStation);
            }
        }
        return mResultsAfterFiltering;
    }


    /**
     * Notifies the listener through noVisibleMarkers when none of the current markers lies inside
     * the map's visible bounds; an empty marker list never triggers the notice.
     */
    private void checkForNonVisibleMarkers() {
        if (markers.size() == 0) {
            return;
        }

        boolean isMarkerVisible = false;
        LatLngBounds bounds = mmap.getProjection().getVisibleRegion().latLngBounds;
        for (Marker marker : markers) {
            if (bounds.contains(marker.getPosition())) {
                isMarkerVisible = true;
            }
        }
        if (!isMarkerVisible && mapInteractionListener != null) {
            mapInteractionListener.noVisibleMarkers();
        }
    }


    /**
     * Dims every marker to half opacity, then finds the first marker whose snippet's first field
     * equals id; if none does, it returns with all markers left dimmed. The found marker is
     * restored to full opacity, reported to the shared click listener and given its selected icon.
     * When bounds is null, the camera jumps to the marker at a zoom chosen from the current speed;
     * otherwise it animates to fit bounds with 50 pixels of padding.
     */
    public void performOnMarkerClick(String id, LatLngBounds bounds) {

        makeAllMarkersHalfTransparetn();
        Marker tempMar = null;

        for (Marker marker : markers) {
            String tempString = marker.getSnippet();
            String tempID = tempString.split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0];
            // The match is case-sensitive here, while getFuelPinById matches the same index
            // ignoring case.
            if (tempID.equals(id)) {
                tempMar = marker;
                break;
            }
        }

        if (tempMar == null) {
            return;
        }

        if (tempMar.getSnippet() != null && tempMar.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER).length > 0) {
            String fuelMarkerID = tempMar.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0];
            if (fuelMarkerID != null) {
                tempMar.setAlpha(1);
                // Built before the camera moves; it is null when the station is no longer stored
                // or has no price for the main fuel type.
                BitmapDescriptor fuelMarkerBitmapDescriptor = getBitmapDescriptorForPinID(fuelMarkerID, true);

                GeneralAutoMapManager.onPinClickListener.onPinClick(fuelMarkerID);

                double mLongitude = tempMar.getPosition().longitude;
                if (bounds == null) {
                    mmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tempMar.getPosition().latitude, mLongitude), getZoomBasedOnSpeed(onPinClickListener.getSpeed())));
                } else {
                    CameraUpdate temp = CameraUpdateFactory.newLatLngBounds(bounds, 50);
                    mmap.animateCamera(temp);
                }

                // A failed icon update leaves the marker at full opacity with its old icon.
                try {
                    tempMar.setIcon(fuelMarkerBitmapDescriptor);
                } catch (Exception e) {
                    // failures while updating the icon are ignored
                }

            }
        }

    }


    private void makeAllMarkersHalfTransparetn() {
        for (Marker marker : markers) {
            marker.setAlpha(0.5f);
        }
    }

    /**
     * Undoes a selection: every marker returns to full opacity, and its icon is rebuilt in
     * unselected form where the station can still be found; otherwise the current icon stays.
     */
    public void makeAllMarkersVisible() {
        for (Marker marker : markers) {
            marker.setAlpha(1);
            BitmapDescriptor fuelMarkerBitmapDescriptor = getBitmapDescriptorForPinID(marker.getSnippet().split(MapUtilsAndConfigs.SNIPPET_DIVIDER)[0], false);
            if (fuelMarkerBitmapDescriptor != null) {
                marker.setIcon(fuelMarkerBitmapDescriptor);
            }
        }
    }



    /**
     * Rebuilds a station's icon from its stored data in the same way addFuelMarkers does, with
     * isSelected choosing the selected look. Unlike addFuelMarkers, it has no "---" fallback: it
     * returns null when the station is unknown, has no position or has no price for the main fuel
     * type. When several prices match, the last one wins.
     */
    private BitmapDescriptor getBitmapDescriptorForPinID(String id, boolean isSelected) {

        FuelStation fuelMarkerByID = getFuelPinById(id);
        BitmapDescriptor bitmapDescriptor = null;
        if (fuelMarkerByID != null) {

            String mainFualType = "e5";
            if (DataStorage.DRIVER_PROFILE.getNewFuelInCarFilterSettings().getUseFilterFromApp()) {
                if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null) {
                    mainFualType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
                }
            }

            if (fuelMarkerByID.getGeometryFuelValue() != null) {
                String colorIndex = (fuelMarkerByID.getPropertiesValue() != null && fuelMarkerByID.getPropertiesValue().getColorIndex() == null) ? ""
                        : fuelMarkerByID.getPropertiesValue().getColorIndex();
                String brandName = (fuelMarkerByID.getPropertiesValue() != null && fuelMarkerByID.getPropertiesValue().getBrandName() != null) ? fuelMarkerByID.getPropertiesValue().getBrandName() : "";
                boolean isCheapest = (fuelMarkerByID.getPropertiesValue() != null && fuelMarkerByID.getPropertiesValue().getCheapest());

                LatLng latitudeLongitude = new LatLng(fuelMarkerByID.getGeometryFuelValue().getLat(), fuelMarkerByID.getGeometryFuelValue().getLng());
                String mainPrice;
                String subPrice;

                for (FuelPrice thisFuel : fuelMarkerByID.getPropertiesValue().getFuelPrices()) {
                    if (thisFuel.getFuelType().equals(mainFualType)) {

                        long value = thisFuel.getPriceFuelValue().getValue();
                        NumberFormat priceFormat = NumberFormat.getInstance();
                        priceFormat.setMinimumFractionDigits(3);
                        mainPrice = priceFormat.format(value / 1000f);
                        subPrice = mainPrice.substring(mainPrice.length() - 1);
                        mainPrice = mainPrice.substring(0, mainPrice.length() - 1);

                        String idString = fuelMarkerByID.getPropertiesValue().getIdx() + MapUtilsAndConfigs.SNIPPET_DIVIDER + mainPrice +
                                MapUtilsAndConfigs.SNIPPET_DIVIDER + subPrice + MapUtilsAndConfigs.SNIPPET_DIVIDER + colorIndex + MapUtilsAndConfigs.SNIPPET_DIVIDER + fuelMarkerByID.getObId() + MapUtilsAndConfigs.SNIPPET_DIVIDER + brandName +
                                MapUtilsAndConfigs.SNIPPET_DIVIDER + isCheapest + MapUtilsAndConfigs.SNIPPET_DIVIDER + "false";

                        // The cluster item only carries the values passed to the icon builder; its
                        // snippet string is not used further here.
                        FuelClusterItem pin = new FuelClusterItem(fuelMarkerByID.getObId(), brandName, mainPrice, subPrice, colorIndex, latitudeLongitude,
                                idString, isCheapest, false, true);

                        bitmapDescriptor = MapUtilsAndConfigs.getFuelMarkerBitmapDescriptor(mapInteractionListener.getContext(), brandName, pin.getMainPrice(), pin.getSubPrice(),
                                pin.getColor(), isSelected, pin.isCheapest(),
                                pin.isBrandLogos(), true);


                    }

                }
            }
        }
        return bitmapDescriptor;
    }

    /**
     * Linear search by station index, ignoring case; returns the first match or null.
     */
    private FuelStation getFuelPinById(String id) {
        for (FuelStation pin : stationObjectArray) {
            if (pin.getPropertiesValue().getIdx().equalsIgnoreCase(id)) {
                return pin;
            }
        }
        return null;
    }

    @Override
    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Assigns new empty lists rather than clearing the old ones. Lists already returned by
     * getMarkers or getStations, or passed to setStationObjectArray, keep their contents, and
     * markers already on the map are not removed here.
     */
    @Override
    public void clearPinList() {
        markers = new ArrayList<>();
        stationObjectArray = new ArrayList<>();
    }

    @Override
    public List<FuelStation> getStations() {
        return stationObjectArray;
    }

    /**
     * Replaces stations and markers with the saved ones without drawing anything, whichever
     * manager the saved state belongs to.
     */
    @Override
    public void setSavedData() {
        AutoSavedState autoSavedState = DataStorage.getAutoSavedState();
        if (autoSavedState != null) {
            stationObjectArray = autoSavedState.getStationObjectArray();
            markers = autoSavedState.getMarkers();
        }
    }
}
