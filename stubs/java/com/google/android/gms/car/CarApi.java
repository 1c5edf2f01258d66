// Stand-in for Google Play services' com.google.android.gms.car.CarApi (car services, no artifact): the car counts as connected while the phone is in car mode (UiModeManager).
package com.google.android.gms.car;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class CarApi {

    public interface CarConnectionCallback {
        void onConnected(int connectionType);

        void onDisconnected();
    }

    private final Context context;
    private final List<CarConnectionCallback> listeners = new ArrayList<>();
    private final BroadcastReceiver carModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            for (CarConnectionCallback listener : new ArrayList<>(listeners)) {
                if (UiModeManager.ACTION_ENTER_CAR_MODE.equals(intent.getAction())) {
                    listener.onConnected(0);
                } else {
                    listener.onDisconnected();
                }
            }
        }
    };

    CarApi(Context context) {
        this.context = context;
    }

    public boolean isConnectedToCar() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    public void registerCarConnectionListener(CarConnectionCallback listener) {
        if (listeners.isEmpty()) {
            IntentFilter filter = new IntentFilter(UiModeManager.ACTION_ENTER_CAR_MODE);
            filter.addAction(UiModeManager.ACTION_EXIT_CAR_MODE);
            context.registerReceiver(carModeReceiver, filter, Context.RECEIVER_EXPORTED);
        }
        listeners.add(listener);
        if (isConnectedToCar()) {
            listener.onConnected(0);
        }
    }

    public void unregisterCarConnectionListener(CarConnectionCallback listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(carModeReceiver);
        }
    }
}
