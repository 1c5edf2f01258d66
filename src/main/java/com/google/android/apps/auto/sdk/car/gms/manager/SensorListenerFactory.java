/*
 * Factory the listener registry uses to build one SensorListenerAdapter per callback, each tied to
 * the same GmsSensorManager.
 */
package com.google.android.apps.auto.sdk.car.gms.manager;

import com.google.android.apps.auto.sdk.car.sensor.CarManager;
import com.google.android.apps.auto.sdk.service.util.listener.ListenerFactory;
import com.google.android.apps.auto.sdk.service.util.listener.ListenerTarget;

final class SensorListenerFactory
  implements ListenerFactory
{
  private final GmsSensorManager owner;

  SensorListenerFactory(GmsSensorManager mgr)
  {
    this.owner = mgr;
  }

  @Override
  public final ListenerTarget create(Object callback)
  {
    // The cast throws ClassCastException for any callback that is not a ReleaseCallback.
    CarManager.ReleaseCallback realCallback = (CarManager.ReleaseCallback)callback;
    return new SensorListenerAdapter(this.owner, realCallback);
  }
}
