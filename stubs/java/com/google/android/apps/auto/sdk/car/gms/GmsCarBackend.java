// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.gms.GmsCarBackend: the car backend over the car services (com.google.android.gms.car stand-in).
package com.google.android.apps.auto.sdk.car.gms;

import android.content.Context;
import android.os.Handler;

import com.google.android.apps.auto.sdk.car.CarBackend;
import com.google.android.apps.auto.sdk.car.CarConnectionNotifier;
import com.google.android.apps.auto.sdk.car.CarNotConnectedException;
import com.google.android.apps.auto.sdk.car.gms.manager.GmsAppFocusManager;
import com.google.android.apps.auto.sdk.car.gms.manager.GmsSensorManager;
import com.google.android.gms.car.CarApi;
import com.google.android.gms.car.CarApiConnection;
import com.google.android.gms.car.CarSensorManager;

public class GmsCarBackend extends CarBackend {

    CarApiConnection apiConnection;
    CarApi carApi;
    final CarApi.CarConnectionCallback connectionListener = new GmsCarConnectionListener(this, (byte) 0);

    public GmsCarBackend(Context context, CarConnectionNotifier notifier, Handler handler) {
        super(context, notifier, handler);
    }

    @Override
    public synchronized Object createManager(String serviceName) throws CarNotConnectedException {
        if (carApi == null || !carApi.isConnectedToCar()) {
            throw new CarNotConnectedException();
        }
        switch (serviceName) {
            case "sensor":
                return new GmsSensorManager(new CarSensorManager());
            case "app_focus":
                return new GmsAppFocusManager();
            default:
                return null;
        }
    }

    @Override
    public synchronized void start() throws IllegalStateException {
        apiConnection = new CarApiConnection(getContext(), new GmsApiConnectionCallback(this, (byte) 0), getHandler());
        apiConnection.connect();
    }

    @Override
    public synchronized void stop() {
        releaseCarApi();
        if (apiConnection != null) {
            apiConnection.disconnect();
            apiConnection = null;
        }
    }

    synchronized void releaseCarApi() {
        if (carApi != null) {
            carApi.unregisterCarConnectionListener(connectionListener);
            carApi = null;
        }
    }
}
