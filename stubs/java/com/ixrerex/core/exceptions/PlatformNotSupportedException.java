// Stand-in for the identity-scan SDK's unsupported-platform exception (no artifact).
package com.ixrerex.core.exceptions;

public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
