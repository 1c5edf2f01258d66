/*
 * Adapts a gms sensor listener to a ReleaseCallback, so the wrapped callback's onEvent is called
 * with no arguments on each sensor change.
 */
package com.google.android.apps.auto.sdk.car.gms.manager;

import com.google.android.apps.auto.sdk.car.sensor.CarManager;
import com.google.android.apps.auto.sdk.car.sensor.SensorEvent;
import com.google.android.apps.auto.sdk.service.util.listener.ListenerTarget;
import com.google.android.gms.car.CarSensorManager;

final class SensorListenerAdapter
  implements ListenerTarget, CarSensorManager.CarSensorEventListener
{
  private CarManager.ReleaseCallback releaseCallback;
  private GmsSensorManager owner;

  public SensorListenerAdapter(GmsSensorManager owner, CarManager.ReleaseCallback callback)
  {
    this.releaseCallback = callback;
    this.owner = owner;
  }

  @Override
  public final void onSensorChanged(int sensorType, long timestamp, float[] values, byte[] data)
  {
    new SensorEvent(sensorType, timestamp, values, data, null);
    // The callback receives no sensor data, only the fact that a change arrived.
    this.releaseCallback.onEvent();
  }

  @Override
  public final Object getListener()
  {
    // Exposes the wrapped callback as this target's listener.
    return this.releaseCallback;
  }
}
