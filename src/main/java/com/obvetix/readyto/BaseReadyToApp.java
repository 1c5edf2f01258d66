/*
 * Application base that wires up the driver framework bridge at process start and tracks whether
 * the app is in the foreground. attachBaseContext runs before onCreate and before any component,
 * so the static DriverManager and instance are set before activities call getFrameworkInstance or
 * getInstance. It registers a foreground tracker, builds the FrameworkInterface with the
 * DriverManager as both callback arguments, and observes the process lifecycle to set isResumed.
 * onCreate then initialises ObjectBox.
 */
package com.obvetix.readyto;

import android.app.Application;
import android.content.Context;

import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import daimler.readyto.ibm.framework.FrameworkInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.DriverAnalyticsTracker;
import unnamed.DriverManager;
import unnamed.ForegroundTracker;

public abstract class BaseReadyToApp extends Application
    implements DriverManager.ContextProvider, LifecycleObserver {

    /**
     * The same object DriverManager.getInstance returns. It is set in attachBaseContext and is
     * null before that.
     */
    private static DriverManager frameworkInterface;

    private static BaseReadyToApp instance;

    /**
     * Written by the process lifecycle callbacks below; true between the process ON_RESUME and
     * ON_PAUSE events.
     */
    public static boolean isResumed = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // Registered this early so that the tracker receives the first activity's callbacks.
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        frameworkInterface = DriverManager.getInstance();
        frameworkInterface.framework =
            new FrameworkInterface(getApplicationContext(), frameworkInterface,
                frameworkInterface);
        frameworkInterface.framework.setImprint(LegalOverviewActivity.createIntent(this));
        frameworkInterface.framework.setAdobeInterface(new DriverAnalyticsTracker(frameworkInterface, this));
        frameworkInterface.contextProvider = this;
        // Starting state: the driver is not prepared and no refresh is pending.
        frameworkInterface.status = DriverManager.DriverStatusState.NOT_PREPARED;
        frameworkInterface.pendingRefresh = false;
        // Process-level events fire once for the whole app, not per activity; ON_PAUSE arrives
        // with a short delay after the last activity pauses.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectBox.init(this);
    }

    public static DriverManager getFrameworkInstance() {
        return frameworkInterface;
    }

    public static BaseReadyToApp getInstance() {
        return instance;
    }

    /**
     * Clears the signed-in user's in-memory state: the framework bridge's and the services module's.
     */
    public void clearUserState() {
        frameworkInterface.reset();
        DataStorage.clean();
    }

    @Override
    public final Context getContext() {
        return getApplicationContext();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The result is discarded and no state changes.
        getClass().getSimpleName();
        isResumed = true;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        getClass().getSimpleName();
        isResumed = false;
    }
}
