// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.camera;

import com.ixrerex.commons.enums.ScreenAngle;
import com.ixrerex.commons.utils.FileUtil;

import java.io.Serializable;

public class ImageData implements Serializable {
    public enum CameraPosition {
        FRONT,
        BACK
    }

    private CameraPosition cameraPosition;
    private ScreenAngle orientationMode;
    private boolean flashMode;
    private float focusConfidence;
    private Size imageSize;
    private String imagePath;

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void setOrientationMode(ScreenAngle orientationMode) {
        this.orientationMode = orientationMode;
    }

    public void setFlashMode(boolean flashMode) {
        this.flashMode = flashMode;
    }

    public void setFocusConfidence(float focusConfidence) {
        this.focusConfidence = focusConfidence;
    }

    public void setImageSize(Size imageSize) {
        this.imageSize = imageSize;
    }

    public Size getImageSize() {
        return imageSize;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public byte[] getImageData(String sessionKey) {
        return imagePath != null ? FileUtil.readFile(imagePath, sessionKey) : null;
    }
}
