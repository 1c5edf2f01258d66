/*
 * Builds the JSON body of a pins search request that Jackson serializes. Each of the two
 * constructors fixes a search mode. One fills geometry and radius around a center and sets
 * requestType to radius; the other fills the north-east and south-west corners and sets
 * requestType to viewport. Fields a mode leaves unset stay null and, under NON_NULL, are left out
 * of the JSON, so each body carries only its own mode's geometry. Setters can reshape either form
 * afterwards, and unknown keys read from JSON are kept in additionalProperties.
 */
package com.ibm.cio.be.daimler.readyTo.park.datamodels.network;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "geometry",
        "languageCode",
        "maxSpots",
        "northEastGeometry",
        "radius",
        "requestDate",
        "requestType",
        "southWestGeometry"
})
public class PinsRequest {

    // No constructor sets this, so it is sent only after setMaxSpots receives a non-null value.
    @JsonProperty("maxSpots")
    private Integer maxSpots;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    @JsonProperty("geometry")
    private SingleGeometry geometry;
    @JsonProperty("radius")
    private Integer radius;
    @JsonProperty("requestType")
    private String requestType;
    @JsonProperty("requestDate")
    private String requestDate;
    @JsonProperty("languageCode")
    private String languageCode;
    // Absent from the JsonPropertyOrder list, so Jackson writes it after the listed properties.
    @JsonProperty("searchCountryCode")
    public String searchCountryCode;
    @JsonProperty("northEastGeometry")
    private SingleGeometry northEastGeometry;
    @JsonProperty("southWestGeometry")
    private SingleGeometry southWestGeometry;

    // Radius search. A null center throws NullPointerException when its latitude is read. Example:
    // a center of (50.85, 4.35) with radius 500 yields geometry (50.85, 4.35), radius 500 and
    // requestType "radius", while both corner fields and maxSpots stay null and are not sent.
    public PinsRequest(LatLng center, int radius, String requestDate, String languageCode, String searchCountryCode) {
        this.geometry = new SingleGeometry(center.latitude, center.longitude);
        // The int is boxed into the Integer field, so a radius request always carries a non-null
        // radius.
        this.radius = radius;
        // Uses the enum constant's name, so the value sent is exactly the string radius.
        this.requestType = PinsRequest.RequestType.radius.name();
        this.requestDate = requestDate;
        this.languageCode = languageCode;
        this.searchCountryCode = searchCountryCode;
    }

    // Viewport search. Both corners are required, since a null one throws when its latitude is
    // read; geometry and radius stay null and are omitted from the body.
    public PinsRequest(LatLng northEastGeometry, LatLng southWestGeometry, String requestDate, String languageCode, String searchCountryCode) {
        this.northEastGeometry = new SingleGeometry(northEastGeometry.latitude, northEastGeometry.longitude);
        this.southWestGeometry = new SingleGeometry(southWestGeometry.latitude, southWestGeometry.longitude);
        // Sends the string viewport, taken from the constant's name.
        this.requestType = PinsRequest.RequestType.viewport.name();
        this.requestDate = requestDate;
        this.languageCode = languageCode;
        this.searchCountryCode = searchCountryCode;
    }


    /**
     * @return The geometry
     */
    @JsonProperty("geometry")
    public SingleGeometry getGeometry() {
        return geometry;
    }

    /**
     * @param geometry The geometry
     */
    @JsonProperty("geometry")
    public void setGeometry(SingleGeometry geometry) {
        this.geometry = geometry;
    }

    /**
     * @return The languageCode
     */
    @JsonProperty("languageCode")
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * @param languageCode The languageCode
     */
    @JsonProperty("languageCode")
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * @return The maxSpots
     */
    @JsonProperty("maxSpots")
    public Integer getMaxSpots() {
        return maxSpots;
    }

    /**
     * @param maxSpots The maxSpots
     */
    @JsonProperty("maxSpots")
    public void setMaxSpots(Integer maxSpots) {
        this.maxSpots = maxSpots;
    }

    /**
     * @return The northEastGeometry
     */
    @JsonProperty("northEastGeometry")
    public SingleGeometry getNorthEastGeometry() {
        return northEastGeometry;
    }

    /**
     * @param northEastGeometry The northEastGeometry
     */
    @JsonProperty("northEastGeometry")
    public void setNorthEastGeometry(SingleGeometry northEastGeometry) {
        this.northEastGeometry = northEastGeometry;
    }

    @JsonProperty("searchCountryCode")
    public String getSearchCountryCode() {
        return searchCountryCode;
    }

    @JsonProperty("searchCountryCode")
    public void setSearchCountryCode(String searchCountryCode) {
        this.searchCountryCode = searchCountryCode;
    }

    /**
     * @return The radius
     */
    @JsonProperty("radius")
    public Integer getRadius() {
        return radius;
    }

    /**
     * @param radius The radius
     */
    @JsonProperty("radius")
    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    /**
     * @return The requestDate
     */
    @JsonProperty("requestDate")
    public String getRequestDate() {
        return requestDate;
    }

    /**
     * @param requestDate The requestDate
     */
    @JsonProperty("requestDate")
    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * @return The requestType
     */
    @JsonProperty("requestType")
    public String getRequestType() {
        return requestType;
    }

    /**
     * @param requestType The requestType
     */
    @JsonProperty("requestType")
    public void setRequestType(String requestType) {
        // Accepts any string; nothing here checks it against RequestType or against which geometry
        // fields are set.
        this.requestType = requestType;
    }

    /**
     * @return The southWestGeometry
     */
    @JsonProperty("southWestGeometry")
    public SingleGeometry getSouthWestGeometry() {
        return southWestGeometry;
    }

    /**
     * @param southWestGeometry The southWestGeometry
     */
    @JsonProperty("southWestGeometry")
    public void setSouthWestGeometry(SingleGeometry southWestGeometry) {
        this.southWestGeometry = southWestGeometry;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Constant names become requestType strings through name(), so renaming a constant changes
    // what the request sends.
    public enum RequestType {
        radius,
        viewport
    }
}
