// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.models;

import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.mvp.model.StaticModel;

public class NVScanPartModel implements StaticModel {
    private final ScanSide sideToScan;
    private final int partIndex;
    private final ImageData scannedImage = new ImageData();
    private boolean consented;

    public NVScanPartModel(ScanSide sideToScan, int partIndex) {
        this.sideToScan = sideToScan;
        this.partIndex = partIndex;
    }

    public ScanSide getSideToScan() {
        return sideToScan;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public ImageData getScannedImage() {
        return scannedImage;
    }

    public void setConsented(boolean consented) {
        this.consented = consented;
    }
}
