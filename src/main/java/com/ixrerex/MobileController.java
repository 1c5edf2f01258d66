/*
 * Base lifecycle controller for an SDK screen: subclasses supply a finish broadcast action and
 * handle it, while this class wires shared services around the host activity. create installs a
 * rotation manager, a local receiver for that action and a location lookup whose address is saved
 * through DataAccess; destroy removes the receiver and location lookup. start and stop install and
 * remove a default uncaught-exception handler that reports crashes to analytics before passing
 * them on. destroy unregisters through the activity stored by create, so create must run first.
 */
package com.ixrerex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;

import com.ixrerex.analytics.DismissType;
import com.ixrerex.analytics.IxrerexAnalytics;
import com.ixrerex.analytics.MobileEvents;
import com.ixrerex.commons.enums.Rotation;
import com.ixrerex.commons.log.Log;
import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.models.AddressModel;
import com.ixrerex.sdk.models.CredentialsModel;
import com.ixrerex.sdk.util.LocationUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class MobileController implements LocationUtil.LocationCallback{
    protected Context context;
    protected Activity activity;
    protected LocationUtil locationUtil = null;
    protected ControllerInterface controllerInterface;
    protected DeviceRotationManager rotationManager;
    private BroadcastReceiver mReceiver;

    public interface ControllerInterface {
        void finishSDK(Intent data);
    }

    public void setInterface(ControllerInterface controllerInterface) {
        this.controllerInterface = controllerInterface;
    }

    /**
     * Each service is created only if absent, so repeated create calls keep the existing ones, and
     * the rotation manager even survives destroy.
     */
    public void create(Activity activity, Context context, CredentialsModel credentials, boolean firstRun) {
        this.activity = activity;
        this.context = context;

        if (rotationManager == null) {
            rotationManager = new DeviceRotationManager(activity, Rotation.NATIVE);
        }

        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(getFinishAction())) {
                        finishSDK(MobileController.this.context, intent);
                    }
                }
            };
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, new IntentFilter(getFinishAction()));
        }

        if (locationUtil == null) {
            locationUtil = new LocationUtil(context, this);
            locationUtil.requestLocation(true, true);
        }
    }

    protected abstract String getFinishAction();

    protected abstract void finishSDK(Context context, Intent intent);

    public void pause() {
        // nothing
    }

    public void resume() {
        // nothing
    }

    /**
     * Wraps whatever handler is current; calling start twice stacks wrappers (original, then A,
     * then B), and one stop removes only B.
     */
    public void start() {
        final Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(oldHandler));
    }

    public void stop() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Only a handler of this class is unwrapped, so if other code replaced the default since
        // start, stop leaves it alone.
        if(defaultHandler instanceof ExceptionHandler) {
            ((ExceptionHandler)defaultHandler).delete();
        }
    }

    public void destroy() {
        if (mReceiver != null) {
            // LocalBroadcastManager.getInstance returns one process-wide instance, so
            // unregistering through the activity reaches the manager used with context in create.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (locationUtil != null) {
            locationUtil.shutdown();
            locationUtil = null;
        }
        activity = null;
    }

    @Override
    public void onAddressAvailable(Address address) {
        if (address == null) {
            return;
        }
        // Loads the saved model first so its other fields are kept; a new model is used only when
        // nothing was saved yet.
        AddressModel addressModel = DataAccess.load(context, AddressModel.class);
        if (addressModel == null) {
            addressModel = new AddressModel();
        }
        addressModel.setAddress(address);
        DataAccess.update(context, AddressModel.class, addressModel);
    }

    public DeviceRotationManager getRotationManager() {
        return rotationManager;
    }

    class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler interceptedExceptionHandler;

        public ExceptionHandler(Thread.UncaughtExceptionHandler handler) {
            Log.v("Analytics","Wrapping handler :" + handler.getClass().toString());
            this.interceptedExceptionHandler = handler;
        }

        public void delete() {
            // Restores the wrapped handler only while this one is still the default, so a handler
            // installed on top later is not overwritten.
            if (Thread.getDefaultUncaughtExceptionHandler() == this) {
                Thread.setDefaultUncaughtExceptionHandler(interceptedExceptionHandler);
            }
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // Only Exceptions are reported; Errors such as OutOfMemoryError skip analytics and go
            // straight to the wrapped handler.
            if(ex instanceof Exception) {
                Log.d("Analytics","uncaught exception: " + ex);
                IxrerexAnalytics.add(MobileEvents.exception(IxrerexAnalytics.getSessionId(),(Exception)ex));
                IxrerexAnalytics.add(MobileEvents.sdkLifecycle(IxrerexAnalytics.getSessionId(), DismissType.ABORTED, null));
                // Flush is called before delegating, since the wrapped default handler typically
                // ends the process.
                IxrerexAnalytics.flush();
            }
            if (interceptedExceptionHandler != null) {
                interceptedExceptionHandler.uncaughtException(thread, ex);
            }
        }
    }
}
