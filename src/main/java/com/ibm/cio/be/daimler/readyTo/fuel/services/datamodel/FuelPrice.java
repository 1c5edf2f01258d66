/*
 * Persists one fuel price entry with ObjectBox and also maps it to and from JSON with Jackson. The
 * fuel type and unit are plain columns, while the price and a Properties object are to-one
 * relations whose targets FuelPriceCursor stores before it writes this row. The JSON "price" field
 * reads and writes the relation target directly, so a deserialized price becomes a linked object.
 * Unknown JSON keys are kept in a map that FuelPrice_ does not list, so they are not stored.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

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
public class FuelPrice {
    /**
     * FuelPriceCursor sets this after each put, tying the entity to the store it was saved in.
     */
    transient BoxStore __boxStore;

    private long obId;

    private ToOne<Properties> properties;

    private String fuelType;

    private ToOne<PriceFuel> priceFuel;

    private String unit;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Each ToOne is bound to this entity and to its relation descriptor in FuelPrice_, which lets
     * the cursor read and store its target id.
     */
    public FuelPrice() {
        this.properties = new ToOne<>(this, FuelPrice_.properties);
        this.priceFuel = new ToOne<>(this, FuelPrice_.priceFuel);
    }

    public ToOne<Properties> getProperties() {
        return properties;
    }

    public void setProperties(ToOne<Properties> properties) {
        this.properties = properties;
    }

    @JsonProperty("fuelType")
    public String getFuelType() {
        // Never returns null; an unset type reads as an empty string, and that empty string is
        // also what the cursor stores.
        return this.fuelType == null? "": this.fuelType;
    }

    @JsonProperty("fuelType")
    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    @JsonProperty("price")
    public PriceFuel getPriceFuelValue() {
        return priceFuel.getTarget();
    }

    @JsonProperty("price")
    public void setPriceFuelValue(PriceFuel priceFuel) {
        this.priceFuel.setTarget(priceFuel);
    }

    public ToOne<PriceFuel> getPriceFuel() {
        return priceFuel;
    }

    public void setPriceFuel(ToOne<PriceFuel> priceFuel) {
        this.priceFuel = priceFuel;
    }

    @JsonProperty("unit")
    public String getUnit() {
        return this.unit == null? "" :unit;
    }

    @JsonProperty("unit")
    public void setUnit(String unit) {
        this.unit = unit;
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
