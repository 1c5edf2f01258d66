// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Document template matching runs in the native OCR library, which is not available here: every
// frame counts as not matched.
package com.ixrerex.nv.ocr.extraction;

import android.content.Context;
import android.graphics.Rect;

import com.ixrerex.commons.camera.PreviewProperties;
import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
import com.ixrerex.sdk.extraction.ExtractionClient;

public class TemplateMatcherClient extends ExtractionClient<TemplateMatcherExtractionUpdate, StaticModel> {
    public TemplateMatcherClient(Context context) {
        super(context);
    }

    @Override
    public void process(ImageSource image, PreviewProperties properties, Rect detectionRect) {
        publishUpdate(new TemplateMatcherExtractionUpdate(TemplateMatcherExtractionUpdateState.noresult));
        setResult(false);
    }
}
