// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The card-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.bam.api.calls;

import android.content.Context;

import com.ixrerex.bam.models.BamServerSettingsModel;
import com.ixrerex.bam.models.BamSettingsModel;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.SimpleApiCall;

public class InitiateCall extends SimpleApiCall<BamServerSettingsModel> {
    private final BamSettingsModel settingsModel;

    public InitiateCall(Context context, DynamicProvider dynamicProvider, BamSettingsModel settingsModel,
                        Subscriber<BamServerSettingsModel> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.settingsModel = settingsModel;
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
        return new org.json.JSONObject().put("cvvRequired", settingsModel.isCvvRequired()).toString();
    }

    @Override
    protected BamServerSettingsModel parseResponse(String response) {
        BamServerSettingsModel model = new BamServerSettingsModel();
        try {
            model.parseJson(response);
        } catch (Exception e) {
            return null;
        }
        return model;
    }
}
