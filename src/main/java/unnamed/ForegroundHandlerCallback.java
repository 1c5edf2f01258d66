/*
 * Runs when the delayed message 1 from ForegroundTracker arrives and marks the app as no longer
 * started if no activity is started by then.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ForegroundHandlerCallback implements Handler.Callback {
    private final WeakReference<ForegroundTracker> trackerRef;

    ForegroundHandlerCallback(final WeakReference<ForegroundTracker> trackerRef) {
        this.trackerRef = trackerRef;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }

        // The tracker is reached weakly, so a collected tracker is ignored; returning false leaves
        // normal handler processing in place.
        final ForegroundTracker tracker = trackerRef.get();
        if (tracker != null && tracker.activityCount == 0) {
            tracker.handler.removeMessages(1);
            tracker.started = false;
        }

        return false;
    }
}
