// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.view.fragment;

import androidx.fragment.app.Fragment;

import com.ixrerex.sdk.models.CredentialsModel;

public interface IBaseFragmentCallback<T extends IBaseActivityCallback> {
    void registerActivityCallback(T callback);

    CredentialsModel getCredentials();

    void startFragment(Fragment fragment, boolean first, int animationInID, int animationOutID);

    void closeFragment(int animationInID, int animationOutID);

    void setUiAutomationId(int resId);

    void setUiAutomationString(String uiAutomationId);
}
