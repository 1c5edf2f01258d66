/*
 * Loads a whole asset into memory and decodes it with the charset given at construction.
 */
package com.ixtatia.ldsso.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file from the app's assets in the given charset.
 */
public final class AssetFileReader {
    private final Context context;
    private final String charsetName;

    public AssetFileReader(Context context, String charsetName) {
        this.context = context;
        this.charsetName = charsetName;
    }

    public final String read(String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies only the bytes each read returns, so a short last chunk adds no stale buffer
            // bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding happens once over all bytes, so a multi-byte character split across two
            // chunks still decodes correctly.
            return out.toString(charsetName);
        }
    }
}
