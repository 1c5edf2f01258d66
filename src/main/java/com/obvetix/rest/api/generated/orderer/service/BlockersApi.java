package com.obvetix.rest.api.generated.orderer.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.BlockerRequest;

/**
 * Blockers API
 */
public interface BlockersApi {

    /**
     * Remove the blocker by id
     * @param blockerId  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @DELETE("blockers/{blockerId}")
    Call<Void> deleteBlockerById(
        @Path("blockerId") String blockerId
    );

    /**
     * Update the blocker by blockerId.
     * @param blockerId  (required)
     * @param blocker  (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @PUT("blockers/{blockerId}")
    Call<Object> updateBlockerById(
        @Path("blockerId") String blockerId, @Body BlockerRequest blocker
    );

    /**
     * Get the blockers by vin
     * @param vin  (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @GET("vehicles/{vin}/blockers")
    Call<Object> vehiclesVinBlockersGet(
        @Path("vin") String vin
    );


    /**
     * Add the information about blockers for given vin.
     * @param vin  (required)
     * @param blockers  (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("vehicles/{vin}/blockers")
    Call<Object> vehiclesVinBlockersPost(
        @Path("vin") String vin, @Body List<Object> blockers
    );

}
