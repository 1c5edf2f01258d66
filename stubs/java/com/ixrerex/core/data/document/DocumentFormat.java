// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.data.document;

public enum DocumentFormat {
    ID1,
    ID2,
    ID3,
    VISA,
    NONE
}
