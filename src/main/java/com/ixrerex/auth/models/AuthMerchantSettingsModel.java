/*
 * Holds references supplied by the merchant for authentication: the enrollment and authentication
 * transaction references, a user reference and a callback URL. It is a plain mutable bean whose
 * fields start null and change only through the setters. It is tagged with PersistWith under the
 * name AuthMerchantSettingsModel. Nothing is validated here, so empty or null strings are stored
 * exactly as given.
 */
package com.ixrerex.auth.models;

import com.ixrerex.commons.PersistWith;
import com.ixrerex.core.mvp.model.StaticModel;

@PersistWith("AuthMerchantSettingsModel")
public class AuthMerchantSettingsModel implements StaticModel {

    private String enrollmentTransactionReference;
    private String authenticationTransactionReference;
    private String userReference;
    private String callbackUrl;

    public String getEnrollmentTransactionReference() {
        return enrollmentTransactionReference;
    }

    public void setEnrollmentTransactionReference(String enrollmentTransactionReference) {
        this.enrollmentTransactionReference = enrollmentTransactionReference;
    }

    public String getAuthenticationTransactionReference() {
        return authenticationTransactionReference;
    }

    public void setAuthenticationTransactionReference(String authenticationTransactionReference) {
        this.authenticationTransactionReference = authenticationTransactionReference;
    }

    public String getUserReference() {
        return userReference;
    }

    public void setUserReference(String userReference) {
        this.userReference = userReference;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {this.callbackUrl = callbackUrl; }
}
