/*
 * Listener for fuel-station searches and route lookups: station results with paging flags, station
 * errors, location changes, route results and route failures, plus a request to show a loader.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RoutesResponse;

public interface FuelCallManagerResponseListener
{
    void onGetStationsResponse(AvailableFuelStationsResponse response, boolean isMoreResults, boolean isLastResult);

    void onGetStationError(String error);

    void onNewRequestLocationUpdate(LatLng newLocation);

    void onRoutesResponse(RoutesResponse response);

    void showLoader();

    public void onRouteFailure(Object o);
}
