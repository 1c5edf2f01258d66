/*
 * Payment-option object with no declared properties. Every JSON key goes through the any-setter
 * into additionalProperties and is written back by the any-getter, so the content passes through
 * unchanged. With an empty @JsonPropertyOrder, output follows the HashMap's iteration order, which
 * has no fixed sequence.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({})
public class Paybyphone {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Paybyphone() {}

    // Leaves the same empty state as the no-args constructor; the flag is never read.
    public Paybyphone(boolean ignorit) {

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
