package com.ixtatia.ldsso.downloader;

import android.net.Uri;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\b\b\0\u0018\u00002\u00020\u0001B\u001f\b\0\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\tR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\r"}, d2 = {"Lcom/ixtatia/ldsso/downloader/DownloaderAsyncTaskConfig;", "", "uri", "Landroid/net/Uri;", "connectionTimeoutInMillis", "", "readTimeoutInMillis", "(Landroid/net/Uri;II)V", "getConnectionTimeoutInMillis", "()I", "getReadTimeoutInMillis", "getUri", "()Landroid/net/Uri;", "ldsso_prodRelease"})
public final class DownloaderAsyncTaskConfig {
    private final int connectionTimeoutInMillis;
    private final int readTimeoutInMillis;

    private final Uri uri;

    public final Uri getUri() {
        return this.uri;
    }

    public final int getConnectionTimeoutInMillis() {
        return this.connectionTimeoutInMillis;
    }

    public final int getReadTimeoutInMillis() {
        return this.readTimeoutInMillis;
    }

    public DownloaderAsyncTaskConfig(Uri uri, int connectionTimeoutInMillis, int readTimeoutInMillis) {
        this.uri = uri;
        this.connectionTimeoutInMillis = connectionTimeoutInMillis;
        this.readTimeoutInMillis = readTimeoutInMillis;
    }
}
