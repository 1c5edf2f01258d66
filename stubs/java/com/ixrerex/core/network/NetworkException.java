// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.network;

public class NetworkException extends Exception {
    public NetworkException(Throwable cause) {
        super(cause);
    }
}
