/*
 * Holds fuel search filter choices (open-now flag, main fuel type, selected fuel cards and brands)
 * for Jackson, writing the four known properties in a fixed order and omitting nulls. The
 * no-argument constructor leaves every field except openNow null, while the boolean constructor
 * fills explicit defaults. Either way the getters substitute the same defaults for null, so
 * readers see false, "e5" and empty lists. Unknown JSON keys are kept in a side map and written
 * back on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "openNow",
    "mainFuelType",
    "fuelCardsSelected",
    "fuelBrandsSelected"
})
public class FuelFilterSettings {

    @JsonProperty("openNow")
    private Boolean openNow = false;
    @JsonProperty("mainFuelType")
    private String mainFuelType;
    @JsonProperty("fuelCardsSelected")
    private List<String> fuelCardsSelected;
    @JsonProperty("fuelBrandsSelected")
    private List<String> fuelBrandsSelected;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public FuelFilterSettings() {
    }

    /**
     * Creates settings filled with default values.
     * 
     * @param def
     *     Unused
     */
    public FuelFilterSettings(boolean def) {
        // These values match what the getters return for null fields, so an object built here
        // reads the same as an empty one. The difference is that these lists are stored and can be
        // added to.
        this.openNow = false;
        this.mainFuelType = "e5";
        this.fuelCardsSelected = new ArrayList<String>();
        this.fuelBrandsSelected = new ArrayList<String>();
    }

    /**
     * 
     * @return
     *     The openNow
     */
    @JsonProperty("openNow")
    public Boolean getOpenNow() {
        // A null set through setOpenNow reads back as false.
        return (this.openNow != null ? this.openNow : false);
    }

    /**
     * 
     * @param openNow
     *     The openNow
     */
    @JsonProperty("openNow")
    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    /**
     * 
     * @return
     *     The fuelType
     */
    @JsonProperty("mainFuelType")
    public String getMainFuelType() {
        // Null reads as "e5", the same default the boolean constructor stores.
        return (this.mainFuelType != null ? this.mainFuelType : "e5");
    }

    /**
     * 
     * @param fuelType
     *     The fuelType
     */
    @JsonProperty("mainFuelType")
    public void setMainFuelType(String fuelType) {
        this.mainFuelType = fuelType;
    }

    /**
     * 
     * @return
     *     The fuelCards
     */
    @JsonProperty("fuelCardsSelected")
    public List<String> getFuelCardsSelected() {
        // When the field is null, a new empty list is returned and not stored, so items added to
        // it are lost. Otherwise the stored list itself is returned.
        return (this.fuelCardsSelected != null ? this.fuelCardsSelected : new ArrayList<String>());
    }

    /**
     * 
     * @param fuelCards
     *     The fuelCards
     */
    @JsonProperty("fuelCardsSelected")
    public void setFuelCardsSelected(List<String> fuelCards) {
        this.fuelCardsSelected = fuelCards;
    }

    /**
     * 
     * @return
     *     The fuelBrands
     */
    @JsonProperty("fuelBrandsSelected")
    public List<String> getFuelBrandsSelected() {
        // Same null handling as getFuelCardsSelected.
        return (this.fuelBrandsSelected != null ? fuelBrandsSelected : new ArrayList<String>());
    }

    /**
     * 
     * @param fuelBrands
     *     The fuelBrands
     */
    @JsonProperty("fuelBrandsSelected")
    public void setFuelBrandsSelected(List<String> fuelBrands) {
        this.fuelBrandsSelected = fuelBrands;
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
