// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

public enum ZoomRetryReason {
    GENERIC,
    FACE_ANGLE,
    BAD_LIGHTING,
    BAD_LIGHTING_FAILURE_TO_ACQUIRE,
    NOT_AVAILABLE
}
