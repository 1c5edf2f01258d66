/*
 * Holds one availability record for a level, read from and written to JSON by Jackson and stored
 * as an ObjectBox entity. Getters turn unset fields into "" or -1, so both JSON output and the
 * cursor's put see those defaults instead of null. JSON keys with no matching setter are kept in a
 * map and written back out, and obId is the store key that a put fills in.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity
public class Availability {

    private String level;
    private String available;
    /**
     * Wrapper types let these fields stay null when the JSON leaves them out; the getters report
     * null numbers as -1.
     */
    private Double spotCapacity;
    private String availabilityIndex;
    private Integer availableSpots;
    private Integer unavailableSpots;

    /**
     * Store key; Availability_ marks it as the id property, and AvailabilityCursor.put overwrites
     * it with the key the store assigns.
     */
    private long obId;

    /**
     * Ignored as a property, so it is not written as a nested object; the any-getter below writes
     * its entries as top-level keys instead.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("level")
    public String getLevel() {
        return level == null ? "" : level;
    }

    @JsonProperty("level")
    public void setLevel(String level) {
        this.level = level;
    }


    @JsonProperty("available")
    public String getAvailable() {
        return this.available == null ? "" : this.available;
    }

    @JsonProperty("available")
    public void setAvailable(String available) {
        this.available = available;
    }


    /**
     * spotCapacity
     */
    @JsonProperty("spotCapacity")
    public Double getSpotCapacity() {
        // Unset capacity reads as -1.0, so a record without spotCapacity serializes as -1.0 and is
        // stored as -1.0.
        return spotCapacity == null ? -1 : spotCapacity;
    }

    @JsonProperty("spotCapacity")
    public void setSpotCapacity(Double spotCapacity) {
        this.spotCapacity = spotCapacity;
    }

    /**
     * Availability index
     */
    @JsonProperty("availabilityIndex")
    public String getAvailabilityIndex() {
        return availabilityIndex == null ? "" : availabilityIndex;
    }

    @JsonProperty("availabilityIndex")
    public void setAvailabilityIndex(String availabilityIndex) {
        this.availabilityIndex = availabilityIndex;
    }


    @JsonProperty("availableSpots")
    public int getAvailableSpots() {
        // The int return unboxes the field, so null has to be caught here first; unset reads as
        // -1.
        return availableSpots == null ? -1 : availableSpots;
    }

    @JsonProperty("availableSpots")
    public void setAvailableSpots(int availableSpots) {
        this.availableSpots = availableSpots;
    }


    @JsonProperty("unavailableSpots")
    public int getUnavailableSpots() {
        return unavailableSpots == null ? -1 : unavailableSpots;
    }

    @JsonProperty("unavailableSpots")
    public void setUnavailableSpots(int unavailableSpots) {
        this.unavailableSpots = unavailableSpots;
    }


    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Receives each JSON key with no setter, e.g. {"zone":"B"} stores zone mapped to B; a repeated
     * key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
