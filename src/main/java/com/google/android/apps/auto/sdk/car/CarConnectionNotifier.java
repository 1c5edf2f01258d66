/*
 * Lets the backend update the owning Car's connection state under its monitor, then calls the user
 * callback outside that lock.
 */
package com.google.android.apps.auto.sdk.car;

public class CarConnectionNotifier
{

  Car car;

  public CarConnectionNotifier()
  {
  }

  CarConnectionNotifier(Car car)
  {
    this();
    this.car = car;
  }

  public void notifyConnected()
  {
    synchronized (this.car)
    {
      this.car.connectionState = 2;
    }
    this.car.connectionCallback.onConnected(this.car);
  }

  public void notifyDisconnected()
  {
    synchronized (this.car)
    {
      // Already idle: there is nothing to release, and the callback is not called a second time.
      if (this.car.connectionState == 0)
      {
        return;
      }
      this.car.releaseManagers();
      this.car.connectionState = 0;
    }
    this.car.connectionCallback.onDisconnected(this.car);
  }
}
