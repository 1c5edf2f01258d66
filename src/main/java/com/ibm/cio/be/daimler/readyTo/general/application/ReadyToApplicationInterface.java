package com.ibm.cio.be.daimler.readyTo.general.application;

import io.objectbox.BoxStore;

/**
 * Interface which handles io.objectbox.boxStore interface
 */

public interface ReadyToApplicationInterface {

    /**
     * Method which return Objectbox boxstore instance
     * @return
     */
    BoxStore getBoxStore();
}
