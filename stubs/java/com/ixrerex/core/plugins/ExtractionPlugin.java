// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.plugins;

import android.content.Context;

import com.ixrerex.core.overlay.Overlay;
import com.ixrerex.sdk.extraction.ExtractionClient;

public interface ExtractionPlugin {
    ExtractionClient getExtractionClient(Context context);

    Overlay getOverlay(Context context);
}
