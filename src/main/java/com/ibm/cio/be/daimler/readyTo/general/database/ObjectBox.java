package com.ibm.cio.be.daimler.readyTo.general.database;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.MyObjectBox;

import io.objectbox.BoxStore;
import io.objectbox.exception.DbException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.BoxBuilder;
import unnamed.StreamUtils;

/**
 * Holds the one BoxStore for the app. It stays null until init has run, and each later init call
 * replaces it.
 */
public final class ObjectBox {

    private static BoxStore _boxStore;

    public static void init(Context context) {
        BoxStore.a(context.getApplicationContext(), "readyToBox");

        BoxBuilder builder = MyObjectBox.builder();

        // Attach the Android context and resolve the base directory
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        builder.context = BoxBuilder.getAndroidContext(applicationContext);
        File baseDir = BoxBuilder.getAndroidBaseDir(applicationContext);
        // mkdir is tried once. Existence is checked again afterwards, so a failed mkdir shows up
        // here rather than when the store opens.
        if (!baseDir.exists()) {
            baseDir.mkdir();
            if (!baseDir.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
            }
        }
        // The path can exist as a plain file, so existence alone is not enough.
        if (!baseDir.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
        }
        builder.baseDirectory = baseDir;
        builder.android = true;

        // Assign the database name
        if (builder.directory != null) {
            throw new IllegalArgumentException("Already has directory, cannot assign name");
        }
        builder.name = "readyToBox";

        // Resolve the database directory from base directory and name
        if (builder.directory == null) {
            builder.name = BoxBuilder.dbName(builder.name);
            File baseDirectory = builder.baseDirectory;
            String dbName = BoxBuilder.dbName(builder.name);
            builder.directory = baseDirectory != null ? new File(baseDirectory, dbName) : new File(dbName);
        }

        // Provision the initial data file if a factory is set and no data file exists yet
        if (builder.initialDbFileFactory != null) {
            String canonicalPath = BoxStore.a(builder.directory);
            File dbFile = new File(canonicalPath, "data.mdb");
            if (!dbFile.exists()) {
                InputStream in = null;
                BufferedOutputStream out = null;
                try {
                    in = builder.initialDbFileFactory.openStream();
                    if (in == null) {
                        throw new DbException("Factory did not provide a resource");
                    }
                    in = new BufferedInputStream(in);
                    out = new BufferedOutputStream(new FileOutputStream(dbFile));
                    StreamUtils.copy(in, out);
                } catch (Exception e) {
                    throw new DbException("Could not provision initial data file", e);
                } finally {
                    StreamUtils.closeQuietly(out);
                    StreamUtils.closeQuietly(in);
                }
            }
        }

        // The store is built only after the directory and any seeded data file are in place.
        _boxStore = new BoxStore(builder);
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static BoxStore get() {
        return _boxStore;
    }
}
