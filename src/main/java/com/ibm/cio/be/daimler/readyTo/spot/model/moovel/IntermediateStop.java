/*
 * Keeps its JSON as raw name-to-value pairs: the any-setter fills the map, and the any-getter
 * writes its entries back at the top level.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the route reply that the app keeps without reading its fields.
 */
public class IntermediateStop {

    /**
     * Starts empty, so an object with no properties deserializes to an empty map, never null.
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
