/*
 * Receives each new device location that the location listener's callback produces.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.listener;

import android.location.Location;

public interface LocationChangeNotification {
    void notifyLocationChange(Location currentLocation);
}
