package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Route {
    private Bounds bounds;
    private String copyrights;
    private Leg[] legs;
    private Polyline overviewPolyline;
    private String summary;
    private String[] warnings;
    private Object[] waypointOrder;
    /**
     * The default Bounds is a new instance each call and is not stored, so edits to it are not
     * kept.
     */
    @JsonProperty("bounds")

    public Bounds getBounds() {
        if(bounds==null)
            return new Bounds();
        return bounds;
    }

    @JsonProperty("bounds")
    public void setBounds(Bounds value) {
        this.bounds = value;
    }

    @JsonProperty("copyrights")
    public String getCopyrights() {
        if(copyrights==null)
            return "";
        return copyrights;
    }

    @JsonProperty("copyrights")
    public void setCopyrights(String value) {
        this.copyrights = value;
    }

    @JsonProperty("legs")
    public Leg[] getLegs() {
        // An empty array stands in for missing legs, and each Leg supplies its own defaults for
        // fields it lacks.
        if(legs==null)
            return new Leg[0];
        return legs;
    }

    @JsonProperty("legs")
    public void setLegs(Leg[] value) {
        this.legs = value;
    }

    @JsonProperty("overview_polyline")
    public Polyline getOverviewPolyline() {
        // A missing overview line gives a new Polyline whose points read as "".
        if(overviewPolyline==null)
            return new Polyline();
        return overviewPolyline;
    }

    @JsonProperty("overview_polyline")
    public void setOverviewPolyline(Polyline value) {
        this.overviewPolyline = value;
    }

    @JsonProperty("summary")
    public String getSummary() {
        if(summary==null)
            return "";
        return summary;
    }

    @JsonProperty("summary")
    public void setSummary(String value) {
        this.summary = value;
    }

    @JsonProperty("warnings")
    public String[] getWarnings() {
        if(warnings==null)
            return new String[0];
        return warnings;
    }

    @JsonProperty("warnings")
    public void setWarnings(String[] value) {
        this.warnings = value;
    }

    @JsonProperty("waypoint_order")
    public Object[] getWaypointOrder() {
        // Raw Object array, so Jackson fills it with its own default value types and does no
        // typing here.
        if(waypointOrder==null)
            return new Object[0];
        return waypointOrder;
    }

    @JsonProperty("waypoint_order")
    public void setWaypointOrder(Object[] value) {
        this.waypointOrder = value;
    }

    /**
     * Unmapped route keys collected by the any-setter; the any-getter returns the live map.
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
