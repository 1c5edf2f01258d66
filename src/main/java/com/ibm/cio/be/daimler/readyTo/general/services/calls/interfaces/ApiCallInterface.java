/*
 * Declares, for Retrofit, the HTTP endpoints the app uses for tokens, driver profile and settings,
 * fuel stations and routes, parking spots, vehicle positions, geofencing and theft recovery. A
 * Retrofit instance built elsewhere implements each method as a Call. Calling execute or enqueue
 * on that Call sends the request: any @Body object is serialized by the configured converter, and
 * the reply is parsed into the declared type, or handed over raw where that type is ResponseBody.
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. ApiCallInterfaceTSS declares the same methods and
 * signatures with different paths.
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

public interface ApiCallInterface {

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
    @GET("/ibm/api/v1/driverprofile/modules/inCarAppPermissions")
    Call<AutoEnabledResponse> getEnabledInfo();

    /**
     * Activates a Service
     * @param activation Activate Object
     * @return response, in order to check the status of the activation
     */
    @PUT("/ibm/api/v1/driverprofile/modules/activate")
    Call<ResponseBody> activateService(@Body ActivateRequestBody activation);

    /**
     * No parameter identifies the driver or vehicle, so that context can only reach the server
     * through what the client adds outside this interface, such as headers; the same holds for the
     * other parameterless GETs here.
     */
    @GET("/ibm/api/v1/fillingstations/fuelcards")
    Call<CardsResponse> getFuelCards();


    @POST("/ibm/api/v1/fillingstations/routeCalculations")
    Call<RoutesResponse> getRouteCalculation(@Body RequestBodyRoute body);

    @GET("/ibm/api/v1/driverprofile/modules/onboardings")
    Call<OnBoardingResponse> getDriverProfilesOnboarding();

    /**
     * Call the Fuel Stations API by POSt
     */
    @POST("/ibm/api/v1/fillingstations/return")
    Call<AvailableFuelStationsResponse> getFuelStations(@Body FuelV4Body body);

    @POST("/ibm/api/v1/fillingstations/rectangle")
    Call<AvailableFuelStationsResponse> getFuelStationsRectangle(@Body FuelRectangleBody rectangleBody);

    /**
     * Request and response are both NewFuelInCarFilterSettings: the settings are sent and the
     * server's reply is read back into the same class, as with the fuel and park setters further
     * down.
     */
    @POST("/ibm/api/v1/driverprofile/settings/inCarFuel/set")
    Call<NewFuelInCarFilterSettings> updateInCarFilterFuel(@Body NewFuelInCarFilterSettings body);

    /**
     * Requests information about a point of interest
     */
    @POST("/ibm/api/v1/poi/information")
    Call<ResponseBody> poi(@Body JsonObject body);

    /**
     * The body reuses CreateRequest, the same class createDriverProfile sends, and the reply stays
     * a raw ResponseBody that the caller must close once it has read it or checked the status.
     */
    @POST("/ibm/api/v1/vehicleinteraction/blink")
    Call<ResponseBody> blink(@Body CreateRequest body);

    @GET("/ibm/api/v1/driverprofile/return")
    Call<DriverProfile> getDriverProfile();

    /**
     * Activation and deactivation both PUT a GeofneceResponse and parse the reply into the same
     * type; only the last path segment tells them apart.
     */
    @PUT("/ibm/api/v1/geofence/activate")
    Call<GeofneceResponse> activateGeofence(@Body GeofneceResponse body);

    @PUT("/ibm/api/v1/geofence/deactivate")
    Call<GeofneceResponse> deactivateGeofence(@Body GeofneceResponse body);

    @GET("/ibm/api/v1/geofence/return")
    Call<GeofneceResponse> getGeofence(@Query("vin") String vin);

    /**
     * Retrofit URL-encodes theftReportId into the path and rejects a null value; for example,
     * cancel("42") sends PUT .../theftrecovery/reports/42/cancel.
     */
    @PUT("/ibm/api/v1/theftrecovery/reports/{theftReportId}/cancel")
    Call<InitiateTheftRecoveryResponse> cancel(@Path("theftReportId") String theftReportId);

    @PUT("/ibm/api/v1/theftrecovery/reports/{theftReportId}/carRetrievedByUser")
    Call<InitiateTheftRecoveryResponse> carfound(@Path("theftReportId") String theftReportId);

    @PUT("/ibm/api/v1/theftrecovery/reports/{theftReportId}/policeContacted")
    Call<InitiateTheftRecoveryResponse> policeContacted(@Path("theftReportId") String theftReportId);

    @PUT("/ibm/api/v1/theftrecovery/reports/{theftReportId}/theftReportedToCac")
    Call<InitiateTheftRecoveryResponse> theftReportedToCac(@Path("theftReportId") String theftReportId);

    /**
     * The only report update that sends a body: the ReferenceRequest travels alongside the report
     * id in the path.
     */
    @PUT("/ibm/api/v1/theftrecovery/reports/{theftReportId}/theftReportedToPolice")
    Call<InitiateTheftRecoveryResponse> theftReportedToPolice(@Path("theftReportId") String theftReportId, @Body ReferenceRequest referenceRequest);

    /**
     * Same path and types as getPinsinViewPort, so both methods send an identical request shape to
     * one endpoint.
     */
    @POST("/ibm/api/v1/park/availableSpots")
    Call<AvailableSpotsResult> getPins(@Body PinsRequest body);

    @GET("/ibm/api/v1/theftrecovery/reports/{id}")
    Call<InitiateTheftRecoveryResponse> getTheftRecoveryReports(@Path("id") String theftReportId);

    /**
     * The vin is sent as a query parameter, so this POST carries an empty body.
     */
    @POST("/ibm/api/v1/theftrecovery/reports/initiateTheftRecovery")
    Call<InitiateTheftRecoveryResponse> initiateTheftRecovery(@Query("vin") String vin);

    @POST("/ibm/api/v1/transportation/returnOptions")
    Call<Trips> getTransportations(@Body MoovelRequest body);

    /**
     * Position for the theft feature comes by GET with a vin query, while lastpositionspotv2 below
     * posts a SpotLastPositionRequest body instead.
     */
    @GET("/ibm/api/v1/lastpositiontheft/return")
    Call<LastPositionResponse> lastpositionv2(@Query("vin") String vin);

    @POST("/ibm/api/v1/lastpositionspot/return")
    Call<LastPositionResult> lastpositionspotv2(@Body SpotLastPositionRequest body);

    /**
     * Both values go into the query string in parameter order, so platform p and country code c
     * yield ?platform=p&countryCode=c; a null one is left out.
     */
    @GET("/ibm/api/v1/content/theft/cacDialThrough")
    Call<CacNumberResponse> getCACNumber(@Query("platform") String platform, @Query("countryCode") String countryCode);

    @GET("/ibm/api/v1/reportgenerator/{type}/{theftId}")
    @Streaming
    Call<ResponseBody> downloadFileWithFixedUrl(@Path("type") String type, @Path("theftId") String id, @Query("lang") String lang);

    @POST("/ibm/api/v1/driverprofile/create")
    Call<DriverProfile> createDriverProfile(@Body CreateRequest deactiv);

    /**
     * This and addSearchHistoryTyped post to the same path and differ only in the body class,
     * BasicSearchHistory or SearchHistory.
     */
    @POST("/ibm/api/v1/driverprofile/searchHistory/add")
    Call<DriverProfile> addSearchHistory(@Body BasicSearchHistory basicSearchHistory);

    @POST("/ibm/api/v1/driverprofile/searchHistory/add")
    Call<DriverProfile> addSearchHistoryTyped(@Body SearchHistory searchHistory);

    @HTTP(hasBody = true, method = "DELETE", path = "/ibm/api/v1/driverprofile/searchHistory/delete")
    Call<DriverProfile> deleteSearchHistory(@Body BasicSearchHistory searchHistory);

    @HTTP(hasBody = true, method = "DELETE", path = "/ibm/api/v1/driverprofile/searchHistory/delete")
    Call<DriverProfile> deleteSearchHistoryTyped(@Body SearchHistory searchHistory);

    @POST("/ibm/api/v1/park/availableSpots")
    Call<AvailableSpotsResult> getPinsinViewPort(@Body PinsRequest searchHistory);

    /**
     * Like the in-car and park setters, the settings class is both the request body and the parsed
     * reply.
     */
    @POST("/ibm/api/v1/driverprofile/settings/fuel/set")
    Call<NewFuelFilterSettings> updateFilterFuel(@Body NewFuelFilterSettings settings);

    @POST("/ibm/api/v1/driverprofile/settings/park/set")
    Call<NewParkFilterSettings> updateFilterPark(@Body NewParkFilterSettings settings);

    /**
     * The body is a raw JsonObject while the result is parsed as NonOsSettings.
     */
    @POST("/ibm/api/v1/driverprofile/settings/nonOs/set")
    Call<NonOsSettings> updateNonOSSettings(@Body JsonObject json);

}
