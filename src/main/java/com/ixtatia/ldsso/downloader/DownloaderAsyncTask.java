/*
 * Fetches a text document over HTTP on a background task and returns its body decoded as UTF-8;
 * any status other than 200 is thrown as an IOException.
 */
package com.ixtatia.ldsso.downloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Downloads the text at the configured uri; a status other than 200 is an error.
 */
public final class DownloaderAsyncTask extends BaseAsyncTask<DownloaderAsyncTaskConfig, Void, String> {

    public DownloaderAsyncTask(Function1<? super String, Unit> onSuccess, Function1<? super Exception, Unit> onError) {
        super(onSuccess, onError);
    }

    @Override
    protected String doInBackgroundWithExceptionHandling(DownloaderAsyncTaskConfig... configs) throws Exception {
        // Only the first config is used; LegalStatusDownloader starts the task with exactly one.
        DownloaderAsyncTaskConfig config = configs[0];
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getUri().toString()).openConnection();
        try {
            connection.setConnectTimeout(config.getConnectionTimeoutInMillis());
            connection.setReadTimeout(config.getReadTimeoutInMillis());
            // getResponseCode performs the request, so the timeouts must be set before it to take
            // effect.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + config.getUri());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
                // character split across two 8 KB reads still decodes correctly.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success, on the non-200 throw and on read errors alike.
            connection.disconnect();
        }
    }
}
