// Stand-in for a part of the face-liveness SDK that is not in the first commit (no artifact).
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.AsyncTask;

abstract class BackgroundTask extends AsyncTask<Void, Void, Void> {
    protected final Context context;

    BackgroundTask(Context context) {
        this.context = context;
    }

    abstract void runInBackground();

    protected void onComplete() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        runInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onComplete();
    }

    static final class JobTask extends AsyncTask<Void, Void, Void> {
        private final Runnable job;

        JobTask(Runnable job) {
            this.job = job;
        }

        @Override
        protected Void doInBackground(Void... params) {
            job.run();
            return null;
        }
    }
}
