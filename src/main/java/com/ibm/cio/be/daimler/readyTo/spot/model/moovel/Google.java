/*
 * Groups four route results under the keys driving, transit, walking and bicycling, each held as a
 * GeneralResult. Jackson writes the keys in that declared order and leaves out any mode whose
 * value is null, so a partial result gives a shorter object rather than null entries. Keys that
 * match none of the four are kept in a side map and written back with the others.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ibm.cio.be.daimler.readyTo.spot.model.general.GeneralResult;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL makes an unset mode disappear from the output instead of appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "driving",
    "transit",
    "walking",
    "bicycling"
})
public class Google {
    // The field and both accessors carry the same key, so Jackson treats them as one property; a
    // key renamed in one place must be renamed in all three.
    @JsonProperty("driving")
    private GeneralResult driving;
    @JsonProperty("transit")
    private GeneralResult transit;
    @JsonProperty("walking")
    private GeneralResult walking;
    @JsonProperty("bicycling")
    private GeneralResult bicycling;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("driving")
    public GeneralResult getDriving() {
        // Returns null for an absent mode, with no empty default, so callers must check before
        // use.
        return driving;
    }

    @JsonProperty("driving")
    public void setDriving(GeneralResult driving) {
        this.driving = driving;
    }

    @JsonProperty("transit")
    public GeneralResult getTransit() {
        return transit;
    }

    @JsonProperty("transit")
    public void setTransit(GeneralResult transit) {
        this.transit = transit;
    }

    @JsonProperty("walking")
    public GeneralResult getWalking() {
        return walking;
    }

    @JsonProperty("walking")
    public void setWalking(GeneralResult walking) {
        this.walking = walking;
    }

    @JsonProperty("bicycling")
    public GeneralResult getBicycling() {
        return bicycling;
    }

    @JsonProperty("bicycling")
    public void setBicycling(GeneralResult bicycling) {
        this.bicycling = bicycling;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
