/*
 * Keeps one detector for the whole process. The car SDK Car object is created once, with the
 * callback below, on the first getInstance call, and later calls only replace the listener. The
 * static connect, disconnect and status helpers act on that shared Car. Before getInstance has
 * run, car is null, so connectCar and disconnectCar do nothing and isCarConnected returns false.
 */
package com.ibm.cio.be.daimler.readyTo.auto;

import android.content.Context;

import com.google.android.apps.auto.sdk.car.Car;
import com.google.android.apps.auto.sdk.car.CarConnectionCallback;

/**
 * Watches the connection to the car through the car SDK's Car and tells the last registered
 * listener when the car connects or disconnects.
 */
public class CarConnectionDetector {

    public interface ConnectionListener {
        void carConnected(boolean connected);
    }

    private static CarConnectionDetector instance;
    private static Car car;
    /**
     * Only one listener is held, and each getInstance call overwrites it, so an earlier caller
     * stops hearing connection events.
     */
    private ConnectionListener connectionListener;

    private final CarConnectionCallback carConnectionCallback = new CarConnectionCallback() {
        @Override
        public void onConnected(Car car) {
            if (connectionListener != null) {
                connectionListener.carConnected(true);
            }
        }

        @Override
        public void onDisconnected(Car car) {
            if (connectionListener != null) {
                connectionListener.carConnected(false);
            }
        }
    };

    private CarConnectionDetector(Context context) {
        car = Car.createCar(context, carConnectionCallback);
    }

    public static CarConnectionDetector getInstance(Context context, ConnectionListener listener) {
        if (instance == null) {
            // Car.createCar gets the application context rather than the caller's, so the static
            // Car, which outlives any single screen, is not tied to one activity.
            instance = new CarConnectionDetector(context.getApplicationContext());
        }
        instance.connectionListener = listener;
        return instance;
    }

    public static void connectCar() {
        // Connecting is skipped while a connection exists or is under way, so repeated calls do
        // not start a second attempt.
        if (car != null && !car.isConnected() && !car.isConnecting()) {
            car.connect();
        }
    }

    public static void disconnectCar() {
        if (car != null) {
            car.disconnect();
        }
    }

    public static boolean isCarConnected() {
        return car != null && car.isConnected();
    }
}
