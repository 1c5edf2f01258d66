/*
 * Describes a spot's pricing: a list of per-opening-hours Price_ entries, a currency, a calculated
 * amount and a Real value from the available-spots model, plus unmapped keys. Each getter replaces
 * a missing value with a default (an empty list, "", a new Real(true), or -1 for the amount)
 * without storing it. The Real is bound to "real_price", which is not in @JsonPropertyOrder, so
 * Jackson writes it after the listed keys.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots.Real;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pricesPerOpeningHours",
        "currentPriceForShortInformation",
        "currentCalculatedPrice",
        "currency",
})
public class Price {

    @JsonProperty("pricesPerOpeningHours")
    private List<Price_> prices = null;
    // Starts as "" rather than null, so even the no-args constructor leaves a currency in place.
    @JsonProperty("currency")
    private String currency = "";
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // This field has no @JsonProperty of its own; it is bound only through the
    // "currentCalculatedPrice" accessors below, just as real is bound through the "real_price"
    // accessors.
    private Double calculatedAmount;

    private Real real;

    /**
     * No args constructor for use in serialization
     */
    public Price() {
    }

    public Price(boolean ignorit) {
        prices = new ArrayList<Price_>();
        currency = "";
        calculatedAmount = 0.0;
        real = new Real(true);
    }

    @JsonProperty("pricesPerOpeningHours")
    public List<Price_> getPrices() {
        return prices == null ? new ArrayList<>() : prices;
    }

    @JsonProperty("pricesPerOpeningHours")
    public void setPrices(List<Price_> prices) {
        this.prices = prices;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("real_price")
    public Real getRealValue() {
        return real == null ? new Real(true) : real;
    }

    @JsonProperty("real_price")
    public void setRealValue(Real val) {
        this.real = val;
    }

    @JsonProperty("currentCalculatedPrice")
    public double getCalculatedAmount() {
        // The value -1 separates "never set" from an amount of 0. For example, the no-args
        // constructor leaves the field null and this returns -1, while Price(true) stores 0.0 and
        // this returns 0.
        return calculatedAmount == null ? -1 : calculatedAmount;
    }

    @JsonProperty("currentCalculatedPrice")
    public void setCalculatedAmount(double calculatedAmount) {
        // The primitive argument is autoboxed into the Double field, so once this setter runs, the
        // -1 fallback no longer applies.
        this.calculatedAmount = calculatedAmount;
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
