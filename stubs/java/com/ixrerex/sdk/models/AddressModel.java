// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.models;

import android.location.Address;

import com.ixrerex.core.mvp.model.StaticModel;

public class AddressModel implements StaticModel {
    private transient Address address;

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
