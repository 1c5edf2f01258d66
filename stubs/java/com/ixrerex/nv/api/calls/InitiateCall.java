// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The identity-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.nv.api.calls;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.SimpleApiCall;

public class InitiateCall extends SimpleApiCall<String> {
    public InitiateCall(Context context, DynamicProvider dynamicProvider, Subscriber<String> subscriber) {
        super(context, dynamicProvider, subscriber);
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
    protected String parseResponse(String response) {
        return response;
    }
}
