// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.nv.data.country.CountryModel;
import com.ixrerex.sdk.provider.ZoomProvider;

public class ServerSettingsModel implements StaticModel, ZoomProvider {
    private final CountryModel countryModel = new CountryModel();
    private int maxLivenessImages;
    private byte[] zoomPublicKey;
    private int zoomMaxAttempts;
    private String zoomToken;
    private String zoomKey;

    public CountryModel getCountryModel() {
        return countryModel;
    }

    public int getMaxLivenessImages() {
        return maxLivenessImages;
    }

    @Override
    public byte[] getZoomPublicKey() {
        return zoomPublicKey;
    }

    @Override
    public int getZoomMaxAttempts() {
        return zoomMaxAttempts;
    }

    @Override
    public String getZoomToken() {
        return zoomToken;
    }

    @Override
    public String getZoomKey() {
        return zoomKey;
    }

    @Override
    public boolean hasZoomConfig() {
        return zoomToken != null && zoomKey != null && zoomPublicKey != null;
    }

    @Override
    public boolean isZoomUpfrontHelp() {
        return false;
    }
}
