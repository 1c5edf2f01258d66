/*
 * Wraps one string as an ObjectBox entity linked to a Pin through a to-one relation, and also
 * binds it from JSON with Jackson. SingleStringToRestrictionCursor stores value and the Pin id,
 * writes the assigned obId back and sets __boxStore, while unknown JSON keys land in a map that is
 * never persisted.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class SingleStringToRestriction {
    private String value;
    private long obId;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Set by the cursor after each put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    private ToOne<Pin> pin = new ToOne<>(this, SingleStringToRestriction_.pin);

    public ToOne<Pin> getPin() {
        return pin;
    }

    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }

    public SingleStringToRestriction(String value) {
        this.setValue(value);
    }

    public String getValue() {
        // Null reads as an empty string, so a stored value is never null.
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    public SingleStringToRestriction() {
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
