package com.ibm.cio.be.daimler.readyTo.general.analytics.interfaces;

import java.util.HashMap;

/**
 * Interface which handles all Adobe Callbacks
 */

public interface AdobeAnalyticsInterface {

    /**
     * Interface which saves adobe state
     *
     * @param state
     * @param dataToSave
     */
    void trackState(String state, HashMap<String, Object> dataToSave);

    /**
     * Interface which saves adobe action
     *
     * @param action
     * @param dataToSave
     */
    void trackAction(String action, HashMap<String, Object> dataToSave);
}
