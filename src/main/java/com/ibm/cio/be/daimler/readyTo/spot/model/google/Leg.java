/*
 * Models one leg of a route: distance and duration, start and end addresses and coordinates, the
 * steps, arrival and departure times, and two lists kept as raw objects. Every getter returns a
 * default instead of null: "" for text, an empty array for lists, and a new Distance, Northeast or
 * Time for objects. The time setters accept any value and build a Time from anything that is not
 * one already. Unknown JSON keys go into a side map.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Leg {
    private Distance distance;
    /**
     * Duration uses the same Distance type as distance, so both are read the same way.
     */
    private Distance duration;
    private String endAddress;
    private Northeast endLocation;
    private String startAddress;
    private Northeast startLocation;
    private Step[] steps;

    /**
     * Plain Object arrays, so Jackson fills them with its default types (maps, lists, strings,
     * numbers) with no further typing.
     */
    private Object[] trafficSpeedEntry;

    private Object[] viaWaypoint;

    @JsonProperty("distance")
    public Distance getDistance() {
        // The default is created again on each call and not stored; set a value with setDistance
        // for changes to stick.
        if(distance==null)
            return new Distance();
        return distance;
    }

    @JsonProperty("distance")
    public void setDistance(Distance value) {
        this.distance = value;
    }

    @JsonProperty("duration")
    public Distance getDuration() {
        if(duration==null)
            return new Distance();
        return duration;
    }

    @JsonProperty("duration")
    public void setDuration(Distance value) {
        this.duration = value;
    }

    @JsonProperty("end_address")
    public String getEndAddress() {
        if(endAddress==null)
            return "";
        return endAddress;
    }

    @JsonProperty("end_address")
    public void setEndAddress(String value) {
        this.endAddress = value;
    }

    @JsonProperty("end_location")
    public Northeast getEndLocation() {
        // Missing coordinates come back as a new Northeast at 0.0, 0.0, which callers cannot tell
        // apart from a real point at that position.
        if(endLocation==null)
            return new Northeast(true);
        return endLocation;
    }

    @JsonProperty("end_location")
    public void setEndLocation(Northeast value) {
        this.endLocation = value;
    }

    @JsonProperty("start_address")
    public String getStartAddress() {
        if(startAddress== null)
            return "";
        return startAddress;
    }

    @JsonProperty("start_address")
    public void setStartAddress(String value) {
        this.startAddress = value;
    }

    @JsonProperty("start_location")
    public Northeast getStartLocation() {
        if(startLocation==null)
            return new Northeast(true);
        return startLocation;
    }

    @JsonProperty("start_location")
    public void setStartLocation(Northeast value) {
        this.startLocation = value;
    }

    @JsonProperty("steps")
    public Step[] getSteps() {
        // An empty array when absent, so loops over steps need no null check.
        if(steps==null)
            return new Step[0];
        return steps;
    }

    @JsonProperty("steps")
    public void setSteps(Step[] value) {
        this.steps = value;
    }

    @JsonProperty("traffic_speed_entry")
    public Object[] getTrafficSpeedEntry() {
        if(trafficSpeedEntry==null)
            return new Object[0];
        return trafficSpeedEntry;
    }

    @JsonProperty("traffic_speed_entry")
    public void setTrafficSpeedEntry(Object[] value) {
        this.trafficSpeedEntry = value;
    }

    @JsonProperty("via_waypoint")
    public Object[] getViaWaypoint() {
        if(viaWaypoint==null)
            return new Object[0];
        return viaWaypoint;
    }

    @JsonProperty("via_waypoint")
    public void setViaWaypoint(Object[] value) {
        this.viaWaypoint = value;
    }

    private Time arrivalTime;
    private  Time departureTime;

    @JsonProperty("arrival_time")
    public Time getArrivalTime() {
        // A fresh Time from the no-argument constructor stands in when no arrival time was set.
        if(arrivalTime==null)
            return new Time();
        return arrivalTime;
    }

    /**
     * Takes Object so that any JSON shape binds here. A Time is stored as is; anything else goes
     * through String.valueOf into the Time(String) constructor, so a number such as 1500 is passed
     * as "1500" and a null as "null".
     */
    @JsonProperty("arrival_time")
    public void setArrivalTime(Object value) {
        if(value instanceof Time)
            this.arrivalTime = (Time) value;
        else
            this.arrivalTime = new Time(String.valueOf(value));
    }

    @JsonProperty("departure_time")
    public Time getDepartureTime() {
        if(departureTime==null)
            return new Time();
        return departureTime;
    }

    @JsonProperty("departure_time")
        public void setDepartureTime(Object value) {
        // Same conversion as setArrivalTime: a value that is not a Time is turned into text before
        // a Time is built from it.
        if(value instanceof Time)
            this.departureTime = (Time) value;
        else
            this.departureTime = new Time(String.valueOf(value));
    }


    /**
     * Unknown JSON keys collected by the any-setter; the any-getter returns this live map and
     * writes it back when serializing.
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
