/*
 * Jackson-mapped amount with its currency, keeping unknown JSON keys in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class GeneralPrice {
    /**
     * Stays null, and value stays 0.0, until a setter runs, since no constructor is declared.
     */
    private String currency;
    private double value;

    @JsonProperty("value")
    public double getValue()
    {
        return value;
    }

    @JsonProperty("value")
    public void setValue(double value)
    {
        this.value = value;
    }

    /**
     * Serialized under "currency" despite the accessor spelling getCurency.
     */
    @JsonProperty("currency")
    public String getCurency()
    {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurency(String value)
    {
        this.currency = value;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    /**
     * Called by Jackson for each JSON key without a matching property; a repeated key overwrites
     * the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }
}
