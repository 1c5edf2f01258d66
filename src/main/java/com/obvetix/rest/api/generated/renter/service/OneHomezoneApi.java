/*
 * Declares three home-zone calls with the same verbs, paths and types as the matching methods of
 * HomezonesApi. One creates zones from a list in a single POST, and two read or set the user's
 * default zone. Each method builds a Call that sends nothing until it is executed or enqueued.
 */
package com.obvetix.rest.api.generated.renter.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import unnamed.HomeZoneResponse;
import unnamed.HomeZoneResponse;
import unnamed.NewHomeZoneRequest;
import unnamed.NewHomeZoneOption;

public interface OneHomezoneApi {
  @Headers({
    "Content-Type:application/json"
  })
  @POST("homezones")
  Call<HomeZoneResponse> homezonesPost(
    @Body List<NewHomeZoneRequest> newHomeZoneRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/homezones/default")
  Call<HomeZoneResponse> usersHomezonesDefaultGet();

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("users/homezones/default")
  Call<HomeZoneResponse> usersHomezonesDefaultPut(
    @Body NewHomeZoneOption newHomeZoneOption
  );

}
