// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.auth.custom;

import com.ixrerex.auth.AuthenticationResult;

public interface AuthenticationCustomSDKInterface {
    void onAuthenticationFinished(AuthenticationResult result, String transactionReference);

    void onAuthenticationError(String errorCode, String errorMessage, boolean retryPossible, String transactionReference);

    void onAuthenticationUserConsentRequried(String privacyPolicy);
}
