/*
 * Runs a manual face capture in which each preview frame is focus-checked and, in portrait,
 * buffered into a liveness frame store. When the user has asked for a picture and the device is
 * steady, one bitmap is published along with a fixed liveness result. takePicture() and process()
 * share the mTakePicture and mPictureTaken flags. configure() must run before init() for the frame
 * store to exist, and init() clears both flags for a new session. Once a shot is taken,
 * shouldFeed() stops further frames.
 */
package com.ixrerex.nv.facemanual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.camera.PreviewProperties;
import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.ImageQuality;
import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
import com.ixrerex.nv.enums.NVLivenessResult;
import com.ixrerex.nv.liveness.extraction.LivenessDataModel;
import com.ixrerex.nv.liveness.extraction.LivenessSavingTask;
import com.ixrerex.nv.models.ServerSettingsModel;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.extraction.ExtractionClient;
import com.ixrerex.sdk.extraction.ExtractionUpdateState;
import com.ixrerex.sdk.manual.ManualExtractionUpdateState;

import java.util.concurrent.atomic.AtomicBoolean;

public class FaceManualClient extends ExtractionClient<ExtractionClient.ExtractionUpdate, StaticModel> {

    /**
     * mTakePicture is set by takePicture() and consumed by process(). mPictureTaken stays set
     * after the single shot until init() clears it.
     */
    private AtomicBoolean mTakePicture, mPictureTaken;
    /**
     * Stays null when configure() found no stored server settings, so every use checks for null
     * first.
     */
    private LivenessSavingTask livenessSavingTask;

    public FaceManualClient(Context context) {
        super(context);

        mTakePicture = new AtomicBoolean(false);
        mPictureTaken = new AtomicBoolean(false);
    }

    @Override
    public void configure(StaticModel extractionModel) {
        super.configure(extractionModel);

        ServerSettingsModel settingsModel = DataAccess.load(mContext, ServerSettingsModel.class);
        if(settingsModel == null)
            return;

        // The image cap comes from the server settings. The credentials come from the extraction
        // interface set up by super.configure().
        this.livenessSavingTask = new LivenessSavingTask(mContext, extractionInterface.getCredentialsModel(), settingsModel.getMaxLivenessImages(), 60);
    }

    @Override
    public Size getPrefferedPreviewSize() {
        return new Size(1280, 720);
    }

    @Override
    public void init(PreviewProperties properties, Rect mDetectionRect) {
        super.init(properties, mDetectionRect);

        // Clearing both flags lets a later session capture again after an earlier shot made
        // shouldFeed() return false.
        mTakePicture.set(false);
        mPictureTaken.set(false);

        // the task is missing when no server settings were available in configure()
        if (livenessSavingTask != null) {
            livenessSavingTask.init(properties, mDetectionRect, properties.isPortrait);
            livenessSavingTask.setActive(true);
        }
    }

    @Override
    public void process(ImageSource image, PreviewProperties properties, Rect mDetectionRect) {
        boolean result = true;

        try {
            // Frames are buffered only in portrait, so in landscape the published liveness data
            // carries only what was buffered earlier, if anything.
            if (livenessSavingTask != null) {
                if (properties.isPortrait)
                    livenessSavingTask.addSync(image);
            }

            int focusValue = ImageQuality.calculateFocus(image);
            // A focus value at or below the threshold rejects the frame before any capture is
            // attempted.
            if (focusValue <= extractionInterface.getFocusThreshold()) {
                publishUpdate(new ExtractionUpdate<>(ExtractionUpdateState.notifyFocus, new Point(mDetectionRect.centerX(), mDetectionRect.centerY())));
                Log.d("setInImageCheck(false) - focus check");
                // getAndSet consumes a pending request, so a press made on a blurred frame yields
                // one focusHint and must be repeated.
                if (mTakePicture.getAndSet(false)) {
                    publishUpdate(new ExtractionUpdate<>(ManualExtractionUpdateState.focusHint, null));
                }
                result = false;
                setResult(result);
                return;
            }

            // Capture needs all three conditions: a pending request, no earlier shot, and a steady
            // device.
            if (mTakePicture.get() && !mPictureTaken.get() && extractionInterface.isSteady()) {
                // The flag is set before anything is published, so shouldFeed() already returns
                // false while the bitmap is being built.
                mPictureTaken.set(true);

                publishUpdate(new ExtractionUpdate<>(ExtractionUpdateState.shotTaken, 1f));
                Bitmap bitmap = CameraUtils.yuv2bitmap(image, properties.isPortrait, properties, mDetectionRect, -1);
                publishUpdate(new ExtractionUpdate<>(ExtractionUpdateState.saveImage, bitmap));

                // The same bitmap object is published for both save states.
                publishUpdate(new ExtractionUpdate<>(ExtractionUpdateState.saveExactImage, bitmap));

                LivenessDataModel data = new LivenessDataModel();
                // These liveness values are fixed here rather than computed from the frames.
                data.setLivenessResult(NVLivenessResult.BO);
                data.setLivenessValue(-5f);

                if (livenessSavingTask != null)
                    data.setFrames(livenessSavingTask.finish());

                publishResult(data);

                System.gc();
            } else {
                // A request made while the device is not steady is dropped, not retried on the
                // next frame, so the user has to press again.
                mTakePicture.set(false);
                result = false;
            }
        } catch (Exception e) {
            // Any exception marks the frame as failed and leaves both flags as they were.
            Log.w("ImageCheck", "computeFocusConfidence failed!", e);
            result = false;
        }

        System.gc();
        setResult(result);
    }

    @Override
    public boolean shouldFeed() {
        return !mPictureTaken.get();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void takePicture() {
        mTakePicture.set(true);
    }

    @Override
    public boolean takePictureManually() {
        // Returning true tells the caller that capture is triggered by the user through
        // takePicture().
        return true;
    }
}
