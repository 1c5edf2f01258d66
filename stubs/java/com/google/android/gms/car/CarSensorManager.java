// Stand-in for Google Play services' com.google.android.gms.car.CarSensorManager: its sensor listener type.
package com.google.android.gms.car;

public class CarSensorManager {

    public interface CarSensorEventListener {
        void onSensorChanged(int sensorType, long timestamp, float[] floatValues, byte[] byteValues);
    }
}
