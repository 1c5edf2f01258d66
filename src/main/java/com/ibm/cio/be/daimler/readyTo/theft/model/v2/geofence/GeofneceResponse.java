package com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

/**
 * Geofence body used both to send and to receive. The manager sends it with only the vin set to
 * activate or deactivate a fence, and reads the stored fence back from it.
 */
public class GeofneceResponse {


    /**
     * Values expected in status. The class itself never checks status against them.
     */
    public static final String status_active = "active";
    public static final String status_inactive = "inactive";

    private String vin;

    private Double radius;

    private GeneralGeometry centralPoint;

    private String status;


    public GeofneceResponse() {
    }


    /**
     * getting car vin number
     *
     * @return the vin number
     */
    @JsonProperty("vin")
    public String getVin() {
        // Getters return "", 0 or an empty object instead of null, so callers need no null checks.
        if (vin == null) return "";
        return vin;
    }

    /**
     * setting vin number
     *
     * @param vin the vin number
     */
    @JsonProperty("vin")
    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * getting the radius
     *
     * @return the radius
     */
    @JsonProperty("radius")
    public double getRadius() {
        if (radius == null) return 0;
        return radius;
    }

    /**
     * setting radius
     *
     * @param radius the radius
     */
    @JsonProperty("radius")
    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * getting the geometry info (center point)
     *
     * @return the geometry of the central point (center point)
     */
    @JsonProperty("centralPoint")
    public GeneralGeometry getCentralPoint() {
        // Returns a new empty geometry when unset. Changes made to that instance are not stored
        // back here.
        if (centralPoint == null) return new GeneralGeometry();
        return centralPoint;
    }

    /**
     * setting Geo information
     *
     * @param centralPoint the Geo info
     */
    @JsonProperty("centralPoint")
    public void setCentralPoint(GeneralGeometry centralPoint) {
        this.centralPoint = centralPoint;
    }

    /**
     * getting the geometry info (center point)
     *
     * @return the geometry of the central point (center point)
     */
    @JsonProperty("geometryCentralPoint")
    public GeneralGeometry getGeoCentralPoint() {
        // Reads the same field as getCentralPoint, so the output carries the point under both
        // "centralPoint" and "geometryCentralPoint".
        if (centralPoint == null) return new GeneralGeometry();
        return centralPoint;
    }

    /**
     * setting Geo information
     *
     * @param centralPoint the Geo info
     */
    @JsonProperty("geometryCentralPoint")
    public void setGeoCentralPoint(GeneralGeometry centralPoint) {
        // Either JSON key fills centralPoint. If both arrive, the one read last wins.
        this.centralPoint = centralPoint;
    }

    @JsonProperty("status")
    public String getStatus() {
        if (status == null) return "";
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Collects JSON keys with no matching property and writes them back out unchanged.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    /**
     * Status is left unset and reads as "".
     */
    public GeofneceResponse(String vin, Double radius, GeneralGeometry centralPoint) {
        this.vin = vin;
        this.radius = radius;
        this.centralPoint = centralPoint;
    }

    /**
     * Used for activate and deactivate calls that name the car by vin alone. Radius then reads as
     * 0 and centralPoint as an empty geometry.
     */
    public GeofneceResponse(String vin) {
        this.vin = vin;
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
