/*
 * Jackson model of one service entry. serviceName and state map to fields. Every other key goes
 * through the any-setter into additionalProperties and is emitted again by the any-getter.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * One service of the in-car permissions reply: its name ("readyToPark", "fuel") and its state
 * (ACTIVE, DEREGISTERED, UNREGISTERED, ...).
 */
public class Service {

    private String serviceName;
    /**
     * Kept as a plain string, so a state value the app does not know still parses.
     */
    private String state;
    /**
     * The map is not a property itself; the any-getter flattens its entries into the surrounding
     * object.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("serviceName")
    public String getServiceName() {
        return serviceName;
    }

    @JsonProperty("serviceName")
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @JsonProperty("state")
    public String getState() {
        return state;
    }

    @JsonProperty("state")
    public void setState(String state) {
        this.state = state;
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
