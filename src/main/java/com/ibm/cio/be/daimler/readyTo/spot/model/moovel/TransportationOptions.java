/*
 * Gathers up to seven route results in one object under the keys TAXI, TRANSIT, CAR_SHARING,
 * walking, transit, driving and bicycling. The upper-case TRANSIT key and the lowercase transit
 * key are separate properties bound to different fields. Only the accessors carry annotations, and
 * the getters return null for an absent result. The class has no inclusion annotation, so whether
 * nulls are written depends on the mapper's settings.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.spot.model.general.GeneralResult;

import java.util.HashMap;
import java.util.Map;

public class TransportationOptions {

    /**
     * Several field names differ from their JSON keys: car holds CAR_SHARING, public_transport
     * holds lowercase transit, and private_car holds driving.
     */
    private GeneralResult taxi;
    private GeneralResult transit;
    private GeneralResult car;
    private GeneralResult walking;
    private GeneralResult public_transport;
    private GeneralResult private_car;
	private GeneralResult bicycling;
	
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    
    @JsonProperty("TAXI")
	public GeneralResult getTaxi() {
		return taxi;
	}
	@JsonProperty("TAXI")
	public void setTaxi(GeneralResult taxi) {
		this.taxi = taxi;
	}
	/**
	 * Under Jackson's default case-sensitive matching, only upper-case TRANSIT reaches this field;
	 * lowercase transit goes to public_transport.
	 */
	@JsonProperty("TRANSIT")
	public GeneralResult getTransit() {
		return transit;
	}
	@JsonProperty("TRANSIT")
	public void setTransit(GeneralResult transit) {
		this.transit = transit;
	}
	/**
	 * The getter name is the only link between car and the CAR_SHARING key, so a new accessor must
	 * repeat the annotation.
	 */
	@JsonProperty("CAR_SHARING")
	public GeneralResult getCar() {
		return car;
	}
	@JsonProperty("CAR_SHARING")
	public void setCar(GeneralResult car) {
		this.car = car;
	}
	
	@JsonProperty("walking")
	public GeneralResult getWalking() {
		return walking;
	}
	@JsonProperty("walking")
	public void setWalking(GeneralResult walking) {
		this.walking = walking;
	}
	@JsonProperty("transit")
	public GeneralResult getPublic_transport() {
		return public_transport;
	}
	@JsonProperty("transit")
	public void setPublic_transport(GeneralResult public_transport) {
		this.public_transport = public_transport;
	}
	
	/**
	 * The driving key is bound to private_car, not to car, which holds car-sharing results.
	 */
	@JsonProperty("driving")
	public GeneralResult getPrivate_car() {
		return private_car;
	}
	@JsonProperty("driving")
	public void setPrivate_car(GeneralResult private_car) {
		this.private_car = private_car;
	}
	@JsonProperty("bicycling")
	public GeneralResult getBicycling() {
		return bicycling;
	}
	@JsonProperty("bicycling")
	public void setBicycling(GeneralResult bicycling) {
		this.bicycling = bicycling;
	}
	
	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }
}
