// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.api.calls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrerex.commons.remote.exception.UnexpectedResponseException;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;
import com.ixrerex.core.network.EncryptionProvider;
import com.ixrerex.core.network.PinningConfig;
import com.ixrerex.nv.enums.NVErrorCase;
import com.ixrerex.nv.models.NVScanPartModel;
import com.ixrerex.sdk.api.QueueProcessor;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.models.CredentialsModel;

import java.util.concurrent.Executors;

import javax.net.ssl.SSLException;

public final class NVBackend {
    private static final String USER_AGENT = "Netverify Android SDK 3.5.0";
    private static QueueProcessor requestProcessor = new QueueProcessor(Executors.newSingleThreadExecutor());

    // The backend's host prefixes are hidden and not in the first commit.
    private static String getEndpoint(CredentialsModel credentials) {
        return null;
    }

    public static void registerForUpdates(Context context, Class<? extends ApiCall> callClass, Subscriber subscriber) {
        requestProcessor.register(context, callClass, subscriber);
    }

    public static void unregisterFromUpdates(Class<? extends ApiCall> callClass, Subscriber subscriber) {
        requestProcessor.unregister(callClass, subscriber);
    }

    public static void forceRetry() {
        requestProcessor.proceed();
    }

    public static int cancelAllPending() {
        int queueSize = requestProcessor.getQueueSize();
        requestProcessor.abortAndClear();
        requestProcessor = new QueueProcessor(Executors.newSingleThreadExecutor());
        return queueSize;
    }

    @SuppressWarnings("unchecked")
    public static void addPartSync(Context context, CredentialsModel credentials, NVScanPartModel scanPartModel,
                                   Subscriber<String> subscriber, byte[] imageData) {
        AddPartCall call = new AddPartCall(context, new DynamicProviderImpl(credentials), scanPartModel, imageData, requestProcessor);
        addRequest(context, subscriber, call, credentials);
    }

    @SuppressWarnings("unchecked")
    public static void finalizeCall(Context context, CredentialsModel credentials, Subscriber<Void> subscriber) {
        FinalizeCall call = new FinalizeCall(context, new DynamicProviderImpl(credentials), requestProcessor);
        addRequest(context, subscriber, call, credentials);
    }

    private static void addRequest(Context context, Subscriber subscriber, ApiCall call, CredentialsModel credentials) {
        requestProcessor.register(context, call.getClass(), subscriber);
        call.configure(getEndpoint(credentials), USER_AGENT);
        requestProcessor.addToQueue(call);
    }

    public static IxrerexError errorFromThrowable(Context context, Throwable e, Class<?> callClass) {
        if (e instanceof IxrerexError) {
            return (IxrerexError) e;
        }
        NetworkInfo networkInfo = null;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        }
        int requestType = callClass == InitiateCall.class ? 1 : callClass == AddPartCall.class ? 2 : 3;
        int responseCode = e instanceof UnexpectedResponseException ? ((UnexpectedResponseException) e).getStatusCode() : 0;
        NVErrorCase errorCase;
        if (networkInfo == null || !networkInfo.isConnected()) {
            errorCase = NVErrorCase.DEVICE_IS_OFFLINE;
        } else if (responseCode == 401) {
            errorCase = NVErrorCase.AUTH_FAILED;
        } else if (e instanceof SSLException) {
            errorCase = NVErrorCase.CERTIFICATE_ERROR;
        } else {
            errorCase = NVErrorCase.GENERAL_NETWORK_ERROR;
        }
        return new IxrerexError(errorCase, requestType, responseCode);
    }

    static class DynamicProviderImpl implements ApiCall.DynamicProvider {
        private final CredentialsModel credentials;

        DynamicProviderImpl(CredentialsModel credentials) {
            this.credentials = credentials;
        }

        @Override
        public EncryptionProvider getEncryptionProvider() {
            return null;
        }

        @Override
        public byte[][] getPublicKeys() {
            switch (credentials.getDataCenter()) {
                case US:
                    return PinningConfig.PUBLIC_KEY_US;
                case SG:
                    return PinningConfig.PUBLIC_KEY_SG;
                default:
                    return PinningConfig.PUBLIC_KEY_EU;
            }
        }

        @Override
        public boolean isOffline() {
            return false;
        }
    }
}
