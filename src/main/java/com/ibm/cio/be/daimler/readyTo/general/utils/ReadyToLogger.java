package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Appends debug text to files in the app's external documents folder (the folder the crash report
 * "exception.txt" goes to).
 */
public final class ReadyToLogger {

    private static File directory;

    private ReadyToLogger() {
    }

    public static void writeToFile(String text, String fileName) {
        File dir = directory != null ? directory : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) return;
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(text);
        } catch (IOException e) {
            Log.e("ReadyToLogger", "Could not write " + fileName, e);
        }
    }

    /**
     * Writes each uncaught exception's stack trace to fileName in the app's external files folder,
     * then hands it on to the previous handler.
     */
    public static void startUncaughtExceptionLogging(Context context, String fileName) {
        directory = context.getExternalFilesDir(null);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            writeToFile(trace.toString(), fileName);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
