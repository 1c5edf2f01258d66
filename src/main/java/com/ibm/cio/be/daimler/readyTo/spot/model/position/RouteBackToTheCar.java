/*
 * Jackson model for a route back to the parked car: a status string, a DistanceSpot and a list of
 * MapPoint entries, each bound by @JsonProperty on its accessors. Unlike Trips, it has no NON_NULL
 * setting and no null defaults, so unset fields come back as null and are written as JSON nulls.
 * Keys not declared here are collected in additionalProperties and written back on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.position;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.MapPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteBackToTheCar {
    private String status;
    private DistanceSpot distance;
    @JsonProperty("mapPoints")
    private List<MapPoint> mapPoints = null;

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("distance")
    public DistanceSpot getDistance() {
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(DistanceSpot distance) {
        this.distance = distance;
    }

    @JsonProperty("mapPoints")
    public List<MapPoint> getMapPoints() {
        return mapPoints;
    }

    @JsonProperty("mapPoints")
    public void setMapPoints(List<MapPoint> mapPoints) {
        this.mapPoints = mapPoints;
    }


    /**
     * This mutable map is returned directly by the any-getter, and entries added through it are
     * serialized like declared fields.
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
