// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.gms.manager.GmsAppFocusManager: the app-focus manager over the car services.
package com.google.android.apps.auto.sdk.car.gms.manager;

import com.google.android.apps.auto.sdk.car.CarAppFocusManager;

public final class GmsAppFocusManager extends CarAppFocusManager {

    private final FocusMessageListener focusMessageListener = new FocusMessageListener(this);

    /** Focus type 1 (navigation) is the one focus type. */
    static void checkFocusType(int focus) {
        if (focus != 1) {
            throw new IllegalArgumentException("Unknown focus type: " + focus);
        }
    }

    @Override
    public void release() {
        focusMessageListener.releaseAllOwnership(null);
    }
}
