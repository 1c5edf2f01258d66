/*
 * Holds a single vin value for a Jackson-mapped request body, with a no-argument constructor for
 * deserialization and a one-argument one for callers. Unknown JSON keys are kept in a map and
 * written back on serialization.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class CreateRequest {

	@JsonProperty("vin")
	private String vin;
	
	@JsonProperty("vin")
	public String getVin() {
		// A null vin reads as the empty string, so callers and the serialized "vin" key never see
		// null.
		return vin != null ? vin : "";
	}

	@JsonProperty("vin")
	public void setVin(String vin) {
		this.vin = vin;
	}

	public CreateRequest(String vin)
	{
		this.vin = vin;
	}
	
	public CreateRequest()
	{
		
	}
	
	
	@com.fasterxml.jackson.annotation.JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

 
   
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
