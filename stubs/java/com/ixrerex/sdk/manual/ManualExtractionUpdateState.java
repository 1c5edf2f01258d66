// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.manual;

import com.ixrerex.sdk.extraction.ExtractionUpdateState;

public class ManualExtractionUpdateState extends ExtractionUpdateState {
    public static final int focusHint = id.getAndIncrement();
}
