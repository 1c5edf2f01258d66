/*
 * Holds a short price summary, an amount and a duration as text, which Jackson maps to and from
 * JSON and ObjectBox stores as its own entity. Unknown JSON keys are kept in additionalProperties
 * and written back out at the top level, but the cursor stores only amount and duration.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 'PriceForShortInformation' : DataClass. Entity / database object
 *
 * ObId : locally assigned ID used to map the entity to the database.
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "amount",
        "duration"
})
@Entity
public class PriceForShortInformation {

    // An id of 0 marks a new object; PriceForShortInformationCursor.put writes the assigned id
    // back here through setObId.
    private long obId;

    @JsonProperty("amount")
    private String amount;
    @JsonProperty("duration")
    private String duration;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public long getObId() {
        return obId;
    }

    public void setObId(long obId){
        this.obId = obId;
    }

    @JsonProperty("amount")
    public String getAmount() {
        // Returns "" for null, so with NON_NULL the key still appears in JSON and the cursor never
        // receives null; getDuration does the same.
        return amount != null ? amount : "";
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("duration")
    public String getDuration() {
        return duration != null ? duration : "";
    }

    @JsonProperty("duration")
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
