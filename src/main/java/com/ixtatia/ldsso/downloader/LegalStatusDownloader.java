/*
 * Fetches status.json below a base uri and turns its "revision" number into a LegalStatus, sending
 * download and parse failures to the same error callback.
 */
package com.ixtatia.ldsso.downloader;

import android.net.Uri;

import com.ixtatia.ldsso.data.LegalStatus;

import org.json.JSONObject;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Downloads the legal status ("status.json": {"revision": n}) below the base uri.
 */
public final class LegalStatusDownloader {
    private DownloaderAsyncTask task;

    public final void download(int currentRevision, Uri uri, int connectionTimeoutInMillis, int readTimeoutInMillis,
                               final Function1<? super LegalStatus, Unit> onSuccess,
                               final Function1<? super Exception, Unit> onError) {
        // appendPath adds one segment, so a base path "/legal" becomes "/legal/status.json".
        Uri statusUri = uri.buildUpon().appendPath("status.json").build();
        task = new DownloaderAsyncTask(json -> {
            // The catch covers a body that is not JSON, a missing or non-numeric "revision", and
            // any exception thrown by onSuccess itself, which then also reaches onError.
            try {
                onSuccess.invoke(new LegalStatus(new JSONObject(json).getInt("revision"), false));
            } catch (Exception e) {
                onError.invoke(e);
            }
            return Unit.INSTANCE;
        }, error -> {
            onError.invoke(error);
            return Unit.INSTANCE;
        });
        task.executeOnExecutor((Executor) BaseAsyncTask.Companion.getBASE_THREADPOOL_EXECUTOR(),
                new DownloaderAsyncTaskConfig(statusUri, connectionTimeoutInMillis, readTimeoutInMillis));
    }

    /**
     * Only the task of the latest download call is held, so an earlier one still running is not
     * cancelled; true asks for its thread to be interrupted.
     */
    public final void cancel() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
