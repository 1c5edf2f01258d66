/*
 * A single callback that carries a filter action's outcome, the new park filter settings, and
 * whether a service call is needed.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;

public interface FilterScreenActionListener {
    void onFilterFragmentAction(Boolean actionDone, NewParkFilterSettings newFilterFromRCT, boolean serviceCallNeeded);
}
