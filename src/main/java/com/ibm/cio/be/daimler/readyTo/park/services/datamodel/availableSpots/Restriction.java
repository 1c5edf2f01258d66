/*
 * Holds minimum stay, maximum stay and free-text restriction strings that Jackson reads from JSON
 * and ObjectBox stores as the Restriction entity, with a to-one link to a Pin.
 * RestrictionCursor.put stores the linked Pin first when needed, writes the three strings and the
 * pin's target id, then sets obId and __boxStore on this object. The getters return empty strings
 * for null, so stored and serialized text is never null.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class Restriction {

	/**
	 * RestrictionCursor.attachEntity fills this after each put; transient keeps it out of the
	 * stored properties.
	 */
	transient BoxStore __boxStore;

	/**
	 * Restriction_ declares obId as the key, and RestrictionCursor.put writes the assigned id back
	 * through setObId.
	 */
	private long obId;

	/**
	 * Built from the Restriction_.pin relation info, which ties it to the pinId column; it holds
	 * the target id and, once the target is set or loaded, the Pin object.
	 */
	private ToOne<Pin> pin = new ToOne<Pin>(this, Restriction_.pin);

	/**
	 * These start as empty strings, while textRestriction stays null until it is set; all three
	 * getters still return empty strings for null.
	 */
	private String minimumStay = "";
	private String maximumStay = "";
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	private String textRestriction;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public Restriction() {
	}

	/**
	 * 
	 * @param textRestriction
	 */
	public Restriction(String textRestriction) {
		this.textRestriction = textRestriction;
	}

	/**
	 * 
	 * @return The textRestriction
	 */
	public String getTextRestriction() {
		return this.textRestriction == null ? "" : this.textRestriction;
	}

	/**
	 * 
	 * @param textRestriction
	 *            The textRestriction
	 */
	public void setTextRestriction(final String textRestriction) {
		this.textRestriction = textRestriction;
	}

	/**
	 * 
	 * @return The pin
	 */
	public ToOne<Pin> getPin() {
		return this.pin;
	}

	/**
	 * 
	 * @param pin
	 *            The pin
	 */
	public void setPin(final ToOne<Pin> pin) {
		// RestrictionCursor.put reads the link and its target id from whichever ToOne is held
		// here.
		this.pin = pin;
	}

	/**
	 * 
	 * @return The minimumStay
	 */
	@JsonProperty("MinimumStay")
	public String getMinimumStay() {
		return this.minimumStay == null ? "" : this.minimumStay;
	}

	/**
	 * 
	 * @param minimumStay
	 *            The MinimumStay
	 */
	@JsonProperty("MinimumStay")
	public void setMinimumStay(final String minimumStay) {
		this.minimumStay = minimumStay;
	}

	/**
	 * 
	 * @return The maximumStay
	 */
	@JsonProperty("MaximumStay")
	public String getMaximumStay() {
		return this.maximumStay == null ? "" : this.maximumStay;
	}

	/**
	 * 
	 * @param maximumStay
	 *            The MaximumStay
	 */
	@JsonProperty("MaximumStay")
	public void setMaximumStay(final String maximumStay) {
		this.maximumStay = maximumStay;
	}

	public long getObId() {
		return this.obId;
	}

	public void setObId(final long obId) {
		this.obId = obId;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(final String name, final Object value) {
		// Collects JSON keys with no matching property; a repeated key keeps the last value.
		this.additionalProperties.put(name, value);
	}

}
