/*
 * Jackson data model for a module response. engine and activeModules map to JSON keys of the same
 * names. Any other key is kept in additionalProperties through the any-setter and written back
 * through the any-getter, while JsonIgnore keeps the map itself from being written as a nested
 * field. Two public constants hold module name strings.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class ModulesResponseModel {

public static final String PARK_MODULE  = "readyToPark";
public static final String FUEL_MODULE  = "fuel";

    private String engine;
    /**
     * This is null when the JSON has no activeModules key. The getter hands out this array itself,
     * so changing its elements changes the model.
     */
    private String[] activeModules;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("engine")
    public String getEngine() {
        return engine;
    }

    @JsonProperty("engine")
    public void setEngine(String engine) {
        this.engine = engine;
    }

    @JsonProperty("activeModules")
    public String[] getActiveModules() {
        return activeModules;
    }

    @JsonProperty("activeModules")
    public void setActiveModules(String[] activeModules) {
        this.activeModules = activeModules;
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
