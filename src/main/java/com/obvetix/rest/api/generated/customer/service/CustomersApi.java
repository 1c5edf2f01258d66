package com.obvetix.rest.api.generated.customer.service;

import java.util.List;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.AcceptedTermsDto;
import unnamed.ChangePasswordRequest;
import unnamed.ContactPreferences;
import unnamed.CustomerDto;
import unnamed.InviteCustomerRequest;
import unnamed.IxrerexVerificationDto;
import unnamed.IxrerexVerificationDto;
import unnamed.ServiceActivationDto;
import unnamed.TermsAndConditionsItemDocument;
import unnamed.UpdateCustomerDto;

/**
 * Retrofit service for the calling customer's own data under customer/customer. No method except
 * the profile picture lookup takes a customer id, so the customer is never chosen by a parameter
 * here. Each method only builds a Call, and nothing is sent until it is executed or enqueued. Void
 * results discard any response body. The picture downloads return a raw ResponseBody, which
 * streams the bytes and must be closed by the caller. For the picture upload, the fixed image/jpeg
 * header takes precedence over the RequestBody's own media type. Bodiless POSTs such as
 * activateCustomer and resendRegistrationEmail send an empty body. The terms and
 * termsandconditions reads are separate endpoints that return the same list type, and the POST to
 * termsandconditions sends the whole list of documents in one request. Methods ending in 1 are
 * distinct endpoints, not overloads. The customer id UUID goes into the path in its standard
 * hyphenated string form.
 */
public interface CustomersApi {
  /**
   * activate customer using this method
   * 
   * 
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @POST("customer/customer/activateCustomer")
  Call<Void> activateCustomerUsingPOST1();

  /**
   * activate service using this method
   * 
   * @param serviceActivation  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @PUT("customer/customer/services/activate")
  Call<Void> activateServiceUsingPUT(
    @retrofit2.http.Body ServiceActivationDto serviceActivation
  );

  /**
   * change a users password
   * 
   * @param changePasswordRequest  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("customer/customer/changePassword")
  Call<Void> changePasswordUsingPOST(
    @retrofit2.http.Body ChangePasswordRequest changePasswordRequest
  );

  /**
   * create ixrerex verification using this method
   * 
   * 
   * @return Call&lt;IxrerexVerificationDto&gt;
   */
  @Headers("Content-Type:application/json")
  @POST("customer/customer/ixrerex")
  Call<IxrerexVerificationDto> createIxrerexVerificationUsingPOST();

  /**
   * deactivate Service using this method
   * 
   * @param serviceActivation  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @PUT("customer/customer/services/deactivate")
  Call<Void> deactivateServiceUsingPUT(
    @retrofit2.http.Body ServiceActivationDto serviceActivation
  );

  /**
   * delete customer using this method
   * 
   * 
   * @return Call&lt;Void&gt;
   */
  @DELETE("customer/customer")
  Call<Void> deleteCustomerUsingDELETE1();

  /**
   * get contact preferences using this method
   * 
   * 
   * @return Call&lt;ContactPreferences&gt;
   */
  @GET("customer/customer/contactPreferences")
  Call<ContactPreferences> getContactPreferencesUsingGET();

  /**
   * get customer profile picture using this method
   * 
   * @param customerId  (required)
   * @return Call&lt;ResponseBody&gt;
   */
  @GET("customer/customer/profilepicture/{id}")
  Call<ResponseBody> getCustomerProfilePictureUsingGET(
    @Path("id") UUID customerId
  );

  /**
   * get customer using this method
   * 
   * 
   * @return Call&lt;CustomerDto&gt;
   */
  @GET("customer/customer")
  Call<CustomerDto> getCustomerUsingGET1();

  /**
   * get ixrerex verification using this method
   * 
   * 
   * @return Call&lt;IxrerexVerificationDto&gt;
   */
  @GET("customer/customer/ixrerex")
  Call<IxrerexVerificationDto> getIxrerexVerificationUsingGET();

  /**
   * get own profile picture using this method
   * 
   * 
   * @return Call&lt;ResponseBody&gt;
   */
  @GET("customer/customer/profilepicture")
  Call<ResponseBody> getOwnProfilePictureUsingGET();

  /**
   * get a list of all customers terms and conditions using this method
   * 
   * 
   * @return Call&lt;List&lt;AcceptedTermsDto&gt;&gt;
   */
  @GET("customer/customer/terms")
  Call<List<AcceptedTermsDto>> getTermsAndConditionsUsingGET();

  /**
   * get a list of all customers terms and conditions using this method
   * 
   * 
   * @return Call&lt;List&lt;AcceptedTermsDto&gt;&gt;
   */
  @GET("customer/customer/termsandconditions")
  Call<List<AcceptedTermsDto>> getTermsAndConditionsUsingGET1();

  /**
   * invites an existing user to a service.
   * 
   * @param inviteCustomerRequest  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("customer/customer/inviteCustomerForService")
  Call<Void> inviteCustomerForServiceUsingPOST(
    @retrofit2.http.Body InviteCustomerRequest inviteCustomerRequest
  );

  /**
   * put profile picture using this method
   * 
   * @param uploadProfilePicture  (required)
   * @return Call&lt;Object&gt;
   */
  @Headers("Content-Type:image/jpeg")
  @PUT("customer/customer/profilepicture")
  Call<Object> postProfilePictureUsingPUT(
    @retrofit2.http.Body RequestBody uploadProfilePicture
  );

  /**
   * resend registration email using this method
   * 
   * 
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json")
  @POST("customer/customer/resendRegistrationEmail")
  Call<Void> resendRegistrationEmailUsingPOST();

  /**
   * update contact preferences using this method
   * 
   * @param contactPreferences  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @PUT("customer/customer/contactPreferences")
  Call<Void> updateContactPreferencesUsingPUT(
    @retrofit2.http.Body ContactPreferences contactPreferences
  );

  /**
   * update customer using this method
   * 
   * @param updateCustomerRequest  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @PUT("customer/customer")
  Call<Void> updateCustomerUsingPUT1(
    @retrofit2.http.Body UpdateCustomerDto updateCustomerRequest
  );

  /**
   * update terms and conditions using this method
   * 
   * @param termsAndConditionsItemDocuments  (required)
   * @return Call&lt;Void&gt;
   */
  @Headers("Content-Type:application/json;charset=UTF-8")
  @POST("customer/customer/termsandconditions")
  Call<Void> updateTermsAndConditionsUsingPOST(
    @retrofit2.http.Body List<TermsAndConditionsItemDocument> termsAndConditionsItemDocuments
  );
}
