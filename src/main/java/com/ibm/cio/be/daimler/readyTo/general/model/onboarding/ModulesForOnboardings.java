package com.ibm.cio.be.daimler.readyTo.general.model.onboarding;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Maps each module key in the JSON to its list of onboardings. A key missing from the JSON leaves
 * its array null, so readers must check for null.
 */
public class ModulesForOnboardings {
    public static final String GENERAL = "general";

    public static final String PAYMENT = "payment";

    /**
     * Getters return these arrays themselves, not copies, so a change made by a caller shows up
     * here.
     */
    private String[] share;
    private String[] park;
    private String[] spot;
    private String[] theft;
    private String[] fuel;

    /**
     * Gets share.
     *
     * @return the share
     */
    @JsonProperty("share")
    public String[] getShare() {
        return share;
    }

    /**
     * Sets share.
     *
     * @param share the share
     */
    @JsonProperty("share")
    public void setShare(String[] share) {
        this.share = share;
    }

    /**
     * Get park.
     *
     * @return the park
     */
    @JsonProperty("park")
    public String[] getPark() {
        return park;
    }

    /**
     * Sets park.
     *
     * @param park the park
     */
    @JsonProperty("park")
    public void setPark(String[] park) {
        this.park = park;
    }

    /**
     * Gets spot.
     *
     * @return the spot
     */
    @JsonProperty("spot")
    public String[] getSpot() {
        return spot;
    }

    /**
     * Sets spot.
     *
     * @param spot the spot
     */
    @JsonProperty("spot")
    public void setSpot(String[] spot) {
        this.spot = spot;
    }

    /**
     * Gets theft.
     *
     * @return the theft
     */
    @JsonProperty("theft")
    public String[] getTheft() {
        return theft;
    }

    /**
     * Sets theft.
     *
     * @param theft the theft
     */
    @JsonProperty("theft")
    public void setTheft(String[] theft) {
        this.theft = theft;
    }

    /**
     * Gets fuel.
     *
     * @return the fuel
     */
    @JsonProperty("fuel")
    public String[] getFuel() {
        return fuel;
    }

    /**
     * Sets fuel.
     *
     * @param fuel the fuel
     */
    @JsonProperty("fuel")
    public void setFuel(String[] fuel) {
        this.fuel = fuel;
    }
}
