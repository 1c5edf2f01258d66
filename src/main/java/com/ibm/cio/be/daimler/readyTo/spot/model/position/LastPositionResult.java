/*
 * Maps the reply's keys onto typed parts: "geometry" fills geo, "routeBackToTheCar" and
 * "addressInformation" become their own model objects, and "vin" is kept as text. Keys it does not
 * name go to the any-setter map and are written back out by the any-getter.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.position;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply of the find-my-car call: the car's position, its address and the walking route back to it.
 */
public class LastPositionResult {
    /**
     * Read and written under the JSON name "geometry", not "geo", because the annotations on both
     * accessors rename it.
     */
    private GeneralGeometry geo;
    private String vin;
    /**
     * Each nested part is null when its key is missing from the reply, so callers check it before
     * reading a distance or an address from it.
     */
    private RouteBackToTheCar routeBackToTheCar;
    private AddressInformation addressInformation;

    @JsonProperty("geometry")
    public GeneralGeometry getGeo() {
        return geo;
    }

    @JsonProperty("geometry")
    public void setGeo(GeneralGeometry geo) {
        this.geo = geo;
    }

    @JsonProperty("vin")
    public String getVin() {
        return vin;
    }

    @JsonProperty("vin")
    public void setVin(String vin) {
        this.vin = vin;
    }

    @JsonProperty("routeBackToTheCar")
    public RouteBackToTheCar getRouteBackToTheCar() {
        return routeBackToTheCar;
    }

    @JsonProperty("routeBackToTheCar")
    public void setRouteBackToTheCar(RouteBackToTheCar routeBackToTheCar) {
        this.routeBackToTheCar = routeBackToTheCar;
    }

    @JsonProperty("addressInformation")
    public AddressInformation getAddressInformation() {
        return addressInformation;
    }

    @JsonProperty("addressInformation")
    public void setAddressInformation(AddressInformation addressInformation) {
        this.addressInformation = addressInformation;
    }

    /**
     * Never null; collects whatever keys the four fields do not claim.
     */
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
