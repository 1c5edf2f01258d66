// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.CarActivityService: the car host binds it and starts the CarActivity it names.
package com.google.android.apps.auto.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class CarActivityService extends Service {

    public abstract Class<? extends CarActivity> getCarActivity();

    @Override
    public IBinder onBind(Intent intent) {
        Intent carIntent = new Intent(this, getCarActivity());
        carIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(carIntent);
        return new Binder();
    }
}
