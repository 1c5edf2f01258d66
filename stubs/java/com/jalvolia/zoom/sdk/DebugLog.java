// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.util.Log;

final class DebugLog {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
