// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.nv.data.country.Country;

public class SelectionModel implements StaticModel {
    private boolean verificationRequired;
    private Country selectedCountry;
    private UploadModel uploadModel;

    public boolean isVerificationRequired() {
        return verificationRequired;
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public UploadModel getUploadModel() {
        return uploadModel;
    }

    public void setUploadModel(UploadModel uploadModel) {
        this.uploadModel = uploadModel;
    }
}
