package com.obvetix.rest.api.generated.orderer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Health API
 */
public interface HealthApi {

    /**
     * Service health check
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @GET("health")
    Call<Void> healthGet();

}
