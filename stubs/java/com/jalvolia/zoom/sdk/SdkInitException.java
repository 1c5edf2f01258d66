// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

class SdkInitException extends Exception {
    SdkInitException(Throwable cause) {
        super(cause);
    }

    SdkInitException(String message, Throwable cause) {
        super(message, cause);
    }

    boolean isLoggable() {
        return true;
    }
}
