package com.obvetix.rest.api.generated.userer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.PreferencesResponse;

/**
 * name fills one path segment and is URL-encoded, so a slash in it never reaches a deeper path.
 */
public interface SchemasApi {
  /**
   * Returns specific schema by schema name
   * 
   * @param name  (required)
   * @return Call&lt;PreferencesResponse&gt;
   */

  @Headers({
    "Content-Type:application/json"
  })
  @GET("schemas/{name}")
  public Call<PreferencesResponse> getSchemaByName(
    @retrofit2.http.Path("name") String name
  );

}
