/*
 * Declares one JSON POST that sends a rental-end notification request. Its Void type discards any
 * response content.
 */
package com.obvetix.rest.api.generated.renter.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import unnamed.RentalEndNotificationRequest;

public interface InternalApi {
  @Headers({
    "Content-Type:application/json"
  })
  @POST("internal/rentals/jobs/notifications/end")
  Call<Void> internalRentalsJobsNotificationsEndPost(
    @Body RentalEndNotificationRequest body
  );

}
