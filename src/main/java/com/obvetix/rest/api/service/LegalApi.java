/*
 * Fetches config.json with no model type, leaving its shape to the caller.
 */
package com.obvetix.rest.api.service;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LegalApi {

    @GET("config.json")
    Call<Object> getLegalConfig();
}
