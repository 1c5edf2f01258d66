package com.obvetix.rest.api.generated.issuer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * The schema name is a single path segment. The result is untyped, so callers interpret it
 * themselves.
 */
public interface SchemasApi {
  /**
   * returns a schema definition by name
   * 
   * @param name  (required)
   * @return Call&lt;Object&gt;
   */
  @GET("schemas/{name}")
  @Headers("Content-Type:application/json")
  Call<Object> getSchemaByName(
    @Path("name") String name
  );
}
