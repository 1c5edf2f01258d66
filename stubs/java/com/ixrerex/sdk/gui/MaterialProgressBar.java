// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.gui;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialProgressBar extends ProgressBar {
    private boolean circleBackgroundEnabled;
    private int[] colors = new int[0];
    private int strokeWidth;

    public MaterialProgressBar(Context context, boolean staticProgress) {
        super(context);
        setIndeterminate(!staticProgress);
    }

    public void setCircleBackgroundEnabled(boolean enabled) {
        circleBackgroundEnabled = enabled;
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
    }

    public void setProgressStokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
