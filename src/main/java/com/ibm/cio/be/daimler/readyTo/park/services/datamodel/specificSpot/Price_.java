/*
 * One pricing line for a span of opening hours: an "hours" text and a list of detail strings under
 * "priceDetails", plus unmapped keys. Getters return "" or a new empty list in place of null. No
 * constructor is declared, so Jackson uses the implicit no-args one.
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
        "hours",
        "priceDetails"
})
public class Price_ {

    @JsonProperty("hours")
    private String hours;
    // The Java name differs from the JSON key. The @JsonProperty on this field and on both
    // accessors keeps all three bound to "priceDetails".
    @JsonProperty("priceDetails")
    private List<String> price_details;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("hours")
    public String getHours() {
        return hours == null ? "" : hours;
    }

    @JsonProperty("hours")
    public void setHours(String description) {
        // The parameter is named description, but the value is stored as hours.
        this.hours = description;
    }

    @JsonProperty("priceDetails")
    public List<String> getPrice_details() {
        // When the field is null, each call returns a new list, so adding to it stores nothing in
        // this object.
        return price_details == null ? new ArrayList<>() : price_details;
    }

    @JsonProperty("priceDetails")
    public void setPrice_details(List<String> price_details) {
        this.price_details = price_details;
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
