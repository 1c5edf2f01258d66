package com.obvetix.rest.api.generated.payment.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.PriceWithStatus;
import unnamed.Rental;
import unnamed.RentalPaymentStatusHolder;

/**
 * Rentals API
 */
public interface RentalsApi {

    /**
     * Captures the payment for the rental
     * @param rentalId  (required)
     * @param requestPayment
     * @return Call&lt;RentalPaymentStatusHolder&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/rentals/{rentalId}/capture")
    Call<RentalPaymentStatusHolder> captureRentalPaymentUsingPOST(
        @Path("rentalId") String rentalId, @Query("requestPayment") Boolean requestPayment
    );

    /**
     * Gets the rental
     * @param rentalId  (required)
     * @return Call&lt;Rental&gt;
     */
    @GET("v1/rentals/{rentalId}")
    Call<Rental> getRentalUsingGET(
        @Path("rentalId") String rentalId
    );

    /**
     * Gets the rentals with reserved payment
     * @return Call&lt;List&lt;Object&gt;&gt;
     */
    @GET("v1/rentals/payment-reserved")
    Call<List<Object>> getReservedRentalsUsingGET();

    /**
     * Returns total price for given rental
     * @param rentalId  (required)
     * @return Call&lt;PriceWithStatus&gt;
     */
    @GET("v1/rentals/{rentalId}/total-price")
    Call<PriceWithStatus> getTotalPriceForRentalIdUsingGET(
        @Path("rentalId") String rentalId
    );

    /**
     * Reserves the payment for the rental
     * @param rentalId  (required)
     * @param orderId
     * @return Call&lt;RentalPaymentStatusHolder&gt;
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("v1/rentals/{rentalId}/payment-reservation")
    Call<RentalPaymentStatusHolder> reservePaymentForRentalUsingPOST(
        @Path("rentalId") String rentalId, @Query("orderId") String orderId
    );

}
