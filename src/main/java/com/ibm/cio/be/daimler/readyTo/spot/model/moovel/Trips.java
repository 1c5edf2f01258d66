/*
 * Jackson model for a country code plus nested Moovel and Google objects, read and written under
 * the keys countryCode, moovel and google in that order. The getters never return null: a missing
 * value comes back as an empty string or a new empty object. Keys not declared here are kept in
 * additionalProperties by the any-setter and written back out by the any-getter.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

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
        "countryCode",
        "moovel",
        "google"
})
public class Trips {

    @JsonProperty("countryCode")
    private String countryCode;
    @JsonProperty("moovel")
    private Moovel moovel;
    @JsonProperty("google")
    private Google google;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("countryCode")
    public String getCountryCode() {
        // Jackson serializes through this getter, so a null code is written as an empty string
        // instead of being dropped by NON_NULL.
        if (countryCode == null)
            return "";
        return countryCode;
    }

    @JsonProperty("countryCode")
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @JsonProperty("moovel")
    public Moovel getMoovel() {
        // The new instance is not stored, so fields set on it never reach this object unless it is
        // passed to setMoovel; getGoogle behaves the same way.
        if (moovel == null)
            return new Moovel();
        return moovel;
    }

    @JsonProperty("moovel")
    public void setMoovel(Moovel moovel) {
        this.moovel = moovel;
    }

    @JsonProperty("google")
    public Google getGoogle() {
        if (google == null)
            return new Google();
        return google;
    }

    @JsonProperty("google")
    public void setGoogle(Google google) {
        this.google = google;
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
