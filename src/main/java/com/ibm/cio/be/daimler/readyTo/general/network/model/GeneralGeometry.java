/*
 * Jackson-mapped latitude and longitude pair that also keeps unknown JSON keys in a side map.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public final class GeneralGeometry
{

    @JsonProperty("lat")
    public final double getLat()
    {
        return lat;
    }

    @JsonProperty("lat")
    public final void setLat(double lat)
    {
        this.lat = lat;
    }

    /**
     * The JSON key is "lng" while the Java accessor is getLon, so the getter and setter still map
     * to the same property.
     */
    @JsonProperty("lng")
    public final double getLon()
    {
        return lng;
    }

    @JsonProperty("lng")
    public final void setLon(double lng)
    {
        this.lng = lng;
    }

    /**
     * The flag is ignored; lat and lng stay at 0.0, the same as with the no-argument constructor.
     */
    public GeneralGeometry(boolean z)
    {

    }

    public GeneralGeometry()
    {

    }
    /**
     * The second argument is stored in the lng field.
     */
    public GeneralGeometry(double lat, double lon)
    {
        this.lat = lat;
        this.lng = lon;
    }

    private double lat;

    private double lng;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Collects any JSON keys other than lat and lng, filled through setAdditionalProperty during
     * deserialization.
     */
    @JsonAnyGetter
    public final Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public final void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

}
