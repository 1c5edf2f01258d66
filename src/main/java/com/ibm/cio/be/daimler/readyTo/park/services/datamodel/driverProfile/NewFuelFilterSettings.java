/*
 * Holds the fuel filter fields stored in a driver profile and maps them to and from JSON with
 * Jackson. Unlike FuelFilterSettings, the getters apply no defaults: openNow is a primitive that
 * starts false, mainFuelType stays null until set, and the two lists start empty. Unknown JSON
 * keys are kept in a side map and written back on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewFuelFilterSettings {
    
    @JsonProperty("openNow")
    private boolean openNow;
    
    @JsonProperty("mainFuelType")
    private String mainFuelType;
    
    @JsonProperty("fuelCardsSelected")
    ArrayList<String> fuelCardsSelected = new ArrayList<String>();
    
    @JsonProperty("fuelBrandsSelected")
    ArrayList<String> fuelBrandsSelected = new ArrayList<String>();

    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("openNow")
    public boolean getOpenNow() {
        return openNow;
    }

    @JsonProperty("mainFuelType")
    public String getMainFuelType() {
        // Returns null when no fuel type has been set; no "e5" default is applied here.
        return mainFuelType;
    }

    @JsonProperty("fuelCardsSelected")
    public ArrayList<String> getFuelCardsSelected() {
        // Returns the stored list itself, so a caller adding a card changes this object. After
        // setFuelCardsSelected(null), it returns null.
        return fuelCardsSelected;
    }

    @JsonProperty("fuelBrandsSelected")
    public ArrayList<String> getFuelBrandsSelected() {
        // Same list sharing and null behaviour as getFuelCardsSelected.
        return fuelBrandsSelected;
    }

    @JsonProperty("openNow")
    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    @JsonProperty("mainFuelType")
    public void setMainFuelType(String mainFuelType) {
        this.mainFuelType = mainFuelType;
    }

    @JsonProperty("fuelCardsSelected")
    public void setFuelCardsSelected(ArrayList<String> fuelCards) {
        this.fuelCardsSelected = fuelCards;
    }

    @JsonProperty("fuelBrandsSelected")
    public void setFuelBrandsSelected(ArrayList<String> fuelBrands) {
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
