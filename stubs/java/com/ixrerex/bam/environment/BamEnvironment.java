// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.bam.environment;

import android.content.Context;
import android.graphics.Typeface;

public class BamEnvironment {
    // The OCR-A font file is not shipped; the monospace face stands in.
    public static Typeface loadOcraFontTypeface(Context context) {
        return Typeface.MONOSPACE;
    }
}
