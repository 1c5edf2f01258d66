/*
 * Uploads one facemap byte array as a single multipart part and returns the raw response body. The
 * URI is built around an identity validation transaction reference. That reference is passed in
 * directly or, when null, read once from the stored AuthSettingsModel's scan reference and cached
 * in the field. execute rejects a null facemap before the parent runs the request, and
 * responseReceived logs each response to analytics.
 */
package com.ixrerex.auth.api;

import android.content.Context;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.obfuscate.StringObfuscater;
import com.ixrerex.commons.remote.exception.UnexpectedResponseException;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.NetworkException;
import com.ixrerex.core.network.PreconditionNotSatisfiedException;
import com.ixrerex.core.network.multipart.MultipartApiCall;
import com.ixrerex.persistence.DataAccess;

import java.net.SocketTimeoutException;
import java.util.Locale;

import javax.net.ssl.SSLException;

public class FacemapsCall extends MultipartApiCall<String> {
    private static int NETWORK_ERROR_MOCK = 0;
    private String identityValidationTransactionReference = null;
    private byte[] facemap;

    /**
     * The reference is left null here, so getUri loads it from storage.
     */
    FacemapsCall(Context context, AuthDynamicProvider dynamicProvider, byte[] facemap,
            Subscriber<String> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.facemap = facemap;
    }

    /**
     * No subscriber; the given reference is used as is unless it is null.
     */
    FacemapsCall(Context context, AuthDynamicProvider dynamicProvider, byte[] facemap,
            String identityValidationTransactionReference) {
        super(context, dynamicProvider);
        this.identityValidationTransactionReference = identityValidationTransactionReference;
        this.facemap = facemap;
    }

    @Override
    public String execute()
            throws SocketTimeoutException, NetworkException, UnexpectedResponseException,
            SSLException {

        // Checked before super.execute, so a missing facemap fails before any request is made.
        if (facemap == null) {
            throw new PreconditionNotSatisfiedException("image data cannot be null!");
        }

        return super.execute();
    }

    @Override
    public String getUri() {
        // Throws IllegalStateException if no AuthSettingsModel is stored; once the reference is
        // loaded, later calls reuse the field.
        if (identityValidationTransactionReference == null) {
            AuthSettingsModel authSettingsModel =
                    DataAccess.load(context, AuthSettingsModel.class);
            if (authSettingsModel == null) {
                throw new IllegalStateException("AuthSettingsModel cannot be null!");
            }
            identityValidationTransactionReference = authSettingsModel.getScanReference();
        }

        // The reference sits between a fixed prefix and suffix; if the stored scan reference is
        // null, string concatenation puts the text "null" into the path.
        return StringObfuscater.format(new byte[]{}, -3030644116776786989L) +
                identityValidationTransactionReference +
                StringObfuscater.format(new byte[]{}, 2451042237947663609L);
    }

    @Override
    public void responseReceived(int responseCode, long duration) {
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "facemaps",
                responseCode, duration));
    }

    @Override
    public void prepareData() throws Exception {
        // Content-Length equals the byte count: a 2048-byte facemap sends "Content-Length: 2048".
        addPart(new String[]{"Content-Disposition: form-data; name=\"facemap\";",
                "Content-Type: application/octet-stream",
                String.format(Locale.ENGLISH, "Content-Length: %d", facemap.length)}, facemap);
    }

    @Override
    public int networkErrorMock() {
        return NETWORK_ERROR_MOCK;
    }

    @Override
    protected String parseResponse(String response) {
        // The body is returned unparsed.
        return response;
    }
}
