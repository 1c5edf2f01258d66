/*
 * Declares the renter-side calls for a shared vehicle: reading a vehicle and its home zone,
 * starting rentals from a list, locking and unlocking, reading active rentals and paid seconds,
 * ending the active rental, reading a rental's summary, and rating a rental. Every method except
 * the rating call repeats a method of RentalsApi with the same path, verb and types.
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

import unnamed.RateRequest;
import unnamed.UnlockRequest;
import unnamed.LockRequest;
import unnamed.RentalEndResponse;
import unnamed.Vehicle;
import unnamed.ActiveRentals;
import unnamed.HomeZoneResponse;
import unnamed.RentalResponse;
import unnamed.RentalRequest;

public interface ShareUserApi {
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("rentals/active/end")
  Call<RentalEndResponse> rentalsActiveEndPut();

  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/active")
  Call<ActiveRentals> rentalsActiveGet();

  /**
   * A null ownerId omits the parameter, and the configured converter shapes the untyped Object
   * result.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/paidSeconds")
  Call<Object> rentalsPaidSecondsGet(
    @Query("ownerId") String ownerId
  );

  @Headers({
    "Content-Type:application/json"
  })
  @POST("rentals")
  Call<RentalResponse> rentalsPost(
    @Body List<RentalRequest> rentalRequest
  );

  /**
   * Both the rental id and the RateRequest body are required. A null for either makes the call
   * fail when it runs, since Retrofit refuses null path and body values.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("rentals/{rentalId}/rate")
  Call<Void> rentalsRentalIdRatePut(
    @Path("rentalId") String rentalId,
    @Body RateRequest rateRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/{rentalId}/summary")
  Call<RentalEndResponse> rentalsRentalIdSummaryGet(
    @Path("rentalId") String rentalId
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("vehicles/{vin}")
  Call<Vehicle> vehiclesVinGet(
    @Path("vin") String vin
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("vehicles/{vin}/homezone")
  Call<HomeZoneResponse> vehiclesVinHomezoneGet(
    @Path("vin") String vin
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("vehicles/{vin}/lock")
  Call<Void> vehiclesVinLockPut(
    @Path("vin") String vin,
    @Body LockRequest lockRequest
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("vehicles/{vin}/unlock")
  Call<Void> vehiclesVinUnlockPut(
    @Path("vin") String vin,
    @Body UnlockRequest unlockRequest
  );

}
