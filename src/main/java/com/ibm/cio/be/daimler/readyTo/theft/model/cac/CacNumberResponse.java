/*
 * Jackson-mapped holder for a single "cacDialThrough" string. Any other JSON properties in the
 * payload are kept in a map and written back out as top-level properties on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.cac;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class CacNumberResponse {

	private String cacDialThrough;
	
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	/**
	 * @return the cacDialThrough
	 */
	@JsonProperty("cacDialThrough")
	public String getCacDialThrough() {
		// Returns an empty string rather than null when the property was absent or was set to
		// null.
		return cacDialThrough == null ? "" : cacDialThrough;
	}

	/**
	 * @param number the cacDialThrough to set
	 */
	@JsonProperty("cacDialThrough")
	public void setCacDialThrough(String number) {
		this.cacDialThrough = number;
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
