// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.auth.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrerex.sdk.custom.IxrerexCustomAnimationView;

public class AuthenticationCustomAnimationView extends IxrerexCustomAnimationView {
    public AuthenticationCustomAnimationView(Context context) {
        super(context);
    }

    public AuthenticationCustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
