package com.obvetix.rest.api.service.generated.orderer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
* Declares the REST operations for the "blockers" resource.
*/
public interface BlockersApi {
    /**
     * Delete blocker by id
     * 
     * @param blockerId Blocker Id (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @DELETE("blockers/{blockerId}")
    Call<Void> deleteBlockerById(
            @Path("blockerId") String blockerId
    );

    /**
     * Get blockers by vin
     * @param vin Vehicle identifier (VIN) (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("vehicles/{vin}/blockers")
    Call<Object> vehiclesVinBlockersGet(
            @Path("vin") String vin
    );

    /**
     * Create blockers for vehicle
     * 
     * @param vin Vehicle identifier (VIN) (required)
     * @param blockers The list of blockers to create. (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("vehicles/{vin}/blockers")
    Call<Object> vehiclesVinBlockersPost(
            @Path("vin") String vin,
            @Body List<Object> blockers
    );

}
