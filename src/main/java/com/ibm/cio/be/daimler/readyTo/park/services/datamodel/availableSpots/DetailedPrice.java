/*
 * Holds one detailed price as both a Jackson JSON model and an ObjectBox entity. JSON fields map
 * to the string and number properties and to the real and price to-one relations. They also map to
 * a to-many list of PriceDetailStringHolder objects built from a JSON string array. Keys with no
 * matching property are kept in additionalProperties and written back out. Getters turn unset
 * values into defaults, and those defaults are also what DetailedPriceCursor stores.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Entity
public class DetailedPrice{
	/**
	 * Set by DetailedPriceCursor after each put so this object's relations can be loaded from the
	 * store. It is transient, so it is not a stored property.
	 */
	transient BoxStore __boxStore;
	@JsonIgnore
	protected Map<String, Object> additionalProperties;
	protected long obId;
	private String hours;
	private ToMany<PriceDetailStringHolder> price_details = new ToMany<>(this, DetailedPrice_.price_details);

	private String currency;
	private Double calculatedAmount;
	private ToOne<Real> real = new ToOne<>(this, DetailedPrice_.real);
	private ToOne<Price> price = new ToOne<>(this, DetailedPrice_.price);

	public DetailedPrice(){
		this.additionalProperties = new HashMap<String, Object>();
	}

	@JsonProperty("hours")
	public String getHours(){
		return (hours != null ? hours : "");
	}

	@JsonProperty("hours")
	public void setHours(String hours){
		this.hours = hours;
	}

	public ToMany<PriceDetailStringHolder> getPrice_details(){
		return price_details;
	}

	public void setPrice_details(ToMany<PriceDetailStringHolder> priceDetailsHolder){
		this.price_details = priceDetailsHolder;
	}

	@JsonProperty("currency")
	public String getCurrency(){
		return (currency != null ? currency : "");
	}

	@JsonProperty("currency")
	public void setCurrency(String currency){
		this.currency = currency;
	}

	@JsonProperty("calculated_amount")
	public double getCalculatedAmount(){
		// calculatedAmount is only null on a new object, since the setter takes a primitive. -1
		// then marks it as unset; for example, a fresh DetailedPrice serialises calculated_amount
		// as -1.0.
		if (calculatedAmount == null) // unset = -1
		{
			return -1D;
		}
		return calculatedAmount.doubleValue();
	}

	@JsonProperty("calculated_amount")
	public void setCalculatedAmount(double calculatedAmount){
		this.calculatedAmount = calculatedAmount;
	}

	public ToOne<Real> getReal(){
		return real;
	}

	public void setReal(ToOne<Real> real){
		this.real = real;
	}

	@JsonProperty("real_price")
	public Real getRealValue(){
		return real.getTarget();
	}

	@JsonProperty("real_price")
	public void setRealValue(Real real){
		this.real.setTarget(real);
	}

	@JsonProperty("price_details")
	public ArrayList<PriceDetailStringHolder> getPriceDetailStringHolder(){
		// A null list gives an empty array. The instanceof check drops null entries as well as
		// other types, so the JSON output is a plain list of holders.
		Object[] phArr = (price_details == null ? new Object[0] : price_details.toArray());
		ArrayList<PriceDetailStringHolder> priceDetailArr = new ArrayList<>();
		for (Object nextPriceDetail : phArr){
			if (nextPriceDetail instanceof PriceDetailStringHolder)
				priceDetailArr.add((PriceDetailStringHolder)nextPriceDetail);
		}

		return priceDetailArr;
	}

	@JsonProperty("price_details")
	public void setPriceDetailStringHolder(String[] priceDetailStringArr){
		// A null array leaves the list untouched. Entries are appended rather than replacing
		// earlier ones: two calls with ["a","b"] leave four holders.
		if (priceDetailStringArr == null)
			return;
		// Create the PriceDetailStringHolder to be held in the ToMany<PriceDetailStringHolder>
		for (String priceDetail : priceDetailStringArr){
			PriceDetailStringHolder updatePriceholder = new PriceDetailStringHolder(priceDetail);
			this.price_details.add(updatePriceholder);
		}
	}

	public ToOne<Price> getPrice(){
		return price;
	}

	public void setPrice(ToOne<Price> price){
		this.price = price;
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
