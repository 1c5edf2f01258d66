/*
 * ObjectBox entity holding one nullable Double and a to-one link to a Location. It is also a
 * Jackson binding target: JSON fields with no matching property are collected into an in-memory
 * map. When the object is stored, the cursor reads value and the link's target id.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Location;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class SingleDoubleToLocationArray {

    private long obId;
    private Double value;

    /**
     * Set by the cursor when the object is stored so the ToOne can resolve its target through the
     * same store; transient keeps it out of the stored columns.
     */
    transient BoxStore __boxStore;

    /**
     * Bound to SingleDoubleToLocationArray_.locationToOne, which maps to the locationToOneId
     * column.
     */
    private ToOne<Location> locationToOne = new ToOne<>(this, SingleDoubleToLocationArray_.locationToOne);

    public ToOne<Location> getLocationToOne() {
        return locationToOne;
    }

    public void setLocationToOne(ToOne<Location> locationToOne) {
        this.locationToOne = locationToOne;
    }

    /**
     * JsonIgnore hides the map as a named field; its entries are written flat by the any-getter
     * and filled by the any-setter.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public SingleDoubleToLocationArray(Double value) {
        this.setValue(value);
    }

    /**
     * The flag is ignored, and value is always set to 0.0.
     */
    public SingleDoubleToLocationArray(boolean nullable) {
        this.value = 0.0;
    }

    /**
     * A null value comes back as -1.0 rather than null; a stored 2.5 comes back unchanged.
     */
    public Double getValue() {
        return value == null ? -1 : value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    /**
     * Leaves value null and the extra-property map empty.
     */
    public SingleDoubleToLocationArray() {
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
