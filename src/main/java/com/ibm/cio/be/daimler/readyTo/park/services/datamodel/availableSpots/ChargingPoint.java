/*
 * Holds one charging point both as a JSON-bound object and as a stored ObjectBox entity. Jackson
 * fills the four string fields through the annotated setters and puts unknown keys into
 * additionalProperties. The linked description and pin live in ToOne wrappers, which
 * ChargingPointCursor stores first and then references by target id. String getters never return
 * null, so absent values are read, serialized and stored as empty strings.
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
@JsonPropertyOrder({ "evseId", "evseType", "pod", "status", "chargingPointDescription" })
public class ChargingPoint {

	private long obId;

	private String evseId;
	private String evseType;
	private String pod;
	private String status;

	// Bound at construction to this object and to the relation metadata in ChargingPoint_, which
	// maps this link to the chargingPointDescriptionId property.
	private ToOne<ChargingPointDescription> chargingPointDescription = new ToOne<>(this, ChargingPoint_.chargingPointDescription);

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Filled by ChargingPointCursor.attachEntity after each put; being transient keeps it out of
	// Java serialization.
	transient BoxStore __boxStore;

	private ToOne<Pin> pin = new ToOne<>(this, ChargingPoint_.pin);

	public ToOne<Pin> getPin() {
		return pin;
	}

	public void setPin(ToOne<Pin> pin) {
		this.pin = pin;
	}

	@JsonProperty("evseId")
	public String getEvseId() {
		// Returns an empty string for a null field, and every string getter here does the same. A
		// null passed to setEvseId therefore comes back as an empty string, and
		// ChargingPointCursor.put always sees a non-null value.
		String res = "";
		if (evseId != null) {
			res = evseId;
		}
		return res;
	}

	@JsonProperty("evseId")
	public void setEvseId(String evseId) {
		this.evseId = evseId;
	}

	@JsonProperty("evseType")
	public String getEvseType() {
		String res = "";
		if (evseType != null) {
			res = evseType;
		}
		return res;
	}

	@JsonProperty("evseType")
	public void setEvseType(String evseType) {
		this.evseType = evseType;
	}

	@JsonProperty("pod")
	public String getPod() {
		String res = "";
		if (pod != null) {
			res = pod;
		}
		return res;
	}

	@JsonProperty("pod")
	public void setPod(String pod) {
		this.pod = pod;
	}

	@JsonProperty("status")
	public String getStatus() {
		String res = "";
		if (status != null) {
			res = status;
		}
		return res;
	}

	@JsonProperty("status")
	public void setStatus(String status) {
		this.status = status;
	}

	@JsonProperty("chargingPointDescription")
	public ChargingPointDescription getChargingPointDescriptionValue() {
		return chargingPointDescription.getTarget();
	}

	public ToOne<ChargingPointDescription> getChargingPointDescription() {
		return chargingPointDescription;
	}

	@JsonProperty("chargingPointDescription")
	public void setChargingPointDescriptionValue(ChargingPointDescription chargingPointDescription) {
		this.chargingPointDescription.setTarget(chargingPointDescription);
	}

	public void setChargingPointDescription(ToOne<ChargingPointDescription> chargingPointDescription) {
		this.chargingPointDescription = chargingPointDescription;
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

	// Keeps any JSON key that has no matching setter, and a repeated key overwrites the earlier
	// value. getAdditionalProperties returns this live map, which Jackson writes back out as
	// top-level keys.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
