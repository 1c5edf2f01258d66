/*
 * Forwards car attach and detach events from CarApi to the notifier, which updates the Car state
 * and calls the user callback; connectionHint is not used.
 */
package com.google.android.apps.auto.sdk.car.gms;

import com.google.android.gms.car.CarApi;

final class GmsCarConnectionListener
  implements CarApi.CarConnectionCallback
{
  private final GmsCarBackend backend;

  private GmsCarConnectionListener(GmsCarBackend backend)
  {
    this.backend = backend;
  }

  @Override
  public void onConnected(int connectionHint)
  {
    this.backend.getNotifier().notifyConnected();
  }

  @Override
  public void onDisconnected()
  {
    this.backend.getNotifier().notifyDisconnected();
  }

  GmsCarConnectionListener(GmsCarBackend backend, byte unused)
  {
    this(backend);
  }
}
