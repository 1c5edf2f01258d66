/*
 * Holds one latitude/longitude pair that Jackson maps to "lat" and "lng", written in that order.
 * Any other JSON keys go into a side map and are written back out, so a round trip keeps them. The
 * getters report 0 for a missing coordinate, so output carries 0 instead of leaving the key out.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
        "lat",
        "lng"
})
public class MapPoint {

    @JsonProperty("lat")
    private Double latitude;
    @JsonProperty("lng")
    private Double longitude;

    // Filled by setAdditionalProperty during deserialization with every key other than lat and
    // lng. The any-getter flattens it back into the object on output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public MapPoint() {
    }

    public MapPoint(Double latitude, Double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Alternative constructor to create an empty mappoint at 0/0
     * @param emptyConstructor ignored marker parameter
     */
    public MapPoint(boolean emptyConstructor){
        this.latitude = 0d;
        this.longitude = 0d;
    }

    @JsonProperty("lat")
    public Double getLatitude() {
        // A null latitude, for example from JSON without "lat" or from the no-arg constructor,
        // reads as 0.0, so callers can unbox it without a null check.
        if(this.latitude==null){
            return 0d;
        }
        return latitude;
    }

    @JsonProperty("lat")
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @JsonProperty("lng")
    public Double getLongitude() {
        if(this.longitude==null){
            return 0d;
        }
        return longitude;
    }

    @JsonProperty("lng")
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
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
