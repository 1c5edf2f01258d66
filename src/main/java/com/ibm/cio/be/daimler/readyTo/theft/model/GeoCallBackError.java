package com.ibm.cio.be.daimler.readyTo.theft.model;

/**
 * Model class to identify which GeoAPI call returned the error
 */
public class GeoCallBackError {

    /**
     * What GeoAPI call originated the error
     */
    public enum GeoCallMade{
        ActivateGeofence,
        GetGeofence,
        CarLastPosition,
        DeActivateGeofence
    }

    /**
     * Default constructor
     * @param error - the error message
     * @param geoCallMade - what Geo API call generated the error
     */
    public GeoCallBackError(String error, GeoCallMade geoCallMade){
        this.error = error;
        this.geoCallMade = geoCallMade;
    }

    private String error;
    public GeoCallMade getGeoCallMade() {
        // A null call type is reported as ActivateGeofence, so it looks the same as a real
        // ActivateGeofence error.
        return geoCallMade== null ? GeoCallMade.ActivateGeofence : geoCallMade;
    }
    private GeoCallMade geoCallMade;
    public String getError() {
        // Never null; a missing message reads as "".
        return error== null ? "" : error;
    }
}
