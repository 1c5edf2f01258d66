/*
 * Jackson model holding one numeric value. Any other key of the object is stored in
 * additionalProperties instead of failing the parse.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * A measured value of a way back to the car (duration or distance); null while the reply has none.
 */
public class GeneralMetricResponse {
    /**
     * Boxed so callers can tell an absent value from 0.0. Unboxing it without a null check throws
     * NullPointerException.
     */
    private Double value;

    @JsonProperty("value")
    public Double getValue()
    {
        return value;
    }

    @JsonProperty("value")
    public void setValue(Double value)
    {
        this.value = value;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }
}
