// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.CarLifecycle: a car manager that Car releases on disconnect.
package com.google.android.apps.auto.sdk.car;

public interface CarLifecycle {
    void release();
}
