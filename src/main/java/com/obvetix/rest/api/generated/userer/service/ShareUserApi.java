package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import unnamed.InsurancePage;
import unnamed.LicenseRecord;
import unnamed.PreferencesResponse;
import unnamed.InsuranceDocument;
import unnamed.LicenseRequest;
import unnamed.NotificationSettings2;

/**
 * Holds every ShareOwnerApi path plus license calls on users/license. The license list takes limit
 * and offset like the insurance list, yet returns one LicenseRecord rather than a page. A null
 * limit or offset is left out of the query. userId is URL-encoded into its single path segment.
 * Both preferences GET and PUT return PreferencesResponse, and the insurance POST returns a page
 * rather than a single record.
 */
public interface ShareUserApi {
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
   * Get list of objects of LicenseRecord entity
   * 
   * @param limit  (optional)
   * @param offset  (optional)
   * @return Call&lt;LicenseRecord&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/license")
  public Call<LicenseRecord> usersLicenseGet(
    @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.Query("offset") Integer offset
  );


  /**
   * Create new object of LicenseRecord entity
   * 
   * @param body  (required)
   * @return Call&lt;LicenseRecord&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @POST("users/license")
  public Call<LicenseRecord> usersLicensePost(
    @retrofit2.http.Body LicenseRequest body
  );


  /**
   * Return preferences object by user ID
   * 
   * @param userId  (required)
   * @return Call&lt;PreferencesResponse&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("users/{userId}/preferences")
  public Call<PreferencesResponse> usersUserIdPreferencesGet(
    @retrofit2.http.Path("userId") String userId
  );


  /**
   * Update preferences of a user
   * 
   * @param userId  (required)
   * @param body  (required)
   * @return Call&lt;PreferencesResponse&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("users/{userId}/preferences")
  public Call<PreferencesResponse> usersUserIdPreferencesPut(
    @retrofit2.http.Path("userId") String userId, @retrofit2.http.Body NotificationSettings2 body
  );

}
