/*
 * Posts a JSON body that names a transaction, plus optional user and callback details, and turns
 * the JSON reply into an AuthSettingsModel. Before returning the model, it passes the model's scan
 * reference to analytics. FacemapsCall and ImagesCall read the same getScanReference value from a
 * stored AuthSettingsModel to build their URIs. Each response is logged to analytics with its code
 * and duration.
 */
package com.ixrerex.auth.api;

import android.content.Context;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.auth.models.AuthMerchantSettingsModel;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.obfuscate.StringObfuscater;
import com.ixrerex.commons.utils.StringUtil;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.SimpleApiCall;

import org.json.JSONObject;

public class IdentitiesCall extends SimpleApiCall<AuthSettingsModel> {
    private AuthMerchantSettingsModel settingsModel;
    private static int NETWORK_ERROR_MOCK = 0;

    IdentitiesCall(Context context, AuthDynamicProvider dynamicProvider,
            AuthMerchantSettingsModel settingsModel,
            Subscriber<AuthSettingsModel> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.settingsModel = settingsModel;
    }

    @Override
    public String getUri() {
        return StringObfuscater.format(new byte[]{}, -3327030493548695114L);
    }

    @Override
    public void responseReceived(int responseCode, long duration) {
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "identities",
                responseCode, duration));
    }

    @Override
    protected AuthSettingsModel parseResponse(String response) {
        AuthSettingsModel authSettingsModel = new AuthSettingsModel();
        // A new model is parsed for every response; nothing is cached here.
        authSettingsModel.parseJson(response);
        IxrerexAnalytics.setScanReference(authSettingsModel.getScanReference());
        return authSettingsModel;
    }

    @Override
    public String getRequest() throws Exception {
        JSONObject jsonRequest = new JSONObject();
        // The authentication reference takes priority, and the enrollment reference is sent only
        // when it is null. org.json's put drops a null value, so if both are null the body carries
        // no reference.
        if (settingsModel.getAuthenticationTransactionReference() != null) {
            jsonRequest.put("authenticationTransactionReference",
                    settingsModel.getAuthenticationTransactionReference());
        } else {
            jsonRequest.put("enrollmentTransactionReference",
                    settingsModel.getEnrollmentTransactionReference());
        }

        // Optional fields are left out when null or empty. For example, auth reference null,
        // enrollment "E1", user "" and callback null give {"enrollmentTransactionReference":"E1"}.
        if (!StringUtil.nullOrEmpty(settingsModel.getUserReference())) {
            jsonRequest.put("userReference", settingsModel.getUserReference());
        }
        if (!StringUtil.nullOrEmpty(settingsModel.getCallbackUrl())) {
            jsonRequest.put("callbackUrl", settingsModel.getCallbackUrl());
        }

        return jsonRequest.toString();
    }

    @Override
    public int networkErrorMock() {
        return NETWORK_ERROR_MOCK;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
