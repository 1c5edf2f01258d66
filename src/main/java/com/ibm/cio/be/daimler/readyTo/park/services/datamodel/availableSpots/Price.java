/*
 * Models one price entry for Jackson and ObjectBox: scalar currency, calculated price and
 * free-hours flag, a ToMany of per-opening-hours prices, a ToOne to a short price summary and a
 * ToOne to its Pin. JSON arrays and objects move into and out of the relations through the Value
 * getters and the List setter, while the plain relation accessors are what PriceCursor uses when
 * storing. Null scalars are replaced by defaults in the getters.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Entity that holds all data for a price.
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "currency",
        "pricesPerOpeningHours",
        "priceForShortInformation"
})
@Entity
public class Price {

    // Filled in by PriceCursor after a put.
    transient BoxStore __boxStore;

    @JsonProperty("calculatedPrice")
    private Double calculatedPrice;

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("freeouthours")
    private Boolean freeouthours;

    // Annotated for JSON, but its content is read and written through
    // getPricesPerOpeningHoursValue and the List overload of setPricesPerOpeningHours.
    @JsonProperty("pricesPerOpeningHours")
    private ToMany<PricesPerOpeningHours> pricesPerOpeningHours = new ToMany<>(this, Price_.pricesPerOpeningHours);

    // Has no JSON annotation; PriceCursor stores its target id as the pinId property.
    private ToOne<Pin> pin = new ToOne<>(this, Price_.pin);

    @JsonProperty("priceForShortInformation")
    private ToOne<PriceForShortInformation> priceForShortInformation = new ToOne<>(this, Price_.priceForShortInformation);

    private long obId;


    @JsonProperty("calculatedPrice")
    public Double getCalculatedPrice() {
        // -1 stands for no calculated price, and because PriceCursor stores this getter's value a
        // missing price is persisted as -1.
        return calculatedPrice == null? -1: calculatedPrice;
    }

    @JsonProperty("calculatedPrice")
    public void setCalculatedPrice(Double calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
    }

    public ToOne<Pin> getPin() {
        return pin;
    }

    public void setPin(ToOne<Pin> pin) {
        this.pin = pin;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency == null? "" : currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean getFreeouthours() {
        // An unset flag reads, and is stored, as false.
        return freeouthours== null? false: freeouthours;
    }

    public void setFreeouthours(Boolean freeouthours) {
        this.freeouthours = freeouthours;
    }

    @JsonProperty("pricesPerOpeningHours")
    public List<PricesPerOpeningHours> getPricesPerOpeningHoursValue() {
        // A null relation, possible after the ToMany setter, yields an empty list; instanceof
        // drops any element not of the expected type.
        Object[] entityArray = pricesPerOpeningHours == null? new Object[0]:pricesPerOpeningHours.toArray();
        List<PricesPerOpeningHours> pricesPerOpeningHoursList = new ArrayList<PricesPerOpeningHours>();

        for (Object element:entityArray) {
            if (element instanceof PricesPerOpeningHours) {
                pricesPerOpeningHoursList.add((PricesPerOpeningHours) element);
            }
        }
        return pricesPerOpeningHoursList;
    }

    public ToMany<PricesPerOpeningHours> getPricesPerOpeningHours() {
        return pricesPerOpeningHours;
    }

    @JsonProperty("pricesPerOpeningHours")
    public void setPricesPerOpeningHours(List<PricesPerOpeningHours> pricesPerOpeningHours) {
        // Appends to the existing relation, so calling it twice adds each entry twice; a null list
        // throws NullPointerException.
        for (PricesPerOpeningHours pricesPerOpeningHour: pricesPerOpeningHours) { this.pricesPerOpeningHours.add(pricesPerOpeningHour); }
    }

    public void setPricesPerOpeningHours(ToMany<PricesPerOpeningHours> pricesPerOpeningHours) {
        // Replaces the relation object itself, unlike the List overload, which adds to it.
        this.pricesPerOpeningHours = pricesPerOpeningHours;
    }

    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    public ToOne<PriceForShortInformation> getPriceForShortInformation() {
        return priceForShortInformation;
    }

    public void setPriceForShortInformation(ToOne<PriceForShortInformation> priceForShortInformation) {
        this.priceForShortInformation = priceForShortInformation;
    }

    @JsonProperty("priceForShortInformation")
    public PriceForShortInformation getPriceForShortInformationValue() {
        // Returns null when no target is set; the ToOne field itself must be non-null here.
        return priceForShortInformation.getTarget();
    }

    @JsonProperty("priceForShortInformation")
    public void setPriceForShortInformationValue(PriceForShortInformation priceForShortInformation) {
        // A target set here that has no id yet is stored by PriceCursor before the Price itself.
        this.priceForShortInformation.setTarget(priceForShortInformation);
    }

    @JsonIgnore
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
