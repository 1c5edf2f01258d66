/*
 * Holds one hours, amount and duration text record that Jackson reads and writes as JSON and
 * ObjectBox stores as the Real entity, keyed by obId. Every text getter turns a null field into an
 * empty string, so neither the serialized JSON nor the values RealCursor writes carry null for
 * these fields. Unknown JSON keys land in additionalProperties and are written back out, but the
 * map is not stored.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.HashMap;
import java.util.Map;

@Entity
public class Real {
   /**
    * RealCursor.put writes the key the store assigns back into this field.
    */
   @Id
   private long obId;

	private String hours;
	private String amount;
	private String duration;
   @JsonIgnore
   @Transient
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   /**
    * No args constructor for use in serialization
    * 
    */
   public Real() {
   }

   /**
    * Sets all text fields to empty strings; the flag itself is not read.
    */
   public Real(boolean initEmptystrings) {
		this.hours = "";
		this.amount = "";
		this.duration = "";
   }

   /**
    * 
    * @return
    *     The hours
    */
   @JsonProperty("hours")
   public String getHours() {
		// Because null becomes an empty string here, the null checks in RealCursor.put always
		// select the property id, so a field that was never set is stored as an empty string.
		return this.hours == null ? "" : this.hours;
   }

   /**
    * 
    * @param hours
    *     The hours
    */
   @JsonProperty("hours")
   public void setHours(String hours) {
       this.hours = hours;
   }

   /**
    * 
    * @return
    *     The amount
    */
   @JsonProperty("amount")
   public String getAmount() {
		return this.amount == null ? "" : this.amount;
   }

   /**
    * 
    * @param amount
    *     The amount
    */
   @JsonProperty("amount")
   public void setAmount(String amount) {
       this.amount = amount;
   }

   /**
    * 
    * @return
    *     The duration
    */
   @JsonProperty("duration")
   public String getDuration() {
        return this.duration == null ? "" : this.duration;
   }

   /**
    * 
    * @param duration
    *     The duration
    */
	@JsonProperty("duration")
	public void setDuration(final String duration) {
		this.duration = duration;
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
   public void setAdditionalProperty(String name, Object value) {
       // Jackson calls this for each JSON key that has no matching property; a repeated key
       // replaces the earlier value.
       this.additionalProperties.put(name, value);
   }



}
