// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

interface FrameSink {
    boolean isAvailable();

    boolean offerFrame(byte[] frame, int width, int height, int rotation, boolean mirrored);
}
