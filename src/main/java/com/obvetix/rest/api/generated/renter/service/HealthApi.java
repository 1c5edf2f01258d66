/*
 * Declares one GET on health, relative to the base URL, and the Void type discards any body.
 */
package com.obvetix.rest.api.generated.renter.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HealthApi {
  @Headers({
    "Content-Type:application/json"
  })
  @GET("health")
  Call<Void> healthGet();

}
