/*
 * Wraps a single reference number that Jackson reads and writes under the JSON name "referenceNr".
 * Any extra properties are kept in a side map and serialized back beside it.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class ReferenceRequest {

	private String refrenceNumber;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	/**
	 * Starts from an empty string rather than null, though the getter would map null to empty
	 * anyway.
	 */
	public ReferenceRequest() {
		this.refrenceNumber = "";
	}

	/**
	 * @param refrenceNumber
	 */
	public ReferenceRequest(final String refrenceNumber) {
		// Stores the argument as given; a null is turned into an empty string only when it is
		// read.
		this.refrenceNumber = refrenceNumber;
	}

	/**
	 * @return the refrenceNumber
	 */
	@JsonProperty("referenceNr")
	public String getRefrenceNumber() {
		return this.refrenceNumber == null ? "" : this.refrenceNumber;
	}

	/**
	 * @param refrenceNumber the refrenceNumber to set
	 */
	@JsonProperty("referenceNr")
	public void setRefrenceNumber(final String refrenceNumber) {
		this.refrenceNumber = refrenceNumber;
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
