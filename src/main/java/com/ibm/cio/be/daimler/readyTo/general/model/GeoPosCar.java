/*
 * Carries a latitude and longitude for CarLastPosition, with setters to replace either one. The
 * class is Java-serializable.
 */
package com.ibm.cio.be.daimler.readyTo.general.model;

import java.io.Serializable;

public final class GeoPosCar implements Serializable {

    /**
     * Typed as Object, so any value is stored as given, and readers must check and cast it before
     * using it as a coordinate.
     */
    private Object latitude;
    private Object longitude;

    public GeoPosCar(Object latitude, Object longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final Object getLatitude() {
        return latitude;
    }

    public final void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public final Object getLongitude() {
        return longitude;
    }

    public final void setLongitude(Object longitude) {
        this.longitude = longitude;
    }
}
