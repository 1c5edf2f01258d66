package com.ibm.cio.be.daimler.readyTo.general.analytics.helpers;

import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;

import java.util.HashMap;

/**
 * Class which handles analytics data
 */

public class AdobeDataHelper {

    /**
     * Method which adds screen to data
     * @param screen
     * @return
     */
    public static HashMap<String, String> getScreenData(String screen) {
        // Each call returns a new single-entry map keyed by the AdobeKey constant's name(), so
        // renaming a constant changes the key that is sent.
        HashMap<String, String> options = new HashMap<>();
        // A null screen is stored as a null value, since HashMap accepts null values.
        options.put(GeneralAnalyticsManager.AdobeKey.screen.name(), screen);
        return options;
    }

    /**
     * Method adds theft status to data
     * @param theftStatus
     * @return
     */
    public static HashMap<String, String> getTheftStatusData(String theftStatus) {
        HashMap<String, String> options = new HashMap<>();
        options.put(GeneralAnalyticsManager.AdobeKey.theftStatus.name(), theftStatus);
        return options;
    }

    /**
     * Method adds geoFence radius to data
     * @param radius
     * @return
     */
    public static HashMap<String, String> getGeofenceRadiusData(String radius) {
        HashMap<String, String> options = new HashMap<>();
        options.put(GeneralAnalyticsManager.AdobeKey.radius.name(), radius);
        return options;
    }

    /**
     * Method which adds spot timer to data
     * @param spotTimerStatus
     * @return
     */
    public static HashMap<String, String> getSpotTimerData(String spotTimerStatus) {
        HashMap<String, String> options = new HashMap<>();
        // The timer string is stored unchanged under durationInSeconds; this method does no unit
        // conversion.
        options.put(GeneralAnalyticsManager.AdobeKey.durationInSeconds.name(), spotTimerStatus);
        return options;
    }

    /**
     * Method which adds zoom to data
     * @param zoomStatus
     * @return
     */
    public static HashMap<String, String> getZoomLevelData(String zoomStatus) {
        HashMap<String, String> options = new HashMap<>();
        // Zoom is passed through as text; callers format the number before calling.
        options.put(GeneralAnalyticsManager.AdobeKey.zoom.name(), zoomStatus);
        return options;
    }

    /**
     * Method which adds shortcut to data
     * @param shortCutStatus
     * @return
     */
    public static HashMap<String, String> getShortCutData(String shortCutStatus) {
        HashMap<String, String> options = new HashMap<>();
        options.put(GeneralAnalyticsManager.AdobeKey.usedShortcut.name(), shortCutStatus);
        return options;
    }

    /**
     * Method which adds filters to data
     * @param filters
     * @return
     */
    public static HashMap<String, String> getFiltersData(String filters) {
        HashMap<String, String> options = new HashMap<>();
        options.put(GeneralAnalyticsManager.AdobeKey.filters.name(), filters);
        return options;
    }

    /**
     * Method which adds navigation to data
     * @param navigation
     * @return
     */
    public static HashMap<String, String> getNavigationData(String navigation) {
        HashMap<String, String> options = new HashMap<>();
        options.put(GeneralAnalyticsManager.AdobeKey.filters.name(), navigation);
        return options;
    }

    /**
     * Method which adds sorted by to data
     * @param sortedBy
     * @return
     */
    public static HashMap<String, String> getSortedByData(String sortedBy) {
        HashMap<String, String> options = new HashMap<>();
        // The chosen sort order goes under changedToSortedBy, not under a sortedBy key.
        options.put(GeneralAnalyticsManager.AdobeKey.changedToSortedBy.name(), sortedBy);
        return options;
    }
}
