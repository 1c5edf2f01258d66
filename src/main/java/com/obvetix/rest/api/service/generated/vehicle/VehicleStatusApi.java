package com.obvetix.rest.api.service.generated.vehicle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.Vehicle2;

/**
 * Declares lock, unlock and status operations for a vehicle identified by VIN. Only the lock and
 * unlock PUTs set a JSON Content-Type header; the status GET sends none.
 */
public interface VehicleStatusApi {
    /**
     * Locks the vehicle specified by the VIN
     * @param vin Vehicle identifier (VIN)  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("customer/vehiclestatus/{vin}/lock")
    Call<Void> lockVehicleByVinUsingPUT(
            @Path("vin") String vin
    );

    /**
     * Retrieve the vehicle&#39;s status
     * @param vin Vehicle identifier (VIN)  (required)
     * @return Call&lt;Vehicle2&gt;
     */
    @GET("customer/vehiclestatus/{vin}")
    Call<Vehicle2> vehicleStatusByVinUsingGET(
            @Path("vin") String vin
    );

    /**
     * Unlocks the vehicle specified by the VIN
     * @param vin Vehicle identifier (VIN)  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("customer/vehiclestatus/{vin}/unlock")
    Call<Void> unlockVehicleByVinUsingPUT(
            @Path("vin") String vin
    );

}
