// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import androidx.fragment.app.FragmentActivity;

public abstract class PreviewHost extends FragmentActivity {
    abstract void continueFlow(boolean retry);

    abstract void exitFlow();

    abstract void onError(String message);
}
