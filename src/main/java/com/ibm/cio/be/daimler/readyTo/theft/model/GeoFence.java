/*
 * Serializable geofence record holding the vehicle VIN, an ID, a center given both as coordinates
 * and as an address, timestamps, boundary points, a status, validity dates and a radius. The
 * @SerializedName on addressCentralPoint maps it from the JSON key "adressCentralPoint". Getters
 * replace a null field with an empty string, a new empty object or list, or 0.0, so reads do not
 * yield null; getUpdateTimestamp is the exception.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GeoFence implements Serializable {

    /**
     * getRadius does not fall back to this value; it returns 0.0 when no radius is set.
     */
    public static final double DEFAULT_RADIUS = 25.0;

    private String vin;

    private String geoFenceID;

    @SerializedName("adressCentralPoint")
    private AddressCentralPoint addressCentralPoint;

    private CentralPoint centralPoint;

    private String creationTimestamp;

    private String updateTimestamp;

    private List<CentralPoint> geoPoints;

    private String status;

    private String validFromDate;

    private String validDueDate;

    private Double radius;

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getGeoFenceID() {
        return geoFenceID == null ? "" : geoFenceID;
    }

    public void setGeoFenceID(String geoFenceID) {
        this.geoFenceID = geoFenceID;
    }

    /**
     * When no center is set, each call creates a new CentralPoint, so edits to that object are not
     * kept unless passed to setCentralPoint.
     */
    public CentralPoint getCentralPoint() {
        return centralPoint == null ? new CentralPoint() : centralPoint;
    }

    public void setCentralPoint(CentralPoint centralPoint) {
        this.centralPoint = centralPoint;
    }

    public String getCreationTimestamp() {
        return creationTimestamp == null ? "" : creationTimestamp;
    }


    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public String getUpdateTimestamp() {
        // Unlike the other string getters, this one returns null when no update time is set.
        return updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public List<CentralPoint> getGeoPoints() {
        // While the field is null, points added to the returned list land in a throwaway list; use
        // setGeoPoints to store them.
        return geoPoints == null ? new ArrayList<>() : geoPoints;
    }

    public void setGeoPoints(List<CentralPoint> geoPoints) {
        this.geoPoints = geoPoints;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * Must be a value between {@link GeoFenceStatus}
     * @param status
     */
    public void setStatus(String status) {
        // No check is made here; any string, null included, is stored.
        this.status = status;
    }

    public String getValidFromDate() {
        return validFromDate == null ? "" : validFromDate;
    }

    public void setValidFromDate(String validFromDate) {
        this.validFromDate = validFromDate;
    }

    public String getValidDueDate() {
        return validDueDate == null ? "" : validDueDate;
    }

    public void setValidDueDate(String validDueDate) {
        this.validDueDate = validDueDate;
    }

    public AddressCentralPoint getAddressCentralPoint() {
        return addressCentralPoint == null ? new AddressCentralPoint() : addressCentralPoint;
    }

    public void setAddressCentralPoint(AddressCentralPoint addressCentralPoint) {
        this.addressCentralPoint = addressCentralPoint;
    }

    /**
     * The radius is held as a boxed Double so that a value absent from the data stays null; this
     * getter turns that into 0.0.
     */
    public double getRadius() {
        return radius == null ? 0.0 : radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Return the Radius in meters.
     * Equivalent to {@link #getRadius()} * 1000.0
     * @return radius in meters.
     */
    public double getRadiusInMeters(){
        // Scales the stored radius by 1000, so it is treated as kilometres: 0.5 gives 500.0 meters
        // and an unset radius gives 0.0.
        return getRadius() * 1000.0;
    }

}
