/*
 * Maps the stations JSON response and stores it in ObjectBox, keeping the station list as a ToMany
 * relation to FuelStation. Jackson fills the relation through setGasStationsValue, which appends
 * into the ToMany created in the constructor. getGasStationsValue hands callers a fresh ArrayList,
 * so changing that list leaves the relation untouched. brandLogos starts as false, and
 * isBrandLogos reads null as false.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Entity
public class AvailableFuelStationsResponse {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    private long obId;
    /**
     * Boxed, so the cursor writes the value only when it is non-null.
     */
    private Boolean brandLogos = Boolean.FALSE;
    /**
     * Raw getter used by the cursor; unlike isBrandLogos, it can return null.
     */
    public Boolean getBrandLogos() { return brandLogos; }

    @JsonProperty("brandLogos")
    public boolean isBrandLogos() {
        if (brandLogos == null) {
            return false;
        }
        return brandLogos.booleanValue();
    }
    @JsonProperty("brandLogos")
    public void setBrandLogos(boolean value) { this.brandLogos = value; }

    @JsonProperty("stations")
    public ArrayList<FuelStation> getGasStationsValue() {
        if(this.gasStations == null) {
            return new ArrayList<>();
        }
        ArrayList<FuelStation> result = new ArrayList<>();
        for (int i = 0; i<this.gasStations.size(); i++ ) {
            result.add(this.gasStations.get(i));
        }
        return result;
    }

    @JsonProperty("stations")
    public void setGasStationsValue(FuelStation[] value) {
       // A null array leaves the relation as it is; otherwise each station is appended after those
       // already present, so two calls accumulate rather than replace.
       if (value == null) {
           return;
       }
       for (FuelStation f : value) {
           this.gasStations.add(f);
       }
    }

    /**
     * Its pending changes are written by the cursor's put through checkApplyToManyToDb.
     */
    private ToMany<FuelStation> gasStations;

    public ToMany<FuelStation> getGasStations() {
        return gasStations;
    }

    public void setGasStations(ToMany<FuelStation> value) {
        this.gasStations = value;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }



    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /** Set by the cursor when the entity is attached. */
    transient BoxStore __boxStore;

    public AvailableFuelStationsResponse() {
        // Bound to this object and to the gasStations RelationInfo; it must exist before Jackson
        // calls setGasStationsValue.
        gasStations = new ToMany<>(this, AvailableFuelStationsResponse_.gasStations);
    }




    public long getObId() {
        return obId;
    }

    public void setObId(long value) {
        this.obId = value;
    }

}
