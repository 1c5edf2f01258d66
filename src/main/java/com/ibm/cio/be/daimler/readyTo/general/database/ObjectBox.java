/*
 * Keeps one process-wide ObjectBox store named "readyToBox". Each init closes any open store,
 * deletes its files and builds a fresh one, so get returns null until init runs.
 */
package com.ibm.cio.be.daimler.readyTo.general.database;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.MyObjectBox;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

public final class ObjectBox {

    private static BoxStore _boxStore;

    public static void init(Context context) {
        if (_boxStore != null) {
            _boxStore.close();
        }
        // The files are deleted on every call, so each init starts from an empty database and data
        // from earlier runs is lost.
        BoxStore.deleteAllFiles(context.getApplicationContext(), "readyToBox");

        BoxStoreBuilder builder = MyObjectBox.builder();

        // The store is built with the Android context and the database name "readyToBox".
        _boxStore = builder.androidContext(context.getApplicationContext()).name("readyToBox").build();
    }

    public static BoxStore get() {
        return _boxStore;
    }
}
