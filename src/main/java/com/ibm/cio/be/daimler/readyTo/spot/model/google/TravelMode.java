/*
 * Maps the travel-mode strings TRANSIT and WALKING to enum constants for Jackson in both
 * directions: toValue supplies the JSON text when writing and forValue picks the constant when
 * reading.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum TravelMode {
    TRANSIT, WALKING;

    @JsonValue
    public final String toValue() {
        switch (this) {
            case TRANSIT: return "TRANSIT";
            case WALKING: return "WALKING";
        }
        return null;
    }

    // Unknown values fall back to TRANSIT
    @JsonCreator
    public static TravelMode forValue(String value) {
        // Matching is exact and case-sensitive, so "walking" and "BICYCLING" both return TRANSIT.
        if (value.equals("TRANSIT")) return TRANSIT;
        if (value.equals("WALKING")) return WALKING;
        return TRANSIT;
    }

    /**
     * Each constant is a single shared instance, so any property stored here is seen by every
     * holder of that constant.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public final Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public final void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
