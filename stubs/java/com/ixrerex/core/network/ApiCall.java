// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// One HTTP call of the SDK: endpoint + getUri(), body from the subclass, response to parseResponse.
package com.ixrerex.core.network;

import android.content.Context;
import android.os.SystemClock;

import com.ixrerex.commons.remote.exception.UnexpectedResponseException;
import com.ixrerex.core.mvp.model.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLException;

public abstract class ApiCall<T> implements Callable<T> {
    public interface DynamicProvider {
        EncryptionProvider getEncryptionProvider();

        byte[][] getPublicKeys();

        boolean isOffline();
    }

    protected Context context;
    protected DynamicProvider dynamicProvider;
    protected Subscriber<T> subscriber;
    protected String endpoint;
    protected String userAgent;

    public ApiCall(Context context, DynamicProvider dynamicProvider, Subscriber<T> subscriber) {
        this.context = context;
        this.dynamicProvider = dynamicProvider;
        this.subscriber = subscriber;
    }

    public ApiCall(Context context, DynamicProvider dynamicProvider) {
        this(context, dynamicProvider, null);
    }

    public void configure(String endpoint, String userAgent) {
        this.endpoint = endpoint;
        this.userAgent = userAgent;
    }

    public abstract String getUri();

    public String getMethod() {
        return "GET";
    }

    public String getContentType() {
        return "application/json";
    }

    protected byte[] getBody() throws Exception {
        return null;
    }

    public void responseReceived(int responseCode, long duration) {
    }

    public int networkErrorMock() {
        return 0;
    }

    protected abstract T parseResponse(String response);

    public T execute() throws SocketTimeoutException, NetworkException, UnexpectedResponseException, SSLException {
        long start = SystemClock.elapsedRealtime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + getUri()).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(getMethod());
            connection.setRequestProperty("User-Agent", userAgent);
            byte[] body = getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", getContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            responseReceived(code, SystemClock.elapsedRealtime() - start);
            if (code < 200 || code >= 300) {
                throw new UnexpectedResponseException(code, connection.getResponseMessage());
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    response.write(buffer, 0, read);
                }
            }
            return parseResponse(response.toString("UTF-8"));
        } catch (SocketTimeoutException | SSLException | UnexpectedResponseException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new NetworkException(e);
        }
    }

    @Override
    public T call() {
        try {
            T result = execute();
            if (subscriber != null) {
                subscriber.onResult(result);
            }
            return result;
        } catch (Exception e) {
            if (subscriber != null) {
                subscriber.onError(e);
            }
            return null;
        }
    }
}
