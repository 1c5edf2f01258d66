/*
 * Holds string keys naming the park and fuel search history settings and their prompt settings;
 * the class carries only these constants.
 */
package com.ibm.cio.be.daimler.readyTo.general.common.features;

public final class NonOsSettings {
    public static final String PARK_SEARCH_HISTORY = "parkSearchHistory";
    public static final String PARK_SEARCH_HISTORY_PROMT = "parkSearchHistoryPrompt";
    public static final String FUEL_SEARCH_HISTORY = "fuelSearchHistory";
    public static final String FUEL_SEARCH_HISTORY_PROMT = "fuelSearchHistoryPrompt";
}
