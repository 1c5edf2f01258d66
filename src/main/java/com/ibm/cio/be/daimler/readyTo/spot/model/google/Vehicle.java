/*
 * Holds a transit vehicle's icon, local icon, name and type as strings bound by Jackson to the
 * keys icon, local_icon, name and type, with any other key kept in a map. Each getter returns an
 * empty string for a missing field, so callers never get null from them.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Vehicle {
    private String icon;
    private String localIcon;
    private String name;
    private String type;

    @JsonProperty("icon")
    public String getIcon() {
        return icon == null ? "" : icon;
    }

    @JsonProperty("icon")
    public void setIcon(String value) { this.icon = value; }

    @JsonProperty("local_icon")
    public String getLocalIcon() {
        // Only the local_icon key fills this field; a value under icon does not carry over to it.
        return localIcon == null ? "" : localIcon;
    }

    @JsonProperty("local_icon")
    public void setLocalIcon(String value) { this.localIcon = value; }

    @JsonProperty("name")
    public String getName() {
        return name == null ? "" : name;
    }

    @JsonProperty("name")
    public void setName(String value) { this.name = value; }

    @JsonProperty("type")
    public String getType() {
        return type == null ? "" : type;
    }

    @JsonProperty("type")
    public void setType(String value) { this.type = value; }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Any key without its own setter lands here, and a repeated key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
