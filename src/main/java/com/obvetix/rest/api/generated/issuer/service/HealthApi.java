/*
 * Declares one Retrofit GET call on the health path whose response body is ignored.
 */
package com.obvetix.rest.api.generated.issuer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HealthApi {
  /**
   * api &#x27;health&#x27; resource
   * 
   * @return Call&lt;Void&gt;
   */
  @GET("health")
  @Headers("Content-Type:application/json")
  Call<Void> healthGet();
}
