/*
 * Holds one map pin for the car UI, either a parking or a fuel location. The two constructors fill
 * different fields. The one that takes an availability sets that value and the opening time. The
 * one that takes an open-state pair sets the pair, the sub-price and the unit. Whichever
 * constructor is used, the fields of the other kind stay null. isFuel and isPark classify the pin
 * from its PinType alone.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.auto.enums.PinType;
import com.ibm.cio.be.daimler.readyTo.general.utils.MapUtilsAndConfigs;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.internal.PinModel;

import androidx.core.util.Pair;

public class AutoPinModel {
    private PinType type;
    private String id;
    private String name;
    private String address;
    private String price;
    private String subPrice;
    private String unit;
    private String distance;
    private LatLng geolocation;
    private PinModel.AvailibilityPark availability;
    /**
     * A pair of an open state and a string, set only by the fuel constructor. It is null for pins
     * built with the parking constructor.
     */
    private Pair<MapUtilsAndConfigs.isOpen, String> isOpenFuel;
    /**
     * Neither constructor sets this field, so it stays null until setQuisqueAvailability is
     * called.
     */
    private String quisqueAvailability;
    private String openingTime;

    public Pair<MapUtilsAndConfigs.isOpen, String> getIsOpenFuel() {
        return isOpenFuel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public PinModel.AvailibilityPark getAvailability() {
        return availability;
    }

    public void setAvailability(PinModel.AvailibilityPark availability) {
        this.availability = availability;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getDistance() {
        return distance;
    }

    public LatLng getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(LatLng geolocation) {
        this.geolocation = geolocation;
    }

    public String getQuisqueAvailability() {
        return quisqueAvailability;
    }

    public void setQuisqueAvailability(String quisqueAvailability) {
        this.quisqueAvailability = quisqueAvailability;
    }

    public PinType getType() {
        return type;
    }

    /**
     * True only for PinType.Fuel. A null type makes both isFuel and isPark return false.
     */
    public boolean isFuel() {
        if (type == PinType.Fuel)
            return true;
        return false;
    }

    /**
     * Both the Park and Street types count as parking, so a Street pin answers true here and false
     * to isFuel.
     */
    public boolean isPark() {
        if (type == PinType.Park || type == PinType.Street)
            return true;
        return false;
    }

    public String getId() {
        return id;
    }

    /**
     * The parking constructor, which leaves isOpenFuel, subPrice and unit null.
     */
    public AutoPinModel(PinType type, String id, String name, String address, PinModel.AvailibilityPark availability, String price, String distance, LatLng geolocation, String openingTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.address = address;
        this.availability = availability;
        this.price = price;
        this.distance = distance;
        this.geolocation = geolocation;
        this.openingTime = openingTime;
    }


    /**
     * The fuel constructor, which leaves availability and openingTime null. The argument order
     * differs from the parking constructor: price comes after the open-state pair and is followed
     * by subPrice and unit.
     */
    public AutoPinModel(PinType type, String id, String name, String address, Pair<MapUtilsAndConfigs.isOpen, String> isOpenFuel, String price, String subPrice, String unit, String distance, LatLng geolocation) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.address = address;
        this.isOpenFuel = isOpenFuel;
        this.price = price;
        this.subPrice = subPrice;
        this.unit = unit;
        this.distance = distance;
        this.geolocation = geolocation;
    }

    public String getOpeningTime() {
        return openingTime;
    }
}
