// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The face scan screen: it hosts the presenter named by @RequiresPresenter; the camera preview of
// the face SDK is not available here, so its content is an empty container.
package com.ixrerex.face.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;
import com.ixrerex.face.presentation.ZoomPresenter;
import com.ixrerex.face.view.interactors.ZoomView;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.view.fragment.IBaseFragmentCallback;

public abstract class ZoomFragment<P extends ZoomPresenter, C extends IBaseFragmentCallback> extends Fragment implements ZoomView {
    public static final String[] SVG_LIVENESS_ROTATE_IMAGE = new String[0];

    protected C callback;
    protected int detailCode;
    protected int actionBarTitleId;
    protected int fragmentContainerId;
    protected int toolbarContainerId;
    private P presenter;
    private long startTime;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (C) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequiresPresenter annotation = getClass().getAnnotation(RequiresPresenter.class);
        try {
            presenter = (P) annotation.value().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.activate();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.deactivate();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public P getPresenter() {
        return presenter;
    }

    protected int getDuration() {
        return (int) (SystemClock.elapsedRealtime() - startTime);
    }

    public abstract DeviceRotationManager getRotationManager();

    public void onLayoutRotated(boolean isPortrait, boolean rotate180, boolean animated) {
    }

    protected void setStatusBarColor(int color) {
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(color);
        }
    }

    public boolean onBackButtonPressed() {
        return false;
    }

    public boolean onHomeButtonPressed() {
        return false;
    }

    @Override
    public float getBestFrameRatio(float defaultFrameRatio, boolean isTablet) {
        return defaultFrameRatio;
    }

    @Override
    public int getTopMargin() {
        return 0;
    }

    @Override
    public void displayHelpView(ZoomRetryReason reason, Spanned message) {
        startZoom();
    }

    @Override
    public void startZoom() {
        presenter.startZoom();
    }

    @Override
    public CredentialsModel getCredentialsModel() {
        return callback.getCredentials();
    }

    @Override
    public Rect getCancelButtonLocation() {
        return new Rect();
    }

    @Override
    public int getCancelButtonImage() {
        return 0;
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void displayRotated() {
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof IxrerexError) {
            presenter.cancel((IxrerexError) error);
        } else {
            presenter.cancel(new IxrerexError(presenter.getOcrLoadingFailed()));
        }
    }
}
