/*
 * Callback contract for a driver-profile request that yields an AutoEnabledResponse on success or
 * a failure message.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.ibm.cio.be.daimler.readyTo.auto.model.AutoEnabledResponse;

public interface AutoEnabledInfoInterface
{
    public void onGetDriverProfile(AutoEnabledResponse response);

    public void onGetDriverProfileFailure(String message);
}
