/*
 * Holds a latitude and longitude pair read from the "lat" and "lng" JSON keys and used for route
 * locations; the getters return primitive doubles and report 0 for a coordinate that was never
 * set.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Northeast {
    private Double lat;
    private Double lng;

    public Northeast(){

    }

    /**
     * Sets both coordinates to 0.0 whatever the argument is; Leg uses this for missing start and
     * end points.
     */
    public Northeast(boolean initialize){
        lat= 0.0;
        lng= 0.0;

    }

    @JsonProperty("lat")
    public double getLat() {
        // Unboxing a null Double would throw NullPointerException, so an unset coordinate is
        // reported as 0.
        if (lat == null)
            return 0;
        else return lat;
    }

    @JsonProperty("lat")
    public void setLat(double value) {
        // The setter takes a primitive, so once a coordinate is set it cannot go back to null.
        this.lat = value;
    }

    @JsonProperty("lng")
    public double getLng() {
        if (lng == null)
            return 0;
        else return lng;
    }

    @JsonProperty("lng")
    public void setLng(double value) {
        this.lng = value;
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
