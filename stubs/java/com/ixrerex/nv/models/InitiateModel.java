// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.core.mvp.model.StaticModel;

public class InitiateModel implements StaticModel {
    private String ixrerexScanRef;

    public String getIxrerexScanRef() {
        return ixrerexScanRef;
    }

    public void setIxrerexScanRef(String ixrerexScanRef) {
        this.ixrerexScanRef = ixrerexScanRef;
    }
}
