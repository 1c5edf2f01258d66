/*
 * Binds the two address strings to fields through @JsonProperty on getter and setter alike; every
 * other property of the object goes to the any-setter map, and the any-getter writes it back
 * beside the two fields.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.position;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Address of the car's last position, in full and in short form.
 */
public class AddressInformation {
    /**
     * Left null when the reply has no such key.
     */
    private String formattedAddress;
    private String formattedShortAddress;

    @JsonProperty("formattedAddress")
    public String getFormattedAddress() {
        return formattedAddress;
    }

    @JsonProperty("formattedAddress")
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    @JsonProperty("formattedShortAddress")
    public String getFormattedShortAddress() {
        return formattedShortAddress;
    }

    @JsonProperty("formattedShortAddress")
    public void setFormattedShortAddress(String formattedShortAddress) {
        this.formattedShortAddress = formattedShortAddress;
    }

    /**
     * Holds only keys other than the two address names, since those are bound to fields first.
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
