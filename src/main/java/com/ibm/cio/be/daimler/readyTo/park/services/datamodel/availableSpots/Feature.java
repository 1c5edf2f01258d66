/*
 * Holds a feature as both a Jackson JSON model and an ObjectBox entity with a to-one link to a
 * Pin. The JSON key id maps to the feature field, not to the store key obId. Unknown keys are kept
 * in additionalProperties and written back out.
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
public class Feature{
	/**
	 * Set by FeatureCursor after each put.
	 */
	transient BoxStore __boxStore;
	private long obId;
	private String feature;
	private String type;
	private ToOne<Pin> pin = new ToOne<>(this, Feature_.pin);
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public ToOne<Pin> getPin(){
		return pin;
	}

	public void setPin(ToOne<Pin> pin){
		this.pin = pin;
	}

	@JsonProperty("id")
	public String getFeature(){
		return (feature != null ? feature : "");
	}

	@JsonProperty("id")
	public void setFeature(String feature){
		this.feature = feature;
	}

	@JsonProperty("type")
	public String getType(){
		return (type != null ? this.type : "");
	}

	@JsonProperty("type")
	public void setType(String type){
		this.type = type;
	}

	public Feature(String feature){
		this.feature = feature;
	}

	public Feature(){
	}

	public long getObId(){
		return obId;
	}

	public void setObId(long obId){
		this.obId = obId;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties(){
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value){
		this.additionalProperties.put(name, value);
	}

}
