// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Offline use needs a licence token that is not part of this project: verification always refuses.
package com.ixrerex.sdk.models;

import android.content.Context;

import com.ixrerex.sdk.SDKExpiredException;

public class OfflineCredentialsModel extends CredentialsModel {
    private boolean branding;

    public void verify(Context context) throws SDKExpiredException {
        throw new SDKExpiredException("Offline token not valid");
    }

    public boolean isBranding() {
        return branding;
    }
}
