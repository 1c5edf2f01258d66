// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.models;

import com.ixrerex.core.mvp.model.StaticModel;

import org.json.JSONObject;

public class BamServerSettingsModel implements StaticModel {
    private boolean dataTransferEnabled;
    private boolean highResolutionEnabled;
    private boolean brandingEnabled;

    public void parseJson(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        dataTransferEnabled = root.optBoolean("dataTransferEnabled");
        highResolutionEnabled = root.optBoolean("highResolutionEnabled");
        brandingEnabled = root.optBoolean("brandingEnabled");
    }

    public void setDataTransferEnabled(boolean dataTransferEnabled) {
        this.dataTransferEnabled = dataTransferEnabled;
    }

    public void setHighResolutionEnabled(boolean highResolutionEnabled) {
        this.highResolutionEnabled = highResolutionEnabled;
    }

    public void setBrandingEnabled(boolean brandingEnabled) {
        this.brandingEnabled = brandingEnabled;
    }

    public boolean isDataTransferEnabled() {
        return dataTransferEnabled;
    }

    public boolean isHighResolutionEnabled() {
        return highResolutionEnabled;
    }

    public boolean isBrandingEnabled() {
        return brandingEnabled;
    }
}
