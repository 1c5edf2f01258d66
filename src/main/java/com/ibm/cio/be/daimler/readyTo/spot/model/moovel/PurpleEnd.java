/*
 * Models a named place with a location array of Double values. Its getters turn missing values
 * into an empty array or an empty string, and keys it does not declare are kept in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class PurpleEnd {
    private Double[] location;
    private String name;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("location")
    public Double[] getLocation() { return location == null ? new Double[0] : location; }
    @JsonProperty("location")
    public void setLocation(Double[] value) { this.location = value; }

    @JsonProperty("name")
    public String getName() { return name == null ? "" : name; }
    @JsonProperty("name")
    public void setName(String value) { this.name = value; }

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
