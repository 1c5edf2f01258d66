/*
 * Wraps the "points" string of a route's overview line, returning "" when it is missing and
 * keeping other JSON keys in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Polyline {
    private String points;

    /**
     * The text is kept exactly as received; this class does not decode it into coordinates.
     */
    @JsonProperty("points")
    public String getPoints() {
        if(points== null)
            return "";
        return points;
    }

    @JsonProperty("points")
    public void setPoints(String value) {
        this.points = value;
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
