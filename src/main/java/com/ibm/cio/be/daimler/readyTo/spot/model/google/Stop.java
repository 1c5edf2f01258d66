/*
 * Holds a transit stop's location and name, read and written by Jackson under the keys location
 * and name, with unknown keys kept in a map; neither getter ever returns null.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Stop {
    public Stop() {
    }
    /**
     * The flag is never read; this constructor fills both fields with defaults, and TransitDetails
     * uses it when an arrival or departure stop is absent.
     */
    public Stop(boolean def) {
        this.location = new Northeast(true);
        this.name = "";
    }

    private Northeast location;
    private String name;

    @JsonProperty("location")
    public Northeast getLocation() {
        return location == null ? new Northeast(true) : location;
    }

    @JsonProperty("location")
    public void setLocation(Northeast value) { this.location = value; }

    @JsonProperty("name")
    public String getName() {
        return name == null ? "" : name;
    }

    @JsonProperty("name")
    public void setName(String value) { this.name = value; }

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
