/*
 * Subclasses supply the four callbacks; registerNotificationReceiver subscribes this receiver to
 * four service actions on the given local broadcast manager, and onReceive matches the incoming
 * action and calls the callback for it. The registered flag only mirrors the last register or
 * unregister call, so callers can check it before calling either.
 */
package com.ixtatia.ldsso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.ldsso.data.LegalInfoPackageList;
import com.ixtatia.ldsso.service.LDSSOServiceNotificationKeys;

/**
 * Receives the local broadcasts of LDSSOService and hands each one to its callback.
 */
public abstract class LDSSONotificationReceiver extends BroadcastReceiver {
    private final LocalBroadcastManager localBroadcastManager;
    private boolean registered;

    public LDSSONotificationReceiver(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    public final boolean isRegistered() {
        return registered;
    }

    /**
     * Must run before the service broadcasts, since local broadcasts sent earlier are not
     * delivered; the filter lists exactly the actions onReceive handles.
     */
    public final void registerNotificationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LDSSOServiceNotificationKeys.NOTIFICATION_SHOW_LOADING_SCREEN.getIntentKey());
        filter.addAction(LDSSOServiceNotificationKeys.NOTIFICATION_HIDE_LOADING_SCREEN.getIntentKey());
        filter.addAction(LDSSOServiceNotificationKeys.NOTIFICATION_UPDATE_CHECK_COMPLETED.getIntentKey());
        filter.addAction(LDSSOServiceNotificationKeys.NOTIFICATION_LEGAL_INFO_PACKAGE_LIST_FETCHED.getIntentKey());
        localBroadcastManager.registerReceiver(this, filter);
        registered = true;
    }

    public final void unregisterNotificationReceiver() {
        localBroadcastManager.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (LDSSOServiceNotificationKeys.NOTIFICATION_SHOW_LOADING_SCREEN.getIntentKey().equals(action)) {
            onShowLoadingScreen();
        } else if (LDSSOServiceNotificationKeys.NOTIFICATION_HIDE_LOADING_SCREEN.getIntentKey().equals(action)) {
            onHideLoadingScreen();
        } else if (LDSSOServiceNotificationKeys.NOTIFICATION_UPDATE_CHECK_COMPLETED.getIntentKey().equals(action)) {
            // A missing acceptance extra reads as false, meaning no acceptance is required.
            onUpdateCheckCompleted(intent.getBooleanExtra(
                    LDSSOServiceNotificationKeys.EXTRA_ACCEPTANCE_REQUIRED.getIntentKey(), false));
        } else if (LDSSOServiceNotificationKeys.NOTIFICATION_LEGAL_INFO_PACKAGE_LIST_FETCHED.getIntentKey().equals(action)) {
            // The list travels as a Parcelable whose parcel form is the serialized object; a
            // missing extra hands null to the callback.
            onLegalInfoPackageListFetched((LegalInfoPackageList) intent.getParcelableExtra(
                    LDSSOServiceNotificationKeys.EXTRA_LEGAL_INFO_PACKAGE_LIST.getIntentKey()));
        }
    }

    public abstract void onShowLoadingScreen();

    public abstract void onHideLoadingScreen();

    public abstract void onUpdateCheckCompleted(boolean acceptanceRequired);

    public abstract void onLegalInfoPackageListFetched(LegalInfoPackageList legalInfoPackageList);
}
