/*
 * Holds one point as an ObjectBox entity and JSON object. Latitude and longitude are either set
 * directly or taken from a list of single-value entries in "coordinates". The getters choose the
 * source: set values win unless both are zero, in which case the list supplies latitude from entry
 * 0 and longitude from entry 1. Each Location can point back to the Geometry that owns it, which
 * is how Geometry stores its coordinate list.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.SingleDoubleToLocationArray;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Entity
public class Location {

    /**
     * Set by the cursor for Location after a put.
     */
    transient BoxStore __boxStore;

    private long obId;

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    public Location() {
    }

    /**
     * Used by Geometry and GeometryPin to turn a [lat, lng] pair into an entity.
     */
    public Location(double lat, double lng) {
        this.setLat(lat);
        this.setLng(lng);
    }

    public ToOne<Geometry> getGeometry() {
        return geometry;
    }

    public void setGeometry(ToOne<Geometry> geometry) {
        this.geometry = geometry;
    }

    /**
     * Back link used by Geometry_.coordinates; its target id decides which Geometry's list this
     * Location belongs to.
     */
    private ToOne<Geometry> geometry = new ToOne<>(this, Location_.geometry);

    /**
     * Boxed so the getters can tell an unset value (null) apart from zero.
     */
    private Double lat;

    private Double lng;

    /**
     * Starts as an empty ToMany, so it is non-null until setCoordinates passes null.
     */
    private List<SingleDoubleToLocationArray> coordinates = new ToMany<SingleDoubleToLocationArray>(this, Location_.coordinates);

    @JsonProperty("lat")
    public Double getLat() {
        if (lat != null) {
            // With lat 0, lng 0 and coordinates [51.2, 4.4], this returns 51.2. With lat 51.2 it
            // returns 51.2 whatever the list holds. With lat 0 and lng null it returns 0, and with
            // lat null and an empty list it returns 0.0.
            if (lat == 0 && lng != null && lng == 0 && coordinates != null && coordinates.size() > 0) {
                return coordinates.get(0).getValue();
            } else
                return lat;
        } else if (coordinates != null && coordinates.size() > 0) {
            return coordinates.get(0).getValue();
        } else
            return 0.0;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonProperty("lng")
    public double getLng() {
        if (lng != null) {
            // Needs two list entries where getLat needs one: with lat 0, lng 0 and coordinates
            // [51.2], this returns 0, not a list value.
            if (lat != null && lat == 0 && lng == 0 && coordinates != null && coordinates.size() >= 2) {
                return coordinates.get(1).getValue();
            } else
                return lng;
        } else if (coordinates != null && coordinates.size() >= 2) {
            return coordinates.get(1).getValue();
        } else
            return 0.0;
    }

    @JsonProperty("lng")
    public void setLng(double lng) {
        this.lng = lng;
    }

    @JsonProperty("coordinates")
    public List<SingleDoubleToLocationArray> getCoordinates() {
        // A null list yields a fresh one-entry list that is not kept, so changes made to it are
        // lost.
        if (this.coordinates != null)
            return coordinates;
        else {
            List<SingleDoubleToLocationArray> aux = new ArrayList<SingleDoubleToLocationArray>();
            aux.add(new SingleDoubleToLocationArray(true));
            return aux;
        }
    }

    @JsonProperty("coordinates")
    public void setCoordinates(List<SingleDoubleToLocationArray> coordinates) {
        this.coordinates = coordinates;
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
