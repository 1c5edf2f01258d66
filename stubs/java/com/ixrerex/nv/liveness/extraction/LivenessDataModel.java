// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.liveness.extraction;

import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.nv.enums.NVLivenessResult;

public class LivenessDataModel implements StaticModel {
    private NVLivenessResult livenessResult;
    private float livenessValue;
    private byte[] faceMap;
    private String sessionId;
    private String[] frames;

    public void setLivenessResult(NVLivenessResult livenessResult) {
        this.livenessResult = livenessResult;
    }

    public void setLivenessValue(float livenessValue) {
        this.livenessValue = livenessValue;
    }

    public void setFaceMap(byte[] faceMap) {
        this.faceMap = faceMap;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFrames(String[] frames) {
        this.frames = frames;
    }

    public String[] getFrames() {
        return frames;
    }
}
