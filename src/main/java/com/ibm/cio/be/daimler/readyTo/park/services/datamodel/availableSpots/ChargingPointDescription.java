/*
 * Holds a charging point's name and side both as a JSON-bound object and as an ObjectBox entity
 * with no relations of its own. Its string getters replace null with an empty string, and unknown
 * JSON keys are kept in additionalProperties.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "name", "side" })
public class ChargingPointDescription {

	// Store id, written back by ChargingPointDescriptionCursor.put; it is the value a linked
	// ChargingPoint keeps in chargingPointDescriptionId.
	private long obId;

	private String name;

	private String side;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("name")
	public String getName() {
		// A null name reads as an empty string, so ChargingPointDescriptionCursor.put never sees
		// null here, and neither does JSON output.
		String res = "";
		if (name != null) {
			res = name;
		}
		return res;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("side")
	public String getSide() {
		String res = "";
		if (side != null) {
			res = side;
		}
		return res;
	}

	@JsonProperty("side")
	public void setSide(String side) {
		this.side = side;
	}

	public long getObId() {
		return obId;
	}

	public void setObId(long obId) {
		this.obId = obId;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Unknown JSON keys land in the map, and a repeated key keeps only its last value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
