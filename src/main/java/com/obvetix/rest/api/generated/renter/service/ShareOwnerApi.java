/*
 * Declares the owner-side calls for a shared vehicle. These cover direct control under myvehicles
 * (lock, unlock, open, close, engaging and disengaging the immobilizer, and reading status),
 * creating and updating home zones and choosing the default one, ending a rental by id, and
 * reading rental history for the user or for a vehicle. Each myvehicles command takes its own
 * request type, separate from the LockRequest and UnlockRequest used by the vehicles paths in the
 * rental interfaces. Each call sends nothing until it is executed or enqueued.
 */
package com.obvetix.rest.api.generated.renter.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.MyVehicleUnlockRequest;
import unnamed.MyVehicleLockRequest;
import unnamed.OpenRequest;
import unnamed.CloseRequest;
import unnamed.ImmobilizerEngageRequest;
import unnamed.ImmobilizerDisengageRequest;
import unnamed.VehicleActiveRental;
import unnamed.VehicleRentals;
import unnamed.UserRentals;
import unnamed.HomeZoneResponse;
import unnamed.HomeZoneResponse;
import unnamed.VehicleStatusResponse;
import unnamed.NewHomeZoneRequest;
import unnamed.NewHomeZoneDraft;
import unnamed.NewHomeZoneOption;

public interface ShareOwnerApi {
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("homezones/{homezoneId}")
  Call<HomeZoneResponse> homezonesHomezoneIdPut(
    @Path("homezoneId") String homezoneId,
    @Body NewHomeZoneDraft newHomeZoneDraft
  );

  /**
   * The list is sent as one JSON array and is answered by one HomeZoneResponse.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("homezones")
  Call<HomeZoneResponse> homezonesPost(
    @Body List<NewHomeZoneRequest> newHomeZoneRequest
  );

  /**
   * Every myvehicles command returns Call<Void>, so success shows only in the HTTP status. Check
   * Response.isSuccessful, because Retrofit hands back non-2xx replies as responses rather than
   * throwing.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/close")
  Call<Void> myvehiclesVinClosePut(
    @Path("vin") String vin,
    @Body CloseRequest closeRequest
  );

  /**
   * Unlike the commands around it, this call reads state, which comes back as
   * VehicleStatusResponse.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("myvehicles/{vin}")
  Call<VehicleStatusResponse> myvehiclesVinGet(
    @Path("vin") String vin
  );

  /**
   * Disengage and engage are separate endpoints with separate request bodies, and each body must
   * be non-null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/immobilizer/disengage")
  Call<Void> myvehiclesVinImmobilizerDisengagePut(
    @Path("vin") String vin,
    @Body ImmobilizerDisengageRequest immobilizerDisengageRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/immobilizer/engage")
  Call<Void> myvehiclesVinImmobilizerEngagePut(
    @Path("vin") String vin,
    @Body ImmobilizerEngageRequest immobilizerEngageRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/lock")
  Call<Void> myvehiclesVinLockPut(
    @Path("vin") String vin,
    @Body MyVehicleLockRequest myVehicleLockRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/open")
  Call<Void> myvehiclesVinOpenPut(
    @Path("vin") String vin,
    @Body OpenRequest openRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("myvehicles/{vin}/unlock")
  Call<Void> myvehiclesVinUnlockPut(
    @Path("vin") String vin,
    @Body MyVehicleUnlockRequest myVehicleUnlockRequest
  );

  /**
   * Ends a rental named by id and returns no body, unlike rentalsActiveEndPut, which names no
   * rental.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("rentals/{rentalId}/active/end")
  Call<Void> rentalsRentalIdActiveEndPut(
    @Path("rentalId") String rentalId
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

  /**
   * Each paging argument is omitted when null, so passing all nulls sends the bare path.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/rentals")
  Call<UserRentals> usersRentalsGet(
    @Query("limit") Integer limit,
    @Query("offset") Integer offset,
    @Query("status_in") String statusIn
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("vehicles/{vin}/rentals/active")
  Call<VehicleActiveRental> vehiclesVinRentalsActiveGet(
    @Path("vin") String vin
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("vehicles/{vin}/rentals")
  Call<VehicleRentals> vehiclesVinRentalsGet(
    @Path("vin") String vin,
    @Query("limit") Integer limit,
    @Query("offset") Integer offset,
    @Query("status_in") String statusIn
  );

}
