package com.obvetix.rest.api.generated.orderer.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.OrderStartingNotification;

/**
 * Internal API
 */
public interface InternalApi {

    /**
     * Posts a notification that an order is starting
     * @param notification  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("internal/orders/jobs/notifications/starting")
    Call<Void> internalOrdersJobsNotificationsStartingPost(
        @Body OrderStartingNotification notification
    );

}
