/*
 * Request body that carries a gas type and a point geometry, serialized by Jackson under the names
 * gasType and geometry. The two-argument constructor builds the geometry from a MapPoint's
 * latitude and longitude. Unknown JSON fields are kept in additionalProperties and written back
 * out.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.MapPoint;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

public class FuelV4Body {

    private String gasType;
    private GeneralGeometry geometry;

    public FuelV4Body() {
    }

    @JsonProperty("gasType")
    public String getGasType() {
        // A missing gas type is serialized as an empty string rather than null.
        return gasType == null ? "" : gasType;
    }

    @JsonProperty("gasType")
    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    @JsonProperty("geometry")
    public GeneralGeometry getGeometry() {
        return geometry;
    }

    @JsonProperty("geometry")
    public void setGeometry(GeneralGeometry geometry) {
        this.geometry = geometry;
    }

    public FuelV4Body(String gasType, MapPoint fromCoord) {
        this.gasType = gasType;

        // fromCoord must not be null. Latitude is passed to GeneralGeometry before longitude.
        this.geometry = new GeneralGeometry(fromCoord.getLatitude(), fromCoord.getLongitude());
    }

    /**
     * Collects JSON keys that have no matching setter when reading, and writes them out again as
     * top-level keys.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
