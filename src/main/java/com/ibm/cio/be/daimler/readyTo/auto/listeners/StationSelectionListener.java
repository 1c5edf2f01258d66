/*
 * A single callback that receives the AutoPinModel of a selected station.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

import com.ibm.cio.be.daimler.readyTo.auto.model.AutoPinModel;

public interface StationSelectionListener {
    void onStationSelected(AutoPinModel autoStationModel);
}
