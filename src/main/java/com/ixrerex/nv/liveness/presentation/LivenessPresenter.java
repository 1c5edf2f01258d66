/*
 * Runs a face-capture liveness session on top of ZoomPresenter and feeds its result into the
 * document upload flow. Server settings are loaded first and become the zoom provider, and the
 * stored scan part is marked consented before the session starts. After the superclass accepts a
 * session, the face image, frames and face map are written into persisted models, and the part is
 * sent with an add-part call. If no InitiateModel is stored yet, the presenter subscribes to
 * InitiateCall updates and calls retry again when one arrives. The add-part response decides
 * between finishing the upload or showing a help view for another attempt, counted against
 * maxAttempts.
 */
package com.ixrerex.nv.liveness.presentation;

import android.graphics.Bitmap;

import com.jalvolia.zoom.sdk.ZoomRetryReason;
import com.jalvolia.zoom.sdk.ZoomSessionResult;
import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.enums.ScreenAngle;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.exceptions.MockException;
import com.ixrerex.core.mvp.model.InvokeOnUiThread;
import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.core.network.ErrorMock;
import com.ixrerex.face.presentation.ZoomPresenter;
import com.ixrerex.nv.CloseSdkIntent;
import com.ixrerex.nv.api.calls.AddPartCall;
import com.ixrerex.nv.api.calls.InitiateCall;
import com.ixrerex.nv.api.calls.NVBackend;
import com.ixrerex.nv.api.helpers.UploadManager;
import com.ixrerex.nv.enums.NVErrorCase;
import com.ixrerex.nv.liveness.extraction.LivenessDataModel;
import com.ixrerex.nv.models.InitiateModel;
import com.ixrerex.nv.models.NVScanPartModel;
import com.ixrerex.nv.models.SelectionModel;
import com.ixrerex.nv.models.ServerSettingsModel;
import com.ixrerex.nv.utils.NetverifyLogUtils;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexError;
import com.ixrerex.sdk.exception.IxrerexErrorCase;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LivenessPresenter extends ZoomPresenter {

    /**
     * Expected values of livenessResult in the add-part response; INVALID or any other unknown
     * value leads to another attempt until the attempt limit is reached.
     */
    private static final String RESULT_NOT_PERFORMED = "NOT_PERFORMED";
    private static final String RESULT_INVALID = "INVALID";
    private static final String RESULT_VALID = "VALID";

    private NVScanPartModel scanPartModel;
    private UploadManager uploadManager;
    /**
     * Kept so onStop can unregister it; retry creates it lazily and reuses it, so repeated retries
     * register the same instance.
     */
    private InitiateSubscriber initiateSubscriber;
    private ServerSettingsModel serverSettingsModel;

    public LivenessPresenter() {
        layoutReady(true);
    }

    @Override
    public final void onCreate() {
        // The settings model doubles as the zoom provider; when none is stored, the error is
        // reported and super.onCreate is skipped entirely.
        serverSettingsModel = DataAccess.load(getView().getContext(), ServerSettingsModel.class);
        if (serverSettingsModel == null) {
            getView().onError(new IxrerexError(NVErrorCase.OCR_LOADING_FAILED));
            return;
        }
        // Assigned before super.onCreate so the provider is already in place when the superclass
        // setup runs.
        zoomProvider = serverSettingsModel;
        super.onCreate();
    }

    @Override
    public final void onStop() {
        // Unregistering stops a late initiate result from calling retry after stop; nulling it
        // makes the next retry create a new subscriber.
        if (initiateSubscriber != null) {
            NVBackend.unregisterFromUpdates(InitiateCall.class, initiateSubscriber);
            initiateSubscriber = null;
        }
        super.onStop();
    }

    /**
     * Before zoom with liveness detection can be started,
     * get latest scan part from {@link DataAccess} and
     * set its consented flag.
     */
    @Override
    public final void startZoom() {
        // set consent and store part model
        try {
            // If no part is stored, setConsented throws, the catch below only logs it, and zoom
            // still starts.
            scanPartModel = DataAccess.load(getView().getContext(), NVScanPartModel.class);
            scanPartModel.setConsented(true);
            DataAccess.update(getView().getContext(), NVScanPartModel.class, scanPartModel);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
        super.startZoom();
    }

    /**
     * After successful JalvoLia Zoom session (for face capture and liveness detection) simulate plugin workflow:
     * 1. extraction
     * 2. initialize upload manager
     * 3. update image data, image path, liveness data, selection model
     * 4. add the part or wait for the initiate call
     *
     * @param result Result of zoom session
     * @param code   Possible additional information
     * @return {@code true} if the result was processed, otherwise {@code false}
     */
    @Override
    public final boolean zoomProcessed(ZoomSessionResult result, int code) {
        // A result the superclass rejects is passed on as false and nothing is stored.
        if (!super.zoomProcessed(result, code)) {
            return false;
        }

        getView().startExtraction();

        SelectionModel selectionModel = DataAccess.load(getView().getContext(), SelectionModel.class);
        if (selectionModel == null) {
            return false;
        }

        // Built only once per presenter, from the active part's side, and reused by later sessions
        // and by AddPartSubscriber.
        if (uploadManager == null) {
            uploadManager = new UploadManager(getView().getContext(), selectionModel.getUploadModel().getActivePart().getSideToScan(),
                    getView().getCredentialsModel(), selectionModel.isVerificationRequired());
        }

        scanPartModel = DataAccess.load(getView().getContext(), NVScanPartModel.class);
        if (scanPartModel == null) {
            getView().onError(new IxrerexError(NVErrorCase.OCR_LOADING_FAILED));
            return false;
        }
        // Capture metadata is overwritten for a front camera selfie: portrait, flash off, zero
        // focus confidence, size taken from the face bitmap.
        ImageData data = scanPartModel.getScannedImage();
        data.setCameraPosition(ImageData.CameraPosition.FRONT);
        data.setOrientationMode(ScreenAngle.PORTRAIT);
        data.setFlashMode(false);
        data.setFocusConfidence(0f);
        data.setImageSize(new Size(faceImage.getWidth(), faceImage.getHeight()));

        // Debug only: the face is dumped as JPEG quality 80 named by part index, frames are copied
        // as frame_0.jpg, frame_1.jpg and so on, and the face map as facemap.bin, all under a
        // folder named after this class.
        if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG)) {
            String dir = getClass().getSimpleName();
            NetverifyLogUtils.dumpImageInSubfolder(faceImage, dir, Bitmap.CompressFormat.JPEG, 80, String.valueOf(scanPartModel.getPartIndex()));
            int i = 0;
            for (String path : frames) {
                NetverifyLogUtils.copyFile(path, dir, String.format(Locale.ENGLISH, "frame_%d.jpg", i++));
            }
            NetverifyLogUtils.dumpDataInSubfolder(faceMap, dir, "facemap.bin");
        }

        // save image as tmp file
        File file = new File(Environment.getDataDirectory(getView().getContext()), String.format(Locale.ENGLISH, "tmp_%d", System.currentTimeMillis()));
        // The file is named from the current time, for example tmp_1700000000000, and written as
        // WEBP quality 75 with the session key; a recycled bitmap is not written, yet the path
        // below is still set.
        if (!faceImage.isRecycled()) {
            CameraUtils.saveBitmap(faceImage, file, Bitmap.CompressFormat.WEBP, 75, getView().getCredentialsModel().getSessionKey());
        }
        scanPartModel.getScannedImage().setImagePath(file.getAbsolutePath());

        // Stored on its own so AddPartSubscriber can load it later and hand it to the upload
        // manager.
        LivenessDataModel livenessData = new LivenessDataModel();
        livenessData.setFaceMap(faceMap);
        livenessData.setSessionId(sessionId);
        livenessData.setFrames(frames);
        // save liveness data model
        DataAccess.update(getView().getContext(), LivenessDataModel.class, livenessData);

        // update models
        selectionModel.getUploadModel().replace(scanPartModel.getSideToScan(), scanPartModel);
        // Both models are persisted so retry and AddPartSubscriber load the same updated part.
        DataAccess.update(getView().getContext(), SelectionModel.class, selectionModel);
        DataAccess.update(getView().getContext(), NVScanPartModel.class, scanPartModel);

        // Starts the add-part step right away, or waits for the initiate call if it has not
        // finished.
        retry();

        return true;
    }

    /**
     * Check if Initiate call is available
     * <li> not available - register for update and force retry
     * <li> available - add part
     */
    @Override
    public final void retry() {
        // Also reached from InitiateSubscriber, so it must tolerate a detached view.
        if (getView() == null || getView().getContext() == null) {
            return;
        }

        InitiateModel initiateModel = DataAccess.load(getView().getContext(), InitiateModel.class);
        if (initiateModel == null) {
            // initiate request not loaded yet -> register for update
            if (initiateSubscriber == null) {
                initiateSubscriber = new InitiateSubscriber();
            }
            // Registered on every call while the model is missing; forceRetry asks the backend to
            // retry its pending calls so an InitiateModel can appear.
            NVBackend.registerForUpdates(getView().getContext(), InitiateCall.class, initiateSubscriber);
            NVBackend.forceRetry();
        } else {
            // The image bytes are read back with the session key, and the response is handled by a
            // fresh AddPartSubscriber.
            NVBackend.addPartSync(getView().getContext(), getView().getCredentialsModel(), scanPartModel, new AddPartSubscriber(), scanPartModel.getScannedImage().getImageData(getView().getCredentialsModel().getSessionKey()));
        }
    }

    /**
     * Close SDK with error code
     *
     * @param error Error (if any)
     */
    @Override
    public final void cancel(IxrerexError error) {
        // Nothing happens without a view or context, and no broadcast is sent for a null error.
        if (getView() == null || getView().getContext() == null) {
            return;
        }

        InitiateModel initiateModel = DataAccess.load(getView().getContext(), InitiateModel.class);
        if (error != null) {
            // The scan reference is included only when an InitiateModel is stored, otherwise null.
            CloseSdkIntent broadcastIntent = new CloseSdkIntent(error.getErrorCode(), error.getLocalizedError(getView()
                    .getContext()), initiateModel != null ? initiateModel.getIxrerexScanRef() : null);
            LocalBroadcastManager.getInstance(getView().getContext()).sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public final IxrerexErrorCase getOcrLoadingFailed() {
        return NVErrorCase.OCR_LOADING_FAILED;
    }

    /**
     * Ignores the result text and simply reruns retry, which loads the InitiateModel again and
     * sends the part when it is found.
     */
    class InitiateSubscriber implements Subscriber<String> {
        private InitiateSubscriber() {}

        @InvokeOnUiThread
        @Override
        public void onResult(String result) {
            if (hasView()) {
                retry();
            }
        }

        @InvokeOnUiThread
        @Override
        public void onError(Throwable error) {
            if (hasView()) {
                getView().onError(NVBackend.errorFromThrowable(getView().getContext(), error, InitiateCall.class));
            }
        }
    }

    /**
     * Turns the add-part response into either completion of the liveness step or another zoom
     * attempt.
     */
    class AddPartSubscriber implements Subscriber<String> {
        private AddPartSubscriber() {}

        @Override
        public void onResult(String result) {
            // These defaults stay when the response is not valid JSON, so a malformed response
            // counts as NOT_PERFORMED and completes the step.
            String livenessResult = RESULT_NOT_PERFORMED;
            String livenessResultReason = "RETRY_REASON_GENERIC";
            try {
                // For test cases without need to modify the response to have an invalid liveness result
                ErrorMock.onLivenessResultMock();
                JSONObject object = new JSONObject(result);
                // default is set as fallback
                livenessResult = object.optString("livenessResult", RESULT_NOT_PERFORMED);
                livenessResultReason = object.optString("livenessResultReason", "RETRY_REASON_GENERIC");
            } catch (JSONException e) {
                Log.printStackTrace(e);
            } catch (MockException e) {
                // use the mock message as retry reason
                livenessResultReason = e.getMessage();

                livenessResult = RESULT_INVALID; // retry
            }

            // Parsing happens first, but without a view the outcome is dropped.
            if (!hasView()) {
                return;
            }

            // for not performed or valid liveness check
            // OR if number of maximum attempts has been reached
            if (RESULT_VALID.equals(livenessResult)
                    || RESULT_NOT_PERFORMED.equals(livenessResult)
                    || zoomRetryCount >= maxAttempts - 1) {
                // With maxAttempts 3, counts 0 and 1 retry on an INVALID result, while count 2
                // satisfies 2 >= 2 and finishes whatever the result.
                SelectionModel selectionModel = DataAccess.load(getView().getContext(), SelectionModel.class);
                LivenessDataModel livenessData = DataAccess.load(getView().getContext(), LivenessDataModel.class);
                // If either model is missing, nothing is uploaded and scanComplete is not called.
                if (selectionModel != null && livenessData != null) {
                    // transmit the liveness data
                    uploadManager.startLiveness(livenessData);

                    // Data extraction and the finalize call happen only once every part of the
                    // upload model has been scanned.
                    if (selectionModel.getUploadModel() != null && selectionModel.getUploadModel().allPartsScanned()) {
                        uploadManager.extractAndStartData(selectionModel);
                        // send finalize call
                        NVBackend.finalizeCall(getView().getContext(), getView().getCredentialsModel(), null);
                    }

                    // Reports true only when an upload model exists and all its parts are scanned.
                    getView().scanComplete(selectionModel.getUploadModel() == null || !selectionModel.getUploadModel().allPartsScanned() ? false : true);
                }
                return;
            }

            // Counted before the help view is shown, so the next response is compared with the
            // raised count.
            zoomRetryCount++;

            // if not success yet retry zoom with liveness check
            ZoomRetryReason retryReason = ZoomRetryReason.GENERIC;
            // Server reason strings map to zoom retry reasons; any unmatched reason, including a
            // mock message, falls back to GENERIC.
            if ("RETRY_REASON_FACE_ANGLE".equals(livenessResultReason)) {
                retryReason = ZoomRetryReason.FACE_ANGLE;
            } else if ("RETRY_REASON_BAD_LIGHTING".equals(livenessResultReason)) {
                retryReason = ZoomRetryReason.BAD_LIGHTING;
            } else if ("RETRY_REASON_BAD_LIGHTING_FAILURE_TO_ACQUIRE".equals(livenessResultReason)) {
                retryReason = ZoomRetryReason.BAD_LIGHTING_FAILURE_TO_ACQUIRE;
            }
            getView().displayHelpView(retryReason, null);
        }

        @Override
        public void onError(Throwable error) {
            // The error is mapped in the context of AddPartCall, unlike InitiateSubscriber, which
            // uses InitiateCall.
            if (hasView()) {
                getView().onError(NVBackend.errorFromThrowable(getView().getContext(), error, AddPartCall.class));
            }
        }
    }
}
