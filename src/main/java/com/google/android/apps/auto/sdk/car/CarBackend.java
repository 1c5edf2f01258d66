/*
 * Base for connection backends: it holds the context, notifier and handler passed in by Car, and
 * subclasses implement start, stop and createManager, reporting connection changes through
 * getNotifier.
 */
package com.google.android.apps.auto.sdk.car;

import android.content.Context;
import android.os.Handler;

public abstract class CarBackend
{
  private final Context context;
  private final CarConnectionNotifier notifier;
  private final Handler handler;
  public CarBackend(Context ctx, CarConnectionNotifier notifier, Handler handler)
  {
    this.context = ctx;
    this.notifier = notifier;
    this.handler = handler;
  }

  protected final Context getContext()
  {
    return this.context;
  }

  public final CarConnectionNotifier getNotifier()
  {
    return this.notifier;
  }

  protected final Handler getHandler()
  {
    return this.handler;
  }

  /**
   * Called by Car.getCarManager on a cache miss with a service name such as "sensor" or
   * "app_focus".
   */
  public abstract Object createManager(String paramString) throws CarNotConnectedException;

  public abstract void start() throws IllegalStateException;

  public abstract void stop();
}
