/*
 * Jackson model of the in-car access reply. The two named properties map to fields. Any other JSON
 * key is kept in additionalProperties and written back out on serialisation, so unknown keys
 * neither fail parsing nor get lost.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reply of the in-car permissions call: whether the car app may be used, and the state of each
 * service (park, fuel) for the driver.
 */
public class AutoEnabledResponse {

    /**
     * A missing key leaves this false, the primitive default.
     */
    private boolean accessToInCarAppGranted;
    /**
     * Starts as an empty list, so a reply without services yields an empty list rather than null.
     * An explicit null in the JSON still replaces it through the setter.
     */
    private List<Service> services = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("accessToInCarAppGranted")
    public boolean getAccessToInCarAppGranted() {
        return accessToInCarAppGranted;
    }

    @JsonProperty("accessToInCarAppGranted")
    public void setAccessToInCarAppGranted(boolean accessToInCarAppGranted) {
        this.accessToInCarAppGranted = accessToInCarAppGranted;
    }

    @JsonProperty("services")
    public List<Service> getServices() {
        return services;
    }

    @JsonProperty("services")
    public void setServices(List<Service> services) {
        this.services = services;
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
