/*
 * Prepares and drives a native library: it copies an asset tree into the app's cache directory,
 * loads the library once, and then starts it with that cache path. After that it offers typed
 * wrappers around the native calls. startTask runs extraction and loading on a thread pool and
 * calls initialize when it completes; initialize repeats both steps, which return early once done.
 * On its first success initialize calls A and sets needsReload, and later calls only schedule an
 * AppContextJob when a session exists. The static state is shared through synchronized methods,
 * and every string comes from decrypt, so the table must be set before the first decrypt call.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

final class q implements ZoomEncryptStrings {

    static {
        // Java runs static initializers in textual order, so this block fills table and mask
        // before the initializer of label calls decrypt.
        initTables();
    }

    private static char[] table;
    private static long mask;
    /**
     * Null means the assets are not extracted yet; it is set only after a full copy succeeds.
     */
    private static String cachePath = null;

    /**
     * Becomes true only after System.loadLibrary succeeds, and reset relies on it before making a
     * native call.
     */
    private static boolean libraryLoaded = false;
    public static String label = decrypt(7, 336, '\0').intern();
    /**
     * Becomes true only after A returns normally, so later initialize calls skip A; reset clears
     * it, which makes the next initialize call A again.
     */
    private static boolean needsReload = false;

    static synchronized void startTask(Context context) {
        Code zoomAPITask = new Code(context);
        // The task may run alongside other pool work; the synchronized static methods it calls
        // take turns on the class monitor.
        zoomAPITask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static final class Code extends BackgroundTask {
        Code(Context context) {
            super(context);
        }

        @Override
        final void runInBackground() {
            try {
                q.extractCache(context);
                q.loadLibrary();
            } catch (Throwable t) {
                // Any failure in extraction or loading is absorbed here by cancelling the task
                // instead of throwing.
                cancel(false);
            }
        }

        @Override
        protected final void onComplete() {
            try {
                // Passing true skips the off-main-thread log in initialize, and any failure is
                // dropped silently.
                q.initialize(context, true);
            } catch (Throwable e) {
                // Nothing to do.
            }
        }
    }

    static synchronized void initialize(Context context, boolean isOnMainThread) throws Throwable {
        try {
            // Both calls return at once when already done, so calling initialize again costs
            // little.
            extractCache(context);
            loadLibrary();
            // The library was already started: only the application-context job is scheduled
            // again, and A is not called a second time.
            if (needsReload) {
                if (SdkSession.current != null) {
                    Context applicationContext = context.getApplicationContext();
                    AppContextJob job = new AppContextJob(applicationContext);
                    new BackgroundTask.JobTask(job).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
                return;
            }
            if (!isOnMainThread) {
                Log.i(decrypt(7, 38, '\u4d5c').intern(), decrypt(72, 45, '\uc5b1').intern());
            }
        } catch (SdkInitException e) {
            if (e.isLoggable()) {
                Log.i(decrypt(7, 38, '\u4d5c').intern(), decrypt(61, 117, '\ub2c9').intern());
            }
            throw e;
        } catch (Throwable t) {
            Logger2.report(t);
            Log.i(decrypt(7, 38, '\u4d5c').intern(), decrypt(37, 178, '\0').intern());
            throw new SdkInitException(t);
        }
        // Errors from the native start call are passed on unwrapped.
        A(decrypt(38, 0, '\0').intern(), cachePath);
        // If A throws, this line is never reached and needsReload stays false, so the next
        // initialize call tries A again.
        needsReload = true;
        if (SdkSession.current != null) {
            Context applicationContext = context.getApplicationContext();
            AppContextJob job = new AppContextJob(applicationContext);
            new BackgroundTask.JobTask(job).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    static synchronized void reset() {
        if (libraryLoaded) {
            // A native method called before its library is loaded throws UnsatisfiedLinkError,
            // hence the guard.
            D();
        }
        needsReload = false;
    }

    static synchronized void loadLibrary() throws SdkInitException {
        if (!libraryLoaded) {
            try {
                // Android resolves this name to libPhoenixAndroid.so. The flag is set only after
                // success, so a failed load is tried again on the next call.
                System.loadLibrary("PhoenixAndroid");
                libraryLoaded = true;
            } catch (Throwable t) {
                Log.i(decrypt(7, 38, '\u4d5c').intern(), decrypt(31, 215, (char) 32912).intern() + t.getMessage());
                throw new SdkInitException(t);
            }
        }
    }

    private static synchronized void extractCache(Context context) throws SdkInitException {
        try {
            // A remembered path whose directory no longer exists, for example after the cache was
            // cleared, is dropped so extraction runs again.
            if (cachePath == null || !new File(cachePath).exists()) {
                cachePath = null;
            }
            if (cachePath != null) {
                return;
            }
            // The target is the cache directory, then a one-character joiner string, then a
            // subdirectory name, all three taken from decrypt.
            String dir = context.getCacheDir().getPath() + decrypt(1, 246, '\0').intern() + decrypt(16, 247, '\u9c07').intern();
            new File(dir).mkdirs();
            copyAssets(context.getAssets(), decrypt(26, 263, '\0').intern(), dir + decrypt(1, 246, '\0').intern() + decrypt(26, 263, '\0').intern());
            // Assigned only after the copy finishes, so a failed copy leaves it null and the next
            // call retries.
            cachePath = dir;
        } catch (Throwable t) {
            throw new SdkInitException(decrypt(47, 289, '\0').intern(), t);
        }
    }

    private static synchronized void copyAssets(AssetManager assetManager, String sourcePath, String targetPath) throws Exception {
        InputStream sourceStream = null;
        try {
            // Mode 2 is AssetManager.ACCESS_STREAMING. Opening a directory path throws
            // FileNotFoundException, which leaves sourceStream null.
            sourceStream = assetManager.open(sourcePath, 2);
        } catch (FileNotFoundException e) {
            // Not a file: treated as a directory below.
        }
        if (sourceStream != null) {
            OutputStream targetStream = new BufferedOutputStream(new FileOutputStream(targetPath));
            // The buffer holds 2 MiB (2 × 1024 × 1024 bytes). The loop ends when read returns -1
            // at end of stream.
            byte[] buffer = new byte[2097152];
            int count;
            while ((count = sourceStream.read(buffer)) > 0) {
                targetStream.write(buffer, 0, count);
            }
            targetStream.close();
            sourceStream.close();
        } else {
            // An empty asset directory gives an empty array, so only an empty target directory is
            // created.
            String[] files = assetManager.list(sourcePath);
            new File(targetPath).mkdirs();
            for (String file : files) {
                // Recursion joins paths with the same joiner: source "x" and entry "y" become "x"
                // + joiner + "y", and the target path is built the same way.
                copyAssets(assetManager, sourcePath + decrypt(1, 246, '\0').intern() + file, targetPath + decrypt(1, 246, '\0').intern() + file);
            }
        }
    }

    static ImageType readImageType() {
        int zoomImageTypeIndex = z();
        // The native int is used as an enum ordinal, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return ImageType.values()[zoomImageTypeIndex];
    }

    static GuidanceType readGuidanceType() {
        int zoomGuidanceTypeIndex = B();
        return GuidanceType.values()[zoomGuidanceTypeIndex];
    }

    static CameraFacing readCameraFacing() {
        int zoomCameraPositionIndex = G();
        return CameraFacing.values()[zoomCameraPositionIndex];
    }

    static ZoomImage[] getImages() {
        Object[] jniImages = F();
        ZoomImage[] images = new ZoomImage[jniImages.length];
        for (int i = 0; i < jniImages.length; i++) {
            // Each element is cast one by one, so an element that is not a ZoomImage throws
            // ClassCastException.
            images[i] = (ZoomImage)jniImages[i];
        }
        return images;
    }

    static ZoomImage[] getSecondaryImages() {
        Object[] jniImages = E();
        ZoomImage[] images = new ZoomImage[jniImages.length];
        for (int i = 0; i < jniImages.length; i++) {
            images[i] = (ZoomImage)jniImages[i];
        }
        return images;
    }

    static ZoomImage[][] getImageGrid() {
        Object[][] jniImageGrid = I();
        // Rows may differ in length, so each row is sized from its own source row.
        ZoomImage[][] grid = new ZoomImage[jniImageGrid.length][];
        for (int i = 0; i < grid.length; i++) {
            ZoomImage[] row = new ZoomImage[jniImageGrid[i].length];
            for (int j = 0; j < jniImageGrid[i].length; j++) {
                row[j] = (ZoomImage)jniImageGrid[i][j];
            }
            grid[i] = row;
        }
        return grid;
    }

    static byte[] encodeImages(ArrayList<ZoomImage> jniNewImages, ArrayList<ZoomImage> jniReplaceImages, String newArg, String replaceArg) {
        ZoomImage[] newImages = new ZoomImage[jniNewImages.size()];
        ZoomImage[] replaceImages = new ZoomImage[jniReplaceImages.size()];
        for (int i = 0; i < jniNewImages.size(); i++) {
            newImages[i] = jniNewImages.get(i);
        }
        for (int i = 0; i < jniReplaceImages.size(); i++) {
            replaceImages[i] = jniReplaceImages.get(i);
        }
        // Both lists are copied to arrays in order, and the bytes H returns are passed back
        // unchanged.
        return H(newImages, replaceImages, newArg, replaceArg);
    }

    // Decodes a string from the character table.
    private static String decrypt(int numChars, int startIndex, char invertMask) {
        // Each output char i is table[startIndex + i] XOR (i * mask) XOR invertMask, cut to its
        // low 16 bits. At i = 0 the mask term is zero, so the first char is table[startIndex] XOR
        // invertMask. startIndex + numChars must not exceed table.length.
        char[] output = new char[numChars];
        for (int i = 0; i < numChars; i++) {
            // The product i * mask is a long that may overflow; the XOR is done in long
            // arithmetic, and the cast to char keeps only the low 16 bits.
            output[i] = (char)(table[startIndex + i] ^ (i * mask) ^ invertMask);
        }
        String newString = new String(output);
        return newString;
    }

    /**
     * Calling any native declaration below before loadLibrary has succeeded throws
     * UnsatisfiedLinkError.
     */
    private static native void A(String p0, String p1) throws Throwable;

    private static native int B();

    public static native void C(double p0);

    private static native void D();

    private static native Object[] E();

    private static native Object[] F();

    private static native int G();

    private static native byte[] H(ZoomImage[] p0, ZoomImage[] p1, String p2, String p3);

    private static native Object[][] I();

    public static native void a(boolean p0);

    public static native void b();

    public static native void c(byte[] p0, boolean p1, int p2, int p3, int p4);

    public static native boolean d(byte[] p0, int p1, int p2, String[] p3);

    public static native void e();

    public static native void f();

    public static native void g(boolean p0);

    public static native String h(int p0);

    public static native void i();

    public static native boolean j();

    public static native void k(boolean p0);

    public static native void l(int p0);

    static native byte[] m();

    public static native void n(String p0, String p1);

    public static native void o(boolean p0);

    public static native void p(String p0);

    public static native void q(String p0);

    public static native void r();

    public static native void s(String p0);

    public static native void t(String p0, int p1);

    public static native void u(String p0);

    public static native void v(boolean p0);

    public static native void w(int p0);

    public static native void x(String p0);

    public static native void y(String p0);

    private static native int z();

    static void initTables() {
        // Runs from the static block before the other static initializers. A later call sets the
        // same values again.
        table = new char[]{};
        mask = -2347475518271174978L;
    }

}
