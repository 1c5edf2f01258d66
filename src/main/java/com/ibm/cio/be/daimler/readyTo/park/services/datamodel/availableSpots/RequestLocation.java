/*
 * Carries a geometry, a radius, a request timestamp and a language code, which Jackson writes in
 * that order. The getters fill gaps instead of returning null: a point at 0.0, 0.0, a radius of 0,
 * an empty language code and the current local time. These defaults are computed on every read and
 * never stored, so two reads of an unset timestamp can differ and edits made to a default geometry
 * are lost. Unknown JSON keys go to additionalProperties.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@JsonPropertyOrder({
   "geometry",
   "radius",
   "requestDate",
   "languageCode"
})
public class RequestLocation {

   @JsonProperty("geometry")
   private RequestGeometry geometry = null;
   @JsonProperty("radius")
   private Integer radius;
   @JsonProperty("requestDate")
   private String requestDate;
   @JsonProperty("languageCode")
   private String languageCode;
   @JsonIgnore
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   /**
    * No args constructor for use in serialization
    * 
    */
   public RequestLocation() {
   }

   /**
    * 
    * @param lat
    * @param lng
    * @param radius
    * @param requestDate
    * @param languageCode
    */
   public RequestLocation(Double lat, Double lng, int radius, String requestDate, String languageCode) {
      // Wraps the coordinates in a RequestGeometry, keeping the (lat, lng) argument order of its
      // two-argument constructor.
      this.geometry = new RequestGeometry(lat, lng);
      this.radius = radius;
      this.requestDate = requestDate;
      this.languageCode = languageCode;
   }

	/**
    * 
    * @return
    *     The geometry
    */
   @JsonProperty("geometry")
	public RequestGeometry getGeometry() {
		// The fallback is a new object on each call and is not assigned to the field, so changing
		// its coordinates has no effect on this request; use setGeometry instead.
		return this.geometry == null ? new RequestGeometry(Boolean.TRUE) : this.geometry;
   }

   /**
    * 
    * @param geometry
    *     The geometry
    */
   @JsonProperty("geometry")
   public void setGeometry(RequestGeometry geometry) {
       this.geometry = geometry;
   }

   /**
    * 
    * @return
    *     The radius
    */
   @JsonProperty("radius")
	public Integer getRadius() {
		// An unset radius reads as 0 and is serialized as 0.
		return this.radius == null ? 0 : this.radius;
   }

   /**
    * 
    * @param radius
    *     The radius
    */
   @JsonProperty("radius")
   public void setRadius(Integer radius) {
       this.radius = radius;
   }

   /**
    * 
    * @return
    *     The requestDate, or the current date and time when none is set
    */
   @JsonProperty("requestDate")
   public String getRequestDate() {
       // When no date is set, builds the local date as yyyy-MM-dd, a literal T, then HH:mm:ss,
       // using the JVM's default time zone and no zone suffix. Each call therefore returns the
       // current moment rather than a fixed value.
       String requestDate = this.requestDate;
       if(requestDate == null) {
		   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		   SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");
		   requestDate = df.format(Calendar.getInstance().getTime()) + "T" + tf.format(Calendar.getInstance().getTime());
       }
       return requestDate;
   }

   /**
    * 
    * @param requestDate
    *     The requestDate
    */
   @JsonProperty("requestDate")
   public void setRequestDate(String requestDate) {
       this.requestDate = requestDate;
   }

	/**
	 * 
	 * @return The languageCode
	 */
	@JsonProperty("languageCode")
	public String getLanguageCode() {
		// An unset language code is written as an empty string, not omitted.
		return this.languageCode == null ? "" : this.languageCode;
	}

   /**
    * 
    * @param languageCode
    *     The languageCode
    */
   @JsonProperty("languageCode")
   public void setLanguageCode(String languageCode) {
       this.languageCode = languageCode;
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
