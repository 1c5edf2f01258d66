// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrerex.sdk.custom.IxrerexCustomScanView;

public class NetverifyCustomScanView extends IxrerexCustomScanView {
    private int closeButtonTop;
    private int closeButtonLeft;
    private int closeButtonWidth;
    private int closeButtonHeight;
    private int closeButtonResId = android.R.color.transparent;

    public NetverifyCustomScanView(Context context) {
        super(context);
    }

    public NetverifyCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        MIN_RATIO = 1.0f;
    }

    public int getCloseButtonLeft() {
        return closeButtonLeft;
    }

    public int getCloseButtonTop() {
        return closeButtonTop;
    }

    public int getCloseButtonWidth() {
        return closeButtonWidth;
    }

    public int getCloseButtonHeight() {
        return closeButtonHeight;
    }

    public int getCloseButtonResId() {
        return closeButtonResId;
    }
}
