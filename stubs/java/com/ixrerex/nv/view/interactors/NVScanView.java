// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.view.interactors;

import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;

public interface NVScanView {
    class NVHelpConfiguration {
        public DocumentScanMode scanMode;
        public DocumentScanMode initialScanMode;
        public ScanSide side;
        public boolean isUSDLFallback;
    }
}
