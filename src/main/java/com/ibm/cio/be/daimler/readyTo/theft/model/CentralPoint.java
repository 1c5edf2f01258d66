/*
 * Serializable latitude and longitude pair. Each getter returns 0.0 for an unset coordinate, so a
 * missing point reads as 0,0 rather than null.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;

public final class CentralPoint implements Serializable {

    private Double lat;

    private Double lng;

    public Double getLat() {
        return lat == null ? 0.0 : lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng == null ? 0.0 : lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
