/*
 * Holds a refund rule read from JSON and stored as an ObjectBox entity with a to-one link to a
 * Pin. Getters turn unset numbers into -1 or 0, while CancelationPolicyCursor reads the raw fields
 * so unset values stay unset in the store. The cursor also fills obId and gives the entity its
 * store on put.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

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
public class CancelationPolicy {

    public static final int HOUR = 3600;

    /**
     * Built with CancelationPolicy_.pin, so that class must finish loading before any instance
     * exists; put stores this link's target id as pinId.
     */
    private ToOne<Pin> pin = new ToOne<>(this, CancelationPolicy_.pin);

    /**
     * Package-private so the cursor in this package can read them directly, bypassing the getters'
     * defaults.
     */
    Integer timeBeforeRent;
    Integer refundPercentage;


    private long obId;

    /**
     * Set by the cursor after a put; transient, so Java serialization leaves it out.
     */
    transient BoxStore __boxStore;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    public ToOne<Pin> getPin() {
        return pin;
    }


    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }


    /**
     * timeBeforeRent
     */
    @JsonProperty("timeBeforeRent")
    public int getTimeBeforeRent() {
        return timeBeforeRent == null ? -1 : timeBeforeRent;
    }

    @JsonProperty("timeBeforeRent")
    public void setTimeBeforeRent(int timeBeforeRent) {
        this.timeBeforeRent = timeBeforeRent;
    }


    /**
     * Builds display text, e.g. 50 gives "50 % Refund"; an unset value gives an empty string.
     */
    public String getRefundPercentageString() {
        if (refundPercentage == null) {
            return "";
        }
        return "" + refundPercentage + " % Refund";
    }

    @JsonProperty("refundPercentage")
    public int getRefundPercentage() {
        // Unset reads as 0 here, not -1 as timeBeforeRent does.
        return refundPercentage == null ? 0 : refundPercentage;
    }

    @JsonProperty("refundPercentage")
    public void setRefundPercentage(int refundPercentage) {
        this.refundPercentage = refundPercentage;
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
