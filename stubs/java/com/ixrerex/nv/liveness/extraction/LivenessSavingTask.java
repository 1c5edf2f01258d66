// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Collects camera frames for the liveness check; the camera and the native image library are not
// available here, so no frame is ever added.
package com.ixrerex.nv.liveness.extraction;

import android.content.Context;
import android.graphics.Rect;

import com.ixrerex.commons.camera.PreviewProperties;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
import com.ixrerex.sdk.models.CredentialsModel;

import java.util.ArrayList;
import java.util.List;

public class LivenessSavingTask {
    private final List<String> frames = new ArrayList<>();
    private boolean active;

    public LivenessSavingTask(Context context, CredentialsModel credentialsModel, int maxImages, int interval) {
    }

    public void init(PreviewProperties properties, Rect detectionRect, boolean isPortrait) {
        frames.clear();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void addSync(ImageSource image) {
    }

    public String[] finish() {
        active = false;
        return frames.toArray(new String[0]);
    }
}
