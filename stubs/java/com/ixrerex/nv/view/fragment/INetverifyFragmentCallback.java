// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.view.fragment;

import android.view.View;

import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.sdk.view.fragment.IBaseFragmentCallback;

public interface INetverifyFragmentCallback extends IBaseFragmentCallback<INetverifyActivityCallback> {
    void animateActionbar(boolean show, boolean animate, View anchorView, Runnable startAction, Runnable endAction);

    DeviceRotationManager getRotationManager();

    boolean isRunningTest();

    LoadingView getLoadingView(LoadingView.LoadingCallback loadingCallback, LoadingView.ViewState viewState);
}
