/*
 * Carries a gas type and the bottom-left and upper-right corners of a rectangle as a JSON body
 * mapped with Jackson. It can be built empty for deserialization or from all three values at once.
 * Unknown keys are collected in a map and written back at top level when serialized.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

public class FuelRectangleBody {

    @JsonProperty("gasType")
    private String gasType;
    @JsonProperty("geometryBottomLeftCorner")
    private GeneralGeometry geometryBottomLeftCorner;
    @JsonProperty("geometryUpperRightCorner")
    private GeneralGeometry geometryUpperRightCorner;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public FuelRectangleBody() {
    }

    @JsonProperty("gasType")
    public String getGasType() {
        // An unset gas type reads and serializes as an empty string. The corner getters below pass
        // null through unchanged, and since this class declares no inclusion rule, a missing
        // corner is written as null.
        return gasType == null ? "" : gasType;
    }

    @JsonProperty("gasType")
    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    @JsonProperty("geometryBottomLeftCorner")
    public GeneralGeometry getGeometryBottomLeftCorner() {
        return geometryBottomLeftCorner;
    }

    @JsonProperty("geometryBottomLeftCorner")
    public void setGeometryBottomLeftCorner(GeneralGeometry geometryBottomLeftCorner) {
        this.geometryBottomLeftCorner = geometryBottomLeftCorner;
    }

    @JsonProperty("geometryUpperRightCorner")
    public GeneralGeometry getGeometryUpperRightCorner() {
        return geometryUpperRightCorner;
    }

    @JsonProperty("geometryUpperRightCorner")
    public void setGeometryUpperRightCorner(GeneralGeometry geometryUpperRightCorner) {
        this.geometryUpperRightCorner = geometryUpperRightCorner;
    }

    /**
     * Stores the arguments as given without checks; a null gasType still reads as empty through
     * the getter.
     */
    public FuelRectangleBody(String gasType, GeneralGeometry geometryBottomLeftCorner, GeneralGeometry geometryUpperRightCorner) {
        this.gasType = gasType;
        this.geometryBottomLeftCorner = geometryBottomLeftCorner;
        this.geometryUpperRightCorner = geometryUpperRightCorner;
    }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Each unknown key overwrites any earlier value stored under the same key.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
