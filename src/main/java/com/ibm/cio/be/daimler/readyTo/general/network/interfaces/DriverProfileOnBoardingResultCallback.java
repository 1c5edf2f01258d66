/*
 * Callback contract for an onboarding request: success delivers an OnBoardingResponse, and failure
 * delivers a message string.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;

public interface DriverProfileOnBoardingResultCallback
{
    void onGetDriverProfileOnBoarding(OnBoardingResponse driverProfile);

    void onGetDriverProfileOnBoardingFailure(String message);
}
