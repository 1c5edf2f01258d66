package com.obvetix.rest.api.generated.customer.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.Token;
import unnamed.TokenRequest;

/**
 * Token creation uses the customer/ prefix, while listing and deleting own tokens use
 * customerapp/. The token string in the delete call is a single path segment.
 */
public interface TokenApi {
  /**
   * create token using this method
   * 
   * @param tokenRequest  (required)
   * @return Call&lt;Token&gt;
   */
  @Headers("Content-Type:application/json")
  @POST("customer/token/")
  Call<Token> createTokenUsingPOST(
    @retrofit2.http.Body TokenRequest tokenRequest
  );

  /**
   * delete one of your own Tokens by using this method
   * 
   * @param token  (required)
   * @return Call&lt;Void&gt;
   */
  @DELETE("customerapp/customer/token/{token}")
  Call<Void> deleteTokenUsingDELETE(
    @Path("token") String token
  );

  /**
   * list all of your own Tokens using this method
   * 
   * 
   * @return Call&lt;List&lt;Token&gt;&gt;
   */
  @GET("customerapp/customer/token/")
  Call<List<Token>> listOwnTokensUsingGET();
}
