package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The range of power for charging stations with minimum and maximum.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "max",
        "min"
})
public class PowerRange {

    /**
     * The Min power value.
     */
    @JsonProperty("min")
    private Double min;

    /**
     * The Max power value.
     */
    @JsonProperty("max")
    private Double max;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Range With min and max Constructor
     *
     */
    public PowerRange() {
        // Jackson builds the object through this constructor. JSON lacking min or max therefore
        // keeps 3.7 or 50.0 rather than null.
        this.setMin(3.7);
        this.setMax(50.00);
    }

    /**
     * Range with min and max Constructor
     *
     * @param max the Max range.
     * @param min the Min range.
     */
    public PowerRange(double min,double max) {
        // Values are stored as given, and min is not compared with max.
        this.setMin(min);
        this.setMax(max);
    }

    /**
     * Range Min Constructor
     *
     * @param min - the minimum range.
     */
    public PowerRange(double min) {
        this.setMin(min);
        // max stays null here, and getMax then reports 0.0. Example: new PowerRange(11) reads as
        // min 11.0, max 0.0.
        this.max = null;
    }

    /**
     * Max range getter.
     *
     * @return Double value.
     */
    @JsonProperty("max")
    public Double getMax() {
        // This never returns null, so NON_NULL inclusion does not drop max when the value is read
        // through this getter.
        return max == null ? 0.0 : max;
    }

    /**
     * Max setter.
     *
     * @param max - Double value, given by the caller class.
     */
    @JsonProperty("max")
    public void setMax(double max) {
        this.max = max;
    }

    /**
     * Min Getter.
     *
     * @return Double value.
     */
    @JsonProperty("min")
    public Double getMin() {
        return min == null ? 0.0 : min;
    }

    /**
     * Min setter.
     *
     * @param min - Double value, give by the caller class.
     */
    @JsonProperty("min")
    public void setMin(double min) {
        this.min = min;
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
