// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.core.network.multipart;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class MultipartApiCall<T> extends ApiCall<T> {
    private final String boundary = UUID.randomUUID().toString();
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    public MultipartApiCall(Context context, DynamicProvider dynamicProvider, Subscriber<T> subscriber) {
        super(context, dynamicProvider, subscriber);
    }

    public MultipartApiCall(Context context, DynamicProvider dynamicProvider) {
        super(context, dynamicProvider);
    }

    public abstract void prepareData() throws Exception;

    protected void addPart(String[] headers, byte[] data) throws Exception {
        parts.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8));
        for (String header : headers) {
            parts.write((header + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        parts.write("\r\n".getBytes(StandardCharsets.UTF_8));
        parts.write(data);
        parts.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    protected byte[] getBody() throws Exception {
        parts.reset();
        prepareData();
        parts.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return parts.toByteArray();
    }
}
