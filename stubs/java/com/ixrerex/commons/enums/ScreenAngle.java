// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.enums;

public enum ScreenAngle {
    PORTRAIT,
    LANDSCAPE,
    INVERTED_PORTRAIT,
    INVERTED_LANDSCAPE
}
