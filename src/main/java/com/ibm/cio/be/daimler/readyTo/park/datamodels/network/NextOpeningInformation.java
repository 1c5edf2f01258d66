/*
 * Holds the next-opening details and date read from JSON through Jackson, both as plain strings,
 * plus any keys the class does not declare. Null fields are omitted when the object is written
 * back out.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "nextOpeningDetails",
        "openingDate"
})
public class NextOpeningInformation {

    @JsonProperty("nextOpeningDetails")
    private String nextOpeningDetails;
    // Not parsed as a date; the incoming text is stored and written back unchanged.
    @JsonProperty("openingDate")
    private String openingDate;
    // Filled by the any-setter and emitted by the any-getter as extra top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The nextOpeningDetails
     */
    @JsonProperty("nextOpeningDetails")
    public String getNextOpeningDetails() {
        return nextOpeningDetails;
    }

    /**
     * @param nextOpeningDetails The nextOpeningDetails
     */
    @JsonProperty("nextOpeningDetails")
    public void setNextOpeningDetails(String nextOpeningDetails) {
        this.nextOpeningDetails = nextOpeningDetails;
    }

    /**
     * @return The openingDate
     */
    @JsonProperty("openingDate")
    public String getOpeningDate() {
        return openingDate;
    }

    /**
     * @param openingDate The openingDate
     */
    @JsonProperty("openingDate")
    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Only keys without a declared field land here; a repeated key keeps the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
