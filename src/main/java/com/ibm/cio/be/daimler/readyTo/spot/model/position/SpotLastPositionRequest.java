/*
 * Request body pairing a vehicle VIN with the user's position, both supplied through the
 * constructor. The position is held in generalGeometry but read and written under the JSON key
 * geometryUser through getCurrentLocation and setCurrentLocation. Any extra keys set on it are
 * serialized next to vin and geometryUser.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.position;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

public class SpotLastPositionRequest {

    private String vin;
    private GeneralGeometry generalGeometry;


    @JsonProperty("vin")
    public String getVin() {
        return vin;
    }

    @JsonProperty("vin")
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * The method name and JSON key differ from the field name, so renaming the field does not
     * change the wire format.
     */
    @JsonProperty("geometryUser")
    public GeneralGeometry getCurrentLocation() {
        return generalGeometry;
    }

    @JsonProperty("geometryUser")
    public void setCurrentLocation(GeneralGeometry currentLocation) {
        this.generalGeometry = currentLocation;
    }

    public SpotLastPositionRequest(GeneralGeometry generalGeometry,String vin){
        this.generalGeometry=generalGeometry;
        this.vin=vin;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
