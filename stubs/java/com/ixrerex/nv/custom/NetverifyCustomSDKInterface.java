// Stand-in for the identity-scan SDK's custom-UI callback interface (no artifact).
package com.ixrerex.nv.custom;

import com.ixrerex.nv.NetverifyDocumentData;

import java.util.HashMap;

public interface NetverifyCustomSDKInterface {
    void onNetverifyCountriesReceived(HashMap<String, NetverifyCountry> countries, String userCountryCode);

    void onNetverifyResourcesLoaded();

    void onNetverifyUserConsentRequried(String privacyPolicy);

    void onNetverifyFinished(NetverifyDocumentData documentData, String scanReference);

    void onNetverifyError(String errorCode, String errorMessage, boolean retryPossible, String scanReference);
}
