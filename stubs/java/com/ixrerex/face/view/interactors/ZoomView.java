// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.face.view.interactors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.ixrerex.sdk.models.CredentialsModel;

public interface ZoomView {
    float getBestFrameRatio(float defaultFrameRatio, boolean isTablet);

    int getTopMargin();

    void displayHelpView(ZoomRetryReason reason, Spanned message);

    void startZoom();

    Activity getActivity();

    CredentialsModel getCredentialsModel();

    Rect getCancelButtonLocation();

    int getCancelButtonImage();

    void startExtraction();

    void internalError(int errorCode);

    void scanComplete(boolean success);

    void userCanceled();

    void displayRotated();

    void userClickBack();

    Context getContext();

    void onError(Throwable error);
}
