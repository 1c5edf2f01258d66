/*
 * Called with the fuel station whose map pin was tapped.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.listener;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;

public interface OnPinClickListener {
    void onPinClick(FuelStation station);
}
