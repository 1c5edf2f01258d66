/*
 * Holds a station address both as a Jackson JSON mapping and as an ObjectBox entity. Each known
 * JSON key maps to a String field through a paired annotated getter and setter. Keys with no
 * matching property go into additionalProperties, and obId is the store id. Every getter except
 * getStreetNumber turns a null field into an empty string, and the cursor reads the fields through
 * these getters.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity
public class AddressFuel {

    @JsonProperty("streetNumber")
    public String getStreetNumber() { return streetNumber; }
    @JsonProperty("streetNumber")
    public void setStreetNumber(String value) { this.streetNumber = value; }

    @JsonProperty("name")
    public String getName() { return name != null ? name : ""; }
    @JsonProperty("name")
    public void setName(String value) { this.name = value; }

    @JsonProperty("regionCode")
    public String getRegionCode() { return regionCode != null ? regionCode : ""; }
    @JsonProperty("regionCode")
    public void setRegionCode(String value) { this.regionCode = value; }

    @JsonProperty("street")
    public String getStreet() { return street != null ? street : ""; }
    @JsonProperty("street")
    public void setStreet(String value) { this.street = value; }

    @JsonProperty("timezone")
    public String getTimezone() { return timezone != null ? timezone : ""; }
    @JsonProperty("timezone")
    public void setTimezone(String value) { this.timezone = value; }

    @JsonProperty("zipcode")
    public String getZipcode() { return zipcode != null ? zipcode : ""; }
    @JsonProperty("zipcode")
    public void setZipcode(String value) { this.zipcode = value; }

    @JsonProperty("city")
    public String getCity() { return city != null ? city : ""; }
    @JsonProperty("city")
    public void setCity(String value) { this.city = value; }

    @JsonProperty("countryCode")
    public String getCountryCode() { return countryCode != null ? countryCode : ""; }
    @JsonProperty("countryCode")
    public void setCountryCode(String value) { this.countryCode = value; }

    /**
     * Kept out of the named mapping; setAdditionalProperty fills it and getAdditionalProperties
     * writes it back out, so unknown keys survive a read followed by a write.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    /**
     * Store id: 0 until a put, after which the cursor writes the assigned id back here.
     */
    private long obId;
    private String streetNumber;
    private String name;
    private String regionCode;
    private String street;
    private String timezone;
    private String zipcode;
    private String city;
    private String countryCode;


    /**
     * No-argument constructor that Jackson and ObjectBox use to create an instance before setting
     * its fields.
     */
    public AddressFuel() {}



    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
