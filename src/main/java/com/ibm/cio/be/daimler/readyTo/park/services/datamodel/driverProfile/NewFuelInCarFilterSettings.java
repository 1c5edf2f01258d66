/*
 * Wraps a single useFilterFromApp flag for Jackson mapping, with unknown JSON keys kept in a side
 * map and written back on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class NewFuelInCarFilterSettings {

    /**
     * The field is a primitive, so it reads false both for a new object and for JSON that omits
     * the key.
     */
    @JsonProperty("useFilterFromApp")
    private boolean useFilterFromApp;

    /**
     * No-argument constructor, which Jackson needs to build instances when reading JSON.
     */
    public NewFuelInCarFilterSettings(){
    }

    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("useFilterFromApp")
    public boolean getUseFilterFromApp() {
        return this.useFilterFromApp;
    }

    @JsonProperty("useFilterFromApp")
    public void setUseFilterFromApp(boolean useFilterFromApp) {
        this.useFilterFromApp = useFilterFromApp;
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
