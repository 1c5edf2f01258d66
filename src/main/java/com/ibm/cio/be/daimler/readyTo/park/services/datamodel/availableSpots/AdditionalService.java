/*
 * ObjectBox entity, also mapped by Jackson, that stores one string value and a to-one link to a
 * Pin, with its database id in obId. Unknown JSON keys go into an in-memory map that is not among
 * the properties AdditionalService_ lists.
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
public class AdditionalService {

    /**
     * AdditionalServiceCursor fills this in on put to attach the entity to its store; transient
     * keeps it out of the stored properties.
     */
    transient BoxStore __boxStore;

    private String value;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private long obId;

    /**
     * Built against AdditionalService_.pin, so on put its target id is written as the pinId
     * column.
     */
    private ToOne<Pin> pin = new ToOne<>(this, AdditionalService_.pin);

    public AdditionalService() {
    }

    public ToOne<Pin> getPin() {
        return pin;
    }

    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }

    public AdditionalService(String value) {
        setValue(value);
    }

    public String getValue() {
        // Null reads back as an empty string, so the cursor and callers never get null from here.
        if (value == null) {
            return "";
        }
        return value;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
