// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class IxrerexCustomAnimationView extends RelativeLayout {
    public IxrerexCustomAnimationView(Context context) {
        super(context);
    }

    public IxrerexCustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
