/*
 * ObjectBox and Jackson entity wrapping one price-detail string, linked through a ToOne to a
 * DetailedPrice; a null string reads back as "", and unknown JSON keys are kept in
 * additionalProperties.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.util.HashMap;
import java.util.Map;

@Entity
public class PriceDetailStringHolder {
    transient BoxStore __boxStore;

    protected long obId;

    private ToOne<DetailedPrice> price = new ToOne<>(this, PriceDetailStringHolder_.price);

    /**
     * Stays null until set, but getPriceDetailString returns "" in that case.
     */
    private String priceDetailString = null;

    public String getPriceDetailString() {
        return priceDetailString == null? "" : priceDetailString;
    }

    public void setPriceDetailString(String priceDetailString) {
        this.priceDetailString = priceDetailString;
    }

    /**
     * The no-argument constructor lets ObjectBox and Jackson create an instance before filling its
     * fields.
     */
    public PriceDetailStringHolder(){

    }

    public PriceDetailStringHolder(String priceDetailString){
        this.priceDetailString = priceDetailString;
    }

    public ToOne<DetailedPrice> getPrice() {
        return price;
    }

    public void setPrice(ToOne<DetailedPrice> price) {
        this.price = price;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    @JsonIgnore
    protected Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
