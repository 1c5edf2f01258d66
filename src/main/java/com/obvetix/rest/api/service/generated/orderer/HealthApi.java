package com.obvetix.rest.api.service.generated.orderer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
* Declares the health endpoint operation
*/
public interface HealthApi {
    /**
     * Checks whether the API is up
     * @return Call&lt;Void&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("health")
    Call<Void> healthGet();

}
