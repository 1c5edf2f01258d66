package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import unnamed.InsurancePage;
import unnamed.LicenseRecord;
import unnamed.InsuranceDocument;
import unnamed.NotificationSettings2;

/**
 * Covers the same insurance and preferences paths as ShareUserApi but has no license calls. Here
 * GET and PUT on users/{userId}/preferences are parsed as LicenseRecord, while ShareUserApi parses
 * the same paths as PreferencesResponse, so the chosen interface decides the reply type. A null
 * limit or offset is left out of the query.
 */
public interface ShareOwnerApi {
  /**
   * Get list of Insurance entities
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


  /**
   * Create new object of Insurance entity
   * 
   * @param body  (required)
   * @return Call&lt;InsurancePage&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @POST("users/insurance")
  public Call<InsurancePage> usersInsurancePost(
    @retrofit2.http.Body InsuranceDocument body
  );


  /**
   * Return preferences object by user ID
   * 
   * @param userId  (required)
   * @return Call&lt;LicenseRecord&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/{userId}/preferences")
  public Call<LicenseRecord> usersUserIdPreferencesGet(
    @retrofit2.http.Path("userId") String userId
  );


  /**
   * Update preferences of a user
   * 
   * @param userId  (required)
   * @param body  (required)
   * @return Call&lt;LicenseRecord&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("users/{userId}/preferences")
  public Call<LicenseRecord> usersUserIdPreferencesPut(
    @retrofit2.http.Path("userId") String userId, @retrofit2.http.Body NotificationSettings2 body
  );

}
