// Stand-in for Google Play services' com.google.android.gms.car.CarApiConnection: the connection to the car services, made on the given handler.
package com.google.android.gms.car;

import android.content.Context;
import android.os.Handler;

public class CarApiConnection {

    public interface ApiConnectionCallback {
        void onConnected();

        void onConnectionSuspended();

        void onConnectionFailed();
    }

    private final Context context;
    private final ApiConnectionCallback callback;
    private final Handler handler;
    private CarApi carApi;

    public CarApiConnection(Context context, ApiConnectionCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler;
    }

    public void connect() {
        handler.post(() -> {
            carApi = new CarApi(context);
            callback.onConnected();
        });
    }

    public void disconnect() {
        carApi = null;
    }

    public CarApi getCarApi() {
        return carApi;
    }
}
