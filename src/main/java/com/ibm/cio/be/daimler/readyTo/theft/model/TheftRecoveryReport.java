/*
 * Serializable theft recovery report filled from JSON keys given by @SerializedName: theft ID,
 * VIN, driver ID, reference number, timestamps, status and vehicle details, plus a list of
 * progress log entries. Getters do not return null: strings fall back to empty, the vehicle
 * details to a new VehicleDetails and the log to a new empty list. Each fallback is a fresh object
 * on every call, so changes to it are lost unless passed back through the matching setter.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TheftRecoveryReport implements Serializable {

    @SerializedName("theftId")
    private String theftID;

    @SerializedName("vin")
    private String vin;

    @SerializedName("driverId")
    private String driverID;

    /**
     * The key "referenceNr" is stored here as referenceNumber; an unset number reads as an empty
     * string.
     */
    @SerializedName("referenceNr")
    private String referenceNumber;

    @SerializedName("creationTimestamp")
    private String creationTimestamp;

    @SerializedName("updateTimestamp")
    private String updateTimestamp;

    @SerializedName("status")
    private String status;

    @SerializedName("vehicleDetails")
    private VehicleDetails vehicleDetails;

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails == null ? new VehicleDetails() : vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    private List<RecoveryProgressLog> progressLog;

    public String getTheftID() {
        return theftID == null ? "" : theftID;
    }

    public void setTheftID(String theftID) {
        this.theftID = theftID;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDriverID() {
        return driverID == null ? "" : driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getReferenceNumber() {
        return referenceNumber == null ? "" : referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getCreationTimestamp() {
        return creationTimestamp == null ? "" : creationTimestamp;
    }

    public void setCreationTimestamp(String creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp == null ? "" : updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A set list is returned itself rather than copied, so changes made by callers change the
     * report.
     */
    public List<RecoveryProgressLog> getProgressLog() {
        return progressLog == null ? new ArrayList<>() : progressLog;
    }

    public void setProgressLog(List<RecoveryProgressLog> progressLog) {
        this.progressLog = progressLog;
    }

}
