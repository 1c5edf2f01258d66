// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The card-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.bam.api.calls;

import android.content.Context;

import com.ixrerex.bam.models.BamSettingsModel;
import com.ixrerex.bam.models.CardDataModel;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.SimpleApiCall;

import org.json.JSONObject;

public class ResultCall extends SimpleApiCall<String> {
    private final CardDataModel cardDataModel;
    private final String callbackUrl;

    public ResultCall(Context context, DynamicProvider dynamicProvider, BamSettingsModel settingsModel,
                      CardDataModel cardDataModel, String callbackUrl, Subscriber<String> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.cardDataModel = cardDataModel;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public String getUri() {
        return "";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getRequest() throws Exception {
        JSONObject request = new JSONObject();
        request.put("cardType", cardDataModel.getCardType().name());
        if (callbackUrl != null) {
            request.put("callbackUrl", callbackUrl);
        }
        return request.toString();
    }

    @Override
    protected String parseResponse(String response) {
        return callbackUrl;
    }
}
