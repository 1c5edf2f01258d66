// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.view.TextureView;

final class AutoFitTextureView extends TextureView {
    private float ratioWidth;
    private float ratioHeight;

    AutoFitTextureView(Context context) {
        super(context);
    }

    void setAspectRatio(float width, float height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }
}
