// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.auth;

public interface AuthenticationCallback {
    void onAuthenticationInitiateSuccess();

    void onAuthenticationInitiateError(String errorCode, String errorMessage, boolean retryPossible);
}
