/*
 * Counts started activities through the application lifecycle callbacks and keeps a started flag.
 * Each stop lowers the count and posts message 1 one second later. ForegroundHandlerCallback then
 * clears the flag only if the count is still zero at that moment. Only the started and stopped
 * callbacks do anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ase";
    private static final ForegroundTracker instance = new ForegroundTracker();
    int activityCount;
    boolean started;
    final Handler handler;

    private ForegroundTracker() {
        activityCount = 0;
        // The callback reads activityCount and started and uses this handler, all through a weak
        // reference to this tracker.
        handler = new Handler(new ForegroundHandlerCallback(new WeakReference<>(this)));
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!this.started) {
            this.started = true;
        }

        this.activityCount += 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The one-second delay absorbs a quick stop followed by a start, e.g. moving between two
        // activities: the count goes 1 to 0 and back to 1 before the check runs, so started stays
        // true.
        this.activityCount -= 1;
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), 1000L);
    }
}
