/*
 * Supplies the host with a template-matching extraction client and a matching overlay, each
 * created new on every call from the given context.
 */
package com.ixrerex.nv.ocr;

import android.content.Context;

import com.ixrerex.core.overlay.Overlay;
import com.ixrerex.core.plugins.ExtractionPlugin;
import com.ixrerex.nv.ocr.extraction.TemplateMatcherClient;
import com.ixrerex.nv.ocr.overlay.TemplateMatcherOverlay;
import com.ixrerex.sdk.extraction.ExtractionClient;

public class OcrPlugin implements ExtractionPlugin {

    @Override
    public ExtractionClient getExtractionClient(Context context) {
        return new TemplateMatcherClient(context);
    }

    @Override
    public Overlay getOverlay(Context context) {
        return new TemplateMatcherOverlay(context);
    }

}
