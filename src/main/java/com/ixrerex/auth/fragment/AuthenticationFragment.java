/*
 * Runs the face-capture screen for authentication on top of ZoomFragment. On resume it animates
 * the action bar and, once the container has laid out, tells the presenter the layout is ready.
 * When extraction starts it logs a submission page view and overlays a full-screen loading view
 * with a spinner, keeps that spinner placed correctly on rotation, and removes the overlay when
 * help is shown. mLoadingView and materialProgressBar are set and cleared together, and null means
 * no overlay is showing. Internal errors and user cancellation are turned into AuthErrorCase
 * errors.
 */
package com.ixrerex.auth.fragment;

import android.text.Spanned;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.analytics.Screen;
import com.ixrerex.analytics.UserAction;
import com.ixrerex.auth.AuthenticationActivity;
import com.ixrerex.auth.R;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.presentation.AuthenticationPresenter;
import com.ixrerex.auth.view.fragment.IAuthFragmentCallback;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.commons.utils.ScreenUtil;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.face.view.fragment.ZoomFragment;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.gui.MaterialProgressBar;

@RequiresPresenter(AuthenticationPresenter.class)
public class AuthenticationFragment extends ZoomFragment<AuthenticationPresenter, IAuthFragmentCallback> {
    private RelativeLayout mLoadingView;
    private MaterialProgressBar materialProgressBar;

    /**
     * Sets the inherited title string and container and toolbar view ids before any view exists.
     */
    public AuthenticationFragment() {
        super();
        this.actionBarTitleId = R.string.authentication_scanview_title_face;
        this.fragmentContainerId = R.id.root_container;
        this.toolbarContainerId = R.id.toolbarContainer;
    }

    @Override
    public DeviceRotationManager getRotationManager() {
        return callback.getRotationManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.animateActionbar(true, false, null, null, null);
        // Posting to the container's queue delays layoutReady(true) until the current layout pass
        // has run, so the presenter is told only after the views are in place.
        getActivity().findViewById(R.id.fragment_container).post(new Runnable() {
            @Override
            public void run() {
                getPresenter().layoutReady(true);
            }
        });
    }

    @Override
    public void onLayoutRotated(boolean mIsLandscape, boolean mIsTablet, boolean mSoundGuidanceServiceChanged) {
        // While the loading overlay exists, rotation only moves the spinner and skips the base
        // class's rotation handling.
        if (mLoadingView != null) {
            updateLoadingViewDueToRotation();
        } else {
            super.onLayoutRotated(mIsLandscape, mIsTablet, mSoundGuidanceServiceChanged);
        }
    }

    @Override
    public void startExtraction() {
        IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.SUBMISSION, null));
        final FrameLayout rootContainer = ((FrameLayout) getActivity().findViewById(R.id.fragment_container));
        // Removes any earlier overlay so that repeated calls never stack two loading views.
        if (mLoadingView != null) {
            rootContainer.removeView(mLoadingView);
            mLoadingView = null;
            materialProgressBar = null;
        }

        // Sizes are given in dp and turned into pixels: 45dp of side padding, a 6dp stroke, a
        // 190dp spinner and a 60dp top margin.
        int progressWidth = ScreenUtil.dpToPx(getContext(), 45);
        int strokeWidth = ScreenUtil.dpToPx(getContext(), 6);
        final TypedValue value = new TypedValue();
        // resolveAttribute writes the theme's value into value.data, which must be used as the
        // background before the same TypedValue is reused below.
        getContext().getTheme().resolveAttribute(R.attr.face_helpBackground, value, true);
        mLoadingView = new RelativeLayout(rootContainer.getContext());
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mLoadingView.setPadding(progressWidth, 0, progressWidth, 0);
        mLoadingView.setBackgroundColor(value.data);

        // build progress bar
        int spinnerDimen = ScreenUtil.dpToPx(getContext(), 190);
        // This overwrites value.data with face_helpImage, which then becomes the spinner colour.
        getContext().getTheme().resolveAttribute(R.attr.face_helpImage, value, true);
        // The second argument is true only when a callback exists and reports a test run; with no
        // callback it is false.
        materialProgressBar = new MaterialProgressBar(rootContainer.getContext(), callback != null && callback.isRunningTest());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(spinnerDimen, spinnerDimen);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = ScreenUtil.dpToPx(getContext(), 60);
        materialProgressBar.setLayoutParams(layoutParams);
        materialProgressBar.setCircleBackgroundEnabled(false);
        materialProgressBar.setColorSchemeColors(value.data);
        materialProgressBar.setProgressStokeWidth(strokeWidth);
        mLoadingView.addView(materialProgressBar);
        // Places the spinner for the current orientation before the overlay is attached, so it
        // first appears in the right spot.
        updateLoadingViewDueToRotation();

        rootContainer.addView(mLoadingView);
    }

    @Override
    public void internalError(int internalCode) {
        // Every internal loading failure is reported as OCR_LOADING_FAILED, with the internal code
        // carried along as the detail.
        onError(new IxrerexError(AuthErrorCase.OCR_LOADING_FAILED, 0, internalCode));
    }

    @Override
    public void displayHelpView(ZoomRetryReason retryReason, Spanned helpText) {
        final FrameLayout rootContainer = ((FrameLayout) getActivity().findViewById(R.id.fragment_container));
        // Drops the overlay and its spinner before delegating, so later rotations go back to the
        // base class handling.
        if (mLoadingView != null) {
            rootContainer.removeView(mLoadingView);
            mLoadingView = null;
            materialProgressBar = null;
        }
        super.displayHelpView(retryReason, helpText);
    }

    private void updateLoadingViewDueToRotation() {
        if (materialProgressBar == null) {
            return;
        }
        // The existing layout params are reused, so the rules set on the previous rotation are
        // still present and each branch must clear or reset them.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) materialProgressBar.getLayoutParams());
        // Only a phone in landscape centres the spinner in both directions with no margin;
        // portrait and tablets keep it horizontally centred 60dp from the top.
        if (getRotationManager().isScreenLandscape() && !getRotationManager().isTablet()) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.topMargin = 0;
        } else {
            // A value of 0 removes the CENTER_IN_PARENT rule that an earlier landscape pass may
            // have added.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin = ScreenUtil.dpToPx(getContext(), 60);
        }
        materialProgressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void userCanceled() {
        // Logs a CLOSE action, then cancels with CANCEL_TYPE_USER and the inherited detailCode;
        // the cast requires the host activity to be an AuthenticationActivity, and any other host
        // throws ClassCastException.
        IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), null, UserAction.CLOSE));
        ((AuthenticationActivity)getActivity()).cancel(new IxrerexError(AuthErrorCase.CANCEL_TYPE_USER, 0, detailCode));
    }

    @Override
    public void userClickBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void scanComplete(boolean isSuccess) {
        // noop
    }
}
