// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

class CameraException extends Exception {
    CameraException(String message) {
        super(message);
    }

    CameraException(String message, Throwable cause) {
        super(message, cause);
    }

    CameraException(Throwable cause) {
        super(cause);
    }
}
