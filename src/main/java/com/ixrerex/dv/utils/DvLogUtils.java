/*
 * Extends the shared logging utilities with a helper that writes a bitmap as an image file into a
 * named log subfolder.
 */
package com.ixrerex.dv.utils;

import android.graphics.Bitmap;

import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.log.LogUtils;

import java.io.File;

public class DvLogUtils extends LogUtils {

    private static final String FILE_UPLOAD_IMAGE = "scaled";

    public static void init() {
        LogUtils.init();
    }

    public static void dumpImageInSubfolder(Bitmap bitmap, String subfolder, Bitmap.CompressFormat format, int quality, String scanPartId) {
        File folder = getSubFolder(subfolder);
        // With scanPartId "p1" and PNG this gives "p1_scaled.png", and with a null id just
        // "scaled.png".
        String fileName = (scanPartId != null ? scanPartId + "_" + FILE_UPLOAD_IMAGE : FILE_UPLOAD_IMAGE) + "." + format.name().toLowerCase();
        if (folder != null) {
            Log.image(bitmap, folder, fileName, format, quality);
        }
    }
}
