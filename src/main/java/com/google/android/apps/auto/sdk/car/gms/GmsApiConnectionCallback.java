/*
 * Reacts to the gms API connection. On connect it swaps in a fresh CarApi and subscribes the
 * backend's car listener. On suspension or failure it drops the CarApi and reports disconnection
 * through the Car's notifier.
 */
package com.google.android.apps.auto.sdk.car.gms;

import com.google.android.gms.car.CarApiConnection;

final class GmsApiConnectionCallback
  implements CarApiConnection.ApiConnectionCallback
{
  private final GmsCarBackend backend;

  private GmsApiConnectionCallback(GmsCarBackend backend)
  {
    this.backend = backend;
  }

  @Override
  public void onConnected()
  {
    synchronized (this.backend)
    {
      // Without an apiConnection there is no CarApi to fetch, so the callback does nothing.
      if (this.backend.apiConnection == null)
      {
        return;
      }
      // Any previous CarApi is released before it is replaced.
      this.backend.releaseCarApi();
      this.backend.carApi = this.backend.apiConnection.getCarApi();
      if (!this.backend.carApi.isConnectedToCar()){
        // Not yet attached to a car: the Car goes back to idle, though the listener below is still
        // registered to hear a later attach.
        this.backend.getNotifier().notifyDisconnected();
      }
      this.backend.carApi.registerCarConnectionListener(this.backend.connectionListener);

    }
  }

  @Override
  public void onConnectionSuspended()
  {
    handleDisconnect();
  }

  @Override
  public void onConnectionFailed()
  {
    handleDisconnect();
  }

  private void handleDisconnect()
  {
    synchronized (this.backend)
    {
      this.backend.releaseCarApi();
    }
    // The notifier is called after the backend lock is released.
    this.backend.getNotifier().notifyDisconnected();
  }

  GmsApiConnectionCallback(GmsCarBackend backend, byte unused)
  {
    this(backend);
  }
}
