/*
 * Holds a spot's web address and whether it can be booked, bound to and from JSON by Jackson; the
 * getters turn null into an empty string or false, and unknown keys are kept in
 * additionalProperties and written back out.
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

@JsonInclude(JsonInclude.Include.NON_NULL)

@JsonPropertyOrder({"url", "bookable"})
public class Url {

    @JsonProperty("url")
    private String url;
    @JsonProperty("bookable")
    private Boolean bookable;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The flag is never read, so true and false both produce the placeholder with an empty url and
    // bookable set to false.
    public Url(boolean flag) {
        // dummy values
        this.url = "";
        this.bookable = false;
    }

    // Leaves both fields null; the getters still report an empty url and false until the setters
    // fill them.
    public Url() {

    }

    @JsonProperty("url")
    public String getUrl() {
        return url == null ? "" : url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("bookable")
    public Boolean getBookable() {
        // The declared type is Boolean, yet null is reported as false, so callers never receive
        // null.
        return bookable == null ? false : bookable;
    }

    @JsonProperty("bookable")
    public void setBookable(Boolean bookable) {
        this.bookable = bookable;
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
