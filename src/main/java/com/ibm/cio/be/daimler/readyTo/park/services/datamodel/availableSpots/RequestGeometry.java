/*
 * Carries a longitude and latitude pair as JSON, writing lng before lat. Getters turn a missing
 * coordinate into 0.0, so both keys are always written despite the NON_NULL rule, which Jackson
 * applies to the getter values. Unknown keys are kept in additionalProperties and written back
 * out.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
   "lng",
   "lat"
})
public class RequestGeometry {

   private Double lng;
   private Double lat;
   @JsonIgnore
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   /**
    * No args constructor for use in serialization
    * 
    */
   public RequestGeometry() {
   }

	/**
	 * Sets both coordinates to 0.0; the flag itself is not read.
	 */
	public RequestGeometry(Boolean fallbackLatLng) {
		this.lng = 0.0;
		this.lat = 0.0;
	}

   /**
    * 
    * @param lat
    * @param lng
    */
   public RequestGeometry(Double lat, Double lng) {
       this.lat = lat;
       this.lng = lng;
   }

   /**
    * 
    * @return
    *     The lng
    */
   @JsonProperty("lng")
	public Double getLng() {
		// A null longitude reads as 0.0, so a caller cannot tell an unset value from a real zero.
		return this.lng == null ? 0.0 : this.lng;
   }

   /**
    * 
    * @param lng
    *     The lng
    */
   @JsonProperty("lng")
   public void setLng(Double lng) {
       this.lng = lng;
   }

   /**
    * 
    * @return
    *     The lat
    */
   @JsonProperty("lat")
   public Double getLat() {
	   return this.lat==null ? 0.0 : this.lat;
   }

   /**
    * 
    * @param lat
    *     The lat
    */
   @JsonProperty("lat")
   public void setLat(Double lat) {
       this.lat = lat;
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
