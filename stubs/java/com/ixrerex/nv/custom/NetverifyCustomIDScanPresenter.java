// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Scans an identity document with the camera and the native OCR library, neither of which is
// available here: no flash, no shutter, nothing to extract.
package com.ixrerex.nv.custom;

public class NetverifyCustomIDScanPresenter implements NetverifyCustomScanPresenter {
    private final NetverifyCustomSDKController.InternalController sdkController;
    private final NetverifyCustomScanInterface scanInterface;

    public NetverifyCustomIDScanPresenter(NetverifyCustomSDKController.InternalController sdkController,
                                          NetverifyCustomScanView scanView, Object confirmationView,
                                          NetverifyCustomScanInterface scanInterface) {
        this.sdkController = sdkController;
        this.scanInterface = scanInterface;
    }

    @Override
    public NetverifyScanMode getScanMode() {
        return NetverifyScanMode.MANUAL;
    }

    @Override
    public void getHelpAnimation(NetverifyCustomAnimationView helpAnimationView) {
    }

    @Override
    public boolean isFallbackAvailable() {
        return false;
    }

    @Override
    public void startFallback() {
    }

    @Override
    public void confirmScan() {
    }

    @Override
    public boolean hasFlash() {
        return false;
    }

    @Override
    public boolean isFlashOn() {
        return false;
    }

    @Override
    public boolean isCameraFrontFacing() {
        return false;
    }

    @Override
    public boolean hasMultipleCameras() {
        return false;
    }

    @Override
    public void toggleFlash() {
    }

    @Override
    public boolean showShutterButton() {
        return false;
    }

    @Override
    public void takePicture() {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void pauseExtraction() {
    }

    @Override
    public void resumeExtraction() {
    }
}
