// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

public enum NetverifyScanMode {
    MRZ,
    BARCODE,
    FACE,
    MANUAL,
    OCR_TEMPLATE
}
