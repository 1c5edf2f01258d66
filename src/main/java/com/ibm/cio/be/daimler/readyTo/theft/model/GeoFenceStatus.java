package com.ibm.cio.be.daimler.readyTo.theft.model;

/**
 * Static class to hold and allow reference of possible
 * status for Geo Fence. 
 */
public final class GeoFenceStatus {

    /**
     * The fence is active
     */
    public static final String ACTIVE = "active";

    /**
     * The fence is not Active
     */
    public static final String INACTIVE = "inactive";

    /**
     * No status set
     */
    public static final String UNDEFINED = "";

    /**
     * Time range status
     */
    public static final String TIME_RANGE = "timerange";

    /**
     * Theft status
     */
    public static final String THEFT = "theft";
}
