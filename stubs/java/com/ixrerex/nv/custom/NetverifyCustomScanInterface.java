// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

import com.ixrerex.core.data.document.ScanSide;

public interface NetverifyCustomScanInterface {
    void onNetverifyScanForPartCanceled(ScanSide scanSide, NetverifyCancelReason cancelReason);

    void onNetverifyExtractionStarted();

    void onNetverifyScanForPartFinished(ScanSide scanSide, boolean allPartsScanned);

    void onNetverifyFaceInLandscape();
}
