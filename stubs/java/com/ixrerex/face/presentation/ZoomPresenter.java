// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The face SDK's native library and the front camera are not available here: a started face
// scan ends in the presenter's own loading-failed error.
package com.ixrerex.face.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.jalvolia.zoom.sdk.ZoomSessionResult;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.face.view.interactors.ZoomView;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorCase;
import com.ixrerex.sdk.provider.ZoomProvider;

public abstract class ZoomPresenter extends Presenter<ZoomView> {
    protected ZoomProvider zoomProvider;
    protected Bitmap faceImage;
    protected byte[] faceMap;
    protected String[] frames;
    protected String sessionId;
    protected int zoomRetryCount;
    protected int maxAttempts;

    public static void preload(Context context) {
    }

    @Override
    public void onCreate() {
        zoomRetryCount = 0;
        maxAttempts = zoomProvider != null ? zoomProvider.getZoomMaxAttempts() : 0;
    }

    public void layoutReady(boolean ready) {
        if (ready && hasView()) {
            getView().startZoom();
        }
    }

    public boolean checkZoomStatus() {
        return false;
    }

    public void startZoom() {
        if (hasView()) {
            getView().onError(new IxrerexError(getOcrLoadingFailed()));
        }
    }

    public boolean zoomProcessed(ZoomSessionResult result, int externalBitmapReturn) {
        return false;
    }

    public void finishZoom(int requestCode, int resultCode, Intent data) {
    }

    public abstract void cancel(IxrerexError error);

    public abstract IxrerexErrorCase getOcrLoadingFailed();

    public abstract void retry();
}
