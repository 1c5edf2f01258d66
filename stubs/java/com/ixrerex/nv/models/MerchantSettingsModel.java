// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.core.mvp.model.StaticModel;

import java.util.ArrayList;
import java.util.List;

public class MerchantSettingsModel implements StaticModel {
    private boolean dataExtractionOnMobileOnly;
    private final ArrayList<String> supportedDocumentTypes = new ArrayList<>();
    private String documentVariant;

    public boolean isDataExtractionOnMobileOnly() {
        return dataExtractionOnMobileOnly;
    }

    public List<String> getSupportedDocumentTypes() {
        return supportedDocumentTypes;
    }

    public String getDocumentVariant() {
        return documentVariant;
    }
}
