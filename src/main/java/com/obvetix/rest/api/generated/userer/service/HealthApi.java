package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Health probe; only the HTTP status matters, since the body type is Void.
 */
public interface HealthApi {
  /**
   * Perform health check of the service
   * 
   * @return Call&lt;Void&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("health")
  public Call<Void> healthGet();

}
