/*
 * Holds the prices for one opening-hours span: the hours text, a list of price detail strings, a
 * short price summary and a whole-number calculated price. Each object belongs to one Price
 * through a ToOne. Jackson sees plain values, priceDetails as a list of strings and
 * priceForShortInformation as the linked object, while PricesPerOpeningHoursCursor uses the
 * ObjectBox relation holders through the unannotated getters. Unknown JSON keys go to
 * additionalProperties.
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
import java.util.Map;

/**
 * 'PricesPerOpeningHours' : DataClass. Entity / database object
 *
 * ObId : locally assigned ID used to map the entity to the database.
 *
 * Relation to the object 'price'
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "hours",
        "priceDetails",
        "priceForShortInformation",
        "calculatedPrice"
})
@Entity
public class PricesPerOpeningHours {

    private long obId;
    // Set by PricesPerOpeningHoursCursor after put; transient keeps it out of Java serialization.
    transient BoxStore __boxStore;
    // Carries no JSON annotation; this is the link to the owning Price, whose target id the cursor
    // stores as priceId.
    private ToOne<Price> price = new ToOne<>(this, PricesPerOpeningHours_.price);

    @JsonProperty("hours")
    private String hours;
    @JsonProperty("priceDetails")
    private ToMany<SingleStringToOpeningHour> priceDetails = new ToMany<>(this,
            PricesPerOpeningHours_.priceDetails);
    @JsonProperty("priceForShortInformation")
    private ToOne<PriceForShortInformation> priceForShortInformation = new ToOne<>(this,
            PricesPerOpeningHours_.priceForShortInformation);
    @JsonProperty("calculatedPrice")
    private Integer calculatedPrice;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public long getObId() {
        return obId;
    }

    public void setObId(long obId){
        this.obId = obId;
    }

    public ToOne<Price> getPrice() {
        return price;
    }

    public void setPrice(ToOne<Price> price) {
        this.price = price;
    }

    @JsonProperty("hours")
    public String getHours() {
        // Returns "" for null, so the key always appears in JSON and the cursor always writes the
        // hours property.
        return hours != null ? hours  : "";
    }

    @JsonProperty("hours")
    public void setHours(String hours) {
        this.hours = hours;
    }

    @JsonProperty("priceDetails")
    public ArrayList<String> getPriceDetailsValue() {
        // A null holder yields an empty list, and items that are not SingleStringToOpeningHour are
        // skipped; holders for "a" and "b" give ["a", "b"].
        Object[] __array11 = priceDetails == null ? new Object[0] : priceDetails.toArray();
        ArrayList<String> stringList = new ArrayList<>();

        for (Object obj : __array11) {
            if (obj instanceof SingleStringToOpeningHour) {
                stringList.add(((SingleStringToOpeningHour) obj).getValue());
            }
        }

        return stringList;
    }

    public ToMany<SingleStringToOpeningHour> getPriceDetails() {
        return priceDetails;
    }

    @JsonProperty("priceDetails")
    public void setPriceDetailsValue(ArrayList<String> priceDetails) {
        // Adds to the existing holders without clearing them: two calls with ["a"] leave two
        // entries, and a null list throws NullPointerException from the loop.
        for (final String value: priceDetails) {
            this.priceDetails.add(new SingleStringToOpeningHour( value ));
        }
    }

    public void setPriceDetails(ToMany<SingleStringToOpeningHour> priceDetails) {
        this.priceDetails = priceDetails;
    }

    public void setPriceForShortInformation(ToOne<PriceForShortInformation> amount) {
        this.priceForShortInformation = amount;
    }

    public ToOne<PriceForShortInformation> getPriceForShortInformation() {
        return priceForShortInformation;
    }

    @JsonProperty("priceForShortInformation")
    public PriceForShortInformation getPriceForShortInformationValue() {
        // Null while no target is set, and NON_NULL then drops the key from JSON.
        PriceForShortInformation target = priceForShortInformation.getTarget();
        return target;
    }

    @JsonProperty("priceForShortInformation")
    public void setPriceForShortInformationValue(PriceForShortInformation amount) {
        // Sets the target on the existing ToOne; the cursor writes that object first if it still
        // needs storing.
        this.priceForShortInformation.setTarget(amount);
    }

    @JsonProperty("calculatedPrice")
    public Integer getCalculatedPrice() {
        // A null value reads as -1, which JSON then shows and the cursor stores in place of null.
        return calculatedPrice != null ? calculatedPrice : -1;
    }

    @JsonProperty("calculatedPrice")
    public void setCalculatedPrice(Integer calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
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
