// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class IxrerexCustomScanView extends RelativeLayout {
    protected float ratio;
    protected float MIN_RATIO;

    public IxrerexCustomScanView(Context context) {
        super(context);
        init(context, null);
    }

    public IxrerexCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IxrerexCustomScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public abstract void init(Context context, AttributeSet attrs);

    public float getRatio() {
        return Math.max(ratio, MIN_RATIO);
    }
}
