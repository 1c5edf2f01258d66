/*
 * Holds the transit part of a route step: the stops and times at both ends, the headsign, the line
 * and the stop count, bound by Jackson to snake_case keys, with unknown keys kept in a map.
 * Step.getTransitDetails returns one of these, and each getter here again swaps a missing value
 * for a default. As a result, a chain such as getTransitDetails().getArrivalStop().getName() gives
 * an empty string rather than throwing when the data is absent.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class TransitDetails {
    private Stop arrivalStop;
    private Time arrivalTime;
    private Stop departureStop;
    private Time departureTime;
    private String headsign;
    private Line line;
    private Long numStops;

    @JsonProperty("arrival_stop")
    public Stop getArrivalStop() {
        // Stop(true) sets both of its fields up front rather than leaving them to that class's
        // getter fallbacks.
        return arrivalStop == null ? new Stop(true) : arrivalStop;
    }

    @JsonProperty("arrival_stop")
    public void setArrivalStop(Stop value) { this.arrivalStop = value; }

    @JsonProperty("arrival_time")
    public Time getArrivalTime() {
        // Time() leaves every field unset, so the returned object reports empty text, an empty
        // zone and the value 0.
        return arrivalTime == null ? new Time() : arrivalTime;
    }

    @JsonProperty("arrival_time")
    public void setArrivalTime(Time value) { this.arrivalTime = value; }

    @JsonProperty("departure_stop")
    public Stop getDepartureStop() {
        return departureStop == null ? new Stop(true) : departureStop;
    }

    @JsonProperty("departure_stop")
    public void setDepartureStop(Stop value) { this.departureStop = value; }

    @JsonProperty("departure_time")
    public Time getDepartureTime() {
        return departureTime == null ? new Time() : departureTime;
    }

    @JsonProperty("departure_time")
    public void setDepartureTime(Time value) { this.departureTime = value; }

    @JsonProperty("headsign")
    public String getHeadsign() {
        return headsign == null ? "" : headsign;
    }

    @JsonProperty("headsign")
    public void setHeadsign(String value) { this.headsign = value; }

    @JsonProperty("line")
    public Line getLine() {
        return line == null ? new Line(true) : line;
    }

    @JsonProperty("line")
    public void setLine(Line value) { this.line = value; }

    @JsonProperty("num_stops")
    public long getNumStops() {
        // A missing count reads as 0; the boxed field lets absence be stored as null while the
        // getter still returns a primitive.
        return numStops == null ? 0 : numStops;
    }

    @JsonProperty("num_stops")
    public void setNumStops(long value) { this.numStops = value; }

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
