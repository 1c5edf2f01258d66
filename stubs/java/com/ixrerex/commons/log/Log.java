// Stand-in for a part of the identity-scan SDK that is not in the first commit (no artifact).
package com.ixrerex.commons.log;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class Log {
    private static final String TAG = "Ixrerex";

    public enum LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        OFF
    }

    private static LogLevel logLevel = LogLevel.OFF;
    private static boolean fileLogging;

    public static boolean isLogEnabledForLevel(LogLevel level) {
        return level.ordinal() >= logLevel.ordinal() && logLevel != LogLevel.OFF;
    }

    public static boolean isFileLoggingActivated() {
        return fileLogging;
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void w(String tag, Throwable throwable) {
        android.util.Log.w(tag, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }

    public static void printStackTrace(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }

    public static void data(byte[] data, File folder, String fileName) {
        if (data == null || folder == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(data);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }

    public static void image(Bitmap bitmap, File folder, String fileName, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || folder == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(format, quality, out);
        } catch (Exception e) {
            printStackTrace(e);
        }
    }
}
