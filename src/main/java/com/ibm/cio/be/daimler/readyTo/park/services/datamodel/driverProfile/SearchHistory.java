package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class SearchHistory {

    /**
     * These are the exact type strings. "POI" is upper case while the others are lower case.
     */
    public final static String POI_SEARCH_HISTORY_TYPE_HOME = "home";
    public final static String POI_SEARCH_HISTORY_TYPE_WORK = "work";
    public final static String PARK_SEARCH_HISTORY = "park";
    public final static String FUEL_SEARCH_HISTORY = "fuel";
    public final static String POI_SEARCH_HISTORY = "POI";


    /**
     * historyToUpdate and historyToDelete start as "", not null. Their getters return whatever was
     * set, including null, unlike getType.
     */
    private String historyToUpdate = "";

    private String historyToDelete = "";

    private String type = "";

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private NewSearch newSearch;

    public SearchHistory() {

    }

    /**
     * SearchHistory Constructor with parameter
     *
     * @param newSearch     - NewSearch input passed by caller object
     * @param historyToDel - A String value or note
     * @param type         - Park/Fuel/POI type
     * @param isDelete     - Boolean value to indicate whether the
     *                     String value is going to be deleted or not
     */
    public SearchHistory(NewSearch newSearch, String historyToDel,String type, boolean isDelete) {
        super();
        // Exactly one of the two fields receives historyToDel, and the other keeps "". Example:
        // isDelete true with "abc" gives historyToDelete "abc" and historyToUpdate "".
        if (isDelete) {
            this.historyToDelete = historyToDel;
        } else {
            this.historyToUpdate = historyToDel;
        }
        this.type = type;
        this.newSearch = newSearch;
    }

    /**
     * SearchHistory Constructor with parameter
     *
     * @param newSearch     - NewSearch input passed by caller object
     * @param historyToDel - A String value or note
     * @param isDelete     - Boolean value to indicate whether the
     *                     String value is going to be deleted or not
     */
    public SearchHistory(NewSearch newSearch, String historyToDel, boolean isDelete) {
        super();
        // The type stays "" when this constructor is used.
        this.newSearch = newSearch;
        if (isDelete) {
            this.historyToDelete = historyToDel;
        } else {
            this.historyToUpdate = historyToDel;
        }
    }

    /**
     * Type Getter
     *
     * @return String value of Type
     */
    @JsonProperty("type")
    public String getType() {
        // A null type reads as "".
        return type == null ? "" : type;
    }

    /**
     * Set Park/Fuel/POI type
     *
     * @param type - String value
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * NewSearch for SearchHistory Getter
     *
     * @return NewSearch object that contain search result
     */
    @JsonProperty("search")
    public NewSearch getNewSearch() {
        // The JSON key is "search". A null value reads as a fresh NewSearch(true) that is not
        // stored.
        return newSearch == null ? new NewSearch(true) : newSearch;
    }

    /**
     * @param newSearch - Newsearch object, given by caller
     */
    @JsonProperty("search")
    public void setNewSearch(NewSearch newSearch) {
        this.newSearch = newSearch;
    }

    /**
     * History to update setter
     *
     * @param historyToUpdate - note to update given by caller class
     */
    @JsonProperty("historyToUpdate")
    public void setHistoryToUpdate(String historyToUpdate) {
        this.historyToUpdate = historyToUpdate;
    }

    /**
     * History to update getter
     *
     * @return note to update
     */
    @JsonProperty("historyToUpdate")
    public String getHistoryToUpdate() {
        return historyToUpdate;
    }

    /**
     * History to delete setter
     *
     * @param historyToDelete - note to delete given by caller class
     */
    @JsonProperty("historyToDelete")
    public void setHistoryToDelete(String historyToDelete) {
        this.historyToDelete = historyToDelete;
    }

    @JsonProperty("historyToDelete")
    public String getHistoryToDelete() {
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
