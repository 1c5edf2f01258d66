/*
 * Receives results of geofence calls: onResponse gets a geofence response, onCarResponse the car's
 * last known position, and onFailure a GeoCallBackError object rather than a plain code.
 */
package com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces;

import com.ibm.cio.be.daimler.readyTo.theft.model.GeoCallBackError;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.GeofneceResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.LastPositionResponse;

public interface GeofenceOnResultCallback {
    public void onResponse(GeofneceResponse geofneceResponse);
    public void onFailure(GeoCallBackError errorCode);
    void onCarResponse(LastPositionResponse lastPositionResponse);
}
