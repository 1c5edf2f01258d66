/*
 * ObjectBox entity, also filled by Jackson, for an address made of eight string fields, each
 * mapped to the JSON key of the same name, plus the obId database id. Every string getter turns
 * null into an empty string, so JSON output and AddressCursor both see "" rather than null. JSON
 * keys without a matching setter go into additionalProperties, which is not among the properties
 * Address_ lists.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.availableSpots;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.objectbox.annotation.Entity;

import java.util.HashMap;
import java.util.Map;

@Entity
public class Address {

    private String country;

    private String operator;

    private String name;

    private String street;

    private String area;

    private String city;

    private String postcode;

    private String info;

    /**
     * Database id; it stays 0 until AddressCursor.put assigns one.
     */
    private long obId;

    public Address() {

    }

    /**
     * The same key is on the getter and the setter, so the JSON name stays "country" even if the
     * methods are renamed.
     */
    @JsonProperty("country")
    public String getCountry() {
        // Null becomes "", so after setCountry(null), getCountry() returns ""; the seven other
        // string getters follow the same rule.
        if (country == null) {
            return "";
        }
        return country;
    }

    @JsonProperty("country")
    public void setCountry(String country) {

        this.country = country;
    }

    @JsonProperty("operator")
    public String getOperator() {
        if (operator == null) {
            return "";
        }
        return operator;
    }

    @JsonProperty("operator")
    public void setOperator(String operator) {
        this.operator = operator;
    }

    @JsonProperty("name")
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("street")
    public String getStreet() {
        if (street == null) {
            return "";
        }
        return street;
    }

    @JsonProperty("street")
    public void setStreet(String street) {
        this.street = street;
    }

    @JsonProperty("area")
    public String getArea() {
        if (area == null) {
            return "";
        }
        return area;
    }

    @JsonProperty("area")
    public void setArea(String area) {
        this.area = area;
    }

    @JsonProperty("city")
    public String getCity() {
        if (city == null) {
            return "";
        }
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("postcode")
    public String getPostcode() {
        if (postcode == null) {
            return "";
        }
        return postcode;
    }

    @JsonProperty("postcode")
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    @JsonProperty("info")
    public String getInfo() {
        if (info == null) {
            return "";
        }
        return info;
    }

    @JsonProperty("info")
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * obId has no annotation, so under Jackson's default detection these accessors still read and
     * write it under the key "obId".
     */
    public long getObId() {
        return obId;
    }

    public void setObId(long obId) {
        this.obId = obId;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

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
