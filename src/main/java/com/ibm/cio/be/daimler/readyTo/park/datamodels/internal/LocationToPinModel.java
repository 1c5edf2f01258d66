/*
 * Holds one map position that ObjectBox persists and Jackson reads and writes, where the
 * coordinates arrive either as separate lat and lng values or as a coordinates list of
 * SingleDoubleToLocationArray entries. The getters reconcile the two forms: they return the stored
 * value unless it is null or both values are zero, then fall back to the list (index 0 for lat,
 * index 1 for lng) and finally to 0.0. JSON keys without a matching property are kept in a map and
 * written back out.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Entity
public class LocationToPinModel {

    /**
     * Assigned by LocationToPinModelCursor when the entity is put; the transient modifier keeps it
     * out of the stored properties.
     */
    transient BoxStore __boxStore;

    private long obId;

    /**
     * Boxed so a missing value differs from 0; both getters treat null, and a 0/0 pair, as unset.
     */
    private Double lat;
    private Double lng;

    public LocationToPinModel() {
    }

    public LocationToPinModel(double latTake, double lngTake) {
        lat = latTake;
        lng = lngTake;
    }

    @JsonProperty("lat")
    public Double getLat() {
        if (lat != null) {
           // A zero pair counts as unset: with lat=0, lng=0 and a list [52.5, 13.4] this returns
           // 52.5, while lat=0 with lng=5 returns the stored 0.
           if (lat == 0 && lng != null && lng == 0 && coordinates != null && coordinates.size() > 0) {
                return coordinates.get(0).getValue();
            } else {
                return this.lat;
            }
        } else if (coordinates != null && coordinates.size() > 0) {
            return coordinates.get(0).getValue();
        }
        return 0.0;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonProperty("lng")
    public double getLng() {
        if (lng != null) {
            // Needs at least two list entries because the longitude is the second one; with lat=0,
            // lng=0 and a one-element list the stored 0.0 is returned.
            if (lat != null && lat == 0 && lng == 0 && coordinates != null && coordinates.size() >= 2) {
                return coordinates.get(1).getValue();
            } else {
                return this.lng;
            }
        } else if (coordinates != null && coordinates.size() >= 2) {
            return coordinates.get(1).getValue();
        }
        return 0.0;
    }

    @JsonProperty("lng")
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Starts as a ToMany bound to this entity so ObjectBox can persist the relation.
     * setCoordinates copies a given list into it; passing null replaces it with null.
     */
    private List<SingleDoubleToLocationArray> coordinates = new ToMany<>(this, LocationToPinModel_.coordinates);

    @JsonProperty("coordinates")
    public List<SingleDoubleToLocationArray> getCoordinates() {

        if (coordinates != null) {
            return coordinates;
        } else {
            // Only reached after setCoordinates(null); the substitute list is new on each call, so
            // anything added to it is lost.
            List<SingleDoubleToLocationArray> singleDoubleToLocationArrayList = new ArrayList<>();
            SingleDoubleToLocationArray singleDoubleToLocationArray = new SingleDoubleToLocationArray(true);
            singleDoubleToLocationArrayList.add(singleDoubleToLocationArray);
            return singleDoubleToLocationArrayList;
        }
    }


    @JsonProperty("coordinates")
    public void setCoordinates(List<SingleDoubleToLocationArray> coordinates) {
        // The identity check matters: handing back the field's own list would clear it before
        // addAll and leave it empty. Once the field holds a plain list, later lists are assigned
        // directly.
        if (coordinates != null && coordinates != this.coordinates && this.coordinates instanceof ToMany) {
            this.coordinates.clear();
            this.coordinates.addAll(coordinates);
        } else {
            this.coordinates = coordinates;
        }
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    /**
     * Filled by setAdditionalProperty for every JSON key without a matching property and emitted
     * again by getAdditionalProperties.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
