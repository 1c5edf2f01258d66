/*
 * A single callback that receives the new DataStorage day/night mode.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

public interface DayNightModeChangeListener {
    void onModeChanged(DataStorage.DayNightMode dayNightMode);
}
