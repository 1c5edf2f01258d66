package com.obvetix.rest.api.service.generated.location;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.VehiclePosition;

/**
 * Declares the vehicle position lookup; unlike the other interfaces, it sends no Content-Type
 * header.
 */
public interface VehicleApi {
    /**
     * Retrieve vehicle position from its VIN
     * @param vin The VIN of the vehicle. (required)
     * @return Call&lt;VehiclePosition&gt;
     */
    @GET("customer/vehicles/{vin}/position")
    Call<VehiclePosition> getVehiclePositionUsingGET(
            @Path("vin") String vin
    );

}
