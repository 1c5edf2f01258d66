// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.CarAppFocusManager: the app-focus manager type and its callbacks.
package com.google.android.apps.auto.sdk.car;

public abstract class CarAppFocusManager implements CarLifecycle {

    public interface OnAppFocusOwnershipCallback {
        void onAppFocusOwnershipLost(CarAppFocusManager manager, int appType);
    }

    public interface OnAppFocusChangedListener {
        void onAppFocusChanged(CarAppFocusManager manager, int appType, boolean active);
    }
}
