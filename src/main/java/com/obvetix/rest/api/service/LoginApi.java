/*
 * Requests tokens from an OpenID Connect token endpoint as form-encoded posts; both methods hit
 * the same path and differ only in the fields sent.
 */
package com.obvetix.rest.api.service;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.TokenResponse;

public interface LoginApi {

    @FormUrlEncoded
    @POST("auth2/realms/customer/protocol/openid-connect/token")
    Call<TokenResponse> getAccessToken(@Field("grant_type") String grantType,
                                        @Field("client_id") String clientId,
                                        @Field("username") String username,
                                        @Field("password") String password);

    /**
     * Sends the refresh token instead of user name and password; the caller supplies the grant
     * type string.
     */
    @FormUrlEncoded
    @POST("auth2/realms/customer/protocol/openid-connect/token")
    Call<TokenResponse> refreshToken(@Field("grant_type") String grantType,
                                      @Field("client_id") String clientId,
                                      @Field("refresh_token") String refreshToken);
}
