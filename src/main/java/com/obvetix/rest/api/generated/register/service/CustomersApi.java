/*
 * Declares the Retrofit calls for public customer onboarding: reading country, locale and terms
 * data, registering a customer, confirming an email, and receiving an identity-scan callback as a
 * form post. Every path starts with a slash, so Retrofit resolves it against the host root and
 * drops any path part of the base URL. Each method only builds a Call, and nothing is sent until
 * execute or enqueue runs on it. A Call runs only once unless it is cloned.
 */
package com.obvetix.rest.api.generated.register.service;

import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import unnamed.AcceptedTermsDto;
import unnamed.RegistrationResponse;
import unnamed.RegistrationRequest;
import unnamed.EmailVerification2;
import org.threeten.bp.OffsetDateTime;

public interface CustomersApi {
  /**
   * Sent as a form body. A null argument leaves that field out rather than sending it empty. UUID
   * and OffsetDateTime values go in their string form.
   */
  @FormUrlEncoded
  @POST("/cordat/public/customer/ixrerexCallback")
  Call<Void> ixrerexCallbackUsingPOST(
    @Field("callBackType") String callBackType,
    @Field("callbackDate") OffsetDateTime callbackDate,
    @Field("customerId") UUID customerId,
    @Field("idAddress") String idAddress,
    @Field("idDob") String idDob,
    @Field("idFirstName") String idFirstName,
    @Field("idLastName") String idLastName,
    @Field("idScanSource") String idScanSource,
    @Field("idScanStatus") String idScanStatus,
    @Field("idType") String idType,
    @Field("identityVerification") String identityVerification,
    @Field("ixrerexIdScanReference") UUID ixrerexIdScanReference,
    @Field("merchantIdScanReference") UUID merchantIdScanReference,
    @Field("rejectReason") String rejectReason,
    @Field("transactionDate") OffsetDateTime transactionDate,
    @Field("verificationStatus") String verificationStatus
  );

  /**
   * Returns untyped list entries whose runtime types depend on the converter the Retrofit instance
   * was built with.
   */
  @GET("/cordat/public/customer/countries")
  Call<List<Object>> getCountryConfigUsingGET();

  @GET("/cordat/public/customer/locales")
  Call<List<Object>> getSupportedLocalesUsingGET();

  /**
   * A null argument drops that query parameter rather than sending it empty, so any subset of the
   * three filters can be given.
   */
  @GET("/cordat/public/customer/termsandconditions")
  Call<List<AcceptedTermsDto>> getTermsAndConditionsUsingGET2(
    @Query("country") String country,
    @Query("customerType") String customerType,
    @Query("language") String language
  );

  /**
   * X-Customer-App-Type is left out when its argument is null, but the JSON body is required
   * because Retrofit rejects a null body value.
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("/cordat/public/customer/register")
  Call<RegistrationResponse> registerUsingPOST(
    @Body RegistrationRequest registrationRequest,
    @Header("X-Customer-App-Type") String xCustomerAppType
  );

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("/cordat/public/customer/verifyEmail")
  Call<Void> verifyEmailUsingPUT(
    @Body EmailVerification2 emailVerification
  );

}
