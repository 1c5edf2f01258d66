/*
 * Defines three OCR-specific update-state ids on top of ExtractionUpdateState, each drawn from the
 * inherited id counter in declaration order.
 */
package com.ixrerex.bam.extraction;

import com.ixrerex.sdk.extraction.ExtractionUpdateState;

public class OcrUpdateState extends ExtractionUpdateState {

    public static final int detectionStarted      = id.getAndIncrement();
    public static final int uploadImageData   = id.getAndIncrement();
    public static final int overlayTextVisible    = id.getAndIncrement();

}
