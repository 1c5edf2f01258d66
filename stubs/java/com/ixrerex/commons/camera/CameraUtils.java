// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ixrerex.commons.log.Log;
import com.ixrerex.jvision.jvcorejava.swig.ImageSource;

import java.io.File;
import java.io.FileOutputStream;

public class CameraUtils {
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, String sessionKey) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            Log.printStackTrace(e);
            return false;
        }
    }

    // Frames come from the camera and the native image library, neither of which is available here.
    public static Bitmap yuv2bitmap(ImageSource image, boolean isPortrait, PreviewProperties properties, Rect detectionRect, int size) {
        return null;
    }
}
