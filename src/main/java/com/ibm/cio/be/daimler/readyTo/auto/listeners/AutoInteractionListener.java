/*
 * Callbacks for loader visibility, error text and init; hiding the disclaimer does nothing by
 * default.
 */
package com.ibm.cio.be.daimler.readyTo.auto.listeners;

public interface AutoInteractionListener {
    void showLoader();

    void hideLoader();

    void showError(String error);

    void initApp();

    default void hideDisclaimerView() {
    }
}
