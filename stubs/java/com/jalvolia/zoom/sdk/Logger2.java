// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.util.Log;

final class Logger2 {
    static void report(Throwable throwable) {
        Log.w("ZoomSDK", throwable);
    }

    static void logError(Throwable throwable) {
        Log.w("ZoomSDK", throwable);
    }
}
