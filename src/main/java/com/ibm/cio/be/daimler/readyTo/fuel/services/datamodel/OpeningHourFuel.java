/*
 * ObjectBox entity that holds one opening-hours entry read from JSON: a day and from/to strings,
 * plus a to-one relation back to a Properties object. The getters return an empty string in place
 * of null. JSON keys with no matching setter are collected in additionalProperties.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class OpeningHourFuel {

    transient BoxStore __boxStore;

    private long obId;

    /**
     * Bound to this entity and OpeningHourFuel_.properties in the constructor, so the relation
     * exists as soon as the object does.
     */
    private ToOne<Properties> properties;

    public OpeningHourFuel() {
        properties = new ToOne<>(this, OpeningHourFuel_.properties);
    }

    public ToOne<Properties> getProperties() {
        return properties;
    }

    public void setProperties(ToOne<Properties> properties) {
        this.properties = properties;
    }



    private String day;

    @JsonProperty("day")
    public String getDay() {
        // Null becomes an empty string, so callers and JSON output never see a null day; from and
        // to below work the same way.
        return day == null ? "" : day;
    }

    @JsonProperty("day")
    public void setDay(String day) {
        this.day = day;
    }


    @JsonProperty("from")
    public String getFrom() {
        return from == null ? "" : from;
    }

    @JsonProperty("from")
    public void setFrom(String from) {
        this.from = from;
    }

    private String from;


    @JsonProperty("to")
    public String getTo() {
        return to == null ? "" : to;
    }

    @JsonProperty("to")
    public void setTo(String to) {
        this.to = to;
    }

    private String to;


    /**
     * Stays 0 until the entity is first put; after that it holds the id the store assigned.
     */
    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    /**
     * Holds JSON keys with no matching setter when reading, and writes them back out as top-level
     * keys.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
