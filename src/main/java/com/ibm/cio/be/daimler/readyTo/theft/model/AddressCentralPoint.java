/*
 * Serializable postal address that GeoFence uses for its center point, split into street name,
 * number, zip, city and country. Each getter returns an empty string instead of null, so callers
 * can join fields without checks. Setters store values as given, null included.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import java.io.Serializable;

public final class AddressCentralPoint implements Serializable {

    private String streetName;

    private String streetNumber;

    private String zip;

    private String city;

    private String country;

    public String getStreetName() {
        return streetName == null ? "" : streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber == null ? "" : streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getZip() {
        return zip == null ? "" : zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
