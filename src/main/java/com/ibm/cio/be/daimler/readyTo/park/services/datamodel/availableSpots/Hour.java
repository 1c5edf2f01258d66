/*
 * Stores an hour label as an ObjectBox entity linked to one Pin and keeps unknown JSON fields in a
 * map. HourCursor first saves the Pin target if it needs saving, then writes the label and the Pin
 * id in one row.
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
public class Hour {

    /**
     * Set by HourCursor after a put.
     */
    transient BoxStore __boxStore;

    public ToOne<Pin> getPin() {
        return pin;
    }

    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }
    /**
     * Bound to Hour_.pin, whose pinId column holds the target's id.
     */
    private ToOne<Pin> pin  = new ToOne<>(this, Hour_.pin);

    /**
     * Sets only the label. obId stays zero, so the first put inserts a new row.
     */
    public Hour(String hour) {
        setHour(hour);
    }


    private long obId;
    private String hour;

    public String getHour() {
        // Returns "" for null, so HourCursor always writes a string.
        if(hour != null) {
            return hour;
        } else {
            return "";
        }
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    public Hour() {

    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
