package com.ibm.cio.be.daimler.readyTo.general.ui.listeners;

/**
 * Told the position of the segment the user selected.
 */
public interface OnSegmentSelectedListener {
    void onTabSelected(int position);
}
