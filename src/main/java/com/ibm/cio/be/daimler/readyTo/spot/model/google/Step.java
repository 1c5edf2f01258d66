/*
 * Holds one step of a route as read from snake_case JSON by Jackson, with each named field bound
 * through its annotated getter and setter pair and any other key kept in a map. Each field getter
 * hides a missing value: objects come back as new default instances, strings as empty, the nested
 * step list as an empty array and the travel mode as TRANSIT, so callers can chain calls without
 * null checks. A step can hold sub-steps of the same type, so the structure can nest to any depth.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Step {
    private Distance distance;
    /**
     * Duration is held in the same type as distance, so both are read the same way.
     */
    private Distance duration;
    private Northeast endLocation;
    private String htmlInstructions;
    private String maneuver;
    private Polyline polyline;
    private Northeast startLocation;
    private Step[] steps;
    private TransitDetails transitDetails;
    private TravelMode travelMode;

    @JsonProperty("distance")
    public Distance getDistance() {
        // While the field is null, each call builds a new instance, so changes made to the
        // returned object are not stored in the step.
        return distance == null ? new Distance() : distance;
    }

    @JsonProperty("distance")
    public void setDistance(Distance value) { this.distance = value; }

    @JsonProperty("duration")
    public Distance getDuration() {
        return duration == null ? new Distance() : duration;
    }

    @JsonProperty("duration")
    public void setDuration(Distance value) { this.duration = value; }

    @JsonProperty("end_location")
    public Northeast getEndLocation() {
        return endLocation == null ? new Northeast(true) : endLocation;
    }

    @JsonProperty("end_location")
    public void setEndLocation(Northeast value) { this.endLocation = value; }

    @JsonProperty("html_instructions")
    public String getHTMLInstructions() {
        return htmlInstructions == null ? "" : htmlInstructions;
    }

    @JsonProperty("html_instructions")
    public void setHTMLInstructions(String value) { this.htmlInstructions = value; }

    @JsonProperty("polyline")
    public Polyline getPolyline() {
        return polyline == null ? new Polyline() : polyline;
    }

    @JsonProperty("polyline")
    public void setPolyline(Polyline value) { this.polyline = value; }

    @JsonProperty("start_location")
    public Northeast getStartLocation() {
        return startLocation == null ? new Northeast(true) : startLocation;
    }

    @JsonProperty("start_location")
    public void setStartLocation(Northeast value) { this.startLocation = value; }

    @JsonProperty("steps")
    public Step[] getSteps() {
        // An absent list gives a zero-length array, so a loop over sub-steps runs zero times
        // instead of failing.
        return steps == null ? new Step[0] : steps;
    }

    @JsonProperty("steps")
    public void setSteps(Step[] value) { this.steps = value; }

    @JsonProperty("travel_mode")
    public TravelMode getTravelMode() {
        // Without a travel_mode key the step reports TRANSIT, and because Jackson serializes
        // through this getter it also writes TRANSIT back out.
        return travelMode == null ? TravelMode.TRANSIT : travelMode;
    }

    @JsonProperty("travel_mode")
    public void setTravelMode(TravelMode value) { this.travelMode = value; }

    @JsonProperty("transit_details")
    public TransitDetails getTransitDetails() {
        return transitDetails == null ? new TransitDetails() : transitDetails;
    }

    @JsonProperty("transit_details")
    public void setTransitDetails(TransitDetails value) { this.transitDetails = value; }

    @JsonProperty("maneuver")
    public String getManeuver() {
        return maneuver == null ? "" : maneuver;
    }

    @JsonProperty("maneuver")
    public void setManeuver(String value) { this.maneuver = value; }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so edits to it change what Jackson writes out for this step.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
