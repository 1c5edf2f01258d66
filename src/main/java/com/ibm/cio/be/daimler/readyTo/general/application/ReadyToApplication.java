/*
 * Sets up the ObjectBox database when the process starts and installs a process-wide
 * uncaught-exception handler. That handler writes a crash report with stack traces and device
 * details to a file, then passes the exception on to the handler that was installed before. The
 * report is written only while an activity is registered through setCurrentActivity and only when
 * external-storage write permission is granted. Static fields keep the handlers and the
 * application context, so repeated onCreate calls capture them once.
 */
package com.ibm.cio.be.daimler.readyTo.general.application;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.general.utils.ReadyToLogger;

import io.objectbox.BoxStore;

/**
 * Class which extends Application
 */

public class ReadyToApplication extends Application {

    public static final String TAG = "ObjectBox";
    /**
     * Wrapper installed by onCreate; the null check means it is created and registered at most
     * once per process.
     */
    public static Thread.UncaughtExceptionHandler exceptionHandler;
    /**
     * Handler that was the default before this class replaced it; the wrapper delegates to it so
     * normal crash handling still follows the log step.
     */
    public static Thread.UncaughtExceptionHandler defaultHandler;
    public static Context applicationContext;
    /**
     * While this is null, crashes are passed on without any report being written.
     */
    private FragmentActivity currentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is initialised first, before any other start-up work in this method.
        ObjectBox.init(this);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Using ObjectBox ").append(BoxStore.getVersion()).append(" (").append(BoxStore.getVersionNative()).append(")");

        // Must run before the new handler is installed, otherwise this field would hold the
        // wrapper itself and delegation would call back into it.
        if (defaultHandler == null){
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        if (applicationContext == null) {
            applicationContext = getApplicationContext();
        }


        if (exceptionHandler == null){
            // Logs first and then delegates, so the file is written before the previous handler
            // runs.
            exceptionHandler = (thread, e) -> {
                logError(e);
                defaultHandler.uncaughtException(thread, e);
            };

            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        }

    }

    /**
     * Method which logs errors
     *
     * @param e
     */
    private void logError(Throwable e) {
        if (currentActivity != null) {
            // Any exception while building or writing the report is swallowed, so the wrapper
            // still reaches the previous handler.
            try {
                String currentLog = "";
                // One stack frame per line, outermost exception first.
                for (int i = 0; i < e.getStackTrace().length; i++) {
                    currentLog = currentLog + e.getStackTrace()[i].toString() + "\n";
                }
                Throwable coused = e;
                // Append at most five nested causes
                for (int i = 0; (coused = coused.getCause()) != null && i < 5; i++) {
                    // Each cause's frames follow a "Coused by:" header line.
                    currentLog = currentLog + "Coused by:\n";
                    for (int j = 0; j < coused.getStackTrace().length; j++) {
                        currentLog = currentLog + coused.getStackTrace()[j].toString() + "\n";
                    }
                }
                // The report holds the device lines, then the exception message with no newline
                // after it, then the frames.
                String deviceInfo = "OS version: " + System.getProperty("os.version") + "\n";
                deviceInfo = deviceInfo + "API level: " + Build.VERSION.SDK_INT + "\n";
                deviceInfo = deviceInfo + "Manufacturer: " + Build.MANUFACTURER + "\n";
                deviceInfo = deviceInfo + "Device: " + Build.DEVICE + "\n";
                deviceInfo = deviceInfo + "Model: " + android.os.Build.MODEL + "\n";
                deviceInfo = deviceInfo + "Product: " + android.os.Build.PRODUCT + "\n";
                deviceInfo = deviceInfo + e.getMessage();
                final String finalCurrentLog = deviceInfo + currentLog;
                // Without write permission the report is dropped silently.
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ReadyToLogger.writeToFile(finalCurrentLog, "exception.txt");
                }

            } catch (Exception exce) {
                // Do nothing
            }
        }
    }

    /**
     * Method which returns current activity
     *
     * @return
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Method which sets current activity
     *
     * @param currentActivity
     */
    public void setCurrentActivity(FragmentActivity currentActivity) {
        // Crash reports are written only after an activity has been registered here.
        this.currentActivity = currentActivity;
    }
}
