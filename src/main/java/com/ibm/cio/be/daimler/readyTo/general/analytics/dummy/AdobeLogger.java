package com.ibm.cio.be.daimler.readyTo.general.analytics.dummy;

import android.util.Log;

import com.ibm.cio.be.daimler.readyTo.general.analytics.interfaces.AdobeAnalyticsInterface;

import java.util.HashMap;

/**
 * Analytics sink of the standalone module: writes each state and action to the log instead of
 * sending it to Adobe.
 */
public class AdobeLogger implements AdobeAnalyticsInterface {

    private static final String TAG = "AdobeLogger";

    @Override
    public void trackState(String state, HashMap<String, Object> dataToSave) {
        Log.d(TAG, "state " + state + " " + dataToSave);
    }

    @Override
    public void trackAction(String action, HashMap<String, Object> dataToSave) {
        Log.d(TAG, "action " + action + " " + dataToSave);
    }
}
