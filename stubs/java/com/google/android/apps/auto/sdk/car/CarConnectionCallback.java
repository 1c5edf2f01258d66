// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.CarConnectionCallback: the app's connection callback.
package com.google.android.apps.auto.sdk.car;

public abstract class CarConnectionCallback {
    public abstract void onConnected(Car car);

    public abstract void onDisconnected(Car car);
}
