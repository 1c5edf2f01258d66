/*
 * Map marker item for the clustering library, holding one pin's id, amount, availability, spot
 * type and position, plus click and rendered flags that can change after construction. The
 * clustering library reads getPosition to place the marker. ParkoPediaCustomClusterRenderer reads
 * the id, spot type, click state and electric flags to choose the icon, transparency and stacking
 * order. Title and snippet are left null here, and the renderer sets the marker's title and
 * snippet itself.
 */
package com.ibm.cio.be.daimler.readyTo.park.markerClustering;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel.AvailibilityPark;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel.SpotType;

import com.google.maps.android.clustering.ClusterItem;

public class ParkoPediaClusterItem implements ClusterItem {
    private final String id;
    private final Double amount;
    private final AvailibilityPark availabilityLevel;
    private final SpotType spotType;

    private final LatLng latLng;
    /**
     * Starts false and can be changed later through setClicked; the renderer passes it on when it
     * builds the marker icon.
     */
    private Boolean clicked = false;
    private final boolean isElectricFilterActive;
    /**
     * May be null, so read it through isElectric, which maps null to false.
     */
    private Boolean isElectric;

    private boolean isRendered = false;

    public ParkoPediaClusterItem(final String id, final Double amount,
                                 final AvailibilityPark availabilityLevel, final SpotType spotType, final LatLng latLng, final boolean isElectricFilterActive, final Boolean isElectric, final boolean isRendered) {

        this.id = id;
        this.amount = amount;
        this.availabilityLevel = availabilityLevel;
        this.spotType = spotType;
        this.latLng = latLng;
        this.isElectricFilterActive = isElectricFilterActive;
        this.isElectric = isElectric;
        setRendered(isRendered);
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        // No title is supplied by the item; the renderer sets the marker title to the id in
        // onClusterItemRendered.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    //Getters and Setters
    public String getId() {
        return id;
    }

    public Double getAmount() {
        return amount;
    }

    public Boolean isClicked() {
        return clicked;
    }

    public void setClicked(Boolean clicked) {
        this.clicked = clicked;
    }

    public AvailibilityPark getAvailabilityLevel() {
        return availabilityLevel;
    }

    public SpotType getSpotType() {
        return spotType;
    }

    public boolean isElectricFilterActive() {
        return isElectricFilterActive;
    }

    public Boolean isElectric() {
        // Null counts as not electric, so a check such as the renderer's !item.isElectric() gets
        // false for a missing flag instead of unboxing null.
        if (isElectric == null) {
            return false;
        } else {
            return isElectric;
        }
    }

    public boolean isRendered() {
        return isRendered;
    }

    public void setRendered(boolean rendered) {
        isRendered = rendered;
    }
}
