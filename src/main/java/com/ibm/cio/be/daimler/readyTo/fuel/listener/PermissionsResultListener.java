/*
 * Permission outcome callbacks; only the no-argument grant must be implemented, and the others
 * default to doing nothing.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.listener;

public interface PermissionsResultListener {
    void notifyPermissionGranted();
    default void notifyPermissionGranted(int requestCode) {};
    default void notifyPermissionDenied(int requestCode) {};
    default void notifyPermissionsRequested() {};
}
