/*
 * Jackson model with a single field. ignoreUnknown lets the reply carry other keys without
 * failing, and a missing key leaves modulesForOnboardings null.
 */
package com.ibm.cio.be.daimler.readyTo.general.model.onboarding;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of GET driverprofile/modules/onboardings: the onboarding pages each module still shows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OnBoardingResponse {

    private ModulesForOnboardings modulesForOnboardings;

    public ModulesForOnboardings getModulesForOnboardings() {
        return modulesForOnboardings;
    }

    public void setModulesForOnboardings(ModulesForOnboardings modulesForOnboardings) {
        this.modulesForOnboardings = modulesForOnboardings;
    }
}
