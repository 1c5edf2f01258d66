/*
 * Represents a fare with an id, name, currency, numeric value and nested booking hints. Each
 * getter replaces null with a neutral default: an empty string, 0.0, or a new BookingHints. That
 * BookingHints in turn returns an empty scope and empty zones, so a chain such as
 * getBookingHints().getZones() never yields null.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class TRANSITFare {
    private String currency;
    private BookingHints bookingHints;
    private String id;
    private String name;
    /**
     * Boxed so the field can be absent, though the getter reports absent and zero alike as 0.0.
     */
    private Double value;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("id")
    public String getID() { return id == null ? "" : id; }
    @JsonProperty("id")
    public void setID(String value) { this.id = value; }

    @JsonProperty("name")
    public String getName() { return name == null ? "" : name; }
    @JsonProperty("name")
    public void setName(String value) { this.name = value; }

    @JsonProperty("currency")
    public String getCurrency() { return currency == null ? "" : currency; }
    @JsonProperty("currency")
    public void setCurrency(String value) { this.currency = value; }

    /**
     * Example: JSON without value gives 0.0; value 2.9 gives 2.9.
     */
    @JsonProperty("value")
    public double getValue() { return value == null ? 0.0 : value; }
    /**
     * The primitive parameter means this setter can never store null, so once set the field stays
     * non-null.
     */
    @JsonProperty("value")
    public void setValue(double value) { this.value = value; }

    @JsonProperty("bookingHints")
    public BookingHints getBookingHints() { return bookingHints == null ? new BookingHints() : bookingHints; }
    @JsonProperty("bookingHints")
    public void setBookingHints(BookingHints value) { this.bookingHints = value; }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
