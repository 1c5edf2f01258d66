package com.obvetix.readyto;

import android.app.Application;
import android.content.Context;

import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.general.database.ObjectBox;

import daimler.readyto.ibm.framework.FrameworkInterface;

import unnamed.DriverManager;
import unnamed.DriverManagerAdobeInterface;
import unnamed.ForegroundTracker;
import unnamed.Lifecycle;
import unnamed.LifecycleObserver;
import unnamed.OnLifecycleEvent;
import unnamed.ProcessLifecycleOwner;

/**
 * Application root that builds the shared DriverManager setup and tracks whether the process is
 * resumed.
 */
public abstract class BaseReadyToApp extends Application
    implements DriverManager.ContextProvider, LifecycleObserver {

    private static DriverManager frameworkInterface;

    public static boolean isResumed = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        frameworkInterface = DriverManager.getInstance();
        frameworkInterface.framework =
            new FrameworkInterface(getApplicationContext(), frameworkInterface,
                frameworkInterface);
        frameworkInterface.framework.setImprint(LegalOverviewActivity.createIntent(this));
        frameworkInterface.framework.setAdobeInterface(new DriverManagerAdobeInterface(frameworkInterface, this));
        frameworkInterface.contextProvider = this;
        // Status and pendingRefresh are reset on every process start.
        frameworkInterface.status = DriverManager.DriverStatusState.NOT_PREPARED;
        frameworkInterface.pendingRefresh = false;
        ProcessLifecycleOwner.a().getLifecycle().a(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the DriverManager setup in attachBaseContext.
        ObjectBox.init(this);
    }

    /**
     * Null until attachBaseContext has run.
     */
    public static DriverManager getFrameworkInstance() {
        return frameworkInterface;
    }

    @Override
    public final Context getContext() {
        return getApplicationContext();
    }

    /**
     * The static isResumed flag is true between ON_RESUME and ON_PAUSE.
     */
    @OnLifecycleEvent(a = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        getClass().getSimpleName();
        isResumed = true;

    }

    @OnLifecycleEvent(a = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        getClass().getSimpleName();
        isResumed = false;
    }
}
