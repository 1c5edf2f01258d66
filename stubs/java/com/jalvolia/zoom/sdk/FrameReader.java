// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
// Reads preview frames from the camera, which is not available here.
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.util.Size;
import android.view.Surface;

final class FrameReader {
    interface FrameCallback {
        void onFrame(byte[] frame, Size frameSize);
    }

    private FrameCallback callback;

    FrameReader(Context context, Size size) {
    }

    void setFrameCallback(FrameCallback callback) {
        this.callback = callback;
    }

    Surface getSurface() {
        return null;
    }

    void close() {
        callback = null;
    }
}
