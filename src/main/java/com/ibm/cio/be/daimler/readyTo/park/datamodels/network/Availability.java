/*
 * Maps an availability JSON object to and from Java through Jackson: three string fields, two spot
 * counts and a capacity, plus any keys not declared here. On output, null fields are omitted and
 * the declared properties are written in the listed order, followed by the collected extra keys.
 * Getters and setters pass values through unchanged, and nothing relates the counts to the
 * capacity.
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
        "availabilityIndex",
        "available",
        "availableSpots",
        "spotCapacity",
        "trend",
        "unavailableSpots"
})
public class Availability {

    // Kept as text; no number parsing happens in this class.
    @JsonProperty("availabilityIndex")
    private String availabilityIndex;
    @JsonProperty("available")
    private String available;
    // Boxed Integer, so a missing count stays null and is left out of the output instead of
    // appearing as 0.
    @JsonProperty("availableSpots")
    private Integer availableSpots;
    // Starts at -1 rather than null. An object read from JSON without this key still writes
    // spotCapacity as -1; only an explicit JSON null or setSpotCapacity(null) makes the field drop
    // out of the output.
    @JsonProperty("spotCapacity")
    private Integer spotCapacity = -1;
    @JsonProperty("trend")
    private String trend;
    @JsonProperty("unavailableSpots")
    private Integer unavailableSpots;
    // Excluded as a regular property; the any-getter and any-setter below fill it and write it
    // out.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The availabilityIndex
     */
    @JsonProperty("availabilityIndex")
    public String getAvailabilityIndex() {
        return availabilityIndex;
    }

    /**
     * @param availabilityIndex The availabilityIndex
     */
    @JsonProperty("availabilityIndex")
    public void setAvailabilityIndex(String availabilityIndex) {
        this.availabilityIndex = availabilityIndex;
    }

    /**
     * @return The available
     */
    @JsonProperty("available")
    public String getAvailable() {
        return available;
    }

    /**
     * @param available The available
     */
    @JsonProperty("available")
    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * @return The availableSpots
     */
    @JsonProperty("availableSpots")
    public Integer getAvailableSpots() {
        return availableSpots;
    }

    /**
     * @param availableSpots The availableSpots
     */
    @JsonProperty("availableSpots")
    public void setAvailableSpots(Integer availableSpots) {
        this.availableSpots = availableSpots;
    }

    /**
     * @return The spotCapacity
     */
    @JsonProperty("spotCapacity")
    public Integer getSpotCapacity() {
        return spotCapacity;
    }

    /**
     * @param spotCapacity The spotCapacity
     */
    @JsonProperty("spotCapacity")
    public void setSpotCapacity(Integer spotCapacity) {
        // Accepts null, which replaces the -1 default and removes the key from serialized output.
        this.spotCapacity = spotCapacity;
    }

    /**
     * @return The trend
     */
    @JsonProperty("trend")
    public String getTrend() {
        return trend;
    }

    /**
     * @param trend The trend
     */
    @JsonProperty("trend")
    public void setTrend(String trend) {
        this.trend = trend;
    }

    /**
     * @return The unavailableSpots
     */
    @JsonProperty("unavailableSpots")
    public Integer getUnavailableSpots() {
        return unavailableSpots;
    }

    /**
     * @param unavailableSpots The unavailableSpots
     */
    @JsonProperty("unavailableSpots")
    public void setUnavailableSpots(Integer unavailableSpots) {
        this.unavailableSpots = unavailableSpots;
    }

    // Each map entry is written as a top-level key beside the declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Keys that match a declared property never reach this map; a repeated unknown key keeps
        // only its last value.
        this.additionalProperties.put(name, value);
    }

}
