/*
 * Carries a start geometry, a destination geometry and a country code under the JSON keys
 * geometryStart, geometryDestination and countryCode. The getters replace null with a new empty
 * GeneralGeometry or an empty string. toString reads the fields directly instead and falls back to
 * an exception text if that fails.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

public final class MoovelRequest {
	private GeneralGeometry startPoint;
	private GeneralGeometry destinationPoint;
	private String countryCode;
	
	/**
	 * Gives Jackson an instance to fill through the setters.
	 */
	public MoovelRequest() {
		super();
	}
	
	@JsonProperty("geometryStart")
	public final GeneralGeometry getStartPoint() {
		// Each call with an unset start returns a new object, so changes made to it are not kept
		// in this request.
		return startPoint == null ? new GeneralGeometry() : startPoint;
	}
	@JsonProperty("geometryStart")
	public final void setStartPoint(GeneralGeometry value) {
		this.startPoint = value;
	}
	
	@JsonProperty("geometryDestination")
	public final GeneralGeometry getDestinationPoint() {
		return destinationPoint == null ? new GeneralGeometry() : destinationPoint;
	}
	@JsonProperty("geometryDestination")
	public final void setDestinationPoint(GeneralGeometry value) {
		this.destinationPoint = value;
	}
	
	@JsonProperty("countryCode")
	public final String getCountryCode() {
		return countryCode == null ? "" : countryCode;
	}
	@JsonProperty("countryCode")
	public final void setCountryCode(String value) {
		this.countryCode = value;
	}
	
	/**
	 * Stores its arguments as given; a null geometry stays null in the field, and only the getter
	 * masks it.
	 */
	public MoovelRequest(GeneralGeometry startPoint, GeneralGeometry destinationPoint, String countryCode) {
		this.startPoint = startPoint;
		this.destinationPoint = destinationPoint;
		this.countryCode = countryCode;
	}
	
	@Override
	public final String toString() {
		// Reads the fields, not the getters, so a null geometry throws NullPointerException, which
		// is caught below. For start 48.1,9.2, destination 48.7,9.1 and code DE it gives
		// startPoint: [48.1,9.2], destinationPoint: [48.7,9.1], countryCode: DE, and a null code
		// prints as null.
		try {
			return "startPoint" + ": [" 		+ 	String.valueOf(this.startPoint.getLat()) +  "," 
												+ 	String.valueOf(this.startPoint.getLon()) +  "]" 
									+ ", "
									+ "destinationPoint" +  ": [" 	
											+ 	String.valueOf(this.destinationPoint.getLat()) +  "," 
                            				+ 	String.valueOf(this.destinationPoint.getLon()) +  "]" 
		                                	+ ", "
									+ "countryCode" + ": " + 	this.countryCode;
		} catch (Exception e) {
			// super.toString is Object's, so the exception text is followed by the class name and
			// hash code.
			return "exception" + " : " + e.toString() + super.toString();
		}
	}
}
