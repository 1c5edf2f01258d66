/*
 * Entry point that turns a context and callback into a car connection handle. The constructor
 * picks a handler (the main looper if none is given) and builds a backend through a factory.
 * connect and disconnect drive that backend while connectionState moves between 0 (idle), 1
 * (connecting) and 2 (connected). The backend reports progress through the shared notifier, which
 * updates that state and calls the callback. Managers are created lazily by service name and
 * cached only when they implement CarLifecycle, so they can be released on disconnect.
 */
package com.google.android.apps.auto.sdk.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.auto.sdk.car.sensor.CarManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Car
{
  /**
   * Guarded by the Car monitor; written here and by CarConnectionNotifier, read by isConnected and
   * isConnecting.
   */
  int connectionState;
  public static final String APP_FOCUS_SERVICE = "app_focus";
  public static final String SENSOR_SERVICE = "sensor";
  /**
   * Maps a manager class to its service name for the class-based getCarManager, and cannot be
   * changed after static initialization.
   */
  private static final Map<Class, String> serviceNames;
  public static final String PERMISSION_SPEED = "com.google.android.gms.permission.CAR_SPEED";
  final CarConnectionCallback connectionCallback;
  private final android.os.Handler handler;
  private final CarConnectionNotifier connectionNotifier = new CarConnectionNotifier(this);
  /**
   * Guards managers apart from the Car monitor; disconnect takes this lock while already holding
   * the Car monitor.
   */
  private final Object managerLock = new Object();
  private final HashMap<String, CarLifecycle> managers = new HashMap();

  private final CarBackend backend;

  static
  {
    Map localMap = new HashMap<>();
    localMap.put(CarManager.class, SENSOR_SERVICE);
    localMap.put(CarAppFocusManager.class, APP_FOCUS_SERVICE);
    serviceNames = Collections.unmodifiableMap(localMap);
  }

  public static Car createCar(Context context, CarConnectionCallback callback, Handler handler)
  {
    return createCarInternal(context, callback, handler, null);
  }

  public static Car createCar(Context context, CarConnectionCallback callback)
  {
    return createCar(context, callback, null);
  }

  /**
   * An IllegalArgumentException during construction becomes a logged warning and a null result, so
   * callers must check for null.
   */
  private static Car createCarInternal(Context context, CarConnectionCallback callback, Handler handler, CarBackendFactory stub)
  {
    try {
      return new Car(context, callback, handler, null);
    } catch (IllegalArgumentException exception) {
      Log.w("SDK.CAR.LIB.CAR", "Car failed to be created", exception);
    }
    return null;
  }

  private Car(Context context, CarConnectionCallback callback, Handler handler, CarBackendFactory factory)
  {
    this.connectionCallback = callback;
    Looper looper;
    // Without a handler, callbacks run on the main thread's looper.
    if (handler == null)
    {
      looper = Looper.getMainLooper();
      handler = new Handler(looper);
    }
    this.handler = handler;
    if (null == factory) factory = new CarBackendFactory(this);

    this.backend = factory.createBackend(context, this.connectionNotifier, this.handler);
  }

  public void connect()
    throws IllegalStateException
  {
    synchronized (this)
    {
      // Only an idle car may start, so a second connect without a disconnect in between throws.
      if (this.connectionState != 0)
      {
        throw new IllegalStateException("already connected or connecting");
      }

      this.connectionState = 1;
      this.backend.start();
    }
  }

  public void disconnect()
  {
    synchronized (this)
    {
      // Cached managers are released and cleared first, so after reconnecting getCarManager builds
      // fresh ones.
      releaseManagers();
      this.connectionState = 0;
      this.backend.stop();
    }
  }

  public boolean isConnected()
  {
    synchronized (this)
    {
      return this.connectionState == 2;
    }
  }

  public boolean isConnecting()
  {
    synchronized (this)
    {
      return this.connectionState == 1;
    }
  }

  public Object getCarManager(String serviceName)
    throws CarNotConnectedException
  {
    synchronized (this.managerLock)
    {
      // A cache hit returns the same instance; on a miss the backend builds one, and a null result
      // is returned as is without being cached.
      Object manager = this.managers.get(serviceName);
      if (manager == null)
      {
        manager = this.backend.createManager(serviceName);
      }
      // Only CarLifecycle managers are cached, because the cache exists so they can be released;
      // any other kind is rebuilt on each call.
      if ((manager != null) && ((manager instanceof CarLifecycle)))
      {
        this.managers.put(serviceName, (CarLifecycle)manager);
      }
      return manager;
    }
  }

  public <T> T getCarManager(Class<T> carManagerClass)
    throws CarNotConnectedException
  {
    // Unknown classes yield null rather than an exception; for example CarManager.class maps to
    // "sensor".
    String serviceName = serviceNames.get(carManagerClass);
    if (serviceName == null)
    {
      return null;
    }
    return (T) getCarManager(serviceName);
  }

  final void releaseManagers()
  {
    synchronized (this.managerLock)
    {
      // Each cached manager gets release() once before the map is emptied.
      Iterator<CarLifecycle> i = this.managers.values()
        .iterator();
      while (i.hasNext())
      {
        CarLifecycle manager = i.next();
        manager.release();
      }
      this.managers.clear();
    }
  }

  final CarBackend createBackend(Context context, CarConnectionNotifier ccn, Handler handler)
    throws IllegalArgumentException
  {

    // Always builds the gms-backed backend; CarBackendFactory delegates here.
    CarBackend backend = new com.google.android.apps.auto.sdk.car.gms.GmsCarBackend(context, ccn, handler);

    return backend;
  }
}
