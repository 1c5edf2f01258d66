package com.obvetix.rest.api.generated.payment.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.PaymentDetailsRequestDTO;
import unnamed.PaymentMethodList;
import unnamed.PaymentMethodRequest;
import unnamed.PaymentDetailsRequest;
import unnamed.PaymentMethodResponse;
import unnamed.CostValueResponse;
import unnamed.UserInfo2;

/**
 * User API
 */
public interface UserApi {

    /**
     * Add new payment card
     * @param paymentCard  (required)
     * @return Call&lt;Void&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/users/current/payment-cards")
    Call<Void> addPaymentCardUsingPOST(
        @Body PaymentDetailsRequestDTO paymentCard
    );

    /**
     * Add payment method
     * @param channel  (required)
     * @param paymentMethod  (required)
     * @return Call&lt;PaymentMethodResponse&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/users/current/payments/{channel}")
    Call<PaymentMethodResponse> addPaymentMethodUsingPOST(
        @Path("channel") String channel, @Body PaymentMethodRequest paymentMethod
    );

    /**
     * Gets the available payment methods
     * @param channel  (required)
     * @return Call&lt;PaymentMethodList&gt;
     */
    @GET("v1/users/current/paymentMethods/{channel}")
    Call<PaymentMethodList> getPaymentMethodsUsingGET(
        @Path("channel") String channel
    );

    /**
     * Returns price rate for given vin
     * @param vin  (required)
     * @param ownerId
     * @return Call&lt;CostValueResponse&gt;
     */
    @GET("v1/users/current/vehicles/{vin}/price-rate")
    Call<CostValueResponse> getPriceRateForVehicleUsingGET(
        @Path("vin") String vin, @Query("ownerId") String ownerId
    );

    /**
     * Gets the informations about logged in user
     * @return Call&lt;UserInfo2&gt;
     */
    @GET("v1/users/current")
    Call<UserInfo2> getUserInfoUsingGET();

    /**
     * Remove payment card
     * @param cardId  (required)
     * @return Call&lt;Void&gt;
     */
    @DELETE("v1/users/current/payment-cards/{cardId}")
    Call<Void> removePaymentCardUsingDELETE(
        @Path("cardId") String cardId
    );

    /**
     * Submit payment details
     * @param channel  (required)
     * @param paymentDetails  (required)
     * @return Call&lt;PaymentMethodResponse&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/users/current/payments/details/{channel}")
    Call<PaymentMethodResponse> submitPaymentDetailsUsingPOST(
        @Path("channel") String channel, @Body PaymentDetailsRequest paymentDetails
    );

    /**
     * Request an edit of the stored payment card
     * @return Call&lt;Void&gt;
     */
    @POST("v1/users/current/payment-cards/edit")
    Call<Void> requestPaymentCardEditUsingPOST();

}
