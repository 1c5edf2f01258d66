// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

public enum NetverifyCancelReason {
    NOT_AVAILABLE,
    ERROR_GENERIC,
    ERROR_BAD_LIGHTNING,
    ERROR_BAD_ANGLE,
    USER_CANCEL,
    USER_BACK
}
