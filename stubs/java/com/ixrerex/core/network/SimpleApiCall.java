// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.network;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;

import java.nio.charset.StandardCharsets;

public abstract class SimpleApiCall<T> extends ApiCall<T> {
    public SimpleApiCall(Context context, DynamicProvider dynamicProvider, Subscriber<T> subscriber) {
        super(context, dynamicProvider, subscriber);
    }

    public SimpleApiCall(Context context, DynamicProvider dynamicProvider) {
        super(context, dynamicProvider);
    }

    public String getRequest() throws Exception {
        return null;
    }

    @Override
    protected byte[] getBody() throws Exception {
        String request = getRequest();
        return request != null ? request.getBytes(StandardCharsets.UTF_8) : null;
    }
}
