/*
 * Hands backend creation back to the owning Car, and Car's constructor uses it when no other
 * factory is given.
 */
package com.google.android.apps.auto.sdk.car;

import android.content.Context;
import android.os.Handler;

public class CarBackendFactory
{
  private final Car car;

  public CarBackend createBackend(Context ctx, CarConnectionNotifier notifier, Handler handler)
    throws IllegalArgumentException
  {
    return this.car.createBackend(ctx, notifier, handler);
  }

  CarBackendFactory(Car car)
  {
    this.car = car;
  }
}
