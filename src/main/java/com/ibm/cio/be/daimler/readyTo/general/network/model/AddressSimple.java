/*
 * Jackson-mapped name and street pair whose getters report null as an empty string and whose
 * unknown JSON keys are kept in a side map instead of being dropped.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class AddressSimple {
    private String name = "";
    private String street = "";


    public AddressSimple(String name, String street) {
        this.name = name;
        this.street = street;
    }
    /**
     * Leaves both fields at their initial empty strings.
     */
    public AddressSimple(){

    }
    /**
     * Street stays at its initial empty string.
     */
    public AddressSimple(String name) {
        this.name = name;
    }
    /**
     * The flag is ignored, and both fields are reset to empty strings.
     */
    public AddressSimple(boolean z) {
        name = "";
        street = "";
    }
    @JsonProperty("name")
    public String getName()
    {
        // A null passed to setName or to the two-argument constructor reads back here as "", so
        // callers never get null.
        return name == null ? "" : name;
    }

    @JsonProperty("name")
    public void setName(String name)
    {
        this.name = name;
    }

    @JsonProperty("street")
    public String getStreet()
    {
        return street == null ? "" : street;
    }

    @JsonProperty("street")
    public void setStreet(String street)
    {
        this.street = street;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Holds every JSON key other than name and street, filled by Jackson through
        // setAdditionalProperty.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
