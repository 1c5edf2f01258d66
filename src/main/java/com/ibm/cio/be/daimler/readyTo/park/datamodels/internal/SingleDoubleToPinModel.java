/*
 * Holds one nullable Double with a to-one link to a Location, stored through ObjectBox. Jackson
 * keeps any JSON keys that match no field in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class SingleDoubleToPinModel {
    /**
     * Transient, so it is not persisted. SingleDoubleToPinModelCursor sets it when the entity is
     * put.
     */
    transient BoxStore __boxStore;

    private long obId;

    private Double value;

    /**
     * The owner is this object, so the cursor can resolve and store the linked Location.
     */
    private ToOne<Location> locationToOne = new ToOne<>(this, SingleDoubleToPinModel_.locationToOne);

    public ToOne<Location> getLocationToOne() {
        return locationToOne;
    }

    public void setLocationToOne(ToOne<Location> locationToOne) {
        this.locationToOne = locationToOne;
    }


    public SingleDoubleToPinModel(Double selectedPrice) {
       this.setValue(selectedPrice);
    }

    /**
     * Sets value to 0.0 whatever flag is given.
     */
    public SingleDoubleToPinModel(boolean isUnavailable) {
        this.value = 0.0;
    }

    public Double getValue() {
        // A null value comes back as -1.0, for example after new SingleDoubleToPinModel((Double)
        // null). The cursor reads through this getter, so null is stored as -1.0.
        return this.value == null ? -1.0 : this.value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    public SingleDoubleToPinModel() {
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
