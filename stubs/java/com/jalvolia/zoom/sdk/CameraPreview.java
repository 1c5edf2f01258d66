// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.content.res.Resources;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

abstract class CameraPreview {
    protected WeakReference<FrameSink> sinkRef = new WeakReference<>(null);
    protected float aspectRatio;
    protected static String previewInfo;

    void setFrameSink(FrameSink sink) {
        sinkRef = new WeakReference<>(sink);
    }

    PreviewSize getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new PreviewSize(metrics.widthPixels, metrics.heightPixels);
    }

    abstract void startPreview();

    abstract void stopPreview();

    public abstract void release2();

    public abstract View getPreviewView();

    protected abstract void lockExposure();

    abstract void takePicture(Camera.PictureCallback callback);

    abstract void onTouch(MotionEvent event, ViewGroup root);

    abstract void setTorch(boolean useTorch);
}
