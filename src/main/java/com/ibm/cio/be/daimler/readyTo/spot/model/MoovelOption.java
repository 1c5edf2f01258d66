/*
 * Holds one row of the return options list, filled by the activity and read by the list adapter.
 * Any field left unset keeps its default: null for strings, 0 for duration and 0.0 for price.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model;

/**
 * One way back to the car as the options list shows it: name, duration in minutes, departure and
 * arrival times, and cost or distance.
 */
public class MoovelOption {
    private String name;
    /**
     * Stays 0 when the reply had no duration value, which cannot be told apart from a real zero.
     */
    private int duration;
    /**
     * Departure and arrival are either both set or both null, as the activity fills them only
     * together.
     */
    private String departure;
    private String arrival;
    /**
     * Null when the option has no cost; distance is filled independently of it.
     */
    private String costs;
    private String distance;
    private double price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getCosts() {
        return costs;
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
