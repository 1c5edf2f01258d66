// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// The identity-scan backend's paths are hidden; the call goes to the (hidden) endpoint alone.
package com.ixrerex.nv.api.calls;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.SimpleApiCall;

public class FinalizeCall extends SimpleApiCall<Void> {
    public FinalizeCall(Context context, DynamicProvider dynamicProvider, Subscriber<Void> subscriber) {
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
    protected Void parseResponse(String response) {
        return null;
    }
}
