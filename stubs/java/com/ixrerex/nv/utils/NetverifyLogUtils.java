// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.nv.utils;

import android.graphics.Bitmap;

import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class NetverifyLogUtils {
    public static void dumpImageInSubfolder(Bitmap bitmap, String subFolder, Bitmap.CompressFormat format, int quality, String fileName) {
        Log.image(bitmap, LogUtils.getSubFolder(subFolder), fileName, format, quality);
    }

    public static void dumpDataInSubfolder(byte[] data, String subFolder, String fileName) {
        Log.data(data, LogUtils.getSubFolder(subFolder), fileName);
    }

    public static void copyFile(String path, String subFolder, String fileName) {
        File folder = LogUtils.getSubFolder(subFolder);
        if (folder == null) {
            return;
        }
        try {
            Files.copy(new File(path).toPath(), new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.printStackTrace(e);
        }
    }
}
