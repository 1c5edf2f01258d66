/*
 * Sensor manager whose listener registry wraps each ReleaseCallback in a SensorListenerAdapter
 * through SensorListenerFactory; release, called when Car drops its managers, clears that
 * registry.
 */
package com.google.android.apps.auto.sdk.car.gms.manager;

import com.google.android.apps.auto.sdk.car.sensor.CarManager;
import com.google.android.apps.auto.sdk.service.util.listener.ListenerRegistry;
import com.google.android.gms.car.CarSensorManager;

public final class GmsSensorManager extends CarManager
{

  private ListenerRegistry<CarManager.ReleaseCallback, SensorListenerAdapter> listenerRegistry =
    new ListenerRegistry<CarManager.ReleaseCallback, SensorListenerAdapter>(
      new SensorListenerFactory(this));

  public GmsSensorManager(CarSensorManager carSensorMgr)
  {
  }

  @Override
  public final void release()
  {
    this.listenerRegistry.clear();
  }
}
