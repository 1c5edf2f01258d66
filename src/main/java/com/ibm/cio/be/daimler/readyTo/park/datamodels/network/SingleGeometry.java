/*
 * Holds a point that Jackson writes as an object with lat and lng keys. The values are set only by
 * the constructor, since there are no setters.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One point of a pins request: latitude and longitude.
 */
public class SingleGeometry {

    @JsonProperty("lat")
    private double lat;
    @JsonProperty("lng")
    private double lng;

    public SingleGeometry(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
