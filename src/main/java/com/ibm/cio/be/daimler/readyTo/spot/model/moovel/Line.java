/*
 * Describes a transit line by id, long name, short name and vehicle type, as read from a step's
 * line object. Every getter turns a null or missing value into an empty string. Because Jackson
 * serializes through these getters, absent fields are written as "" rather than left out. Other
 * keys go to the side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Line {
    private String id;
    private String longName;
    private String shortName;
    private String vehicleType;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * The Java accessors say ID while the JSON key stays lowercase id; the annotation, not the
     * method name, fixes the key.
     */
    @JsonProperty("id")
    public String getID() { return id == null ? "" : id; }
    @JsonProperty("id")
    public void setID(String value) { this.id = value; }

    @JsonProperty("vehicleType")
    public String getVehicleType() { return vehicleType == null ? "" : vehicleType; }
    @JsonProperty("vehicleType")
    public void setVehicleType(String value) { this.vehicleType = value; }

    @JsonProperty("shortName")
    public String getShortName() { return shortName == null ? "" : shortName; }
    @JsonProperty("shortName")
    public void setShortName(String value) { this.shortName = value; }

    @JsonProperty("longName")
    public String getLongName() { return longName == null ? "" : longName; }
    @JsonProperty("longName")
    public void setLongName(String value) { this.longName = value; }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Unknown keys from the input land here and are written back unchanged.
        this.additionalProperties.put(name, value);
    }
}
