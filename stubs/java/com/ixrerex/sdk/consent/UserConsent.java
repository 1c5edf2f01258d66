// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.sdk.consent;

import android.content.Context;

import com.ixrerex.sdk.provider.ConsentProvider;

public class UserConsent {
    public static boolean isRequired(Context context, ConsentProvider provider) {
        if (provider == null || !provider.isConsentRequired()) {
            return false;
        }
        String state = provider.getStateForIp();
        String[] states = provider.getConsentStates();
        if (state == null || states == null) {
            return false;
        }
        for (String consentState : states) {
            if (consentState.equals(state)) {
                return true;
            }
        }
        return false;
    }
}
