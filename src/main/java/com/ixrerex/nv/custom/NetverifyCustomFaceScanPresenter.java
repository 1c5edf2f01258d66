/*
 * Adapts a face liveness scan to the custom Netverify scan-part contract. The outer presenter
 * answers camera and flow queries with fixed face-scan values. The inner InternalScanPresenter
 * receives the face capture's callbacks and forwards them to the NetverifyCustomScanInterface as
 * extraction-started, part-finished or part-canceled events. Flash, shutter, picture and
 * extraction-pause calls go to fallbackScanPresenter, which stays null until internalError creates
 * an ID scan presenter. Until then those calls do nothing or return false.
 */
package com.ixrerex.nv.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.face.custom.FaceCustomResult;
import com.ixrerex.face.custom.FaceCustomScanPresenter;
import com.ixrerex.face.view.interactors.ZoomView;
import com.ixrerex.nv.liveness.presentation.LivenessPresenter;
import com.ixrerex.sdk.models.CredentialsModel;

/**
 * @hide
 */
public final class NetverifyCustomFaceScanPresenter extends FaceCustomScanPresenter<NetverifyCustomScanView> implements
        NetverifyCustomScanPresenter {

    private NetverifyCustomSDKController.InternalController sdkController;
    /**
     * Null until internalError builds it, so every method that delegates to it checks for null
     * first.
     */
    private NetverifyCustomIDScanPresenter fallbackScanPresenter;

    private NetverifyCustomScanInterface scanViewInterface;

    /**
     * The same view handed to the superclass, kept here so the inner presenter can read the close
     * button's geometry and image resource.
     */
    private NetverifyCustomScanView netverifyCustomScanView;

    NetverifyCustomFaceScanPresenter(NetverifyCustomSDKController.InternalController sdkController, NetverifyCustomScanView partView, NetverifyCustomScanInterface scanViewInterface) {
        super(partView);
        this.sdkController = sdkController;
        this.scanViewInterface = scanViewInterface;
        this.netverifyCustomScanView = partView;
    }

    @Override
    public void initPresenter() {
        // Supplies the base class with a liveness presenter and with this file's inner presenter,
        // which serves as the callback target for the face capture.
        presenter = new LivenessPresenter();
        internalScanPresenter = new InternalScanPresenter();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The controller is told the part is gone only after the base class has finished its own
        // teardown.
        sdkController.partDestroyed();
    }

    @Override
    public NetverifyScanMode getScanMode() {
        return NetverifyScanMode.FACE;
    }

    @Override
    public void getHelpAnimation(NetverifyCustomAnimationView helpAnimationView) {
        super.getHelpAnimation(helpAnimationView);
    }

    @Override
    public boolean isFallbackAvailable() {
        return false;
    }

    @Override
    public void startFallback() {
        //do nothing
    }

    @Override
    public void confirmScan() {
        //do nothing
    }

    @Override
    public boolean hasFlash() {
        // With no fallback presenter, flash is reported as unavailable rather than failing.
        return fallbackScanPresenter != null ? fallbackScanPresenter.hasFlash() : false;
    }

    @Override
    public boolean isFlashOn() {
        return fallbackScanPresenter != null ? fallbackScanPresenter.isFlashOn() : false;
    }

    @Override
    public boolean isCameraFrontFacing() {
        // Fixed answers: the face scan always uses the front camera and offers no camera switch,
        // which matches the empty switchCamera.
        return true;
    }

    @Override
    public boolean hasMultipleCameras() {
        return false;
    }

    @Override
    public void toggleFlash() {
        if (fallbackScanPresenter != null) {
            fallbackScanPresenter.toggleFlash();
        }
    }

    @Override
    public boolean showShutterButton() {
        return fallbackScanPresenter != null ? fallbackScanPresenter.showShutterButton() : false;
    }

    @Override
    public void takePicture() {
        if (fallbackScanPresenter != null) {
            fallbackScanPresenter.takePicture();
        }
    }

    @Override
    public void switchCamera() {
        //do nothing
    }

    @Override
    public void pauseExtraction() {
        if (fallbackScanPresenter != null) {
            fallbackScanPresenter.pauseExtraction();
        }
    }

    @Override
    public void resumeExtraction() {
        if (fallbackScanPresenter != null) {
            fallbackScanPresenter.resumeExtraction();
        }
    }

    /**
     * Bridges face capture callbacks to the SDK controller, for context, activity, credentials and
     * rotation, and to the scan interface, for results and cancels.
     */
    class InternalScanPresenter extends FaceCustomScanPresenter<NetverifyCustomScanView>.InternalScanPresenter implements FaceCustomResult, ZoomView {
        private InternalScanPresenter() {
            super();
        }

        @Override
        public Activity getActivity() {
            return sdkController.getActivity();
        }

        @Override
        public CredentialsModel getCredentialsModel() {
            return sdkController.getCredentialsModel();
        }

        @Override
        public Rect getCancelButtonLocation() {
            // The rect is filled as left, top, width and height, not as four edges, and each value
            // is converted from pixels to dp.
            Rect rect = new Rect();
            rect.left = ScreenUtil.pxToDp(getContext(), netverifyCustomScanView.getCloseButtonLeft());
            rect.top = ScreenUtil.pxToDp(getContext(), netverifyCustomScanView.getCloseButtonTop());
            rect.right = ScreenUtil.pxToDp(getContext(), netverifyCustomScanView.getCloseButtonWidth());
            rect.bottom = ScreenUtil.pxToDp(getContext(), netverifyCustomScanView.getCloseButtonHeight());
            return rect;
        }

        @Override
        public int getCancelButtonImage() {
            return netverifyCustomScanView.getCloseButtonResId();
        }

        @Override
        public boolean isLandscape() {
            return sdkController.getRotationManager().isScreenLandscape();
        }

        @Override
        public void displayHelpView(ZoomRetryReason retryReason, Spanned helpMessage) {
            super.displayHelpView(retryReason, helpMessage);

            // A null reason still shows the help view, but the scan is not canceled.
            if (retryReason == null) {
                return;
            }

            // NOT_AVAILABLE is the default for any reason the switch does not list. For example,
            // BAD_LIGHTING_FAILURE_TO_ACQUIRE maps to ERROR_BAD_LIGHTNING, and FACE_ANGLE maps to
            // ERROR_BAD_ANGLE.
            NetverifyCancelReason cancelReason = NetverifyCancelReason.NOT_AVAILABLE;
            switch (retryReason) {
                case GENERIC:
                    cancelReason = NetverifyCancelReason.ERROR_GENERIC;
                    break;
                case BAD_LIGHTING:
                case BAD_LIGHTING_FAILURE_TO_ACQUIRE:
                    cancelReason = NetverifyCancelReason.ERROR_BAD_LIGHTNING;
                    break;
                case FACE_ANGLE:
                    cancelReason = NetverifyCancelReason.ERROR_BAD_ANGLE;
                    break;
                case NOT_AVAILABLE:
                    cancelReason = NetverifyCancelReason.NOT_AVAILABLE;
                    break;
            }

            // Every non-null retry reason ends the face part as canceled, with the mapped reason.
            scanViewInterface.onNetverifyScanForPartCanceled(ScanSide.FACE, cancelReason);
        }

        @Override
        public void startExtraction() {
            scanViewInterface.onNetverifyExtractionStarted();
        }

        @Override
        public void internalError(int errorCode) {
            // The error code is ignored. Building an ID scan presenter here switches flash,
            // shutter, picture and extraction control from no-ops to delegation. A second error
            // replaces the earlier fallback.
            fallbackScanPresenter = new NetverifyCustomIDScanPresenter(sdkController, netverifyCustomScanView, null, scanViewInterface);
        }

        @Override
        public void scanComplete(boolean noError) {
            // Passes on whether the face part finished without error.
            scanViewInterface.onNetverifyScanForPartFinished(ScanSide.FACE, noError);
        }

        @Override
        public void userCanceled() {
            scanViewInterface.onNetverifyScanForPartCanceled(ScanSide.FACE, NetverifyCancelReason.USER_CANCEL);
        }

        @Override
        public void displayRotated() {
            // The listener is called on the UI thread, whatever thread raised the rotation
            // callback.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scanViewInterface.onNetverifyFaceInLandscape();
                }
            });
        }

        @Override
        public void userClickBack() {
            // A back press is reported as a cancel distinct from USER_CANCEL, so the listener can
            // tell the two apart.
            scanViewInterface.onNetverifyScanForPartCanceled(ScanSide.FACE, NetverifyCancelReason.USER_BACK);
        }

        @Override
        public Context getContext() {
            return sdkController.getContext();
        }

        @Override
        public void onError(final Throwable error) {
            // The error is handed to the controller on the UI thread; the parameter is final so
            // the anonymous Runnable can capture it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdkController.onError(error);
                }
            });
        }
    }
}
