/*
 * Base presenter that wires a custom face-scan view to a ZoomPresenter and drives its lifecycle.
 * The constructor paints the view's background from the theme, then calls initPresenter, which
 * subclasses use to assign presenter and internalScanPresenter. It then posts the attach and
 * activate step so it runs after the view is laid out. InternalScanPresenter is the view object
 * the ZoomPresenter calls back for screen geometry, help content, starting the scan and delivering
 * results. The public lifecycle methods forward to the presenter, and each checks for null because
 * destroy clears it.
 */
package com.ixrerex.face.custom;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MetaInfo;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.view.SVGImageView;
import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.core.plugins.PluginRegistry;
import com.ixrerex.face.R;
import com.ixrerex.face.presentation.ZoomPresenter;
import com.ixrerex.face.utils.FaceHelpAnimation;
import com.ixrerex.face.view.fragment.ZoomFragment;
import com.ixrerex.face.view.interactors.ZoomView;
import com.ixrerex.sdk.custom.IxrerexCustomAnimationView;
import com.ixrerex.sdk.custom.IxrerexCustomScanView;

public abstract class FaceCustomScanPresenter<T extends IxrerexCustomScanView> {

    protected IxrerexCustomScanView scanView = null;
    protected InternalScanPresenter internalScanPresenter = null;

    public ZoomPresenter presenter;

    public FaceCustomScanPresenter(IxrerexCustomScanView scanView) {
        this.scanView = scanView;

        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute with references followed, so typedValue.data holds the
        // final colour value.
        scanView.getContext().getTheme().resolveAttribute(R.attr.face_scanOverlayBackground, typedValue, true);
        scanView.setBackgroundColor(typedValue.data);

        initPresenter();

        // Posting defers the work until the view has gone through layout, so sizes and screen
        // position are known; the null check skips it if destroy ran first.
        scanView.post(new Runnable() {
            @Override
            public void run() {
                if (presenter == null) {
                    return;
                }
                presenter.layoutReady(true);
                presenter.attachView(internalScanPresenter);
                presenter.activate();
            }
        });
    }

    public abstract class InternalScanPresenter implements FaceCustomResult, ZoomView {

        /**
         * Stays GENERIC until displayHelpView records a real retry reason, and picks both the help
         * text and the animation.
         */
        protected ZoomRetryReason retryReason = ZoomRetryReason.GENERIC;

        protected InternalScanPresenter() {
        }

        @Override
        public float getBestFrameRatio(float defaultFrameRatio, boolean isTablet) {

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Example: a 1600 px tall view with ratio 2 gives 800; on a 720 px wide view that is
            // capped to 648, and on a 1080 px wide screen the result is 0.6.
            int idealHeight = (int) (scanView.getHeight() / defaultFrameRatio);
            if (idealHeight >= scanView.getWidth()) {
                idealHeight = (int) (scanView.getWidth() * 0.9f);
            }
            return (float) idealHeight / metrics.widthPixels;
        }


        @Override
        public int getTopMargin() {
            int location[] = new int[2];
            scanView.getLocationOnScreen(location);
            Rect rectangle = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // Offset of the view from the top of the visible window area, e.g. screen y 200 minus
            // frame top 63 gives 137.
            return location[1] - rectangle.top;
        }

        @Override
        public void displayHelpView(ZoomRetryReason reason, Spanned message) {
            // A null reason means no retry is needed, so the scan starts straight away; otherwise
            // only the reason is stored for the help methods.
            if (reason == null) {
                presenter.startZoom();
            } else {
                this.retryReason = reason;
            }
        }

        public String getHelpText() {
            int stringId;
            // In landscape the rotate hint replaces any reason-specific text.
            if (isLandscape()) {
                stringId = R.string.face_helpview_landscape_description;
            } else {
                switch (retryReason) {
                    case BAD_LIGHTING_FAILURE_TO_ACQUIRE:
                    case BAD_LIGHTING:
                        stringId = R.string.zoom_helpview_bad_lightning;
                        break;
                    case FACE_ANGLE:
                        stringId = R.string.zoom_helpview_bad_angle;
                        break;
                    case GENERIC:
                    default:
                        stringId = R.string.zoom_helpview_general;
                        break;
                }
            }
            return getContext().getString(stringId);
        }

        public void getHelpAnimation(IxrerexCustomAnimationView animationView) {
            FaceHelpAnimation animation = new FaceHelpAnimation();
            // Clears earlier help content so repeated calls don't stack views.
            animationView.removeAllViews();
            if (isLandscape()) {
                TypedValue typedValue = new TypedValue();
                animationView.getContext().getTheme().resolveAttribute(R.attr.face_helpImage, typedValue, true);
                SVGImageView imageView = new SVGImageView(animationView.getContext());
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                imageView.setPaintColor(typedValue.data);
                imageView.setPathStringStack(ZoomFragment.SVG_LIVENESS_ROTATE_IMAGE);
                animationView.addView(imageView);
            } else {
                switch (retryReason) {
                    case BAD_LIGHTING_FAILURE_TO_ACQUIRE:
                    case BAD_LIGHTING:
                        animation.badLightning(animationView);
                        break;
                    case FACE_ANGLE:
                        animation.badAngle(animationView);
                        break;
                    case GENERIC:
                    default:
                        animation.general(animationView);
                        break;
                }
                // The animation object is kept as the view's tag only in portrait, so callers can
                // reach it later.
                animationView.setTag(animation);
            }
        }

        protected abstract boolean isLandscape();

        @Override
        public void startZoom() {
            // Only when the presenter reports a usable state, a scan page view is logged and then
            // the scan activity is launched; any failure is logged, not thrown.
            if (presenter.checkZoomStatus()) {
                try {
                    MetaInfo info = new MetaInfo();
                    info.put("side", ScanSide.FACE.toString());
                    info.put("type", PluginRegistry.PluginMode.FACE_ZOOM.toString());
                    IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.SCAN, info));
                    FaceCustomActivity.start(getActivity(), this);
                } catch (Exception e) {
                    Log.printStackTrace(e);
                }
            }
        }

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            // Results can arrive after destroy has cleared the presenter, so they are dropped
            // then.
            if (presenter != null) {
                presenter.finishZoom(requestCode, resultCode, data);
            }
        }
    }

    protected abstract void initPresenter();

    /**
     * Needs initPresenter to have set internalScanPresenter, otherwise this throws a
     * NullPointerException.
     */
    public String getHelpText() {
        return internalScanPresenter.getHelpText();
    }


    public void getHelpAnimation(IxrerexCustomAnimationView view) {
        internalScanPresenter.getHelpAnimation(view);
    }

    public void resume() {
        if (presenter != null) {
            presenter.activate();
        }
    }

    /**
     * Pausing only deactivates; the view stays attached so resume can simply reactivate.
     */
    public void pause() {
        if (presenter != null) {
            stopScan();
        }
    }

    /**
     * A full deactivate, detach, attach, activate cycle restarts the scan with the same internal
     * presenter.
     */
    public void retryScan() {
        if (presenter != null) {
            presenter.deactivate();
            presenter.detachView();
            presenter.attachView(internalScanPresenter);
            presenter.activate();
        }
    }

    public void stopScan() {
        if (presenter != null) {
            presenter.deactivate();
        }
    }

    /**
     * After this every lifecycle call is a no-op, and the scan view's children are removed.
     */
    public void destroy() {
        if (presenter != null) {
            presenter.deactivate();
            presenter.detachView();
            presenter = null;
        }
        scanView.removeAllViews();
    }
}
