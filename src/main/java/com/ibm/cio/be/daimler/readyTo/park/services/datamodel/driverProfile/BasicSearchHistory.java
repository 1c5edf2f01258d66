/*
 * Carries one search entry along with the name of the history it should be added to or removed
 * from, and maps it to and from JSON with Jackson. The three-argument constructor fills exactly
 * one of historyToUpdate or historyToDelete and leaves the other at its empty-string default. The
 * getters return those strings unchanged. JSON keys with no matching property are kept in a side
 * map and written back out, so they survive a read-write round trip.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class BasicSearchHistory {

    public static final String  POI_SEARCH_HISTORY_TYPE_HOME = "home";
    public static final String  POI_SEARCH_HISTORY_TYPE_WORK = "work";
    public static final String  POI_SEARCH_HISTORY = "POI";
    public static final String  PARK_SEARCH_HISTORY = "park";
    public static final String  FUEL_SEARCH_HISTORY = "fuel";
    
	
	@JsonProperty("search")
    private NewSearch newSearch;
	
	@JsonProperty("historyToUpdate")
	private String historyToUpdate = "";
	
	@JsonProperty("historyToDelete")
	private String historyToDelete = "";
	
	public BasicSearchHistory(){	

	}
	/**
     * This method constructs the part of a search history
     * 
     * @param newSearch Search object
     * @param type Type of the search
     * @param delete Delete or update - true = delete, false = update
     */
	public BasicSearchHistory(NewSearch newSearch, String type, boolean delete){
	    // The flag picks which field receives type. For example, (s, "park", true) gives
	    // historyToDelete "park" and historyToUpdate "", and false swaps them.
	    if(delete)
			this.historyToDelete = type;
		else
			this.historyToUpdate = type;
		this.newSearch = newSearch;	
	}
	
	
	@com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("search")
    public NewSearch getNewSearch() {
    	// A missing search yields a fresh default NewSearch that is not stored, so changes made to
    	// it are lost and each call returns a new object.
    	return this.newSearch != null ? this.newSearch : new NewSearch(true);
    }

    @JsonProperty("search")
    public void setNewSearch(NewSearch newSearch) {
        this.newSearch = newSearch;
    }

	@JsonProperty("historyToUpdate")
	public void setHistoryToUpdate(String historyToUpdate){
		this.historyToUpdate = historyToUpdate;
	}
	
	@JsonProperty("historyToUpdate")
	public String getHistoryToUpdate(){
		return this.historyToUpdate;
	}
	
	
	@JsonProperty("historyToDelete")
	public void setHistoryToDelete(String historyToDelete){
		this.historyToDelete = historyToDelete;
	}
	
	@JsonProperty("historyToDelete")
	public String getHistoryToDelete(){
		return this.historyToDelete;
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
