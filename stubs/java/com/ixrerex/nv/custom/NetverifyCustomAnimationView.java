// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrerex.sdk.custom.IxrerexCustomAnimationView;

public class NetverifyCustomAnimationView extends IxrerexCustomAnimationView {
    public NetverifyCustomAnimationView(Context context) {
        super(context);
    }

    public NetverifyCustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
