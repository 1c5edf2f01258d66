/*
 * Holds a parking spot's address as a Jackson-bound JSON object with eight optional text fields,
 * written in the order given by @JsonPropertyOrder. Jackson fills the fields through the annotated
 * setters and reads them back through the getters. Those getters turn null into an empty string,
 * so callers need no null checks even though the fields themselves may hold null. Any JSON key
 * that matches no field is kept in additionalProperties by the any-setter and written back by the
 * any-getter, so unknown keys survive a read-and-write round trip.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Serialization reads through the getters below, and none of them returns null, so NON_NULL never
 * drops any of these eight keys; an unset one is written as an empty string.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "country",
        "operator",
        "name",
        "street",
        "area",
        "city",
        "postcode",
        "info"
})
public class Address {

    // Catch-all for keys that match no declared property. It is created up front so the any-setter
    // can put into it without a null check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("country")
    private String country;
    @JsonProperty("operator")
    private String operator;
    @JsonProperty("name")
    private String name;
    @JsonProperty("street")
    private String street;
    @JsonProperty("area")
    private String area;
    @JsonProperty("city")
    private String city;
    @JsonProperty("postcode")
    private String postcode;
    @JsonProperty("info")
    private String info;

    /**
     * No args constructor for use in serialization
     */
    public Address() {
    }

    // Builds an address with every field set to an empty string. The boolean is never read; it
    // only selects this overload over the no-args one that Jackson uses.
    public Address(boolean ignorit) {
        country = "";
        operator = "";
        name = "";
        street = "";
        area = "";
        city = "";
        postcode = "";
        info = "";
    }

    @JsonProperty("country")
    public String getCountry() {
        // Every getter below repeats this mapping. For example, an address read from {"city":"X"}
        // returns "" from getCountry() and writes country as "".
        return country == null ? "" : country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @JsonProperty("operator")
    public String getOperator() {
        return operator == null ? "" : operator;
    }

    @JsonProperty("operator")
    public void setOperator(String operator) {
        this.operator = operator;
    }

    @JsonProperty("name")
    public String getName() {
        return name == null ? "" : name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("street")
    public String getStreet() {
        return street == null ? "" : street;
    }

    @JsonProperty("street")
    public void setStreet(String street) {
        this.street = street;
    }

    @JsonProperty("area")
    public String getArea() {
        return area == null ? "" : area;
    }

    @JsonProperty("area")
    public void setArea(String area) {
        this.area = area;
    }

    @JsonProperty("city")
    public String getCity() {
        return city == null ? "" : city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("postcode")
    public String getPostcode() {
        return postcode == null ? "" : postcode;
    }

    @JsonProperty("postcode")
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    @JsonProperty("info")
    public String getInfo() {
        return info == null ? "" : info;
    }

    @JsonProperty("info")
    public void setInfo(String info) {
        this.info = info;
    }

    // Returns the live map, not a copy, so a caller that changes it also changes what gets
    // serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

}
