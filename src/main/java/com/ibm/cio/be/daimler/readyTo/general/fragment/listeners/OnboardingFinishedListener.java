package com.ibm.cio.be.daimler.readyTo.general.fragment.listeners;

/**
 * Notifies the class implementing this interface after all the onboardings were finished.
 */
public interface OnboardingFinishedListener {
    /**
     * Called after all onboardings are done, not after each single one.
     */
    void OnOnboardingFinished();
}
