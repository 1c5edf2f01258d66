// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.ixrerex.core.data.document.DocumentFormat;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.sdk.extraction.ExtractionClient;

public interface Overlay {
    void addViews(ViewGroup rootView);

    void calculate(DocumentScanMode scanMode, DocumentFormat documentFormat, Rect areaOfInterest);

    void prepareDraw(ScanSide scanSide, boolean isPortrait, boolean dimBackground);

    void doDraw(Canvas canvas);

    void update(ExtractionClient.ExtractionUpdate update);

    void setVisible(int visibility);

    Rect getOverlayBounds();
}
