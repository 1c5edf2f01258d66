/*
 * Declares the broadest set of renter calls: starting rentals, ending and summarising them, paging
 * a user's or a vehicle's rental history, reading usage totals, reading or controlling a vehicle
 * by VIN, and updating a home zone. Several methods repeat methods of OngoingRentalApi,
 * ShareUserApi and ShareOwnerApi with identical paths and types, so a caller can reach the same
 * endpoint through whichever interface it holds. All paths are relative to the base URL.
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

import unnamed.UnlockRequest;
import unnamed.LockRequest;
import unnamed.VehicleActiveRental;
import unnamed.RentalEndResponse;
import unnamed.Vehicle;
import unnamed.ActiveRentals;
import unnamed.VehicleRentals;
import unnamed.UserRentals;
import unnamed.HomeZoneResponse;
import unnamed.RentalResponse;
import unnamed.NewHomeZoneDraft;
import unnamed.RentalRequest;
import unnamed.RentalsSummary;

public interface RentalsApi {
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("homezones/{homezoneId}")
  Call<HomeZoneResponse> homezonesHomezoneIdPut(
    @Path("homezoneId") String homezoneId,
    @Body NewHomeZoneDraft newHomeZoneDraft
  );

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
   * Month and year are boxed Integers, so a null for either drops that query parameter instead of
   * failing, and the reply is an untyped Object.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/monthlySeconds")
  Call<Object> rentalsMonthlySecondsGet(
    @Query("month") Integer month,
    @Query("year") Integer year
  );

  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/overallMileage")
  Call<Object> rentalsOverallMileageGet();

  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/overallSeconds")
  Call<Object> rentalsOverallSecondsGet();

  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/overallSummary")
  Call<RentalsSummary> rentalsOverallSummaryGet();

  /**
   * A null ownerId leaves the parameter out entirely.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("rentals/paidSeconds")
  Call<Object> rentalsPaidSecondsGet(
    @Query("ownerId") String ownerId
  );

  /**
   * The whole list travels as one JSON array, and a single RentalResponse comes back for it.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("rentals")
  Call<RentalResponse> rentalsPost(
    @Body List<RentalRequest> rentalRequest
  );

  /**
   * Unlike rentalsActiveEndPut, this call names the rental by id and returns no body.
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
  @GET("rentals/{rentalId}/summary")
  Call<RentalEndResponse> rentalsRentalIdSummaryGet(
    @Path("rentalId") String rentalId
  );

  /**
   * Limit, offset and status_in are each sent only when non-null. status_in is a single string
   * value, so the call adds no list encoding of its own.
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
  @GET("vehicles/{vin}/rentals/active")
  Call<VehicleActiveRental> vehiclesVinRentalsActiveGet(
    @Path("vin") String vin
  );

  /**
   * Takes the same paging and status parameters as usersRentalsGet, scoped to the one VIN given in
   * the path.
   */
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

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("vehicles/{vin}/unlock")
  Call<Void> vehiclesVinUnlockPut(
    @Path("vin") String vin,
    @Body UnlockRequest unlockRequest
  );

}
