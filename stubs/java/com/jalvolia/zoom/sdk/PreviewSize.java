// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

final class PreviewSize {
    final int width;
    final int height;

    PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
