// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.car.sensor.SensorEvent: one car sensor reading.
package com.google.android.apps.auto.sdk.car.sensor;

public class SensorEvent {
    public final int sensorType;
    public final long timestamp;
    public final float[] floatValues;
    public final byte[] byteValues;

    public SensorEvent(int sensorType, long timestamp, float[] floatValues, byte[] byteValues, Object unused) {
        this.sensorType = sensorType;
        this.timestamp = timestamp;
        this.floatValues = floatValues;
        this.byteValues = byteValues;
    }
}
