/*
 * Keeps the parking results for the in-car map screen in two parallel lists: PinModel items, which
 * are drawn as park markers through the activity's map manager, and AutoPinModel items built from
 * them for display. A spot request answers through onAvailableSpotResult. That method converts the
 * response, merges or replaces the stored pins, redraws the markers, rebuilds the display list and
 * hides the loader. A failed request hides the loader and shows the error instead. setLocation
 * should be called before a result arrives, because the conversion uses the stored location, and
 * setSavedData restores both lists from DataStorage's saved state.
 */
package com.ibm.cio.be.daimler.readyTo.auto.managers.data;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;
import com.ibm.cio.be.daimler.readyTo.auto.enums.PinType;
import com.ibm.cio.be.daimler.readyTo.auto.listeners.AutoInteractionListener;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;
import com.ibm.cio.be.daimler.readyTo.auto.model.AutoSavedState;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.ParkCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;
import com.ibm.cio.be.daimler.readyTo.park.factorys.AvailableSpotsResultIntoListOfPinModel;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AutoParkDataManager implements ParkCallManagerResponseListener {
    /**
     * Position passed to the result conversion; setSavedData fills it from saved state only while
     * it is still null.
     */
    private LatLng location;
    private ParkAndFuelMapActivity activity;
    /**
     * Raw pins from the spot requests; this is the list park markers are drawn from.
     */
    private List<PinModel> pins = new ArrayList<>();
    /**
     * Display models rebuilt from pins after each result; getPinByID searches this list, not pins.
     */
    private List<AutoPinModel> pinArray = new ArrayList<>();
    private AutoInteractionListener autoInteractionListener;

    public AutoParkDataManager(ParkAndFuelMapActivity activity, AutoInteractionListener autoInteractionListener) {
        this.activity = activity;
        this.autoInteractionListener = autoInteractionListener;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void clearPinList() {
        pinArray.clear();
        pins.clear();
    }

    /**
     * Returns the stored pin list itself, the same object getPins returns, so changes made by the
     * caller reach this manager.
     */
    public List<PinModel> filterCloseAction() {
        return pins;
    }


    /**
     * Maps each pin's spot type to a PinType, with every type not listed falling back to Park, and
     * formats its price text. A sort price of zero or less shows the zero-price string. Otherwise
     * a label "2.00" with duration "1h" gives "2.00 / 1h", an empty duration gives just "2.00",
     * and a null label or duration gives the unavailable string.
     */
    private ArrayList<AutoPinModel> turnToAutoPinModelList(List<PinModel> pinArray) {
        ArrayList<AutoPinModel> autoPinModelList = new ArrayList<>();

        for (PinModel model : pinArray) {
            PinType pinType;

            if (model.getSpotTypeVal() == PinModel.SpotType.onStreet) {
                pinType = PinType.Street;
            } else if (model.getSpotTypeVal() == PinModel.SpotType.tico) {
                pinType = PinType.Tico;
            } else if (model.getSpotTypeVal() == PinModel.SpotType.ampido) {
                pinType = PinType.Ampido;
            } else if (model.getSpotTypeVal() == PinModel.SpotType.smartEvents) {
                pinType = PinType.Smart;
            } else {
                pinType = PinType.Park;
            }

            String price;
            if (model.getSortPrice() <= 0) {
                price = activity.getString(R.string.general_priceZero);
            } else {
                if (model.getPriceLabel() != null && model.getDuration() != null)
                    price = model.getPriceLabel() + ((model.getDuration().isEmpty()) ? "" : (" / " + model.getDuration()));
                else {
                    price = activity.getResources().getString(R.string.general_unavailable);
                }
            }

            AutoPinModel autoPinModel = new AutoPinModel(pinType, model.getId(), model.getParkingName(), model.getStreet(), model.getAvailibilityVal(), price, model.getDistance(),
                    new LatLng(model.getPositionValue().getLat(), model.getPositionValue().getLng()), model.getOpeningHour());

            // Only tico pins get the extra availability text, which is derived from their
            // available and unavailable spot counts.
            if (model.getSpotTypeVal() == PinModel.SpotType.tico) {
                autoPinModel.setQuisqueAvailability(AppUtils.getQuisqueAvailability(activity, model.getAvailableSpots(), model.getUnavailableSpots()));
            }

            autoPinModelList.add(autoPinModel);
        }
        return autoPinModelList;
    }

    /**
     * Returns the first display pin whose id matches ignoring case, or null when none does.
     */
    public AutoPinModel getPinByID(String id){
        for (AutoPinModel pin1 : pinArray) {
            if (pin1.getId().equalsIgnoreCase(id)) {
               return pin1;
            }
        }
        return null;
    }

    @Override
    public void onAvailableSpotResult(AvailableSpotsResult response, boolean areLocationServicesEnabled) {
        List<PinModel> pinArray = AvailableSpotsResultIntoListOfPinModel.getListOfPins(response, this.location, activity,
                DataStorage.isOutsideTwoHoursFrame());

        // With exactly one search-this-area search, the result replaces the stored pins; in every
        // other case, including zero searches, new pins are merged into the old ones.
        if (!(activity.getSearchThisAreaSearches().size() == 1)) {
            // This is the stored list itself, so the merge adds to it in place and lists already
            // returned by getPins grow too. A pin is skipped when its id equals one already
            // present, including one added earlier in this same loop, so duplicates within one
            // response are dropped as well.
            List<PinModel> pinsCopy = this.pins;
            for (PinModel pinModel : pinArray) {
                boolean isAdded = true;
                for (PinModel pinModel2 : pinsCopy) {
                    if (pinModel.getId().equals(pinModel2.getId()))
                        isAdded = false;
                }
                if (isAdded)
                    pinsCopy.add(pinModel);
            }
            this.pins = pinsCopy;
        } else {
            this.pins = pinArray;
        }
        // Markers are drawn from the whole merged list, not only the new pins, and the display
        // list is then rebuilt from the same list.
        activity.getGeneralAutoMapManager().addParkMarkers(this.pins, 0, areLocationServicesEnabled);
        this.pinArray = turnToAutoPinModelList(this.pins);

        if (autoInteractionListener != null) {
            autoInteractionListener.hideLoader();
        }
    }

    @Override
    public void onAvailableSpotFailure(Call<AvailableSpotsResult> responseCall, String errorMsg) {
        // With no listener, the failure passes without any visible reaction.
        if (autoInteractionListener != null) {
            autoInteractionListener.hideLoader();
            autoInteractionListener.showError(errorMsg);
        }
   }

    public List<PinModel> getPins() {
        return pins;
    }

    public List<AutoPinModel> getAutoPins() {
        return pinArray;
    }

    /**
     * Replaces both lists with the saved ones but draws park markers only when the saved state
     * belongs to the park manager. A location set earlier is kept.
     */
    public void setSavedData() {
        AutoSavedState autoSavedState = DataStorage.getAutoSavedState();
        if (autoSavedState != null) {
            pinArray = autoSavedState.getPinArray();
            pins = autoSavedState.getPins();

            if (autoSavedState.getWhichManager() == DataStorage.WhichManager.Park) {
                activity.getGeneralAutoMapManager().addParkMarkers(pins,
                        0, true);
            }
            if (location == null) {
                location = autoSavedState.getLastRequestedPosition();
            }
        }
    }
}
