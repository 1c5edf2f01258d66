package com.obvetix.rest.api.generated.payment.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.CostValueResponse;

/**
 * Orders API
 */
public interface OrdersApi {

    /**
     * Returns price rate for specific order
     * @param orderId  (required)
     * @return Call&lt;CostValueResponse&gt;
     */
    @GET("v1/orders/{orderId}/price-rate")
    Call<CostValueResponse> getOrderPriceRateForOrderIdUsingGET(
        @Path("orderId") String orderId
    );

    /**
     * Save the price rate for given order
     * @param orderId  (required)
     * @param ownerId
     * @param userId
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/orders/{orderId}/created")
    Call<Void> saveOrderPriceUsingPOST(
        @Path("orderId") String orderId, @Query("ownerId") String ownerId,
        @Query("userId") String userId
    );

}
