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
 *
 */
public class NewParkFilterSettings {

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
     * Unknown JSON keys are collected here through setAdditionalProperty. getAdditionalProperties
     * writes them back as top-level keys, so fields this class does not model survive a read and
     * write. JsonIgnore keeps the map itself from appearing as a key.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Blank Constructor
     */
    public NewParkFilterSettings() {
    }
    
    /**
     * Charging spot getter.
     *
     * @return the boolean result.
     */
    @JsonProperty("chargingSpotsOnly")
    public boolean getChargingSpotsOnly() {
        // The flags are primitive, so a flag missing from the JSON stays false. There is no
        // separate unset state.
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

    /**
     * Park Filter Class constructor
     *
     * @param chargingSpotsOnly - boolean value given by the caller class.
     * @param establishments    - boolean value given by the caller class.
     * @param reservable        - boolean value given by the caller class.
     * @param street            - boolean value given by the caller class.
     */
    public NewParkFilterSettings(boolean chargingSpotsOnly, boolean establishments, boolean reservable, boolean street) {
        // This constructor has no creator annotation, so Jackson uses the blank constructor and
        // the setters instead.
        super();
        this.chargingSpotsOnly = chargingSpotsOnly;
        this.establishments = establishments;
        this.reservable = reservable;
        this.street = street;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy. Entries a caller adds here are serialized too.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name replaces the earlier value. HashMap keeps no order, so extra keys may be
        // written in any order.
        this.additionalProperties.put(name, value);
    }

}
