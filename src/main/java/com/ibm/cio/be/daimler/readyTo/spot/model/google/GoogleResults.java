/*
 * Root of a parsed route response, created and written by Converter: it holds the geocoded
 * waypoints, the routes with their legs, a status string and a mode string. Each getter puts "" or
 * an empty array in place of a missing value. Code can therefore loop over getRoutes() or read
 * getStatus() without null checks, even when the JSON had no such keys.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class GoogleResults {
    private GeocodedWaypoint[] geocodedWaypoints;
    private Route[] routes;
    private String status;
    private String mode;



    @JsonProperty("geocoded_waypoints")
    public GeocodedWaypoint[] getGeocodedWaypoints() {
        if(geocodedWaypoints==null)
            return new GeocodedWaypoint[0];
        return geocodedWaypoints;
    }

    @JsonProperty("geocoded_waypoints")
    public void setGeocodedWaypoints(GeocodedWaypoint[] value) {
        this.geocodedWaypoints = value;
    }

    /**
     * A missing key and an empty JSON array both give length 0, so callers must check the length
     * before taking the first route.
     */
    @JsonProperty("routes")
    public Route[] getRoutes() {
        if(routes==null)
            return new Route[0];
        return routes;
    }

    @JsonProperty("routes")
    public void setRoutes(Route[] value) {
        this.routes = value;
    }

    @JsonProperty("status")
    public String getStatus() {
        if(status==null)
            return "";
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String value) {
        this.status = value;
    }

    @JsonProperty("mode")
    public String getMode() {
        if(mode==null)
            return "";
        return mode;
    }

    @JsonProperty("mode")
    public void setMode(String value) {
        this.mode = value;
    }

    /**
     * Holds top-level keys not mapped above, so they are kept when Converter reads a tree and
     * writes it back.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
