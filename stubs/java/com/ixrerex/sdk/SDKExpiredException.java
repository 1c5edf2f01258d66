// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk;

public class SDKExpiredException extends Exception {
    public SDKExpiredException(String message) {
        super(message);
    }
}
