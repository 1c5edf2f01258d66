package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.Headers;

/**
 * The single call removes all stored preferences for userId; the response has no body (Void).
 */
public interface AdminApi {
  /**
   * Delete all stored preferences for a user
   * 
   * @param userId  (required)
   * @return Call&lt;Void&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @retrofit2.http.DELETE("users/{userId}/preferences")
  public Call<Void> usersUserIdPreferencesDelete(
    @retrofit2.http.Path("userId") String userId
  );

}
