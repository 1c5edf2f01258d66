// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.CarNotConnectedException.
package com.google.android.apps.auto.sdk.car;

public class CarNotConnectedException extends Exception {
    public CarNotConnectedException() {
        super();
    }
}
