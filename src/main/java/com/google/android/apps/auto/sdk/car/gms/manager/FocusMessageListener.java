/*
 * Keeps per-focus-type state for an app focus manager: which ownership callback holds each focus
 * type, and which change listeners watch each type. Incoming car messages are routed to this
 * state. An ownership loss notifies the holder and then drops it, and integer messages fan out to
 * the listeners registered under the message type. Every method is synchronized on this object, so
 * registration and dispatch never interleave.
 */
package com.google.android.apps.auto.sdk.car.gms.manager;

import android.util.ArrayMap;
import android.util.SparseArray;

import com.google.android.apps.auto.sdk.car.CarAppFocusManager;
import com.google.android.gms.car.CarMessageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FocusMessageListener
  implements CarMessageManager.CarMessageListener
{
  /**
   * At most one ownership callback per focus type; setting it again replaces the previous holder.
   */
  private final Map<Integer, CarAppFocusManager.OnAppFocusOwnershipCallback> ownershipCallbacks =
    new ArrayMap<Integer, CarAppFocusManager.OnAppFocusOwnershipCallback>();
  private final SparseArray<List<CarAppFocusManager.OnAppFocusChangedListener>> focusListeners =
    new SparseArray<List<CarAppFocusManager.OnAppFocusChangedListener>>();

  private GmsAppFocusManager owner = null;

  FocusMessageListener(GmsAppFocusManager owner)
  {
    this.owner = owner;
  }

  @Override
  public final synchronized void onOwnershipLost(int focus)
  {
    CarAppFocusManager.OnAppFocusOwnershipCallback callback = getOwnershipCallback(focus);
    if (callback != null)
    {
      GmsAppFocusManager.checkFocusType(focus);
      // The callback is always told about focus type 1, whatever focus was passed, and its entry
      // is removed only after it returns.
      callback.onAppFocusOwnershipLost(this.owner, 1);
      ownershipCallbacks.remove(Integer.valueOf(focus));
    }
  }


  @Override
  public final synchronized void onIntegerMessage(int messageType, int focus, int obj)
  {
    // Listeners are looked up by messageType, which serves as the focus type here.
    List<CarAppFocusManager.OnAppFocusChangedListener> listeners = focusListeners.get(messageType);
    if ((listeners == null) || (listeners.isEmpty()))
    {
      return;
    }
    // Focused only for message type 1 with value 1; for example (1, x, 0) and (2, x, 1) both
    // report false.
    boolean isAppFocused = (messageType == 1) && (obj == 1);
    GmsAppFocusManager.checkFocusType(messageType);
    for (CarAppFocusManager.OnAppFocusChangedListener listener : listeners)
    {
      listener.onAppFocusChanged(this.owner, 1, isAppFocused);
    }
  }


  public final synchronized void setOwnershipCallback(int focus, CarAppFocusManager.OnAppFocusOwnershipCallback ownershipCallback)
  {
    this.ownershipCallbacks.put(focus, ownershipCallback);
  }


  public final synchronized CarAppFocusManager.OnAppFocusOwnershipCallback getOwnershipCallback(int focus)
  {
    return this.ownershipCallbacks.get(focus);
  }

  public final synchronized boolean isOwner(CarAppFocusManager.OnAppFocusOwnershipCallback focusCallback, int focus)
  {
    return focusCallback == getOwnershipCallback(focus);
  }

  public final synchronized boolean releaseOwnership(int focus, CarAppFocusManager.OnAppFocusOwnershipCallback ownershipCallback)
  {
    // Identity comparison: only the exact callback instance that holds the focus can release it.
    if (ownershipCallbacks.get(focus) == ownershipCallback)
    {
      ownershipCallbacks.remove(Integer.valueOf(focus));
      return true;
    }
    return false;
  }

  public final synchronized Set<Integer> releaseAllOwnership(CarAppFocusManager.OnAppFocusOwnershipCallback focusCallback)
  {
    Set<Integer> result = new HashSet<Integer>();
    // Iterates over a copy of the keys because releaseOwnership removes entries from the map while
    // it is being walked.
    for (int key : new HashSet<Integer>(ownershipCallbacks.keySet())) {
      if (releaseOwnership(key, focusCallback)) {
        result.add(Integer.valueOf(key));
      }
    }
    return result;
  }


  public final synchronized void removeFocusListener(int focus, CarAppFocusManager.OnAppFocusChangedListener listener)
  {
    List listeners = (List)focusListeners.get(focus);
    if (listeners != null)
    {
      listeners.remove(listener);
    }
  }

  public final synchronized void removeDefaultFocusListener(CarAppFocusManager.OnAppFocusChangedListener listener)
  {
    removeFocusListener(1, listener);
  }

  public final synchronized void addFocusListener(int focus, CarAppFocusManager.OnAppFocusChangedListener listener)
  {
    List<CarAppFocusManager.OnAppFocusChangedListener> listeners = focusListeners.get(focus);
    // A listener already registered for a type is not added again, so each one is called once per
    // message.
    if (listeners == null)
    {
      listeners = new ArrayList<CarAppFocusManager.OnAppFocusChangedListener>();
      listeners.add(listener);
      focusListeners.put(focus, listeners);
    }
    else if (!listeners.contains(listener))
    {
      listeners.add(listener);
    }
  }
}
