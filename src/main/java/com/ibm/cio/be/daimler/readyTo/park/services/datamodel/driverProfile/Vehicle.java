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
 * Vehicle information.
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"vin", "color", "plateNumber", "gasType"})
public class Vehicle {

    /**
     * The vehicle VIN value.
     *
     */
    @JsonProperty("vin")
    private String vin;

    /**
     * The vehicle gas type.
     *
     */
    @JsonProperty("gasType")
    private String gasType = "e5";

    // Unknown JSON keys are kept here and written back as top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Vehicle Blank Constructor
     */
    public Vehicle() {
    	//Blank Constructor
    }

    /**
     * Object Vehicle with empty representation
     */
    public Vehicle(boolean empty) {
        // Both fields become "", so the "e5" default from the field initializer is overwritten.
        this.vin = "";
        this.gasType = "";
    }

    /**
     * Vin getter.
     *
     * @return Vin String Value
     */
    @JsonProperty("vin")
    public String getVin() {
        // This never returns null, so with NON_NULL inclusion vin is written as "" rather than
        // omitted.
        return vin == null ? "" : vin;
    }

    /**
     * Vin setter.
     *
     * @param vin - String Value
     */
    @JsonProperty("vin")
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Gas type getter.
     *
     * @return Gas type String Value
     */
    @JsonProperty("gasType")
    public String getGasType() {
        // A null gasType reads as "". Objects from the blank constructor, including Jackson-built
        // ones without the key, keep "e5".
        return gasType == null ? "" : gasType;
    }

    /**
     * Gas type setter.
     *
     * @param gasType - String Value
     */
    @JsonProperty("gasType")
    public void setGasType(String gasType) {
        this.gasType =  gasType;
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
