// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.provider;

public interface ConsentProvider {
    String getStateForIp();

    boolean isConsentRequired();

    String[] getConsentStates();

    String getConsentUrl();
}
