/*
 * Carries a vehicle's vin and its position as a GeneralGeometry under the JSON key "geometry".
 * Other keys are kept in a side map and written back out. Getters never return null: a missing vin
 * reads as "" and a missing geometry as a new GeneralGeometry.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

public class LastPositionResponse {

    private GeneralGeometry geo;
    private String vin;
    /**
     * Excluded as a field; Jackson fills it through setAdditionalProperty and flattens it back
     * into the output through getAdditionalProperties.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The geo
     */
    @JsonProperty("geometry")
    public GeneralGeometry getGeo() {
        // The new instance is not stored, so while geo is null each call returns a different
        // object and changes to it are lost.
        if (geo == null) return new GeneralGeometry();
        return geo;
    }

    /**
     * @param geo The geo
     */
    @JsonProperty("geometry")
    public void setGeo(GeneralGeometry geo) {
        this.geo = geo;
    }

    /**
     * @return The vin
     */
    @JsonProperty("vin")
    public String getVin() {
        if (vin == null) return "";
        return vin;
    }

    /**
     * @param vin The vin
     */
    @JsonProperty("vin")
    public void setVin(String vin) {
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
