/*
 * Pairs a vin string with a GeoPosCar that holds the car's last position. Both fields can be
 * replaced through setters, and the object is Java-serializable.
 */
package com.ibm.cio.be.daimler.readyTo.general.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CarLastPosition implements Serializable {

    private String vin;
    /**
     * Gson reads and writes this field under the JSON key geo, not under its Java name.
     */
    @SerializedName(value = "geo")
    private GeoPosCar geoPosCar;

    public CarLastPosition(String vin, GeoPosCar geoPosCar) {
        this.vin = vin;
        this.geoPosCar = geoPosCar;
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final GeoPosCar getGeoPosCar() {
        return geoPosCar;
    }

    public final void setGeoPosCar(GeoPosCar geoPosCar) {
        this.geoPosCar = geoPosCar;
    }
}
