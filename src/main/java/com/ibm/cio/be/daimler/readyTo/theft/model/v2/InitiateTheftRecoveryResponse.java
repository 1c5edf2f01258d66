/*
 * Jackson-mapped view of a theft recovery case: identifiers, a reference number, timestamps held
 * as plain strings, a status string, a progress log array and vehicle details. The STATE_
 * constants give status texts, but the setter accepts any string. Every getter replaces null with
 * an empty value: an empty string, an empty array or a fresh VehicleDetails. Reading a partly
 * filled response therefore never yields null. Unknown JSON properties are kept in a side map and
 * serialized back beside the named ones.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class InitiateTheftRecoveryResponse {

	/**
	 * These status texts can be compared with getStatus(). Most match labels of the
	 * TheftRecoveryReportStatus enum, but "DiscoveredCar" and "Canceled" have no counterpart
	 * there, and the enum's "ContactedCAC" has no constant here.
	 */
	public static final String STATE_INITIATED = "Initiated";
	public static final String STATE_POLICE_CONTACTED = "ContactedPolice";
	public static final String STATE_REPORTED_TO_POLICE = "ReportedToPolice";
	public static final String STATE_CAR_FOUND = "DiscoveredCar";
	public static final String STATE_REPORTED_TO_CAC = "ReportedToCAC";
	public static final String STATE_DISCONNECTED_CAR = "DisconnectedCar";
	public static final String STATE_ACTIVATED_THEFT_MODE = "ActivatedTheftMode";
	public static final String STATE_RETRIEVED_CAR = "RetrievedCar";
	public static final String STATE_CANCELED = "Canceled";

	/**
	 * The JSON name for this field is "theftId", set on its accessors; driverID likewise maps to
	 * "driverId".
	 */
	private String theftID;

	private String vin;

	private String driverID;

	private String referenceNr;

	/**
	 * Both timestamps are kept as the strings received; no parsing or format check happens here.
	 */
	private String creationTimestamp;

	private String updateTimestamp;

	/**
	 * Any string is accepted here; nothing restricts it to the STATE_ constants.
	 */
	private String status;

	private ProgressLog[] progressLog;

	private VehicleDetails vehicleDetails;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	/**
	 * @return the theftID
	 */
	@JsonProperty("theftId")
	public String getTheftID() {
		return this.theftID == null ? "" : this.theftID;
	}

	/**
	 * @param theftID the theftID to set
	 */
	@JsonProperty("theftId")
	public void setTheftID(final String theftID) {
		this.theftID = theftID;
	}

	/**
	 * @return the vin
	 */
	@JsonProperty("vin")
	public String getVin() {
		return this.vin == null ? "" : this.vin;
	}

	/**
	 * @param vin the vin to set
	 */
	@JsonProperty("vin")
	public void setVin(final String vin) {
		this.vin = vin;
	}

	/**
	 * @return the driverID
	 */
	@JsonProperty("driverId")
	public String getDriverID() {
		return this.driverID == null ? "" : this.driverID;
	}

	/**
	 * @param driverID the driverID to set
	 */
	@JsonProperty("driverId")
	public void setDriverID(final String driverID) {
		this.driverID = driverID;
	}

	/**
	 * @return the referenceNr
	 */
	@JsonProperty("referenceNr")
	public String getReferenceNr() {
		return this.referenceNr == null ? "" : this.referenceNr;
	}

	/**
	 * @param referenceNr the referenceNr to set
	 */
	@JsonProperty("referenceNr")
	public void setReferenceNr(final String referenceNr) {
		this.referenceNr = referenceNr;
	}

	/**
	 * @return the creationTimestamp
	 */
	@JsonProperty("creationTimestamp")
	public String getCreationTimestamp() {
		return this.creationTimestamp == null ? "" : this.creationTimestamp;
	}

	/**
	 * @param creationTimestamp the creationTimestamp to set
	 */
	@JsonProperty("creationTimestamp")
	public void setCreationTimestamp(final String creationTimestamp) {
		this.creationTimestamp = creationTimestamp;
	}

	/**
	 * @return the updateTimestamp
	 */
	@JsonProperty("updateTimestamp")
	public String getUpdateTimestamp() {
		return this.updateTimestamp == null ? "" : this.updateTimestamp;
	}

	/**
	 * @param updateTimestamp the updateTimestamp to set
	 */
	@JsonProperty("updateTimestamp")
	public void setUpdateTimestamp(final String updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * @return the status
	 */
	@JsonProperty("status")
	public String getStatus() {
		return this.status == null ? "" : this.status;
	}

	/**
	 * @param status the status to set
	 */
	@JsonProperty("status")
	public void setStatus(final String status) {
		this.status = status;
	}

	/**
	 * @return the progressLog
	 */
	@JsonProperty("progressLog")
	public ProgressLog[] getProgressLog() {
		// A missing log yields a new zero-length array on each call, so elements stored into it
		// are not kept. Once a log is set, the stored array itself is returned.
		return this.progressLog == null ? new ProgressLog[] {} : this.progressLog;
	}

	/**
	 * @param progressLog the progressLog to set
	 */
	@JsonProperty("progressLog")
	public void setProgressLog(final ProgressLog[] progressLog) {
		this.progressLog = progressLog;
	}

	/**
	 * @return the vehicleDetails
	 */
	@JsonProperty("vehicleDetails")
	public VehicleDetails getVehicleDetails() {
		// A missing value yields a fresh VehicleDetails whose getters return empty strings.
		// Setting values on that instance does not attach it to this response.
		return this.vehicleDetails == null ? new VehicleDetails() : this.vehicleDetails;
	}

	/**
	 * @param vehicleDetails the vehicleDetails to set
	 */
	@JsonProperty("vehicleDetails")
	public void setVehicleDetails(final VehicleDetails vehicleDetails) {
		this.vehicleDetails = vehicleDetails;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * Source-level marker only: with SOURCE retention it is absent from class files and invisible
	 * to reflection.
	 */
	@Retention(value = RetentionPolicy.SOURCE)
	public @interface StateTheft {
	}

}
