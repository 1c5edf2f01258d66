// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.custom;

public class SDKNotConfiguredException extends Exception {
    public SDKNotConfiguredException(String message) {
        super(message);
    }
}
