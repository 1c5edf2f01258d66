/*
 * Describes a vehicle by color, secondary color, plate number and gas type, mapped to JSON by
 * Jackson under the same names. Each getter returns an empty string for an unset field, so a
 * freshly built instance reads as all blanks. Properties outside these four are collected in a
 * side map during deserialization. They are written back as top-level properties on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class VehicleDetails {

	private String color;
	private String secondaryColor;
	private String plateNumber;
	private String gasType;

	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<>();

	public VehicleDetails() {
	}

	/**
	 * @return the color
	 */
	@JsonProperty("color")
	public String getColor() {
		return this.color == null ? "" : this.color;
	}

	/**
	 * @param color the color to set
	 */
	@JsonProperty("color")
	public void setColor(final String color) {
		this.color = color;
	}

	/**
	 * @return the secondaryColor
	 */
	@JsonProperty("secondaryColor")
	public String getSecondaryColor() {
		return this.secondaryColor == null ? "" : this.secondaryColor;
	}

	/**
	 * @param secondaryColor the secondaryColor to set
	 */
	@JsonProperty("secondaryColor")
	public void setSecondaryColor(final String secondaryColor) {
		this.secondaryColor = secondaryColor;
	}

	/**
	 * @return the plateNumber
	 */
	@JsonProperty("plateNumber")
	public String getPlateNumber() {
		return this.plateNumber == null ? "" : this.plateNumber;
	}

	/**
	 * @param plateNumber the plateNumber to set
	 */
	@JsonProperty("plateNumber")
	public void setPlateNumber(final String plateNumber) {
		this.plateNumber = plateNumber;
	}

	/**
	 * @return the gasType
	 */
	@JsonProperty("gasType")
	public String getGasType() {
		return this.gasType == null ? "" : this.gasType;
	}

	/**
	 * @param gasType the gasType to set
	 */
	@JsonProperty("gasType")
	public void setGasType(final String gasType) {
		this.gasType = gasType;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		// A repeated name overwrites the earlier value, as HashMap.put does.
		this.additionalProperties.put(name, value);
	}

}
