package com.ibm.cio.be.daimler.readyTo.general.ui.listeners;

/**
 * Told the new state of a filter switch.
 */
public interface OnCheckedChangeListener {
    void setOnCheckedChangeListener(boolean newState);
}
