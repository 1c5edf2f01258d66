// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
// Base of the frame-processing clients; the camera that would feed it frames is not available here.
package com.ixrerex.sdk.extraction;

import android.content.Context;
import android.graphics.Rect;

import com.ixrerex.commons.camera.PreviewProperties;
import com.ixrerex.commons.camera.Size;
import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;
import com.ixrerex.sdk.models.CredentialsModel;

public abstract class ExtractionClient<U extends ExtractionClient.ExtractionUpdate, M extends StaticModel> {
    protected Context mContext;
    protected ExtractionInterface extractionInterface;
    protected M extractionModel;

    public ExtractionClient(Context context) {
        mContext = context;
    }

    public void setExtractionInterface(ExtractionInterface extractionInterface) {
        this.extractionInterface = extractionInterface;
    }

    public void configure(M extractionModel) {
        this.extractionModel = extractionModel;
    }

    public Size getPrefferedPreviewSize() {
        return new Size(1280, 720);
    }

    public void init(PreviewProperties properties, Rect detectionRect) {
    }

    public abstract void process(ImageSource image, PreviewProperties properties, Rect detectionRect);

    public boolean shouldFeed() {
        return true;
    }

    public void takePicture() {
    }

    public boolean takePictureManually() {
        return false;
    }

    public void destroy() {
    }

    protected void setResult(boolean result) {
        if (extractionInterface != null) {
            extractionInterface.onFrameProcessed(result);
        }
    }

    protected void publishUpdate(U update) {
        if (extractionInterface != null) {
            extractionInterface.onUpdate(update);
        }
    }

    protected void publishResult(Object result) {
        if (extractionInterface != null) {
            extractionInterface.onResult(result);
        }
    }

    public interface ExtractionInterface {
        CredentialsModel getCredentialsModel();

        int getFocusThreshold();

        boolean isSteady();

        void onFrameProcessed(boolean result);

        void onUpdate(ExtractionUpdate update);

        void onResult(Object result);
    }

    public static class ExtractionUpdate<T> {
        private final int state;
        private final T data;

        public ExtractionUpdate(int state, T data) {
            this.state = state;
            this.data = data;
        }

        public int getState() {
            return state;
        }

        public T getData() {
            return data;
        }
    }
}
