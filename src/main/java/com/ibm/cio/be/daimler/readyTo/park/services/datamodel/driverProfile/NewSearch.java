/*
 * Models one search location for Jackson as a geometry plus an address, and keeps any other JSON
 * keys in a map that is written back out. Both getters replace a null field with a placeholder
 * built with the true flag, so the serialized output always carries geometry and address objects.
 */
package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.AddressSimple;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;

import java.util.HashMap;
import java.util.Map;

public class NewSearch {
    private GeneralGeometry geometry = new GeneralGeometry();
    private AddressSimple address;

    /**
     * The flag is never read: every call installs a GeneralGeometry built with true, replacing the
     * default set on the field.
     */
    public NewSearch(boolean emptyData) {
        setGeometry(new GeneralGeometry(true));
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public NewSearch() {

    }

    /**
     * @return Geometry
     */
    @JsonProperty("geometry")
    public GeneralGeometry getGeometry() {
        // The fallback is a new object on each call and is not stored, so edits to it are lost
        // while the field stays null.
        return geometry == null ? new GeneralGeometry(true) : geometry;
    }

    /**
     * @param geometry - Geometry passed by caller
     */
    @JsonProperty("geometry")
    public void setGeometry(GeneralGeometry geometry) {
        this.geometry = geometry;
    }

    public NewSearch(double latitude, double longitude, AddressSimple address) {
        this.geometry = new GeneralGeometry(latitude, longitude);
        this.address = address;
    }


    @JsonProperty("address")
    public AddressSimple getAddress() {
        return address == null ? new AddressSimple(true) : address;
    }

    @JsonProperty("address")
    public void setAddress(AddressSimple address) {
        this.address = address;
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
