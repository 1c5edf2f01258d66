/*
 * Runs a face authentication session: on create it loads the stored settings and passes them to
 * the base presenter. After a capture it saves the face image to a temporary file and uploads the
 * face map. The face-map response then either shows a retry help view or records a result and
 * uploads the frames and the image file. When that image upload finishes, a close broadcast is
 * posted carrying either the result or a processing-failed error. onStart registers the two
 * subscribers that receive these responses, and onStop unregisters them.
 */
package com.ixrerex.auth.presentation;

import android.graphics.Bitmap;
import android.os.Handler;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.jalvolia.zoom.sdk.ZoomSessionResult;
import com.ixrerex.auth.AuthenticationResult;
import com.ixrerex.auth.CloseSdkIntent;
import com.ixrerex.auth.api.AuthBackend;
import com.ixrerex.auth.api.FacemapsCall;
import com.ixrerex.auth.api.ImagesCall;
import com.ixrerex.auth.enums.AuthErrorCase;
import com.ixrerex.auth.models.AuthSettingsModel;
import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.log.LogUtils;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.exceptions.MockException;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ErrorMock;
import com.ixrerex.face.presentation.ZoomPresenter;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorCase;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AuthenticationPresenter extends ZoomPresenter {

    private static final String RESULT_PASSED = "PASSED";
    private static final String RESULT_FAILED = "FAILED";

    /**
     * Set from the face-map response; it stays null when that result is neither passed nor failed,
     * and the close broadcast then carries a processing-failed error.
     */
    private AuthenticationResult authenticationResult;
    private AuthSettingsModel serverSettingsModel;

    private FacemapsSubscriber facemapsSubscriber;
    private ImagesSubscriber imagesSubscriber;

    /**
     * Temporary image file whose path is sent with the image upload; null until a capture has been
     * processed.
     */
    private File faceImageFile;

    public AuthenticationPresenter() {
        this.authenticationResult = null;
        this.faceImageFile = null;
    }

    @Override
    public final void onCreate() {
        // Without stored settings the view gets a loading error and super.onCreate() is skipped;
        // otherwise the settings become the provider before the base presenter is created.
        serverSettingsModel = DataAccess.load(getView().getContext(), AuthSettingsModel.class);
        if (null == serverSettingsModel) {
            getView().onError(new IxrerexError(AuthErrorCase.OCR_LOADING_FAILED));
        } else {
            zoomProvider = serverSettingsModel;
            super.onCreate();
        }
    }

    @Override
    public final void onStart() {
        // onStop unregisters these same instances, so the fields must not be replaced between
        // start and stop.
        facemapsSubscriber = new FacemapsSubscriber();
        AuthBackend.registerForUpdates(getView().getContext(), FacemapsCall.class, facemapsSubscriber);
        imagesSubscriber = new ImagesSubscriber();
        AuthBackend.registerForUpdates(getView().getContext(), ImagesCall.class, imagesSubscriber);
    }

    @Override
    public final void onStop() {
        AuthBackend.unregisterFromUpdates(FacemapsCall.class, facemapsSubscriber);
        AuthBackend.unregisterFromUpdates(ImagesCall.class, imagesSubscriber);
    }

    @Override
    public final boolean zoomProcessed(ZoomSessionResult zoomSessionResult, int externalBitmapReturn) {
        // A session the base presenter rejects is neither saved nor uploaded.
        if (!super.zoomProcessed(zoomSessionResult, externalBitmapReturn)) {
            return false;
        }

        getView().startExtraction();

        // save extraction images
        faceImageFile = new File(Environment.getDataDirectory(getView().getContext()), String.format(Locale.ENGLISH, "tmp_%d", System.currentTimeMillis()));
        // The name is built from the current milliseconds, for example tmp_1500; a recycled bitmap
        // is not saved, but the path is still uploaded later.
        if (!faceImage.isRecycled()) {
            CameraUtils.saveBitmap(faceImage, faceImageFile, Bitmap.CompressFormat.WEBP, 75, getView().getCredentialsModel().getSessionKey());
        }

        // The raw face map is also written to the log folder, only when debug logging is enabled.
        if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG)) {
            Log.data(faceMap, LogUtils.getSubFolder(""), "facemap.bin");
        }
        // The response arrives in FacemapsSubscriber, which chooses between a retry and finishing.
        AuthBackend.facemaps(getView().getContext(), getView().getCredentialsModel(), faceMap, null);

        return true;
    }

    @Override
    public final void cancel(IxrerexError ixrerexError) {
        // Loading settings and broadcasting both need the context, so the method returns quietly
        // without it.
        if (null == getView() || null == getView().getContext()) {
            return;
        }

        AuthSettingsModel deserializedSettingsModel = DataAccess.load(getView().getContext(), AuthSettingsModel.class);
        // A null error sends nothing; when no settings are stored, the scan reference falls back
        // to an empty string.
        if (ixrerexError != null) {
            final CloseSdkIntent scanCompleteIntent = new CloseSdkIntent(ixrerexError.getErrorCode(),
                    ixrerexError.getLocalizedError(getView().getContext()),
                    deserializedSettingsModel != null ? deserializedSettingsModel.getScanReference() : ""
            );

            LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(scanCompleteIntent);
        }
    }

    @Override
    public final IxrerexErrorCase getOcrLoadingFailed() {
        return AuthErrorCase.OCR_LOADING_FAILED;
    }

    @Override
    public final void retry() {
        // Delegates to the backend's forced retry; no local state is reset here.
        AuthBackend.forceRetry();
    }

    class FacemapsSubscriber implements Subscriber<String> {

        private FacemapsSubscriber() {}

        @Override
        public void onResult(String result) {
            // These defaults make a JSON parse failure count as failed with a generic reason; a
            // mock exception also marks failure and uses its message as the reason.
            String transactionResult = RESULT_FAILED;
            String retryReason = "RETRY_REASON_GENERIC";
            try {
                ErrorMock.onLivenessResultMock();
                JSONObject transactionRtn = new JSONObject(result);
                transactionResult = transactionRtn.optString("authenticationTransactionResult", RESULT_FAILED);
                retryReason = transactionRtn.optString("authenticationRetryReason", "RETRY_REASON_GENERIC");
            } catch (JSONException e) {
                Log.printStackTrace(e);
            } catch (MockException e) {
                transactionResult = RESULT_FAILED;
                retryReason = e.getMessage();
            }

            // The response is parsed even without a view, but nothing is acted on then.
            if (!hasView()) {
                return;
            }

            // retry zoom
            if (!RESULT_PASSED.equals(transactionResult) && zoomRetryCount < maxAttempts - 1) {
                // A retry happens only while the count is below maxAttempts - 1; with maxAttempts
                // 3, failures at counts 0 and 1 retry, and a third failure finishes.
                zoomRetryCount++;

                // Reason strings that are not recognised map to the generic reason.
                ZoomRetryReason zoomRetryReason = ZoomRetryReason.GENERIC;
                if ("RETRY_REASON_FACE_ANGLE".equals(retryReason)) {
                    zoomRetryReason = ZoomRetryReason.FACE_ANGLE;
                } else if ("RETRY_REASON_BAD_LIGHTING".equals(retryReason)) {
                    zoomRetryReason = ZoomRetryReason.BAD_LIGHTING;
                } else if ("RETRY_REASON_BAD_LIGHTING_FAILURE_TO_ACQUIRE".equals(retryReason)) {
                    zoomRetryReason = ZoomRetryReason.BAD_LIGHTING_FAILURE_TO_ACQUIRE;
                }

                getView().displayHelpView(zoomRetryReason, null);
                return;
            }

            // A result string other than passed or failed leaves the result null, which later
            // becomes a processing-failed broadcast.
            authenticationResult = null;
            if (RESULT_PASSED.equals(transactionResult)) {
                authenticationResult = AuthenticationResult.SUCCESS;
            } else if (RESULT_FAILED.equals(transactionResult)) {
                authenticationResult = AuthenticationResult.FAILED;
            }

            // send zoom images to back end
            AuthBackend.images(getView().getContext(), getView().getCredentialsModel(), null, frames, faceImageFile.getAbsolutePath());
            // The scan is marked complete as soon as the image upload starts; the close broadcast
            // waits for ImagesSubscriber.
            getView().scanComplete(true);
        }

        @Override
        public void onError(Throwable e) {
            // Errors that arrive after the presenter is inactive are dropped.
            if (!isActive()) {
                return;
            }
            getView().onError(AuthBackend.errorFromThrowable(getView().getContext(), e, FacemapsCall.class));
        }
    }

    class ImagesSubscriber implements Subscriber<Void> {

        private ImagesSubscriber() {}

        @Override
        public void onResult(Void result) {
            if (!isActive()) {
                return;
            }

            // post the close intent to the current thread's looper
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Activity is checked again because the presenter can become inactive between
                    // posting and running.
                    if (!AuthenticationPresenter.this.isActive()) {
                        return;
                    }

                    // Settings are reloaded here; unlike cancel, the scan reference is null when
                    // no settings are stored.
                    AuthSettingsModel deserializedSettingsModel = DataAccess.load(getView().getContext(), AuthSettingsModel.class);
                    CloseSdkIntent dataExtractedIntent;
                    // A null result becomes a processing-failed error instead of an authentication
                    // result.
                    if (null == authenticationResult) {
                        IxrerexError error = new IxrerexError(AuthErrorCase.PROCESSING_FAILED);
                        dataExtractedIntent = new CloseSdkIntent(error.getErrorCode(), error.getLocalizedError(getView().getContext()), deserializedSettingsModel != null ? deserializedSettingsModel.getScanReference() : null);
                    } else {
                        dataExtractedIntent = new CloseSdkIntent(authenticationResult, deserializedSettingsModel != null ? deserializedSettingsModel.getScanReference() : null);
                    }

                    LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(dataExtractedIntent);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            if (!isActive()) {
                return;
            }
            getView().onError(AuthBackend.errorFromThrowable(getView().getContext(), e, ImagesCall.class));
        }
    }
}
