// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The card-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.bam.api.calls;

import android.content.Context;

import com.ixrerex.bam.models.CardDataModel;
import com.ixrerex.core.network.SimpleApiCall;

import org.json.JSONObject;

public class UpdateCall extends SimpleApiCall<Void> {
    private final String cardHolderName;

    public UpdateCall(Context context, DynamicProvider dynamicProvider, CardDataModel cardDataModel, String cardHolderName) {
        super(context, dynamicProvider);
        this.cardHolderName = cardHolderName;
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
        return new JSONObject().put("cardHolderName", cardHolderName).toString();
    }

    @Override
    protected Void parseResponse(String response) {
        return null;
    }
}
