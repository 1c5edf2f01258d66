/*
 * Holds a charging service's status, activation date, details, three prices and currency, read
 * from and written to JSON by Jackson and stored as an ObjectBox entity. Getters replace unset
 * values with "", -1 or the current time. The cursor's put reads through those getters, so the
 * defaults are what get stored. JSON keys with no setter are kept in a map and written back out.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.annotation.Entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves null properties out of the output; the order lists six keys, so currency is
 * written after them.
 */
@Entity
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "activationDate",
        "details",
        "price7Kw",
        "chargePrice",
        "price22Kw"
})
public class ChargeService {

    private String status;
    private Date activationDate;
    private String details;
    private Integer price7Kw;
    private Integer chargePrice;
    private Integer price22Kw;
    private String currency;

    // Store key, 0 until ChargeServiceCursor.put writes back the assigned key.
    private long obId;

    // Kept off the property list; the any-getter writes its entries as top-level keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Status
     */
    @JsonProperty("status")
    public String getStatus() {
        return status == null ? "" : status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Activation Date
     */
    @JsonProperty("activationDate")
    public Date getActivationDate() {
        // An unset date gives a new Date on each call, so two reads can differ and a put stores
        // the moment it runs.
        return activationDate == null ? new Date() : activationDate;
    }

    @JsonProperty("activationDate")
    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    @JsonProperty("details")
    public String getDetails() {
        return details == null ? "" : details;
    }

    @JsonProperty("details")
    public void setDetails(String details) {
        this.details = details;
    }


    /**
     * Charge Price
     */
    @JsonProperty("price7Kw")
    public Integer getPrice7Kw() {
        // Unset prices read as -1, so JSON without price7Kw serializes that key as -1.
        return price7Kw == null ? -1 : price7Kw;
    }

    @JsonProperty("price7Kw")
    public void setPrice7Kw(Integer price7Kw) {
        this.price7Kw = price7Kw;
    }


    /**
     * Charge Price
     */
    @JsonProperty("chargePrice")
    public Integer getChargePrice() {
        return chargePrice == null ? -1 : chargePrice;
    }

    @JsonProperty("chargePrice")
    public void setChargePrice(Integer chargePrice) {
        this.chargePrice = chargePrice;
    }


    /**
     * Charge Price
     */
    @JsonProperty("price22Kw")
    public Integer getPrice22Kw() {
        return price22Kw == null ? -1 : price22Kw;
    }

    @JsonProperty("price22Kw")
    public void setPrice22Kw(Integer price22Kw) {
        this.price22Kw = price22Kw;
    }


    /**
     * Currency
     */
    @JsonProperty("currency")
    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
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

    // Collects each JSON key without a setter; a later value for the same key replaces the earlier
    // one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
