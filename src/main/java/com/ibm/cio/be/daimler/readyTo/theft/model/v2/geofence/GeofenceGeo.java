/*
 * Holds a coordinate pair that Jackson maps to the JSON keys "lat" and "lng". Keys it does not
 * know are kept in a side map and written back out, so they survive a read and a write. Getters
 * return 0 for a coordinate that was never set.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class GeofenceGeo {

    /**
     * Boxed so an unset coordinate stays null until the two-argument constructor or a setter fills
     * it.
     */
    private Double latitude;


    private Double longitude;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public GeofenceGeo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeofenceGeo() {
    }

    @JsonProperty("lat")
    public double getLatitude() {
        // Null reads as 0, which cannot be told apart from a real 0 coordinate.
        if (latitude == null) return 0;
        return latitude;
    }

    @JsonProperty("lat")
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("lng")
    public double getLongitude() {
        if (longitude == null) return 0;
        return longitude;
    }

    @JsonProperty("lng")
    public void setLongitude(double longitude) {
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
