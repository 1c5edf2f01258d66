/*
 * Turns service events into local broadcasts. Each notify method builds an Intent whose action
 * string comes from a notification key, attaches any payload under an extra key, and sends it
 * through the injected LocalBroadcastManager, which delivers only to receivers registered inside
 * the same app process.
 */
package com.ixtatia.ldsso.service;

import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.ldsso.data.LegalInfoPackageList;

public final class LDSSOServiceNotificationSender {

    private final LocalBroadcastManager localBroadcastManager;

    public LDSSOServiceNotificationSender(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    public final void notifyLegalInfoPackageListFetched(LegalInfoPackageList legalInfoPackageList) {
        Intent intent = new Intent(LDSSOServiceNotificationKeys.NOTIFICATION_LEGAL_INFO_PACKAGE_LIST_FETCHED.getIntentKey());
        // The cast selects the Parcelable overload of putExtra; if the list object is not
        // Parcelable, it throws ClassCastException before anything is sent.
        intent.putExtra(LDSSOServiceNotificationKeys.EXTRA_LEGAL_INFO_PACKAGE_LIST.getIntentKey(), (Parcelable) legalInfoPackageList);
        localBroadcastManager.sendBroadcast(intent);
    }

    public final void notifyUpdateCheckCompleted(boolean acceptanceRequired) {
        Intent intent = new Intent(LDSSOServiceNotificationKeys.NOTIFICATION_UPDATE_CHECK_COMPLETED.getIntentKey());
        intent.putExtra(LDSSOServiceNotificationKeys.EXTRA_ACCEPTANCE_REQUIRED.getIntentKey(), acceptanceRequired);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * These broadcasts carry no extras, so receivers act on the action string alone.
     */
    public final void notifyShowLoadingScreen() {
        Intent intent = new Intent(LDSSOServiceNotificationKeys.NOTIFICATION_SHOW_LOADING_SCREEN.getIntentKey());
        localBroadcastManager.sendBroadcast(intent);
    }

    public final void notifyHideLoadingScreen() {
        Intent intent = new Intent(LDSSOServiceNotificationKeys.NOTIFICATION_HIDE_LOADING_SCREEN.getIntentKey());
        localBroadcastManager.sendBroadcast(intent);
    }
}
