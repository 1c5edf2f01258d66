package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.InsurancePage;

/**
 * Paged listing. Retrofit omits a null query parameter, so passing null for limit or offset leaves
 * that choice to the server.
 */
public interface InsuranceApi {
  /**
   * Get list of objects of Insurance entity
   * 
   * @param limit  (optional)
   * @param offset  (optional)
   * @return Call&lt;InsurancePage&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/insurance")
  public Call<InsurancePage> usersInsuranceGet(
    @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.Query("offset") Integer offset
  );

}
