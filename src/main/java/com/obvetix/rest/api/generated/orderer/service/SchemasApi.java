package com.obvetix.rest.api.generated.orderer.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Schemas API
 */
public interface SchemasApi {

    /**
     * Returns the schema with the given name.
     * @param name  (required)
     * @return Call&lt;Object&gt;
     */
    @GET("schemas/{name}")
    @Headers({
            "Content-Type:application/json"
    })
    Call<Object> getSchemaByName(
            @Path("name") String name
    );

}
