/*
 * Receives the loaded driver profile, the activity it was loaded for, and whether search history
 * storage is enabled.
 */
package com.ibm.cio.be.daimler.readyTo.general.common.features;

import android.app.Activity;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;

public interface DriverProfileLoadedCallback {
    void driverProfileFinishedLoading(Activity context, DriverProfile driverProfile, boolean historyEnabled);
}
