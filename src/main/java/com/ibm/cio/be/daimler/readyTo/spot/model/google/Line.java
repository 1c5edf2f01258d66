/*
 * Models a transit line: its operating agencies, short and full names, vehicle, and the line's
 * colour and text colour, bound to snake_case JSON keys. Jackson creates it empty, while
 * Line(boolean) fills every field with an empty default. In both cases the getters return "", an
 * empty array or a Vehicle rather than null.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Line {

    private Agency[] agencies;
    private String shortName;
    private Vehicle vehicle;
    private String color;
    private String name;
    private String textColor;

    /**
     * Used by Jackson; fields stay null until set, and the getters cover that case.
     */
    public Line(){

    }

    /**
     * The argument is not read; any call stores empty defaults, so the getters then return these
     * stored instances and not a new one on each call.
     */
    public Line(boolean initialize){
            agencies= new Agency[0];
            shortName= "";
            vehicle= new Vehicle();
            color="";
            name="";
            textColor="";
    }

    @JsonProperty("agencies")
    public Agency[] getAgencies() {
        if(agencies==null)
            return new Agency[0];
        return agencies;
    }

    @JsonProperty("agencies")
    public void setAgencies(Agency[] value) {
        this.agencies = value;
    }

    @JsonProperty("short_name")
    public String getShortName() {
        if(shortName==null)
           return "";
        return shortName;
    }

    @JsonProperty("short_name")
    public void setShortName(String value) {
        this.shortName = value;
    }

    @JsonProperty("vehicle")
    public Vehicle getVehicle() {
        // With no stored vehicle, each call gives a different new Vehicle, so changes made to the
        // result are not kept.
        if(vehicle==null)
            return new Vehicle();
        return vehicle;
    }

    @JsonProperty("vehicle")
    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    @JsonProperty("color")
    public String getColor() {
        if(color==null)
            return "";
        return color;
    }

    @JsonProperty("color")
    public void setColor(String value) {
        this.color = value;
    }

    @JsonProperty("name")
    public String getName() {
        if(name==null)
            return "";
        return name;
    }

    @JsonProperty("name")
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Colour strings are passed on as received; nothing here parses or checks them.
     */
    @JsonProperty("text_color")
    public String getTextColor() {
        if(textColor==null)
            return "";
        return textColor;
    }

    @JsonProperty("text_color")
    public void setTextColor(String value) {
        this.textColor = value;
    }

    /**
     * Holds JSON keys with no matching property, written back as top-level keys through the
     * any-getter.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
