package com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * The park default settings.
 *
 */
public class NewParkInCarFilterSettings {

    /**
     * The charging spot only flag.
     *
     */
    @JsonProperty("chargingSpotsOnly")
    private boolean chargingSpotsOnly;

    /**
     * The establishment flag.
     *
     */
    @JsonProperty("establishments")
    private boolean establishments;

    /**
     * The reservable flag.
     *
     */
    @JsonProperty("reservable")
    private boolean reservable;

    /**
     * The street flag.
     *
     */
    @JsonProperty("street")
    private boolean street;

    /**
     * No constructor is declared, so Java supplies the public no-arg one that Jackson uses, and
     * all four flags start false. Unknown JSON keys are kept here and written back as top-level
     * keys.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    /**
     * Charging spot getter.
     *
     * @return the boolean result.
     */
    @JsonProperty("chargingSpotsOnly")
    public boolean getChargingSpotsOnly() {
        return chargingSpotsOnly;
    }

    /**
     * Esatblishment getter.
     *
     * @return the boolean value.
     */
    @JsonProperty("establishments")
    public boolean getEstablishments() {
        return establishments;
    }

    /**
     * Reservable getter.
     *
     * @return the boolean value.
     */
    @JsonProperty("reservable")
    public boolean getReservable() {
        return reservable;
    }

    /**
     * Street getter.
     *
     * @return the boolean value.
     */
    @JsonProperty("street")
    public boolean getStreet() {
        return street;
    }

    /**
     * Charging spot setter.
     *
     * @param chargingSpotsOnly - given by the caller class.
     */
    @JsonProperty("chargingSpotsOnly")
    public void setChargingSpotsOnly(boolean chargingSpotsOnly) {
        this.chargingSpotsOnly = chargingSpotsOnly;
    }

    /**
     * Establishment setter.
     *
     * @param establishments - boolean value given by the caller class.
     */
    @JsonProperty("establishments")
    public void setEstablishments(boolean establishments) {
        this.establishments = establishments;
    }

    /**
     * Reservable setter.
     *
     * @param reservable - boolean value given by the caller class.
     */
    @JsonProperty("reservable")
    public void setReservable(boolean reservable) {
        this.reservable = reservable;
    }

    /**
     * Street setter.
     *
     * @param street - boolean value given by the caller class.
     */
    @JsonProperty("street")
    public void setStreet(boolean street) {
        this.street = street;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy. Changes made by a caller appear in the serialized
        // output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the earlier value. Key order is not kept.
        this.additionalProperties.put(name, value);
    }

}
