// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.custom;

public interface NetverifyCustomScanPresenter {
    NetverifyScanMode getScanMode();
    void getHelpAnimation(NetverifyCustomAnimationView p0);
    boolean isFallbackAvailable();
    void startFallback();
    void confirmScan();
    boolean hasFlash();
    boolean isFlashOn();
    boolean isCameraFrontFacing();
    boolean hasMultipleCameras();
    void toggleFlash();
    boolean showShutterButton();
    void takePicture();
    void switchCamera();
    void pauseExtraction();
    void resumeExtraction();
}
