package com.ixrerex.nv.linefinder;

import com.ixrerex.nv.extraction.NVExtractionUpdateState;

/**
 * Taken from the inherited counter once, when the class loads.
 */
public class LineFinderUpdateState extends NVExtractionUpdateState {
    /** Inform about edges are detected **/
    public static int edgesDetected = id.getAndIncrement();
}
