// Stand-in for the identity-scan SDK's country entry of the custom UI (no artifact).
package com.ixrerex.nv.custom;

public class NetverifyCountry {
    private final String isoCode;

    public NetverifyCountry(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
