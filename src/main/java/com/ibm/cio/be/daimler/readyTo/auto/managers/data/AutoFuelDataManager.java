/*
 * Turns fuel-station responses into AutoPinModel pins for the car map and keeps the pin and
 * station lists that the map reads. Responses arrive through the FuelCallManagerResponseListener
 * callbacks. onGetStationsResponse merges new stations into the kept list by id, rebuilds the pins
 * against lastRequestedLocation, warns when there are none, hands the stations to the activity's
 * general map manager and hides the loader. onNewRequestLocationUpdate sets the position used for
 * distances, and reloadAutoPinData rebuilds the pins from the last converted stations using that
 * position. setSavedData restores pins, stations and position from DataStorage's saved state.
 */
package com.ibm.cio.be.daimler.readyTo.auto.managers.data;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.enums.PinType;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.AutoInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.managers.map.AutoFuelMapManager;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelPrice;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RoutesResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.FuelCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.util.Pair;

public class AutoFuelDataManager implements FuelCallManagerResponseListener {

    private ParkAndFuelMapActivity activity;
    /**
     * Accumulates every station received since creation, because removeDuplicates appends into
     * this same list rather than replacing it.
     */
    private ArrayList<FuelStation> fuelStations = new ArrayList<>();
    private List<AutoPinModel> pinArray = new ArrayList<>();

    /**
     * The stations last passed to turnToAutoFuelStationModelList, kept so reloadAutoPinData can
     * rebuild the pins with a newer position.
     */
    ArrayList<FuelStation> gasStations = new ArrayList<>();
    private final AutoInteractionListener autoInteractionListener;
    /**
     * The origin for pin distances, set by onNewRequestLocationUpdate, or by setSavedData if it is
     * still null.
     */
    private LatLng lastRequestedLocation;
    private AutoFuelMapManager autoFuelMapManager;

    public AutoFuelDataManager(ParkAndFuelMapActivity activity, AutoInteractionListener autoInteractionListener) {
        this.activity = activity;
        this.autoInteractionListener = autoInteractionListener;
    }

    public List<PinModel> getPins() {
        return new ArrayList<>();
    }

    /**
     * Never returns null; a null list is replaced by a new empty one.
     */
    public ArrayList<FuelStation> getFuelStations() {
        return fuelStations == null ?  new ArrayList<>() : fuelStations;
    }

    public List<AutoPinModel> getAutoPins() {
        return pinArray;
    }

    /**
     * Assigns a new list instead of clearing the old one, so lists already returned by getAutoPins
     * keep their pins.
     */
    public void clearPinList() {
        pinArray = new ArrayList<>();
    }

    /**
     * Does nothing when no state is saved. Otherwise the saved pins replace the current ones, and
     * the saved stations are replayed to the map manager only if the saved manager was Fuel. The
     * saved position is taken only when none has been set yet.
     */
    public void setSavedData() {
        AutoSavedState autoSavedState = DataStorage.getAutoSavedState();
        if(autoSavedState != null) {
            pinArray = autoSavedState.getPinArray();
            if(autoSavedState.getWhichManager() == DataStorage.WhichManager.Fuel) {
                activity.getGeneralAutoMapManager().onFuelStationsResponse(autoSavedState.getStations(), true);
            }
            if(lastRequestedLocation == null){
                lastRequestedLocation = autoSavedState.getLastRequestedPosition();
            }
        }
    }

    public void setAutoFuelMapManager(AutoFuelMapManager autoFuelMapManager) {
        this.autoFuelMapManager = autoFuelMapManager;
    }

    public void setContext(ParkAndFuelMapActivity activity) {
        this.activity = activity;
    }

    /**
     * A linear search with a case-insensitive id match; it returns the first match, or null when
     * nothing matches.
     */
    public AutoPinModel getPinById(String pinId) {
        for (AutoPinModel model:pinArray) {
            if(model.getId().equalsIgnoreCase(pinId)){
                return model;
            }
        }
        return null;
    }

    /**
     * Also stores the list in gasStations for reloadAutoPinData. A null list yields an empty
     * result, and each station maps to one pin. Price and distance are computed from
     * lastRequestedLocationnew, which must not be null because its coordinates are read directly.
     */
    public ArrayList<AutoPinModel> turnToAutoFuelStationModelList(ArrayList<FuelStation> gasStations, LatLng lastRequestedLocationnew) {

        this.gasStations = gasStations;
        ArrayList<AutoPinModel> autoPinModels = new ArrayList<>();
        AutoPinModel autoPinModel = null;
        if (gasStations != null) {
            for (FuelStation station : gasStations) {
                Location location = station.getGeometryFuelValue();
                PriceDistanceReturn priceDistanceReturn = getStationDistanceAndPrice(station, lastRequestedLocationnew);
                autoPinModel = new AutoPinModel(PinType.Fuel,
                        station.getPropertiesValue().getIdx(),
                        station.getPropertiesValue().getAddressValue().getName(),
                        station.getPropertiesValue().getAddressValue().getStreet(),
                        getIsOpenValue(station, activity),
                        priceDistanceReturn.price,
                        priceDistanceReturn.subPrice,
                        priceDistanceReturn.unit,
                        priceDistanceReturn.distance,
                        new LatLng(location.getLat(), location.getLng()));

                autoPinModels.add(autoPinModel);
            }
        }
        return autoPinModels;
    }

    /**
     * Applies the same mapping as turnToAutoFuelStationModelList, but over the stored gasStations
     * and the current lastRequestedLocation. It then replaces pinArray, so distances follow the
     * latest requested position.
     */
    public void reloadAutoPinData() {
        ArrayList<AutoPinModel> autoPinModels = new ArrayList<>();
        AutoPinModel autoPinModel = null;
        if (gasStations != null) {
            for (FuelStation station : gasStations) {
                Location location = station.getGeometryFuelValue();
                PriceDistanceReturn priceDistanceReturn = getStationDistanceAndPrice(station, lastRequestedLocation);
                autoPinModel = new AutoPinModel(PinType.Fuel,
                        station.getPropertiesValue().getIdx(),
                        station.getPropertiesValue().getAddressValue().getName(),
                        station.getPropertiesValue().getAddressValue().getStreet(),
                        getIsOpenValue(station, activity),
                        priceDistanceReturn.price,
                        priceDistanceReturn.subPrice,
                        priceDistanceReturn.unit,
                        priceDistanceReturn.distance,
                        new LatLng(location.getLat(), location.getLng()));

                autoPinModels.add(autoPinModel);
            }
        }

        this.pinArray = autoPinModels;
    }

    /**
     * A station that AppUtils.availableNow reports as open yields open24 when its closing time is
     * missing, 00:00 or 24:00, and otherwise open with the closing time in the text; every other
     * station yields closed.
     */
    private Pair<MapUtilsAndConfigs.isOpen, String> getIsOpenValue(FuelStation station, Context context) {
        if (AppUtils.availableNow(station.getPropertiesValue().getOpeningHourFuelsArray(), 0)) {
            String closeValue = AppUtils.getRelatedOpeningHour(station.getPropertiesValue().getOpeningHourFuelsArray()).getTo();
            if (closeValue != null) {
                // Keeps only hours and minutes, so 22:00:00 becomes 22:00; the value must
                // therefore be at least five characters long.
                closeValue = closeValue.substring(0,5);
            }
            if (closeValue == null || closeValue.equalsIgnoreCase("00:00") || closeValue.equalsIgnoreCase("24:00")) {
                return Pair.create(MapUtilsAndConfigs.isOpen.open24, activity.getString(R.string.fuel_nonstop));
            } else {
                return Pair.create(MapUtilsAndConfigs.isOpen.open, String.format(context.getString(R.string.fuel_closingHour), closeValue));
            }
        } else {
            return Pair.create(MapUtilsAndConfigs.isOpen.closed, (context.getString(R.string.fuel_closed)));
        }
    }

    /**
     * The price search runs only when DataStorage.DRIVER_PROFILE is set; otherwise no price is
     * found. The fuel type is e5 unless the in-car filter says to use the app filter and that
     * filter names a main fuel type. If several prices match, the last one wins.
     */
    private PriceDistanceReturn getStationDistanceAndPrice(FuelStation station, LatLng location) {

        FuelPrice foundPrice = null;

        for (FuelPrice price : station.getPropertiesValue().getFuelPricesArray()) {
            if (DataStorage.DRIVER_PROFILE != null) {
                DriverProfile driverProfile = DataStorage.DRIVER_PROFILE;
                String searchedFuelType = "e5";
                if (driverProfile.getNewFuelInCarFilterSettings().getUseFilterFromApp()) {
                    if (driverProfile.getFuelFilterSettings() != null && driverProfile.getFuelFilterSettings().getMainFuelType() != null) {
                        searchedFuelType = driverProfile.getFuelFilterSettings().getMainFuelType().toLowerCase();
                    }
                }

                if (price.getFuelType().toLowerCase().equals(searchedFuelType)) {
                    foundPrice = price;
                }
            }
        }
        //Gestion de la distancia:
        float distance = 0L;
        float results[] = new float[1];
        // distanceBetween writes the straight-line distance in metres into results[0].
        android.location.Location.distanceBetween(location.latitude, location.longitude, station.getGeometryFuelValue().getLat(), station.getGeometryFuelValue().getLng(), results);
        distance = results[0];

        final String distanceLocalized = String.valueOf(AppUtils.roundDistance(activity, (double) distance, Locale.getDefault()));
        //Gestion price:
        if (foundPrice != null) {

            float value = foundPrice.getPriceFuelValue().getValue();
            // The stored value is divided by 1000 and formatted in the default locale, and its
            // last character is then split off as subPrice. For example, 1859 gives 1.859 in an
            // English locale, so price is 1.85 and subPrice is 9.
            String localizedFuelPrice = NumberFormat.getInstance().format(value / 1000);
            String price = localizedFuelPrice.substring(0,localizedFuelPrice.length()-1);
            String subPrice = localizedFuelPrice.substring(localizedFuelPrice.length()-1);
            return new PriceDistanceReturn(price,subPrice,foundPrice.getPriceFuelValue().getCurrency() + "/" + foundPrice.getUnit(), " " + distanceLocalized);

        } else {
            // Without a matching price, the three price fields are empty and the distance has no
            // leading space, unlike in the priced case.
            return new PriceDistanceReturn ("","","","" + distanceLocalized);
        }
    }

    @Override
    public void onRoutesResponse(RoutesResponse routesResponse) {
        autoInteractionListener.hideLoader();
    }

    @Override
    public void onRouteFailure(Object object) {
        autoInteractionListener.hideLoader();
    }

    @Override
    public void onGetStationsResponse(AvailableFuelStationsResponse stationsResponse, boolean wasSearch, boolean listenerIterFilter) {
        // Order matters: stations are merged first, so the pins, the empty check and the map
        // manager all see the combined list. The warning text depends on wasSearch, and
        // listenerIterFilter is passed through unchanged.
        fuelStations = removeDuplicates(stationsResponse.getGasStationsValue());
        pinArray = turnToAutoFuelStationModelList(fuelStations, lastRequestedLocation);
        if (pinArray.isEmpty()) {
            if (wasSearch) {
                activity.showErrorWarning(activity.getString(R.string.fuel_noStationsDialogMessage), 1, WarningContainer.ErrorImportance.CLICKTODISMISS);
            } else {
                activity.showErrorWarning(activity.getString(R.string.fuel_no_stations_area), 1, WarningContainer.ErrorImportance.CLICKTODISMISS);
            }
        }

        activity.getGeneralAutoMapManager().onFuelStationsResponse(fuelStations, listenerIterFilter);
        if(autoInteractionListener != null){
            autoInteractionListener.hideLoader();
        }
    }

    /**
     * Adds each new station whose idx, compared with equals, matches no station already held.
     * Because the kept list is extended in place and then returned, a station added earlier in the
     * same response is seen by later checks, so a repeated id within one response is added only
     * once.
     */
    private ArrayList<FuelStation> removeDuplicates(ArrayList<FuelStation> newStations){
        ArrayList<FuelStation> duplicatesRemoved = (this.fuelStations != null) ? this.fuelStations : new ArrayList<>();
        for(FuelStation newStation : newStations){
            boolean alreadyAdded = false;
            if(this.fuelStations != null){
                for(FuelStation oldStation : this.fuelStations){
                    if(newStation.getPropertiesValue().getIdx().equals(oldStation.getPropertiesValue().getIdx())){
                        alreadyAdded = true;
                    }
                }
            }

            if(!alreadyAdded){
                duplicatesRemoved.add(newStation);
            }
        }
        return duplicatesRemoved;
    }

    @Override
    public void onGetStationError(String object) {
        if(autoInteractionListener != null){
            autoInteractionListener.hideLoader();
        }
    }

    @Override
    public void onNewRequestLocationUpdate(LatLng newLocation) {
        lastRequestedLocation = newLocation;
    }

    @Override
    public void showLoader() {
        if(autoInteractionListener != null){
            autoInteractionListener.showLoader();
        }
    }

    /**
     * Holds the display strings for one pin; unit is the currency and the fuel unit joined by a
     * slash.
     */
    class PriceDistanceReturn {
        public String price;
        public String subPrice;
        public String unit;
        public String distance;

        PriceDistanceReturn(String price, String subPrice, String unit, String distance) {
            this.price = price;
            this.subPrice = subPrice;
            this.unit = unit;
            this.distance = distance;
        }
    }
}
