/*
 * Groups a spot's payment options, a free-form list, with a nested Paybyphone object, and keeps
 * unknown keys in a map. When a field is null, its getter returns a new empty list or a new empty
 * Paybyphone. That substitute is created on each call and never stored, so changing it does not
 * change this Payments.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "options",
        "paybyphone"
})
public class Payments {

    @JsonProperty("options")
    private List<Object> options = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("paybyphone")
    private Paybyphone paybyphone;

    /**
     * No args constructor for use in serialization
     */
    public Payments() {
    }

    public Payments(boolean ignorit) {
        options = new ArrayList<Object>();
        // Passing true selects Paybyphone's empty-state constructor.
        paybyphone = new Paybyphone(true);
    }

    @JsonProperty("options")
    public List<Object> getOptions() {
        // For a Payments built with the no-args constructor, getOptions().add(x) changes a
        // throwaway list, so a second call still returns an empty list.
        return options == null ? new ArrayList<>() : options;
    }

    @JsonProperty("options")
    public void setOptions(List<Object> options) {
        this.options = options;
    }

    @JsonProperty("paybyphone")
    public Paybyphone getPaybyphone() {
        // Serialization reads this getter, so paybyphone is written as an empty object even when
        // it was never set.
        return paybyphone == null ? new Paybyphone(true) : paybyphone;
    }

    @JsonProperty("paybyphone")
    public void setPaybyphone(Paybyphone paybyphone) {
        this.paybyphone = paybyphone;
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
