/*
 * Registers and removes the device for notifications.
 */
package com.obvetix.rest.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

import unnamed.TokenBody;
import unnamed.ConfigRequest;

public interface NotificationApi {

    @POST("app/devices")
    Call<Void> registerDevice(@Body ConfigRequest configRequest);

    /**
     * Retrofit's DELETE annotation allows no body, so the generic HTTP form is used to send the
     * token.
     */
    @HTTP(method = "DELETE", path = "app/devices", hasBody = true)
    Call<Void> deregisterDevice(@Body TokenBody token);
}
