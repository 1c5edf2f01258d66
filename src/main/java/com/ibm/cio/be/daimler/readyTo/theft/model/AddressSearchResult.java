/*
 * Wraps an android.location.Address and formats it as text in two ways: a multi-line display
 * string and a flat string prefixed with the feature name.
 */
package com.ibm.cio.be.daimler.readyTo.theft.model;

import android.location.Address;

import java.util.Locale;

/**
 * Container class that hold the data and provide more human-readable toString methods
 */
public final class AddressSearchResult {

    private final Address address;

    public AddressSearchResult(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address == null ? new Address(Locale.getDefault()) : address;
    }

    public String getAddressString() {

        String addressLine = address.getAddressLine(0) + "\n";

        for (int i = 1; i <= address.getMaxAddressLineIndex(); i++) {
            addressLine += address.getAddressLine(i) + ", ";
        }

        // With lines A, B, C (max index 2), the loop builds "A\nB, C, " and cutting 2 characters
        // gives "A\nB, C". With only line A (max index 0), it builds "A\n" and cutting 1 character
        // gives "A".
        return addressLine.substring(0, addressLine.length() - (address.getMaxAddressLineIndex() > 0 ? 2 : 1));
    }

    @Override
    public String toString() {

        String address = "";
        String featureName = this.address.getFeatureName();

        if (featureName != null) {
            address = featureName + ", ";
        }

        // Lines are joined with no separator after an optional "feature, " prefix, so feature F
        // with lines A and B gives "F, AB".
        for (int i = 0; i <= this.address.getMaxAddressLineIndex(); i++) {
            address += this.address.getAddressLine(i);
        }

        return address;
    }
}
