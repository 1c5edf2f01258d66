/*
 * Holds the scope and zone list of a fare's booking hints for Jackson to bind. The getters return
 * an empty string or an empty array instead of null. Any JSON key the class does not declare is
 * kept in a side map and written back on output.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class BookingHints {
    private String scope;
    private String[] zones;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("zones")
    public String[] getZones() { return zones == null ? new String[0] : zones; }
    @JsonProperty("zones")
    public void setZones(String[] value) { this.zones = value; }

    @JsonProperty("scope")
    public String getScope() { return scope == null ? "" : scope; }
    @JsonProperty("scope")
    public void setScope(String value) { this.scope = value; }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the value stored earlier.
        this.additionalProperties.put(name, value);
    }
}
