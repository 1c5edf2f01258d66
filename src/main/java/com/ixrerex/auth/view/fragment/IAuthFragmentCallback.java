/*
 * Extends the base fragment callback, typed to IAuthActivityCallback, with action bar animation, a
 * device rotation manager and a test-run flag.
 */
package com.ixrerex.auth.view.fragment;

import android.view.View;

import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.sdk.view.fragment.IBaseFragmentCallback;

public interface IAuthFragmentCallback extends IBaseFragmentCallback<IAuthActivityCallback> {

    void animateActionbar(boolean show, boolean animate, View anchorView, Runnable startAction, Runnable endAction);

    DeviceRotationManager getRotationManager();

    boolean isRunningTest();
}
