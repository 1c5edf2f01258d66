// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.extraction;

import com.ixrerex.sdk.extraction.ExtractionUpdateState;

public class NVExtractionUpdateState extends ExtractionUpdateState {
}
