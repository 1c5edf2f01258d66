package com.obvetix.rest.api.generated.location.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Vehicle API
 */
public interface VehicleApi {

    /**
     * Get vehicle position
     * @param vin  (required)
     * @return Call&lt;Object&gt;
     */
    @GET("customer/vehicles/{vin}/position")
    Call<Object> getVehiclePositionUsingGET(
        @Path("vin") String vin
    );

}
