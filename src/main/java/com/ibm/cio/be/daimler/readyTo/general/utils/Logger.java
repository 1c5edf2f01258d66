/*
 * Thin wrappers over android.util.Log at error level under one tag. String.valueOf turns a null
 * message into the text "null".
 */
package com.ibm.cio.be.daimler.readyTo.general.utils;

import android.util.Log;

/**
 * Error log of the services module.
 */
public final class Logger {

    private static final String TAG = "ReadyTo";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }
}
