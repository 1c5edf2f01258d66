/*
 * Declares the calls for a rental in progress: reading active rentals, ending the active one,
 * fetching a rental's summary, and locking or unlocking a vehicle by VIN. Ending a rental and
 * fetching its summary both return RentalEndResponse, so one model covers the end result and a
 * later lookup.
 */
package com.obvetix.rest.api.generated.renter.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.UnlockRequest;
import unnamed.LockRequest;
import unnamed.RentalEndResponse;
import unnamed.ActiveRentals;

public interface OngoingRentalApi {
  /**
   * Sends no body and no id, so this call does not name the rental to end.
   */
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
