/*
 * Pairs each constant with the literal string put into intents, which getIntentKey returns. The
 * four NOTIFICATION_ constants name broadcast actions; the two EXTRA_ constants name the keys of
 * their payload, so sender and receivers must use the same constant.
 */
package com.ixtatia.ldsso.service;

/**
 * Actions and extras of the local broadcasts that LDSSOService sends.
 */
public enum LDSSOServiceNotificationKeys {
    NOTIFICATION_SHOW_LOADING_SCREEN("com.ixtatia.ldsso.SHOW_LOADING_SCREEN"),
    NOTIFICATION_HIDE_LOADING_SCREEN("com.ixtatia.ldsso.HIDE_LOADING_SCREEN"),
    NOTIFICATION_UPDATE_CHECK_COMPLETED("com.ixtatia.ldsso.UPDATE_CHECK_COMPLETED"),
    NOTIFICATION_LEGAL_INFO_PACKAGE_LIST_FETCHED("com.ixtatia.ldsso.LEGAL_INFO_PACKAGE_LIST_FETCHED"),
    EXTRA_ACCEPTANCE_REQUIRED("com.ixtatia.ldsso.EXTRA_ACCEPTANCE_REQUIRED"),
    EXTRA_LEGAL_INFO_PACKAGE_LIST("com.ixtatia.ldsso.EXTRA_LEGAL_INFO_PACKAGE_LIST");

    private final String intentKey;

    LDSSOServiceNotificationKeys(String intentKey) {
        this.intentKey = intentKey;
    }

    public final String getIntentKey() {
        return intentKey;
    }
}
