/*
 * Listener for available-spot searches, where results come with an isLastResult flag and failures
 * hand back the Retrofit Call along with a message.
 */
package com.ibm.cio.be.daimler.readyTo.general.network.interfaces;

import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;

import retrofit2.Call;

public interface ParkCallManagerResponseListener
{
    public void onAvailableSpotResult(AvailableSpotsResult spotsResult, boolean isLastResult);

    public void onAvailableSpotFailure(Call<AvailableSpotsResult> call, String errorMessage);
}
