/*
 * Shows a live camera preview through the Camera2 API in an AutoFitTextureView and hands frames
 * from a FrameReader to the sink held in sinkRef. Construction starts a background HandlerThread
 * and opens the camera, either at once if the texture is ready or from surfaceListener. openCamera
 * picks a camera and sizes through setUpCameraOutputs and configureOutputSize, which creates the
 * FrameReader. It then sets the view transform and opens the device, whose stateCallback builds a
 * capture session targeting both the preview surface and the reader surface. A one-permit
 * semaphore orders opening against closing, and release2 tears everything down and blocks any
 * later open.
 */
package com.jalvolia.zoom.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.renderscript.Allocation;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Camera2Preview extends CameraPreview {
    /**
     * Filled once by initCharTable from the static block and read only by decodeString, so every
     * decoded string depends on that block having run first.
     */
    private static char[] charTable;
    private static long xorKey;

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // The table must exist before any decodeString call; the constructor, findCamera and
        // getPreviewSize all decode strings.
        initCharTable();
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * An {@link AutoFitTextureView} for camera preview.
     */
    private AutoFitTextureView textureView;

    /**
     * A reference to the opened {@link CameraDevice}.
     */
    CameraDevice cameraDevice;
    /**
     * A {@link CameraCaptureSession } for camera preview.
     */
    CameraCaptureSession captureSession;
    /**
     * A weak reference to the preview host
     */
    private WeakReference<PreviewHost> hostRef;

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private HandlerThread backgroundThread;

    /**
     * A {@link Handler} for running tasks in the background.
     */
    private Handler backgroundHandler;

    /**
     * ID of the current {@link CameraDevice}.
     */
    private String cameraId;

    /**
     * {@link CameraCharacteristics} for the current camera.
     */
    private CameraCharacteristics characteristics;
    /**
     * Set from SENSOR_ORIENTATION in setUpCameraOutputs and passed with every frame to the sink,
     * so the consumer can rotate frames itself.
     */
    private int sensorOrientation;

    /**
     * Created in configureOutputSize and its surface is the second target of the preview request;
     * it is null before setup and after stopPreview or release2, and createSession does nothing
     * while it is null.
     */
    private FrameReader frameReader;

    /**
     * {@link CaptureRequest.Builder} for the camera preview.
     */
    CaptureRequest.Builder requestBuilder;

    /**
     * A {@link Semaphore} guarding opening and closing of the camera.
     */
    private Semaphore cameraLock = new Semaphore(1);

    /**
     * Set only by the task that lockExposure posts, after its repeating request is accepted.
     */
    private boolean captureStarted = false;

    /**
     * Makes startPreview run once and lets configureOutputSize attach the frame callback when
     * start was requested before the reader existed; stopPreview does not clear it.
     */
    private boolean startRequested = false;
    /**
     * Set by release2; openCamera returns immediately once it is true, so a surface arriving after
     * release does not reopen the camera.
     */
    private boolean stopped = false;

    /**
     * The activity must implement PreviewHost or the cast throws ClassCastException; it is held
     * weakly, so callbacks check for null before using it.
     */
    Camera2Preview(final Activity activity) throws CameraException {
        hostRef = new WeakReference<>((PreviewHost) activity);
        textureView = new AutoFitTextureView(activity);
        backgroundThread = new HandlerThread(decodeString(16, 453, (char) 0).intern());
        backgroundThread.start();
        // The handler is bound to the background looper, so tasks posted by lockExposure run off
        // the UI thread.
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // When the screen is turned off and turned back on, the SurfaceTexture is already
        // available, and "onSurfaceTextureAvailable" will not be called. In that case, we can open
        // a camera and start preview from here (otherwise, we wait until the surface is ready in
        // the SurfaceTextureListener).
        if (textureView.isAvailable()) {
            // A CameraException thrown here propagates out of the constructor; in the listener
            // path it is reported through the host's onError instead.
            openCamera(activity, textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    @Override
    void startPreview() {
        if (startRequested) return;
        startRequested = true;
        // If the reader does not exist yet, configureOutputSize attaches this callback once it
        // creates the reader.
        if (frameReader != null) {
            frameReader.setFrameCallback(frameCallback);
        }
    }

    @Override
    void stopPreview() {
        // Clearing the sink first makes frameCallback drop frames even before the reader is
        // detached.
        sinkRef.clear();
        if (frameReader == null) return;
        if (requestBuilder != null) {
            // The reader surface is removed and the repeating request reissued, so the camera
            // stops writing into it before it is closed; the texture preview keeps running.
            requestBuilder.removeTarget(frameReader.getSurface());
            CaptureRequest request = requestBuilder.build();

            if (captureSession!=null) {
                try {
                    captureSession.setRepeatingRequest(request, null, null);
                } catch (CameraAccessException e) {
                    Logger2.logError(e);
                }
            }
        }
        // With the reader null, a later createSession returns early, so a reopened camera gets no
        // session until a new reader is made.
        frameReader.close();
        frameReader = null;
    }

    @Override
    public void release2() {
        if (backgroundThread != null) {
            // quitSafely lets already-queued tasks finish, and join waits for the thread to end;
            // if interrupted, the thread and handler fields keep their values.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
                backgroundThread = null;
                backgroundHandler.removeCallbacksAndMessages(null);
                backgroundHandler = null;
            } catch (InterruptedException e) {
                Logger2.logError(e);
            }
        }
        try {
            // Close failures are swallowed so the reader is still closed and stopped is still set.
            closeCamera();
        } catch (Exception e) {
            // ignore
        }
        if (frameReader != null) {
            frameReader.close();
            frameReader = null;
        }
        stopped = true;
    }

    @Override
    public View getPreviewView() {
        return textureView;
    }

    /**
     * Chooses the FrameReader size from the sizes offered for Allocation output and creates the
     * reader, attaching the frame callback if start was already requested.
     */
    private void configureOutputSize(final Context context, StreamConfigurationMap map) {

        // Get the supported sizes and sort them by pixel count
        Size[] supportedSizes = map.getOutputSizes(Allocation.class);

        Arrays.sort(supportedSizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                // Sorts by pixel count, largest first; camera pixel counts are small enough that
                // the subtraction does not overflow int.
                return rhs.getWidth() * rhs.getHeight() - lhs.getWidth() * lhs.getHeight();
            }
        });

        // Fallback used when no offered size falls within the bounds below.
        Size videoSize = new Size(640, 360);
        PreviewSize source = getScreenSize();
        float targetRatio = (float) source.width / source.height;

        // Both bounds are pixel counts: 640*360 = 230400 and four times that, 921600.
        final int MIN_SIDE = videoSize.getWidth() * videoSize.getHeight();
        final int MAX_SIDE = MIN_SIDE<<2;
        Size selected = null;
        // Because sizes run largest to smallest and each qualifying one overwrites selected, the
        // result is the first size whose ratio equals the screen ratio, else the smallest in
        // range; e.g. with a 1920x1080 screen, 1920x1080 (2073600 pixels) is too big and 1280x720
        // (921600, ratio 16/9) matches and stops the search.
        for (Size size : supportedSizes) {
            int currentSize = size.getHeight()*size.getWidth();
            if (currentSize >= MIN_SIDE) {
                if (currentSize <= MAX_SIDE) {
                    float ratio = (float)size.getWidth()/ size.getHeight();
                    // Sizes wider than three times their height are never chosen.
                    if (ratio <= 3.0f) {
                        selected = size;
                        // an exact match of the screen ratio ends the search
                        if (ratio == targetRatio) {
                            break;
                        }
                    }
                }
            }
        }
        if (selected!=null) {
            videoSize = selected;
        }
        DebugLog.log(
                decodeString(20, 41, '\uc139').intern(),
                videoSize.toString());
        try {
            // The reader fixes the frame size that every frame passed to the sink will carry.
            frameReader = new FrameReader(context, videoSize);
            if (startRequested) {
                frameReader.setFrameCallback(frameCallback);
            }
        } catch (Throwable t) {
            Logger2.logError(t);
            decodeString(11, 0, '\ucd2e').intern();
            decodeString(30, 11, '\u9d7b').intern();
            t.getMessage();
            // Setup failures are logged and rethrown to openCamera's caller.
            throw t;
        }
    }

    /**
     * {@link CameraDevice.StateCallback} is called when {@link CameraDevice} changes its state.
     */
    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice currentCameraDevice) {
            // Each outcome releases the permit taken in openCamera, so closeCamera or a later open
            // can proceed.
            cameraLock.release();
            cameraDevice = currentCameraDevice;
            // Runs on the looper of the thread that called openCamera, because openCamera passes a
            // null handler.
            createSession();
        }

        @Override
        public void onDisconnected(CameraDevice currentCameraDevice) {
            cameraLock.release();
            // A disconnected device is closed and forgotten; no error reaches the host in this
            // case.
            currentCameraDevice.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice currentCameraDevice, int error) {
            cameraLock.release();
            currentCameraDevice.close();
            cameraDevice = null;
            // The numeric error is reported only if the host activity is still alive.
            PreviewHost activity = hostRef.get();
            if (activity != null) {
                activity.onError("Camera2 device error: " + error);
            }
        }
    };

    /**
     * An {@link TextureView.SurfaceTextureListener} for handling texture surface events.
     */
    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                              int width, int height) {
            // Nothing opens if the activity has already been collected.
            PreviewHost activity = hostRef.get();
            if (activity==null) return;
            try {
                // Uses the size the listener reports, which can differ from the view's current
                // getWidth/getHeight.
                openCamera(activity, width, height);
            } catch (Throwable t) {
                Logger2.logError(t);
                // Errors cannot be thrown out of a listener callback, so they go to the host
                // instead.
                activity.onError(t.getMessage());
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture,
                                                int width, int height) {
            // Only the transform is recomputed; the capture sizes stay as they were.
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) { try { closeCamera(); } catch (Exception e) {}
            // Returning true tells TextureView to release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }

    };

    /**
     * Looks up the sink for every frame and drops the frame when the sink is missing or not
     * available.
     */
    private final FrameReader.FrameCallback frameCallback = new FrameReader.FrameCallback() { @Override public final void onFrame(byte[] frame, Size frameSize) { final FrameSink sink = sinkRef.get(); if (sink == null || !sink.isAvailable()) { return; } sink.offerFrame(frame, frameSize.getWidth(), frameSize.getHeight(), sensorOrientation, true); } };

    @Override
    protected void lockExposure() {
        // After release2 the handler is null and the call does nothing.
        if (backgroundHandler == null) return;
        backgroundHandler.post(new Runnable() { @Override
        public final void run() {
            // captureSession is set only in onConfigured, after requestBuilder is built, so
            // requestBuilder is non-null whenever this check passes.
            if (captureSession == null) {
                return;
            }
            // Sets the auto-exposure lock to false, leaving auto-exposure running, then reissues
            // the repeating request with that setting.
            requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
            CaptureRequest previewRequest = requestBuilder.build();
            try {
                captureSession.setRepeatingRequest(previewRequest, null, null);
                captureStarted = true;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        });
    }

    @Override
    void takePicture(Camera.PictureCallback callback) {
    }

    @Override
    void onTouch(MotionEvent event, ViewGroup root) {
    }

    /**
     * Finds a camera, records its sensor orientation, sizes the view to the screen size and
     * creates the frame reader; cameraId and characteristics are stored last, so they change only
     * if every earlier step succeeded.
     */
    private void setUpCameraOutputs(final Activity activity, final int width, final int height)
            throws CameraAccessException, CameraException {
        DebugLog.log(decodeString(20, 61, '\ua186').intern(),
                decodeString(7, 81, '\uc560').intern() + width + decodeString(9, 88, '\u1cbb').intern() + height);
        // findCamera returns null rather than throwing when no camera matches, so the null case is
        // turned into a CameraException here.
        final CameraInfo camera = findCamera(activity);

        if (camera == null) {
            throw new CameraException(decodeString(30, 121, '\uece6').intern());
        }

        String cameraId = camera.cameraId;
        CameraCharacteristics characteristics = camera.characteristics;
        StreamConfigurationMap streamMap = camera.streamMap;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DebugLog.log(decodeString(24, 97, '\uc90f').intern(), Integer.toString(rotation));

        // Unboxing the Integer assumes the camera reports SENSOR_ORIENTATION.
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        Point roundedDisplaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(roundedDisplaySize);

        PreviewSize previewSize = getScreenSize();

        // We fit the aspect ratio of TextureView to the size of preview we picked.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textureView.setAspectRatio(previewSize.width, previewSize.height);
            aspectRatio = (float)previewSize.height/previewSize.width;
        } else {
            textureView.setAspectRatio(previewSize.height, previewSize.width);
            aspectRatio = (float)previewSize.width/previewSize.height;
        }
        configureOutputSize(activity, streamMap);
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    /**
     * Bundle returned by findCamera so callers get the id, characteristics and stream map from a
     * single lookup.
     */
    static final class CameraInfo {
        String cameraId;
        CameraCharacteristics characteristics;
        StreamConfigurationMap streamMap;
    }

    /**
     * Returns the first camera in id order that faces front, or reports no facing, and has a
     * stream configuration map; otherwise it returns null or throws.
     */
    private static CameraInfo findCamera(final Context context) throws CameraException {
        final CameraManager manager = (CameraManager) context.getSystemService(decodeString(6, 151, (char) 0).intern());
        String[] cameraIds;
        try {
            cameraIds = manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }

        // on this device model with a single camera, that camera is used whatever its facing
        boolean specialSourcery = Build.MODEL.equals(decodeString(15, 157, (char) 0).intern())
                && cameraIds.length == 1;

        Throwable lastException = null;

        for (String cameraId : cameraIds) {
            CameraCharacteristics characteristics;
            try {
                characteristics = manager.getCameraCharacteristics(cameraId);
            } catch (CameraAccessException e) {
                // A camera whose characteristics cannot be read is skipped, but its exception is
                // kept for the final throw.
                lastException = e;
                decodeString(7, 172, '\ue03d').intern();
                decodeString(7, 179, '\u4239').intern();
                decodeString(24, 186, (char) 0).intern();
                e.getMessage();
                continue;
            }

            Integer lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
            // A null facing counts as acceptable; only a known non-front facing is skipped.
            if (lensDirection != null && lensDirection != CameraCharacteristics.LENS_FACING_FRONT &&
                    !specialSourcery) {
                continue;
            }

            StreamConfigurationMap streamMap =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            if (streamMap==null) continue;

            CameraInfo res = new CameraInfo();
            res.cameraId = cameraId;
            res.characteristics = characteristics;
            res.streamMap = streamMap;
            return res;
        }
        // The exception is thrown only when no camera matched and at least one lookup failed; a
        // failure followed by a later match still returns the match.
        if (lastException!=null) {
            throw new CameraException(
                    decodeString(24, 210, '\u7e2d').intern(), lastException);
        }
        return null;
    }

    /**
     * Can throw the same CameraException as findCamera when a lookup fails and no camera matches.
     */
    static boolean hasCamera(final Context context) throws CameraException {
        if (findCamera(context)!=null) {
            return true;
        }
        return false;
    }

    /**
     * Opens the camera specified by {@link #cameraId}.
     */
    @SuppressWarnings("MissingPermission")
    private void openCamera(Activity activity, final int width, final int height)
            throws CameraException {
        // After release2, surface events and other late calls open nothing.
        if (stopped) return;

        if (ContextCompat.checkSelfPermission(activity, decodeString(25, 234, '\u7398').intern()) !=
                        PackageManager.PERMISSION_GRANTED) {
            throw new CameraException(decodeString(25, 259, (char) 0).intern());
        }

        try {
            // CameraAccessException is converted so callers see only CameraException, losing the
            // original cause.
            setUpCameraOutputs(activity, width, height);
        } catch (CameraAccessException e) {
            throw new CameraException(e.getMessage());
        }
        // Runs after setup so the transform uses the freshly chosen sizes.
        configureTransform(width, height);
        CameraManager manager = (CameraManager) activity.getSystemService(decodeString(6, 151, (char) 0).intern());
        if (manager == null) {
            throw new CameraException(decodeString(33, 284, (char) 0).intern());
        }
        try {
            // Waits up to 2.5 seconds for a pending close to finish; the permit is released later
            // by stateCallback, not in this method.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new CameraException(decodeString(40, 317, (char) 0).intern());
            }
        } catch (InterruptedException e) {
            Logger2.logError(e);
            throw new CameraException(decodeString(48, 357, '\uce25').intern(), e);
        }
        try {
            // A null handler makes device callbacks run on the calling thread's looper.
            manager.openCamera(cameraId, stateCallback, null);
        } catch (Exception e) {
            // If the open call itself fails, stateCallback will never run, so the permit is given
            // back here.
            cameraLock.release();
            throw new CameraException(e.getMessage());
        }
    }

    /**
     * Closes the current {@link CameraDevice}.
     */
    private void closeCamera() throws CameraException {
        // The permit is released in finally only if this method obtained it; otherwise a release
        // would raise the semaphore above one permit.
        boolean unlockScheduled = true;
        try {
            // Waits up to 10 seconds for an open in progress; on timeout or interrupt it closes
            // anyway without holding the lock.
            unlockScheduled = cameraLock.tryAcquire(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger2.logError(e);
            unlockScheduled = false;
        }

        try {
            if (captureSession != null) {
                // The session is closed before the device that owns it.
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        } catch (Exception e) {
            throw new CameraException(decodeString(48, 405, (char) 0).intern(), e);
        } finally {
            if (unlockScheduled) {
                cameraLock.release();
            }
        }
    }

    /**
     * Linear search of the int array stored under key; a missing key gives false, and it reads the
     * characteristics field set by setUpCameraOutputs.
     */
    private boolean hasCapability(CameraCharacteristics.Key<int[]> key, int capability) {
        int[] v = characteristics.get(key);
        if (v!=null) {
            for (int j : v) {
                if (j == capability) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Configures the necessary {@link android.graphics.Matrix} transformation to `textureView`.
     * This method should be called after the camera preview size is determined in
     * setUpCameraOutputs and also the size of `textureView` is fixed.
     *
     * @param viewWidth  The width of `textureView`
     * @param viewHeight The height of `textureView`
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        Activity activity = hostRef.get();
        // Uses the screen size, not the camera size, as the buffer; the buffer rectangle below
        // swaps height and width.
        PreviewSize previewSize = getScreenSize();

        if (textureView == null) {
            return;
        }
        if (previewSize != null) {
            if (activity==null) return;
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
            RectF bufferRect = new RectF(0, 0, previewSize.height, previewSize.width);
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            // At rotation 0 the matrix stays identity, and at 180 it only turns the image half a
            // turn.
            if (Surface.ROTATION_90 != rotation && Surface.ROTATION_270 != rotation) {
                if (Surface.ROTATION_180 == rotation) {
                    matrix.postRotate(180, centerX, centerY);
                }
            } else {
                // For 90 and 270, the view is mapped onto the centered buffer, then scaled to fill
                // by the larger ratio; e.g. a 1920x1080 view with a 1920x1080 size gives scale
                // max(1080/1080, 1920/1920) = 1.0.
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                float scale = Math.max(
                        (float) viewHeight / previewSize.height,
                        (float) viewWidth / previewSize.width);
                matrix.postScale(scale, scale, centerX, centerY);
                // ROTATION_90 has value 1, giving -90 degrees, and ROTATION_270 has value 3,
                // giving +90.
                matrix.postRotate(90 * (rotation - 2), centerX, centerY);
            }
            textureView.setTransform(matrix);
        }
    }

    /**
     * @return The aspect ratio (w/h) of the current preview size
     * @throws CameraException in an unexpected situation
     */
    static float getAspectRatio(Activity activity) throws CameraException {
        PreviewSize size = getPreviewSize(activity);
        return (float)size.width/size.height;
    }

    /**
     * Picks a preview size from the first ratio tier that accepts any size; within a tier, sizes
     * are tried largest first, so the largest accepted one wins, and if no tier accepts anything
     * the camera's largest size is returned.
     */
    public static PreviewSize getPreviewSize(final Activity activity) throws CameraException {
        final float[] desiredRatios = {1.7f, 1.6f, 1.5f, 1.4f, 1.3f};
        Size preferredSize;
        final float minWidth = 640.0f;
        final float maxWidth = 1920.0f;
        final float maxHeight = 1080.0f;

        List<Size> acceptedPreviewSizes = new ArrayList<>();

        CameraInfo info = findCamera(activity);
        if (info==null) {
            throw new CameraException(decodeString(30, 121, '\uece6').intern());
        }

        StreamConfigurationMap map = info.streamMap;
        Size[] cameraSizes = map.getOutputSizes(SurfaceTexture.class);

        // An empty size list ends the search with an exception, since no fallback size exists.
        if (cameraSizes.length==0) {
            // literally, no sizes are available for this camera to produce a preview
            throw new CameraException(decodeString(33, 469, (char) 0).intern());
        }

        // Sorting the sizes in descending order
        Arrays.sort(cameraSizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return rhs.getWidth() * rhs.getHeight() - lhs.getWidth() * lhs.getHeight();
            }
        });

        // Records the largest camera size in the inherited previewInfo field before any filtering.
        previewInfo = Integer.toString(cameraSizes[0].getWidth()) + decodeString(1, 502, '\u7eb6').intern()
                + Integer.toString(cameraSizes[0].getHeight());

        Point displaySize = new Point();
        // The real display size is used, and the camera width is compared with its y and the
        // height with its x, treating camera sizes as landscape against a portrait display.
        activity.getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        for (float desiredRatio : desiredRatios) {
            for (Size lCPreviewSize : cameraSizes) {
                float width = lCPreviewSize.getWidth();
                float height = lCPreviewSize.getHeight();
                // E.g. on a 1080x2340 display, 1920x1080 has ratio 1.78, which is at least 1.7 and
                // at most 1.9, width 1920 is at most 2340 and height 1080 is at most 1080, so it
                // is accepted in the first tier.
                if (width <= maxWidth &&
                        height <= maxHeight &&
                        width / height >= desiredRatio &&
                        width / height <= 1.9F &&
                        width >= minWidth &&
                        width <= maxWidth &&
                        width <= displaySize.y &&
                        height <= displaySize.x) {
                    acceptedPreviewSizes.add(lCPreviewSize);
                }
            }
            // Stops at the first tier with results, so a looser tier is tried only when every
            // stricter one is empty.
            if (acceptedPreviewSizes.size() > 0) break;
        }

        if (acceptedPreviewSizes.size() > 0) {
            preferredSize = acceptedPreviewSizes.get(0);
            DebugLog.log(
                    decodeString(20, 503, '\ua4cd').intern(),
                    acceptedPreviewSizes.get(0).toString());
            return new PreviewSize(preferredSize.getWidth(), preferredSize.getHeight());
        } else {
            DebugLog.log(decodeString(30, 523, '\u6a23').intern(), cameraSizes[0].toString());
            return new PreviewSize(cameraSizes[0].getWidth(), cameraSizes[0].getHeight());
        }
    }

    /**
     * Builds the repeating preview request over both the texture surface and the reader surface
     * and opens a session for them; it runs from onOpened and needs cameraDevice set.
     */
    private void createSession() {
        try {
            if (frameReader == null) {
                return;
            }
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // assert is checked only when assertions are enabled; otherwise a null texture fails
            // at setDefaultBufferSize with a NullPointerException.
            assert texture != null;

            PreviewSize size = getScreenSize();
            // The texture buffer takes the screen size, so the preview stream matches what
            // configureTransform assumes.
            texture.setDefaultBufferSize(size.width, size.height);

            // prepare preview surface
            Surface previewSurface = new Surface(texture);
            Surface imageSurface = frameReader.getSurface();

            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(imageSurface);

            requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            requestBuilder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO);
            requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, false);
            requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
            requestBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);

            // The session must list every surface the request targets, or the capture request is
            // rejected.
            List<Surface> surfaces = Arrays.asList(previewSurface, imageSurface);
            cameraDevice.createCaptureSession( surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    // Storing the session here is what lets lockExposure and stopPreview reissue
                    // requests; if configuration fails, captureSession stays null and those calls
                    // skip the request.
                    captureSession = cameraCaptureSession;
                    try {
                        CaptureRequest previewRequest = requestBuilder.build();
                        captureSession.setRepeatingRequest(previewRequest, null, null);
                    } catch (CameraAccessException e) {
                        Logger2.logError(e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {

                }
            }, null);
        } catch (CameraAccessException e) {
            Logger2.logError(e);
        }
    }

    @Override
    void setTorch(boolean useTorch) { }

    /**
     * Each output char is the table char at offset+i XORed with the low 16 bits of i*xorKey and
     * with key; the long product may wrap, which has no effect because only its low bits are kept.
     */
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // offset+length must not exceed the 553-char table; the highest window used, (30,
            // 523), ends at index 552.
            final char currentChar = charTable[i + offset];
            final long keyMix = (long) i * xorKey;
            chars[i] = (char) (currentChar ^ keyMix ^ key);
        }
        return new String(chars);
    }

    static void initCharTable() {
        // Reads 553 chars from the literal's ISO-8859-1 bytes, two bytes per char in big-endian
        // order; charTable is assigned only after the read completes.
        char[] chars = new char[553];
        try {
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, chars.length);
            charTable = chars;
            xorKey = 751991204421865980L;
        } catch (Throwable undeclared$) {
            // Any failure leaves the static initializer as an unchecked throw, which fails class
            // initialization.
            throw rethrow(undeclared$);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * exception is thrown unchanged without being declared; the return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
