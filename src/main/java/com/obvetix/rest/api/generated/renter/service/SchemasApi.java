/*
 * Fetches a named schema as an untyped Object, with the name URL-encoded into the path segment.
 */
package com.obvetix.rest.api.generated.renter.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface SchemasApi {
  @Headers({
    "Content-Type:application/json"
  })
  @GET("schemas/{name}")
  Call<Object> getSchemaByName(
    @Path("name") String name
  );

}
