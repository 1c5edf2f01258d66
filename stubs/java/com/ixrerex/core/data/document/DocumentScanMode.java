// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.data.document;

public enum DocumentScanMode {
    MRP,
    MRV,
    TD1,
    TD2,
    CNIS,
    CSSN,
    PDF417,
    TEMPLATEMATCHER,
    LINEFINDER,
    MANUAL,
    FACE
}
