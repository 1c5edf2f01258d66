/*
 * WarningContainer calls this after most timer or error warning dismissals.
 */
package com.ibm.cio.be.daimler.readyTo.components.listeners;

public interface OnWarningDismissActionListener {
    void onWarningDismissedAction();
}
