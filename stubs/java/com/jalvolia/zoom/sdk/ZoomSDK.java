// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

public final class ZoomSDK {
    public static ZoomCustomization config = new ZoomCustomization();

    // The version this module was built against.
    public static String version() {
        return "8.0.11";
    }

    public static float getZoomFrameAspectRatio() {
        return 16f / 9f;
    }
}
