package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class NonOsSettings {
    public NonOsSettings(boolean emptydata) {
    }

    public NonOsSettings() {

    }
    //history prompt
    @JsonProperty("parkSearchHistoryPrompt")
    private Boolean parkSearchHistoryPrompt;
    /**
     * The settings are boxed Booleans, so an unset value stays distinct from false.
     */
    @JsonProperty("fuelSearchHistoryPrompt")
    private Boolean fuelSearchHistoryPrompt;

    //history toggle
    @JsonProperty("parkSearchHistory")
    private Boolean parkSearchHistory;
    @JsonProperty("fuelSearchHistory")
    private Boolean fuelSearchHistory;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Get park history prompt
     *
     * @return parkSearchHistoryPrompt
     */
    @JsonProperty("parkSearchHistoryPrompt")
    public Boolean getParkSearchHistoryPrompt() {
        // An unset value reads as true, and only an explicit false turns it off. The other three
        // getters follow the same rule, so they never return null.
        return parkSearchHistoryPrompt == null ? true : parkSearchHistoryPrompt;
    }

    /**
     * Set Park history Prompt
     *
     * @param parkSearchHistoryPrompt , Set either True / False
     */
    @JsonProperty("parkSearchHistoryPrompt")
    public void setParkSearchHistoryPrompt(Boolean parkSearchHistoryPrompt) {
        this.parkSearchHistoryPrompt = parkSearchHistoryPrompt;
    }


    /**
     * Get Fuel history prompt
     *
     * @return fuelSearchHistoryPrompt
     */
    @JsonProperty("fuelSearchHistoryPrompt")
    public Boolean getFuelSearchHistoryPrompt() {
        return fuelSearchHistoryPrompt == null ? true : fuelSearchHistoryPrompt;
    }

    /**
     * Set Fuel history Prompt
     *
     * @param fuelSearchHistoryPrompt ,  Set either True / False
     */
    @JsonProperty("fuelSearchHistoryPrompt")
    public void setFuelSearchHistoryPrompt(Boolean fuelSearchHistoryPrompt) {
        this.fuelSearchHistoryPrompt = fuelSearchHistoryPrompt;
    }


    /**
     * Get Park Search toggle
     *
     * @return parkSearchHistory
     */
    @JsonProperty("parkSearchHistory")
    public Boolean getParkSearchHistory() {
        return parkSearchHistory == null ? true : parkSearchHistory;
    }

    /**
     * Set Park Search toggle
     *
     * @param parkSearchHistory , Set either True / False
     */
    @JsonProperty("parkSearchHistory")
    public void setParkSearchHistory(Boolean parkSearchHistory) {
        this.parkSearchHistory = parkSearchHistory;
    }


    /**
     * Get Fuel Search toggle
     *
     * @return fuelSearchHistory
     */
    @JsonProperty("fuelSearchHistory")
    public Boolean getFuelSearchHistory() {
        return fuelSearchHistory == null ? true : fuelSearchHistory;
    }

    /**
     * Set Fuel Search toggle
     *
     * @param fuelSearchHistory , Set either True / False
     */
    @JsonProperty("fuelSearchHistory")
    public void setFuelSearchHistory(Boolean fuelSearchHistory) {
        this.fuelSearchHistory = fuelSearchHistory;
    }

    /**
     * Without JsonIgnore this getter would add an "allSettings" key to the serialized form.
     */
    @JsonIgnore
    public Map<String, Boolean> getAllSettings(){
        // This reads the fields, not the getters. An unset toggle maps to null here (HashMap
        // allows null values) rather than true, and the two prompt settings are not included.
        Map<String, Boolean> retval = new HashMap<>();
        retval.put("parkSearchHistory", parkSearchHistory);
        retval.put("fuelSearchHistory", fuelSearchHistory);

        return retval;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
