/*
 * Carries a vin and a driverId between Java and JSON through Jackson. An instance is built either
 * empty for deserialization or with both values through the two-argument constructor. Unknown JSON
 * properties land in a side map and are serialized back alongside the named ones.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class InitiateTheftRecoveryRequest {

	private String vin;
	
	private String driverId;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	/**
	 * The no-argument constructor lets Jackson create the instance before it calls the setters.
	 */
	public InitiateTheftRecoveryRequest() {
	}

	/**
	 * @param vin
	 * @param driverId
	 */
	public InitiateTheftRecoveryRequest(final String vin, final String driverId) {
		this.vin = vin;
		this.driverId = driverId;
	}

	/**
	 * @return the vin
	 */
	@JsonProperty("vin")
	public String getVin() {
		// Null fields read back as empty strings, so neither getter returns null.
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
	 * @return the driverId
	 */
	@JsonProperty("driverId")
	public String getDriverId() {
		return this.driverId == null ? "" : this.driverId;
	}

	/**
	 * @param driverId the driverId to set
	 */
	@JsonProperty("driverId")
	public void setDriverId(final String driverId) {
		this.driverId = driverId;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
