/*
 * Holds a position whose latitude and longitude are stored as strings but read as doubles under
 * the JSON keys "latitude" and "longitude". Unknown keys go to a side map and are written back
 * out. Parsing happens on every get, so a bad string fails when it is read rather than when it is
 * set.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class LastPositionGeo {

    /**
     * Kept exactly as passed to the constructor or setter, with no check on set.
     */
    private String latitude;
    private String longitude;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    public LastPositionGeo(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * No args constructor for use in serialization
     */
    @JsonCreator
    public LastPositionGeo() {
    }

    /**
     * @return The latitude
     */
    @JsonProperty("latitude")
    public double getLatitude() {
        // Null becomes "0" before parsing, so the result is 0.0; a stored "50.85" gives 50.85; a
        // non-numeric string throws NumberFormatException here.
        String latitude1 = latitude == null ? "0" : latitude;
        return Double.parseDouble(latitude1);
    }

    /**
     * @param latitude The latitude
     */
    @JsonProperty("latitude")
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The longitude
     */
    @JsonProperty("longitude")
    public double getLongitude() {

        // Same null-to-"0" substitution as latitude, so an unset longitude reads as 0.0.
        String longitude1 = longitude == null ? "0" : longitude;
        return Double.parseDouble(longitude1);
    }

    /**
     * @param longitude The longitude
     */
    @JsonProperty("longitude")
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
