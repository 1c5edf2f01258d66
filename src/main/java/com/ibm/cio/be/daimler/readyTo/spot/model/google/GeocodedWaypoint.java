/*
 * Models one geocoded waypoint of a route response: its geocoder status, place ID and list of
 * types, bound to snake_case JSON keys. Getters put "" or an empty array in place of null, and
 * unknown keys are kept in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class GeocodedWaypoint {
    private String geocoderStatus;
    private String placeID;
    private String[] types;

    @JsonProperty("geocoder_status")
    public String getGeocoderStatus() {
        // A missing status reads as "", so comparing it against a status string needs no null
        // check.
        if(geocoderStatus==null)
            return "";
        return geocoderStatus;
    }

    @JsonProperty("geocoder_status")
    public void setGeocoderStatus(String value) {
        this.geocoderStatus = value;
    }

    @JsonProperty("place_id")
    public String getPlaceID() {
        if(placeID==null)
            return "";
        return placeID;
    }

    @JsonProperty("place_id")
    public void setPlaceID(String value) {
        this.placeID = value;
    }

    /**
     * The empty array is new on each call, but an array that was set is returned as is, so writing
     * into it changes this object.
     */
    @JsonProperty("types")
    public String[] getTypes() {
        if(types==null)
            return new String[0];
        return types;
    }

    @JsonProperty("types")
    public void setTypes(String[] value) {
        this.types = value;
    }

    /**
     * Unknown JSON keys land here through the any-setter; the any-getter writes them back and
     * returns the live map.
     */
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
