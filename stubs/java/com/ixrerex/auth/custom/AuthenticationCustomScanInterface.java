// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.auth.custom;

public interface AuthenticationCustomScanInterface {
    void onAuthenticationScanCanceled(AuthenticationCancelReason cancelReason);

    void onAuthenticationScanProcessing();

    void onAuthenticationScanForPartFinished();

    void onAuthenticationFaceInLandscape();
}
