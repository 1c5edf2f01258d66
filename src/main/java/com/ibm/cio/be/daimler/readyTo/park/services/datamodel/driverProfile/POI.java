/*
 * Holds a work and a home search entry, each a NewSearch, plus any unmapped JSON keys. The getters
 * never return null: a missing entry comes back as a fresh NewSearch built with true.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class POI {

    private NewSearch work ;
    private NewSearch home;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public POI() {

    }

    /**
     * The flag is never read. Both entries start as placeholder searches, so the getters return
     * these stored objects rather than new ones.
     */
    public POI(boolean emptyData) {
        work = new NewSearch(true);
        home = new NewSearch(true);
    }

    /**
     * @return the work
     */
    @JsonProperty("work")
    public NewSearch getWork() {
        return work == null ? new NewSearch(true) : work;
    }

    /**
     * @param work the work to set
     */
    @JsonProperty("work")
    public void setWork(NewSearch work) {
        this.work = work;
    }

    /**
     * @return the home
     */
    @JsonProperty("home")
    public NewSearch getHome() {
        // As with getWork, a null home gives a new placeholder on each call, so call setHome
        // before editing it.
        return home == null ? new NewSearch(true) : home;
    }

    /**
     * @param home the home to set
     */
    @JsonProperty("home")
    public void setHome(NewSearch home) {
        this.home = home;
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
