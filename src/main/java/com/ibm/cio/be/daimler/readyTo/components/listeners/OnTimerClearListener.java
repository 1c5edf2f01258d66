/*
 * WarningContainer calls onTimerClear after the user taps the timer clear icon.
 */
package com.ibm.cio.be.daimler.readyTo.components.listeners;

public interface OnTimerClearListener {
    void onTimerClear();
}
