package com.ibm.cio.be.daimler.readyTo.general.ui;

/**
 * The two buttons a swiped search-history row shows.
 */
public abstract class SwipeControllerActions {

    public void onShareClicked(int position) {
    }

    public void onDeleteClicked(int position) {
    }
}
