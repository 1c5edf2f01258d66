/*
 * Declares, for Retrofit, the same methods with the same parameters and return types as
 * ApiCallInterface, but with a different URL layout. The two token calls keep the identical token
 * path, while the other calls use shorter paths grouped under segments such as driverprofile,
 * readytofuel, readytopark, readytospot and theftrecovery. Each method becomes a Call from a
 * Retrofit instance built elsewhere, which serializes any @Body with its converter and parses the
 * reply into the declared type. Because each path begins with a slash, it is resolved against the
 * base URL's host and any path in the base URL is ignored.
 */
package com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces;

import com.ibm.cio.be.daimler.readyTo.auto.model.AutoEnabledResponse;
import com.ibm.cio.be.daimler.readyTo.auto.services.model.ActivateRequestBody;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.CardsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelRectangleBody;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelV4Body;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RequestBodyRoute;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RoutesResponse;
import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;
import com.ibm.cio.be.daimler.readyTo.general.security.dummy.datamodel.TokenResponse;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.PinsRequest;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.BasicSearchHistory;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.CreateRequest;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelInCarFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.SearchHistory;
import com.ibm.cio.be.daimler.readyTo.spot.model.moovel.MoovelRequest;
import com.ibm.cio.be.daimler.readyTo.spot.model.moovel.Trips;
import com.ibm.cio.be.daimler.readyTo.spot.model.position.LastPositionResult;
import com.ibm.cio.be.daimler.readyTo.spot.model.position.SpotLastPositionRequest;
import com.ibm.cio.be.daimler.readyTo.theft.model.cac.CacNumberResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.InitiateTheftRecoveryResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.ReferenceRequest;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.GeofneceResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.LastPositionResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import com.google.gson.JsonObject;

/**
 * These are the methods provided by the services interfaces
 */

public interface ApiCallInterfaceTSS {

    /**
     * Send the username, client-id and password, to get the first access code from the app.
     *
     * @param grantType  This defines that we use "password"
     * @param clientID This should identify the app "customer"
     * @param username is the username
     * @param password  is the password
     */
    @FormUrlEncoded
    @POST("/auth2/realms/customer/protocol/openid-connect/token")
    Call<TokenResponse> getToken(@Field("grant_type") String grantType, @Field("client_id") String clientID, @Field("username") String username, @Field("password") String password);

    /**
     * Same as getToken, but now we're able to update the access token by using some refresh token
     * @param grantType  This defines that we use "refresh token"
     * @param clientID This should identify the app "customer"
     * @param refreshToken  is the refresh token
     */
    @FormUrlEncoded
    @POST("/auth2/realms/customer/protocol/openid-connect/token")
    Call<TokenResponse> getTokenViaToken(@Field("grant_type") String grantType, @Field("client_id") String clientID, @Field("refresh_token") String refreshToken);

    /**
     * Requests the in-car app permissions of the driver profile
     */
    @GET("/driverprofile/modules/inCarAppPermissions")
    Call<AutoEnabledResponse> getEnabledInfo();

    /**
     * Activates a Service
     * @param activation Activate Object
     * @return response, in order to check the status of the activation
     */
    @PUT("/driverprofile/modules/activate")
    Call<ResponseBody> activateService(@Body ActivateRequestBody activation);

    /**
     * Fuel cards, route calculations and both station searches sit under readytofuel here, where
     * ApiCallInterface places them under fillingstations.
     */
    @GET("/readytofuel/fuelcards")
    Call<CardsResponse> getFuelCards();


    @POST("/readytofuel/routeCalculations")
    Call<RoutesResponse> getRouteCalculation(@Body RequestBodyRoute body);

    @GET("/driverprofile/modules/onboardings")
    Call<OnBoardingResponse> getDriverProfilesOnboarding();

    /**
     * Call the Fuel Stations API by POSt
     */
    @POST("/readytofuel/return")
    Call<AvailableFuelStationsResponse> getFuelStations(@Body FuelV4Body body);

    /**
     * Same response type as getFuelStations; only the body class and the last path segment differ.
     */
    @POST("/readytofuel/rectangle")
    Call<AvailableFuelStationsResponse> getFuelStationsRectangle(@Body FuelRectangleBody rectangleBody);

    @POST("/driverprofile/settings/inCarFuel/set")
    Call<NewFuelInCarFilterSettings> updateInCarFilterFuel(@Body NewFuelInCarFilterSettings body);

    /**
     * Requests information about a point of interest
     */
    @POST("/poiinformation")
    Call<ResponseBody> poi(@Body JsonObject body);

    /**
     * Blink is grouped under readytospot here, beside returnOptions and return, and sends a
     * CreateRequest body with a raw ResponseBody reply the caller must close.
     */
    @POST("/readytospot/blink")
    Call<ResponseBody> blink(@Body CreateRequest body);

    @GET("/driverprofile/return")
    Call<DriverProfile> getDriverProfile();

    /**
     * Geofence activation, deactivation and lookup sit directly under theftrecovery in this
     * layout, where ApiCallInterface has a separate geofence segment.
     */
    @PUT("/theftrecovery/activate")
    Call<GeofneceResponse> activateGeofence(@Body GeofneceResponse body);

    @PUT("/theftrecovery/deactivate")
    Call<GeofneceResponse> deactivateGeofence(@Body GeofneceResponse body);

    /**
     * A null vin is dropped from the query string by Retrofit, so the GET goes out with no vin at
     * all.
     */
    @GET("/theftrecovery/return")
    Call<GeofneceResponse> getGeofence(@Query("vin") String vin);

    /**
     * theftReportId is URL-encoded into the path, e.g. cancel("42") yields PUT
     * /theftrecovery/reports/42/cancel; Retrofit rejects a null id before sending.
     */
    @PUT("/theftrecovery/reports/{theftReportId}/cancel")
    Call<InitiateTheftRecoveryResponse> cancel(@Path("theftReportId") String theftReportId);

    @PUT("/theftrecovery/reports/{theftReportId}/carRetrievedByUser")
    Call<InitiateTheftRecoveryResponse> carfound(@Path("theftReportId") String theftReportId);

    @PUT("/theftrecovery/reports/{theftReportId}/policeContacted")
    Call<InitiateTheftRecoveryResponse> policeContacted(@Path("theftReportId") String theftReportId);

    @PUT("/theftrecovery/reports/{theftReportId}/theftReportedToCac")
    Call<InitiateTheftRecoveryResponse> theftReportedToCac(@Path("theftReportId") String theftReportId);

    /**
     * Unlike the other report updates, this one also sends a ReferenceRequest body.
     */
    @PUT("/theftrecovery/reports/{theftReportId}/theftReportedToPolice")
    Call<InitiateTheftRecoveryResponse> theftReportedToPolice(@Path("theftReportId") String theftReportId, @Body ReferenceRequest referenceRequest);

    /**
     * Also the path of getPinsinViewPort; the two methods are interchangeable at the HTTP level.
     */
    @POST("/readytopark/availableSpots")
    Call<AvailableSpotsResult> getPins(@Body PinsRequest body);

    @GET("/theftrecovery/reports/{id}")
    Call<InitiateTheftRecoveryResponse> getTheftRecoveryReports(@Path("id") String theftReportId);

    /**
     * Only a vin query parameter is sent, leaving the POST body empty.
     */
    @POST("/theftrecovery/reports/initiateTheftRecovery")
    Call<InitiateTheftRecoveryResponse> initiateTheftRecovery(@Query("vin") String vin);

    @POST("/readytospot/returnOptions")
    Call<Trips> getTransportations(@Body MoovelRequest body);

    /**
     * The theft last position is a GET under theftrecovery, while lastpositionspotv2 posts its
     * request body to readytospot/return.
     */
    @GET("/theftrecovery/lastposition")
    Call<LastPositionResponse> lastpositionv2(@Query("vin") String vin);

    @POST("/readytospot/return")
    Call<LastPositionResult> lastpositionspotv2(@Body SpotLastPositionRequest body);

    /**
     * platform and countryCode become query parameters in that order; a null value is omitted.
     */
    @GET("/theftrecovery/theft/cacDialThrough")
    Call<CacNumberResponse> getCACNumber(@Query("platform") String platform, @Query("countryCode") String countryCode);

    @GET("/theftrecovery/{type}/{theftId}")
    @Streaming
    Call<ResponseBody> downloadFileWithFixedUrl(@Path("type") String type, @Path("theftId") String id, @Query("lang") String lang);

    /**
     * The CreateRequest named deactiv is the full POST body; the reply is parsed into
     * DriverProfile, as for the search-history calls below.
     */
    @POST("/driverprofile/create")
    Call<DriverProfile> createDriverProfile(@Body CreateRequest deactiv);

    /**
     * Same path as addSearchHistoryTyped; which body class is serialized decides what the server
     * receives.
     */
    @POST("/driverprofile/searchHistory/add")
    Call<DriverProfile> addSearchHistory(@Body BasicSearchHistory basicSearchHistory);

    @POST("/driverprofile/searchHistory/add")
    Call<DriverProfile> addSearchHistoryTyped(@Body SearchHistory searchHistory);

    @HTTP(hasBody = true, method = "DELETE", path = "/driverprofile/searchHistory/delete")
    Call<DriverProfile> deleteSearchHistory(@Body BasicSearchHistory searchHistory);

    @HTTP(hasBody = true, method = "DELETE", path = "/driverprofile/searchHistory/delete")
    Call<DriverProfile> deleteSearchHistoryTyped(@Body SearchHistory searchHistory);

    @POST("/readytopark/availableSpots")
    Call<AvailableSpotsResult> getPinsinViewPort(@Body PinsRequest searchHistory);

    /**
     * Each settings setter sends a settings object and parses the reply back into that same class.
     */
    @POST("/driverprofile/settings/fuel/set")
    Call<NewFuelFilterSettings> updateFilterFuel(@Body NewFuelFilterSettings settings);

    @POST("/driverprofile/settings/park/set")
    Call<NewParkFilterSettings> updateFilterPark(@Body NewParkFilterSettings settings);

    /**
     * A raw JsonObject goes in and NonOsSettings comes back.
     */
    @POST("/driverprofile/settings/nonOs/set")
    Call<NonOsSettings> updateNonOSSettings(@Body JsonObject json);

}
