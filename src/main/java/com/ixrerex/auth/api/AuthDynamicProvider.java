/*
 * Call provider that also exposes the credentials a request was made with.
 */
package com.ixrerex.auth.api;

import com.ixrerex.core.network.ApiCall;
import com.ixrerex.sdk.models.CredentialsModel;

public interface AuthDynamicProvider extends ApiCall.DynamicProvider {

    public CredentialsModel getCredentialsModel();
}
