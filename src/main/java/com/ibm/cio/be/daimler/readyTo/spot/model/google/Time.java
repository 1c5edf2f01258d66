/*
 * Holds a time from JSON as display text, a time-zone string and a number, with unknown keys kept
 * in a map by Jackson. The getters turn missing fields into an empty string or zero.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Time {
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
    private String text;
    private String timeZone;
    /**
     * Boxed so that an absent value is stored as null inside the class, while getValue still
     * reports both absent and zero as 0.
     */
    private Long value;

    @JsonProperty("text")
    public String getText() {
        return text == null ? "" : text;
    }

    @JsonProperty("text")
    public void setText(String value) { this.text = value; }

    @JsonProperty("time_zone")
    public String getTimeZone() {
        return timeZone == null ? "" : timeZone;
    }

    @JsonProperty("time_zone")
    public void setTimeZone(String value) { this.timeZone = value; }

    @JsonProperty("value")
    public long getValue() {
        return value == null ? 0 : value;
    }

    @JsonProperty("value")
    public void setValue(long value) { this.value = value; }

    public Time() {
    }
    /**
     * Sets only the text; the time zone reads as empty and the value as 0 until they are set.
     */
    public Time(String text) {
        this.text = text;
    }
}
