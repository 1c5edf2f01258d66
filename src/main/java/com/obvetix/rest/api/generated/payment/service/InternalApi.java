package com.obvetix.rest.api.generated.payment.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.CostValueResponse;

/**
 * Internal API
 */
public interface InternalApi {


    /**
     * Returns price rate for given user id and vin
     *
     * @param userId  (required)
     * @param vin  (required)
     * @param ownerId
     */
    @GET("v1/internal/users/{userId}/vehicles/{vin}/price-rate")
    Call<CostValueResponse> getPriceRateForUserIdAndVinUsingGET(
        @Path("userId") String userId, @Path("vin") String vin,
        @Query("ownerId") String ownerId
    );

}
