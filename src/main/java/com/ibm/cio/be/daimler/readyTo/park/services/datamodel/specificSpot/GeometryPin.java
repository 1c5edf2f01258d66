/*
 * Holds a latitude/longitude pair bound to the JSON keys "lat" and "lng", and keeps any other keys
 * in a map. Values are stored as boxed Double so an absent coordinate stays null. The getters
 * expose primitive doubles and report 0 for a missing value, so an unset coordinate is written as
 * 0 rather than being left out.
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
@JsonPropertyOrder({
        "lat",
        "lng"
})
public class GeometryPin {

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("lat")
    private Double lat;
    @JsonProperty("lng")
    private Double lng;

    /**
     * No args constructor for use in serialization
     */
    public GeometryPin() {
    }

    public GeometryPin(boolean ignorit) {
        // Chained assignment: lat gets 0.0 first, and that same value is then stored in lng. The
        // boolean argument is ignored.
        lng = (lat = 0d);
    }

    @JsonProperty("lat")
    public double getLat() {
        // Unboxing a null Double would throw NullPointerException, so null is checked first and 0
        // is returned instead.
        return lat == null ? 0 : lat;
    }

    @JsonProperty("lat")
    public void setLat(double lat) {
        // The parameter is a primitive, so under Jackson's default settings a JSON null arrives as
        // 0.0, and this setter never puts null back into the field.
        this.lat = lat;
    }

    @JsonProperty("lng")
    public double getLng() {
        return lng == null ? 0 : lng;
    }

    @JsonProperty("lng")
    public void setLng(double lng) {
        this.lng = lng;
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
