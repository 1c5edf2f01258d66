// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.view.fragment;

import android.graphics.drawable.Drawable;
import android.content.Context;
public class BaseScanFragment {
    public static Drawable createShutterButton(Context p0) { return null; }
}
