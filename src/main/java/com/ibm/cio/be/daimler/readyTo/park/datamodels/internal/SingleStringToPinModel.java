/*
 * Holds one string value linked to a PinModel, in a form ObjectBox can store and Jackson can map,
 * with unknown JSON keys kept in a side map. SingleStringToPinModelCursor writes the value and the
 * pin's target id on put and sets __boxStore.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.internal;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class SingleStringToPinModel {
    private long obId;
    private String value;
    /**
     * Built with SingleStringToPinModel_.pin so the ToOne knows its relation; that static
     * descriptor is initialized before any instance can reach this line.
     */
    private ToOne<PinModel> pin =
            new ToOne<>(this, SingleStringToPinModel_.pin);
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * Set by SingleStringToPinModelCursor.attachEntity at the end of each put.
     */
    transient BoxStore __boxStore;

    public ToOne<PinModel> getPin() {
        return pin;
    }

    public void setPin(ToOne<PinModel> pin) {
        this.pin = pin;
    }

    public SingleStringToPinModel(String value) {
        setValue(value);
    }

    /**
     * An unset value comes back as an empty string, so the cursor stores an empty string for a
     * null field.
     */
    public String getValue() {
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

    /**
     * Leaves value null, which getValue then reports as an empty string.
     */
    public SingleStringToPinModel() {
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Receives every JSON key without a matching property; a repeated key overwrites the earlier
     * entry.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
