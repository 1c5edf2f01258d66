/*
 * Stores four independent boolean flags, park and fuel search history plus a prompt flag for each,
 * and maps them to and from JSON with Jackson. Getters and setters pass values straight through,
 * with no checks or links between flags. Unknown JSON keys are kept in a side map and written back
 * on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class NewNonOsSettings {
	

    /**
     * All four flags are primitives, so each starts false and stays false when the incoming JSON
     * omits its key.
     */
    @JsonProperty("parkSearchHistory")
    private boolean parkSearchHistory;
    
	
    @JsonProperty("fuelSearchHistory")
	private boolean fuelSearchHistory;
	
	
    @JsonProperty("parkSearchHistoryPrompt")
    private boolean parkSearchHistoryPrompt;
	
	
    @JsonProperty("fuelSearchHistoryPrompt")
	private boolean fuelSearchHistoryPrompt;
	
	

    /**
     * Filled by setAdditionalProperty for each unmatched key during deserialization. A repeated
     * key overwrites the earlier value, since HashMap keeps one entry per key.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("parkSearchHistory")
    public boolean getParkSearchHistory() {
		return parkSearchHistory;
	}

	@JsonProperty("fuelSearchHistory")
	public boolean getFuelSearchHistory() {
		return fuelSearchHistory;
	}

	@JsonProperty("parkSearchHistoryPrompt")
	public boolean getParkSearchHistoryPrompt() {
		return parkSearchHistoryPrompt;
	}

	@JsonProperty("fuelSearchHistoryPrompt")
	public boolean getFuelSearchHistoryPrompt() {
		return fuelSearchHistoryPrompt;
	}

	@JsonProperty("parkSearchHistory")
	public void setParkSearchHistory(boolean parkSearchHistory) {
		this.parkSearchHistory = parkSearchHistory;
	}

	@JsonProperty("fuelSearchHistory")
	public void setFuelSearchHistory(boolean fuelSearchHistory) {
		this.fuelSearchHistory = fuelSearchHistory;
	}

	@JsonProperty("parkSearchHistoryPrompt")
	public void setParkSearchHistoryPrompt(boolean parkSearchHistoryPrompt) {
		this.parkSearchHistoryPrompt = parkSearchHistoryPrompt;
	}

	@JsonProperty("fuelSearchHistoryPrompt")
	public void setFuelSearchHistoryPrompt(boolean fuelSearchHistoryPrompt) {
		this.fuelSearchHistoryPrompt = fuelSearchHistoryPrompt;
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
