/*
 * Callback contract for a driver-profile request: success delivers a DriverProfile, and failure
 * delivers a message string.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;

public interface DriverProfileOnResultCallback
{
    void onGetDriverProfile(DriverProfile driverProfile);

    void onGetDriverProfileFailure(String message);
}
