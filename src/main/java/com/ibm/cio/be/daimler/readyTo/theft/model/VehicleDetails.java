package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the v2 VehicleDetails. The v2 response types use the v2 class from
 * their own package, not this one. Each field carries an eix annotation whose a value is the
 * field's own name.
 */
public final class VehicleDetails implements Serializable {

	@SerializedName("color")
	private String color;
	@SerializedName("secondaryColor")
	private String secondaryColor;
	@SerializedName("plateNumber")
	private String plateNumber;
	@SerializedName("gasType")
	private String gasType;

	public VehicleDetails() {
	}

	/**
	 * @return the color
	 */
	public final String getColor() {
		// Setters keep null as given, and every getter returns "" in its place.
		return color == null ? "" : color;
	}

	/**
	 * @param color the color to set
	 */
	public final void setColor(String color) {
		this.color = color;
	}

	/**
	 * @return the secondaryColor
	 */
	public final String getSecondaryColor() {
		return secondaryColor == null ? "" : secondaryColor;
	}

	/**
	 * @param secondaryColor the secondaryColor to set
	 */
	public final void setSecondaryColor(String secondaryColor) {
		this.secondaryColor = secondaryColor;
	}

	/**
	 * @return the plateNumber
	 */
	public final String getPlateNumber() {
		return plateNumber == null ? "" : plateNumber;
	}

	/**
	 * @param plateNumber the plateNumber to set
	 */
	public final void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	/**
	 * @return the gasType
	 */
	public final String getGasType() {
		return gasType == null ? "" : gasType;
	}

	/**
	 * @param gasType the gasType to set
	 */
	public final void setGasType(String gasType) {
		this.gasType = gasType;
	}

}
