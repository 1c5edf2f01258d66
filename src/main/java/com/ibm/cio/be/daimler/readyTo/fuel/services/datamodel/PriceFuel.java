/*
 * Holds one fuel price, a currency and an amount, as both a Jackson JSON object and an ObjectBox
 * entity. Getters replace unset fields with defaults. JSON keys without a matching property are
 * kept in a map and written back out.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity
public class PriceFuel {
    /**
     * Hidden from normal serialization; its entries are emitted through the any-getter instead.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("currency")
    public String getCurrency() {
        return currency == null ? "" : currency;
    }
    @JsonProperty("currency")
    public void setCurrency(String s) {
        this.currency = s;
    }

    @JsonProperty("value")
    public long getValue() {
        // An unset value reads as -1, so callers and PriceFuelCursor never see null from this
        // getter.
        if (value == null) {
            return -1;
        } else {
            return value;
        }
    }
    @JsonProperty("value")
    public void setValue (long v) {
        this.value = v;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    private String currency;
    private Long value;

    private long obId;
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return  this.additionalProperties;
    }

    @JsonAnySetter
    public void  setAdditionalProperty(String key, Object value) {
        this.additionalProperties.put(key, value);
    }

}
