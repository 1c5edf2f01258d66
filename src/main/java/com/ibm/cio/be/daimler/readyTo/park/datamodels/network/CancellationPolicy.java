/*
 * Carries a cancellation policy between JSON and Java via Jackson: a message text and two
 * integers, with undeclared keys kept aside in a map. Null fields are dropped on output, and the
 * boxed Integer types let a missing number stay null.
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
        "message",
        "refundPercentage",
        "timeBeforeRent"
})
public class CancellationPolicy {

    @JsonProperty("message")
    private String message;
    // Boxed, so an absent percentage stays null and is omitted, which keeps it distinct from an
    // explicit 0.
    @JsonProperty("refundPercentage")
    private Integer refundPercentage;
    // A bare integer; this class attaches no unit to it.
    @JsonProperty("timeBeforeRent")
    private Integer timeBeforeRent;
    // Filled only by the any-setter and emitted by the any-getter, never as a property named
    // additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The message
     */
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The refundPercentage
     */
    @JsonProperty("refundPercentage")
    public Integer getRefundPercentage() {
        return refundPercentage;
    }

    /**
     * @param refundPercentage The refundPercentage
     */
    @JsonProperty("refundPercentage")
    public void setRefundPercentage(Integer refundPercentage) {
        this.refundPercentage = refundPercentage;
    }

    /**
     * @return The timeBeforeRent
     */
    @JsonProperty("timeBeforeRent")
    public Integer getTimeBeforeRent() {
        return timeBeforeRent;
    }

    /**
     * @param timeBeforeRent The timeBeforeRent
     */
    @JsonProperty("timeBeforeRent")
    public void setTimeBeforeRent(Integer timeBeforeRent) {
        this.timeBeforeRent = timeBeforeRent;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Gathers keys without a declared field; a duplicate key overwrites the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
