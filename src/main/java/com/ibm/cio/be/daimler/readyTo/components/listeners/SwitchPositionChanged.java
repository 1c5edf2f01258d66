/*
 * Single-method callback that passes a DataStorage.WhichManager value to stateChanged.
 */
package com.ibm.cio.be.daimler.readyTo.components.listeners;

import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public interface SwitchPositionChanged {
    void stateChanged(DataStorage.WhichManager whichManager);
}
