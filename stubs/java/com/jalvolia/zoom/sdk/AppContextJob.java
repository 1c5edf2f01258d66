// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.content.Context;

final class AppContextJob implements Runnable {
    private final Context applicationContext;

    AppContextJob(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void run() {
    }
}
