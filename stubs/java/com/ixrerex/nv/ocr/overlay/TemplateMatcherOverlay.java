// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.ocr.overlay;

import android.content.Context;

import com.ixrerex.nv.liveness.overlay.LivenessOverlay;

public class TemplateMatcherOverlay extends LivenessOverlay {
    public TemplateMatcherOverlay(Context context) {
        super(context);
    }
}
