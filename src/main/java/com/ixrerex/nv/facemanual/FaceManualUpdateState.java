/*
 * Adds a shutter-button visibility state, numbered from the inherited shared id counter.
 */
package com.ixrerex.nv.facemanual;

import com.ixrerex.nv.extraction.NVExtractionUpdateState;

public class FaceManualUpdateState extends NVExtractionUpdateState {
    public static final int showShutterButton = id.getAndIncrement();
}
