/*
 * Manages TANs on the backend: create, update, delete and list them, read the notifications tied
 * to one TAN, and read the status for a vehicle number.
 */
package com.obvetix.rest.api.service;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.ServiceStatus;
import unnamed.VehicleMessage;
import unnamed.TanAuthorization;

public interface DropApi {

    @Headers("Content-Type:application/json")
    @POST("app/tans")
    Call<TanAuthorization> createTans(@Body HashMap<String, String> config);

    /**
     * Replaces the settings of the TAN named in the path with the map sent as JSON, the same body
     * type createTans takes.
     */
    @Headers("Content-Type:application/json")
    @PUT("app/tans/{tanLiteral}")
    Call<TanAuthorization> updateTans(@Body HashMap<String, String> config, @Path("tanLiteral") String tanLiteral);

    @DELETE("app/tans/{tanLiteral}")
    Call<Void> deleteTan(@Path("tanLiteral") String tanLiteral);

    @GET("app/tans")
    Call<List<TanAuthorization>> getTans();

    @GET("app/notifications/{tan}")
    Call<List<VehicleMessage>> getTANNotifications(@Path("tan") String tan);

    /**
     * Keyed by vin rather than by a TAN.
     */
    @GET("app/coreg/{vin}")
    Call<ServiceStatus> getDropStatus(@Path("vin") String vin);
}
