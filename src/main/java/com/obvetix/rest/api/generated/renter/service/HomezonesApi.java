/*
 * Declares the home-zone calls for deleting, replacing and creating zones, and for reading or
 * setting the user's default zone. The paths are relative, and Retrofit requires the base URL to
 * end in a slash so that they append to it. Every call sends the JSON content type header,
 * including the GET and DELETE calls that have no body.
 */
package com.obvetix.rest.api.generated.renter.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.HomeZoneResponse;
import unnamed.HomeZoneResponse;
import unnamed.NewHomeZoneRequest;
import unnamed.NewHomeZoneDraft;
import unnamed.NewHomeZoneOption;

public interface HomezonesApi {
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("homezones/{homezoneId}")
  Call<Void> homezonesHomezoneIdDelete(
    @Path("homezoneId") String homezoneId
  );

  /**
   * The id fills the path segment and must not be null, and the draft is sent as the JSON body.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("homezones/{homezoneId}")
  Call<HomeZoneResponse> homezonesHomezoneIdPut(
    @Path("homezoneId") String homezoneId,
    @Body NewHomeZoneDraft newHomeZoneDraft
  );

  /**
   * Takes a list, so several home zones go in one request and share one HomeZoneResponse.
   */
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
