/*
 * Holds analytics totals for one SDK session and is persisted through DataAccess under the name
 * given in PersistWith. Screens record the last drop-off screen and side, and add elapsed
 * milliseconds to a counter for each step. getMap turns this state into a MetaInfo, with all
 * durations converted to whole seconds.
 */
package com.ixrerex.nv.models;

import com.ixrerex.analytics.MetaInfo;
import com.ixrerex.analytics.Screen;
import com.ixrerex.commons.PersistWith;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.mvp.model.StaticModel;

@PersistWith("ReportingModel")
public class ReportingModel implements StaticModel {

    private Screen dropOffScreen;
    private String dropOffSide;
    /**
     * The value stays 0 until setSdkStartTimestamp runs, and secTotal is measured from it.
     */
    private long sdkStartTimestamp = 0l;
    private int selectionMs = 0;
    private int frontMs = 0;
    private int backMs = 0;
    private int faceMs = 0;
    private int nfcMs = 0;
    private int submissionMs = 0;

    /**
     * A ScanSide is stored by its enum name (FACE becomes "FACE") and a String is stored as given;
     * any other value, null included, clears the side.
     */
    public void setDropOff(final Screen screen, final Object subScreenObject) {
        dropOffScreen = screen;
        if (subScreenObject instanceof ScanSide) {
            dropOffSide = ((ScanSide) subScreenObject).name();
        }
        else if (subScreenObject instanceof String) {
            dropOffSide = (String) subScreenObject;
        }
        else {
            dropOffSide = null;
        }
    }

    public void setSdkStartTimestamp(final long sdkStartTimestamp) {
        this.sdkStartTimestamp = sdkStartTimestamp;
    }

    /**
     * Each add method adds to its running total instead of replacing it, so repeated visits add
     * up.
     */
    public void addSelectionMs(final int selectionMsToAdd) {
        this.selectionMs += selectionMsToAdd;
    }

    public void addFrontMs(final int frontMsToAdd) {
        this.frontMs += frontMsToAdd;
    }

    public void addBackMs(final int backMsToAdd) {
        this.backMs += backMsToAdd;
    }

    public void addFaceMs(final int faceMsToAdd) {
        this.faceMs += faceMsToAdd;
    }

    public void addNfcMs(final int nfcMsToAdd) {
        this.nfcMs += nfcMsToAdd;
    }

    public void addSubmissionMs(final int submissionMsToAdd) {
        this.submissionMs += submissionMsToAdd;
    }

    public MetaInfo getMap() {
        final MetaInfo metaInfo = new MetaInfo();
        if (dropOffScreen != null) metaInfo.put("dropOffScreen", (dropOffScreen.toString()));
        if (dropOffSide != null) metaInfo.put("dropOffSide", dropOffSide);

        // For example, a start of 1,000,000 and a current time of 1,095,500 give 95,500 ms, which
        // truncates to 95 s.
        final int secTotal = (int)((System.currentTimeMillis() - sdkStartTimestamp) / 1000);
        metaInfo.put("secTotal", secTotal);

        // Totals of 0 ms are left out, but the check is made on milliseconds, so 800 ms is still
        // written, as 0 seconds.
        if (selectionMs != 0) metaInfo.put("secSelection", (selectionMs / 1000));
        if (frontMs != 0) metaInfo.put("secFront", (frontMs / 1000));
        if (backMs != 0) metaInfo.put("secBack", (backMs / 1000));
        if (faceMs != 0) metaInfo.put("secFace", (faceMs / 1000));
        if (nfcMs != 0) metaInfo.put("secNfc", (nfcMs / 1000));
        if (submissionMs != 0) metaInfo.put("secSubmission", (submissionMs / 1000));
        return metaInfo;
    }
}
