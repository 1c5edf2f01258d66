/*
 * Uploads a set of stored JPEG images plus one WebP selfie as multipart parts, to a URI built
 * around an identity validation transaction reference. The reference comes from the constructor
 * or, when null, from the stored AuthSettingsModel's scan reference on the first getUri call. The
 * same reference also names each image part. Files are read with the credentials' session key, so
 * the dynamic provider must be an AuthDynamicProvider. The response body is ignored.
 */
package com.ixrerex.auth.api;

import android.content.Context;

import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.obfuscate.StringObfuscater;
import com.ixrerex.commons.utils.FileUtil;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ApiCall;
import com.ixrerex.core.network.multipart.MultipartApiCall;
import com.ixrerex.persistence.DataAccess;

import java.util.Locale;

public class ImagesCall extends MultipartApiCall<Void> {
    private static int NETWORK_ERROR_MOCK = 0;
    private String identityValidationTransactionReference = null;
    private String[] files;
    private String selfie;

    /**
     * The reference is left null until getUri loads it.
     */
    ImagesCall(Context context, ApiCall.DynamicProvider dynamicProvider, String[] files, String selfie,
            Subscriber<Void> subscriber) {
        super(context, dynamicProvider, subscriber);
        this.files = files;
        this.selfie = selfie;
    }

    protected ImagesCall(Context context, ApiCall.DynamicProvider dynamicProvider, String[] files,
            String selfie, String identityValidationTransactionReference) {
        super(context, dynamicProvider);
        this.identityValidationTransactionReference = identityValidationTransactionReference;
        this.files = files;
        this.selfie = selfie;
    }

    @Override
    public String getUri() {
        // prepareData reads this same field for the part names; for a call built with a
        // subscriber, the field is set only here.
        if (identityValidationTransactionReference == null) {
            AuthSettingsModel authSettingsModel =
                    DataAccess.load(context, AuthSettingsModel.class);
            if (authSettingsModel == null) {
                throw new IllegalStateException("AuthSettingsModel cannot be null!");
            }
            identityValidationTransactionReference = authSettingsModel.getScanReference();
        }

        return StringObfuscater.format(new byte[]{}, -3313769153878628791L) +
                identityValidationTransactionReference +
                StringObfuscater.format(new byte[]{}, 3208529460629745120L);
    }

    @Override
    public void responseReceived(int responseCode, long duration) {
        IxrerexAnalytics.add(MobileEvents.networkRequest(IxrerexAnalytics.getSessionId(), "images",
                responseCode, duration));
    }

    @Override
    public void prepareData() throws Exception {
        byte[] data;

        // files must not be null; an empty array sends only the selfie.
        for (int i = 0; i < files.length; i++) {
            try {
                // The cast throws ClassCastException if the provider is not an
                // AuthDynamicProvider.
                data = FileUtil.readFile(files[i],
                        ((AuthDynamicProvider) dynamicProvider).getCredentialsModel()
                                .getSessionKey());
            } catch (Exception e) {
                // unreadable images are skipped
                Log.printStackTrace(e);
                // Skipping keeps the loop index, so part numbers can have gaps: with three files
                // and the second unreadable, the parts are named ref_0 and ref_2.
                continue;
            }
            addPart(new String[]{String.format(Locale.ENGLISH,
                    "Content-Disposition: form-data; name=\"%s_%d\"; filename=\"%s_%d.jpg\"",
                    identityValidationTransactionReference,
                    i,
                    identityValidationTransactionReference,
                    i), "Content-Type: image/jpeg",
                    String.format(Locale.ENGLISH, "Content-Length: %d", data.length)}, data);
        }
        // Unlike the images, a failed selfie read is not caught and propagates out of prepareData.
        data = FileUtil.readFile(selfie,
                ((AuthDynamicProvider) dynamicProvider).getCredentialsModel().getSessionKey());
        addPart(new String[]{
                "Content-Disposition: form-data; name=\"selfie\"; filename=\"image.webp\"",
                "Content-Type: image/webp",
                String.format(Locale.ENGLISH, "Content-Length: %d", data.length)}, data);
    }

    @Override
    public int networkErrorMock() {
        return NETWORK_ERROR_MOCK;
    }

    @Override
    protected Void parseResponse(String response) {
        // A successful upload carries no data.
        return null;
    }
}
