/*
 * Android Auto entry service: the car host asks it which CarActivity to run, and it returns
 * ParkAndFuelMapActivity.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.CarActivityService;
import com.ibm.cio.be.daimler.readyTo.auto.activitys.ParkAndFuelMapActivity;

public class ParkAndFuelAutoService extends CarActivityService {

    @Override
    public Class<? extends CarActivity> getCarActivity() {
        return ParkAndFuelMapActivity.class;
    }
}
