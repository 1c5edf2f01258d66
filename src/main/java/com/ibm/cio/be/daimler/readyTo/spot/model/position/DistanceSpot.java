/*
 * Binds the "distance" key to an int field and keeps every other property of the object in a map
 * that the any-getter writes back out.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.position;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Length of the walking route back to the car, in metres.
 */
public class DistanceSpot {
    /**
     * Stays 0 when the reply has no "distance" key, so 0 also stands for an absent value.
     */
    private int distance;

    @JsonProperty("distance")
    public int getDistance() {
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(int distance) {
        this.distance = distance;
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
