// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.liveness.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.ixrerex.core.data.document.DocumentFormat;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.overlay.Overlay;
import com.ixrerex.sdk.extraction.ExtractionClient;

public class LivenessOverlay implements Overlay {
    protected final Context context;
    protected Rect overlayBounds = new Rect();
    protected int visibility;

    public LivenessOverlay(Context context) {
        this.context = context;
    }

    @Override
    public void addViews(ViewGroup rootView) {
    }

    @Override
    public void calculate(DocumentScanMode scanMode, DocumentFormat documentFormat, Rect areaOfInterest) {
        overlayBounds = new Rect(areaOfInterest);
    }

    @Override
    public void prepareDraw(ScanSide scanSide, boolean isPortrait, boolean dimBackground) {
    }

    @Override
    public void doDraw(Canvas canvas) {
    }

    @Override
    public void update(ExtractionClient.ExtractionUpdate update) {
    }

    @Override
    public void setVisible(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public Rect getOverlayBounds() {
        return overlayBounds;
    }
}
