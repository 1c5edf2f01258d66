package com.obvetix.rest.api.service.generated.issuer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
* Declares the REST operations for the "schemas" resource.
*/
public interface SchemasApi {
    /**
     * Get schema represented by entity name in url fragment
     * @param name Name of the schema to obtain. (required)
     * @return Call&lt;Object&gt;
     */
    @Headers({"Content-Type:application/json"})
    @GET("schemas/{name}")
    Call<Object> getSchemaByName(
            @Path("name") String name
    );

}
