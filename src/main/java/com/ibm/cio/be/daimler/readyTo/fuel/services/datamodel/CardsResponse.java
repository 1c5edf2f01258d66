/*
 * Wraps a Cards object and a list of brand strings as a Jackson-mapped response and writes cards
 * before brands. Both getters replace an unset value with a new empty instance that is not stored
 * back, so changes made to that object are lost unless it is passed to the setter. Unknown JSON
 * keys are kept in a map and written out again at top level.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonPropertyOrder({
    "cards",
    "brands"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CardsResponse {

    @JsonProperty("cards")
    private Cards cards;
    @JsonProperty("brands")
    private List<String> brands = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("cards")
    public Cards getCards() {
        if(cards == null){
            return new Cards();
        }else {
            return cards;
        }
    }

    @JsonProperty("cards")
    public void setCards(Cards cards) {
        this.cards = cards;
    }

    @JsonProperty("brands")
    public List<String> getBrands() {
        if(brands == null){
            return new ArrayList<>();
        }else {
            return brands;
        }
    }

    @JsonProperty("brands")
    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised key; a repeated key overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
