/*
 * Callback contract for three separate requests (park-in-car, fuel and fuel-in-car). Each has its
 * own success method, which receives its settings model, and its own failure method, which
 * receives an error message.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelInCarFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;

public interface AutoResponseListener {
    public void onParkInCarResponse(NewParkFilterSettings response);
    public void onFuelResponse(NewFuelFilterSettings response);
    public void onFuelInCarResponse(NewFuelInCarFilterSettings response);
    public void onParkInCarFailure(String errorMessage);
    public void onFuelFailure(String errorMessage);
    public void onFuelInCarFailure(String errorMessage);
}
