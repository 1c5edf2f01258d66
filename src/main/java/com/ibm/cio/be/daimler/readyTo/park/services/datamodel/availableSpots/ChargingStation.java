/*
 * Holds a charging station both as a JSON-bound object and as an ObjectBox entity with a to-one
 * link to a Pin. Jackson maps id, name, note and serialNumber through the annotated accessors and
 * sends any other key to additionalProperties. The string getters turn null into an empty string.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "note", "serialNumber" })
public class ChargingStation {

	// Store key, kept apart from the JSON "id" value, which lives in the separate string field id.
	private long obId;

	private String id;

	private String name;

	private String note;

	private String serialNumber;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Transient, so Java serialization skips it; it holds the store the object is attached to.
	transient BoxStore __boxStore;

	private ToOne<Pin> pin = new ToOne<>(this, ChargingStation_.pin);

	public ToOne<Pin> getPin() {
		return pin;
	}

	public void setPin(ToOne<Pin> pin) {
		this.pin = pin;
	}

	@JsonProperty("id")
	public String getId() {
		// A null id reads as an empty string. Because NON_NULL inclusion drops only nulls, an
		// unset id is still written to JSON as an empty string.
		String res = "";
		if (id != null) {
			res = id;
		}
		return res;
	}

	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}

	@JsonProperty("name")
	public String getName() {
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

	@JsonProperty("note")
	public String getNote() {
		String res = "";
		if (note != null) {
			res = note;
		}
		return res;
	}

	@JsonProperty("note")
	public void setNote(String note) {
		this.note = note;
	}

	@JsonProperty("serialNumber")
	public String getSerialNumber() {
		String res = "";
		if (serialNumber != null) {
			res = serialNumber;
		}
		return res;
	}

	@JsonProperty("serialNumber")
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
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
