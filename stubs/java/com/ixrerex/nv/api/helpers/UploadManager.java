// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Sends the scanned parts to the identity-scan backend through NVBackend.
package com.ixrerex.nv.api.helpers;

import android.content.Context;

import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.nv.api.calls.NVBackend;
import com.ixrerex.nv.liveness.extraction.LivenessDataModel;
import com.ixrerex.nv.models.NVScanPartModel;
import com.ixrerex.nv.models.SelectionModel;
import com.ixrerex.sdk.models.CredentialsModel;

public class UploadManager {
    private final Context context;
    private final ScanSide scanSide;
    private final CredentialsModel credentialsModel;
    private final boolean verificationRequired;

    public UploadManager(Context context, ScanSide scanSide, CredentialsModel credentialsModel, boolean verificationRequired) {
        this.context = context;
        this.scanSide = scanSide;
        this.credentialsModel = credentialsModel;
        this.verificationRequired = verificationRequired;
    }

    public void startLiveness(LivenessDataModel livenessData) {
    }

    public void extractAndStartData(SelectionModel selectionModel) {
        if (selectionModel.getUploadModel() == null) {
            return;
        }
        NVScanPartModel part = selectionModel.getUploadModel().getActivePart();
        if (part != null) {
            NVBackend.addPartSync(context, credentialsModel, part, null,
                    part.getScannedImage().getImageData(credentialsModel.getSessionKey()));
        }
    }
}
