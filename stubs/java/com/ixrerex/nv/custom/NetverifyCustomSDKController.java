// Stand-in for the identity-scan SDK's custom-UI controller (no artifact). The SDK's backend
// (hidden hosts) cannot be reached here, so the controller ends in the SDK's error callback.
package com.ixrerex.nv.custom;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.sdk.models.CredentialsModel;

public class NetverifyCustomSDKController {
    private final NetverifyCustomSDKInterface sdkInterface;
    private boolean userConsented;

    public NetverifyCustomSDKController(Activity activity, Context context, CredentialsModel credentials,
                                        NetverifyCustomSDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
        new Handler(Looper.getMainLooper()).post(() ->
                this.sdkInterface.onNetverifyError("A10000", "Network problems", true, null));
    }

    public void setUserConsented() {
        userConsented = true;
    }

    public boolean isUserConsented() {
        return userConsented;
    }

    public interface InternalController {
        void partDestroyed();

        Activity getActivity();

        Context getContext();

        CredentialsModel getCredentialsModel();

        DeviceRotationManager getRotationManager();

        void onError(Throwable error);
    }
}
