/*
 * Declares two JSON calls on home zones, with paths relative to the base URL: one lists them and
 * one deletes a zone by id, the same delete call that HomezonesApi declares.
 */
package com.obvetix.rest.api.generated.renter.service;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import unnamed.HomeZoneResponse;

public interface DevelopmentApi {
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("homezones/{homezoneId}")
  Call<Void> homezonesHomezoneIdDelete(
    @Path("homezoneId") String homezoneId
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("homezones")
  Call<HomeZoneResponse> homezonesGet();

}
