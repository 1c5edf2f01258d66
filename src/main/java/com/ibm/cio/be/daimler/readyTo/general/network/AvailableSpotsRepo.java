/*
 * Loads parking-spot pins either around a point (getAvailableSpots) or inside a map viewport
 * (getViewportPins), and hands them to a ParkCallManagerResponseListener. Both methods check
 * connectivity, build a PinsRequest that includes a country code from the Android Geocoder, reset
 * the shared retry counter and enqueue a clone with pinsCallback. pinsCallback refreshes the token
 * on a 401 and re-sends bodiless responses and failed calls up to five times. It delivers each
 * result with the searchArea flag, which viewport searches set and each delivered result clears.
 * When drivingHome is set, getAvailableSpots first tries a bundled JSON asset; requests can be
 * re-sent with retryAvailableSpotsCall or cancelled on the shared HTTP client with cancellAll.
 */
package com.ibm.cio.be.daimler.readyTo.general.network;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.ParkCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.LanguageHelper;
import com.ibm.cio.be.daimler.readyTo.general.utils.Logger;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.AvailableSpotsResult;
import com.ibm.cio.be.daimler.readyTo.park.datamodels.network.PinsRequest;
import com.ibm.cio.be.daimler.readyTo.park.markerClustering.ParkoPediaCustomClusterRenderer;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is an AvailableSpotsRepo class used to load the available parking spots (pins) and report them to a listener
 */
public class AvailableSpotsRepo {

    public static final int AVAILABLE_SPOT_RADIUS = 2500;
    private ParkCallManagerResponseListener parkCallManagerResponseListener;
    /**
     * Only one of activity and carActivity is set, by whichever constructor ran. Wherever a
     * Context is needed, the code uses activity if it is non-null, else carActivity.
     */
    private Activity activity;
    private CarActivity carActivity;
    /**
     * When true, getAvailableSpots reads pins from the AutoHomeResponse.json asset before it tries
     * the network.
     */
    private boolean drivingHome = false;
    /**
     * Retry count shared by every pins request. getAvailableSpots and getViewportPins reset it to
     * 0, and pinsCallback raises it on each retry.
     */
    private int availableSpotsCounter = 0;
    /**
     * Package-private flag passed to the listener with each result. getViewportPins or
     * setSearchArea sets it, and it is cleared after a result is delivered.
     */
    boolean searchArea = false;

    /**
     * Instantiates a new Available spots repo.
     *
     * @param activity                        the activity
     * @param parkCallManagerResponseListener the park call manager response listener
     */
    public AvailableSpotsRepo(Activity activity, ParkCallManagerResponseListener parkCallManagerResponseListener) {
        this.activity = activity;
        this.parkCallManagerResponseListener = parkCallManagerResponseListener;
    }

    /**
     * Instantiates a new Available spots repo.
     *
     * @param carActivity                     the car activity
     * @param parkCallManagerResponseListener the park call manager response listener
     */
    public AvailableSpotsRepo(CarActivity carActivity, ParkCallManagerResponseListener parkCallManagerResponseListener) {
        this.carActivity = carActivity;
        this.parkCallManagerResponseListener = parkCallManagerResponseListener;
    }


    /**
     * This method returns the country code for the latitude and longitude, or "de" if none is found
     */
    public String getAddress(double lat, double lng) {

        try {
            // Geocoder.getFromLocation runs synchronously and asks for at most one match. It runs
            // while each pins request is built, on the caller's thread, before anything is sent.
            List<Address> addresses = new Geocoder(activity != null ? activity : carActivity, Locale.getDefault()).getFromLocation(lat, lng, 1);

            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getCountryCode();
            } else {
                return "de";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "de";
        }
    }

    /**
     * This method gets the available spots
     *
     * @param lastLocation the coods
     * @param radius       the radius
     */
    public void getAvailableSpots(Context ctx, LatLng lastLocation, int radius, String instant, ParkCallManagerResponseListener parkCallManagerResponseListener) {

        // The asset branch reports to the parameter listener and returns. If the asset cannot be
        // read or parsed, the IOException is printed and the method falls through to the network
        // path, because Jackson's parse errors are IOExceptions too.
        if(drivingHome) {
            //get pins from json response
            BufferedReader reader = null;
            try {

                reader = new BufferedReader(
                        new InputStreamReader(ctx.getAssets()
                                .open("AutoHomeResponse.json"), "UTF-8"));

                // do reading, usually loop until end of file reading
                String mLine;
                StringBuilder mStringBuilder = new StringBuilder();
                // readLine strips line breaks, so the lines are joined with nothing in between;
                // the JSON parse does not need them.
                while ((mLine = reader.readLine()) != null) {
                    mStringBuilder.append(mLine);
                }
                ObjectMapper mapper = new ObjectMapper();
                AvailableSpotsResult result = mapper.readValue(mStringBuilder.toString(), AvailableSpotsResult.class);
                parkCallManagerResponseListener.onAvailableSpotResult(result, searchArea);
                searchArea = false;
                return;
            } catch (IOException e) {
                // the asset could not be read, so the pins are requested from the network below
                e.printStackTrace();
            } finally {
                // Runs both on the early return after a parsed asset and on the fall-through after
                // an error, so the reader is closed either way.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        //log the exception
                        e.printStackTrace();
                    }
                }
            }
        }

        // When offline, the parameter listener, if any, gets onAvailableSpotFailure(null, null)
        // and no request is sent. pinsCallback reports to
        // the constructor's listener, not to this parameter.
        if (!CommonNetworkingTasks.isNetworkAvailable(ctx)) {
            if (parkCallManagerResponseListener == null) {
                return;
            }
            parkCallManagerResponseListener.onAvailableSpotFailure(null, null);
            return;
        }

        String appLanguage;
        // The device language is used only when the pair language_country is supported. Example:
        // device language en with residence country X checks the key en_X; if that key is
        // unsupported, the default language for X is used.
        if (LanguageHelper.isSuported(Locale.getDefault().getLanguage() + "_" +
                DataStorage.DRIVER_PROFILE.getCountryOfResidence())) {
            appLanguage = Locale.getDefault().getLanguage();
        } else {
            String availableLanguage = LanguageHelper.defaultLanguage(DataStorage.DRIVER_PROFILE.getCountryOfResidence());
            appLanguage = availableLanguage;
        }

        // The request carries the centre, radius, instant string, chosen language and the geocoded
        // country code of the centre.
        Call<AvailableSpotsResult> pins = NewServiceCallManager.getInstance(30000,
                activity != null ? activity : carActivity)
                .create(ApiCallInterface.class)
                .getPins(new PinsRequest(lastLocation, radius, instant, appLanguage, getAddress(lastLocation.latitude, lastLocation.longitude)));

        // Each new search starts with a full budget of five retries. The built call itself is
        // never run; only its clones are, so it stays reusable.
        availableSpotsCounter = 0;
        ParkoPediaCustomClusterRenderer.hasLeftActivity = false;
        pins.clone().enqueue(pinsCallback);
    }

    /**
     * Shared by every pins request and by retryAvailableSpotsCall. It reports to the listener
     * given to the constructor, never to the method parameters.
     */
    private Callback<AvailableSpotsResult> pinsCallback = new Callback<AvailableSpotsResult>() {
        @Override
        public void onResponse(Call<AvailableSpotsResult> call, Response<AvailableSpotsResult> response) {
            if (response != null) {
                // Uses the same != 5 rule as the other checks. Counts 0 to 4 trigger a token
                // refresh; the sixth 401 in a row reports the error body, or an empty string when
                // there is none, and then sends the car activity back.
                if (response.code() == 401) {
                    if (availableSpotsCounter != 5) {
                        availableSpotsCounter++;
                        StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                            @Override
                            public void tokenRefreshed(String token) {

                                Commun.setToken(activity != null ? activity : carActivity, token);

                                call.clone().enqueue(pinsCallback);
                            }

                            @Override
                            public void tokenRefreshError() {
                                // On a failed refresh, the counter resets and the screen closes:
                                // the phone activity is finished, and the car activity gets a back
                                // press.
                                availableSpotsCounter = 0;
                                if (activity != null) {
                                    activity.finish();
                                }
                                if (carActivity != null) {
                                    carActivity.onBackPressed();
                                }
                            }
                        }, activity != null ? activity : carActivity);
                    } else {
                        availableSpotsCounter = 0;
                        if (parkCallManagerResponseListener != null) {
                            try {
                                // Reading errorBody().string() can throw an IOException, which is
                                // only logged, so in that case the listener gets no failure call.
                                parkCallManagerResponseListener.onAvailableSpotFailure(call, response.errorBody() != null ? response.errorBody().string() : "");
                            } catch (IOException e) {
                                Logger.error(e.getMessage());
                            }
                        }
                        if (carActivity != null) {
                            carActivity.onBackPressed();
                        }
                    }
                } else {
                    if (availableSpotsCounter != 5) {
                        // A 204 is reported as a failure with the text "204" and is not retried;
                        // the counter is left unchanged.
                        if (response.code() == 204) {
                            if (parkCallManagerResponseListener != null) {
                                parkCallManagerResponseListener.onAvailableSpotFailure(call, Integer.toString(response.code()));

                            }
                        } else if (response.body() != null) {
                            availableSpotsCounter = 0;
                            parkCallManagerResponseListener.onAvailableSpotResult(response.body() != null ? response.body() : new AvailableSpotsResult(), searchArea);
                            searchArea = false;

                        } else {
                            // A non-204 response without a body is re-sent. Example: empty replies
                            // re-send at counts 0 to 4, and the sixth reply, seen at count 5, goes
                            // to the branch below.
                            availableSpotsCounter++;
                            call.clone().enqueue(pinsCallback);
                        }
                    } else {
                        // Reached when the count is already 5, after five re-sends. The counter
                        // resets, and the error body text, or an empty string, is reported.
                        availableSpotsCounter = 0;
                        if (parkCallManagerResponseListener != null) {
                            try {
                                parkCallManagerResponseListener.onAvailableSpotFailure(call, response.errorBody() != null ? response.errorBody().string() : "");
                            } catch (IOException e) {
                                Logger.error(e.getMessage());
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AvailableSpotsResult> call, Throwable t) {
            // Failures are retried 5 times, 6 attempts in all. Calls cancelled through cancellAll
            // also arrive here and are not retried.
            if (call.isCanceled()) {
                return;
            }
            if (availableSpotsCounter < 5) {
                availableSpotsCounter++;
                call.clone().enqueue(pinsCallback);
            } else {
                availableSpotsCounter = 0;
                parkCallManagerResponseListener.onAvailableSpotFailure(call, t.getMessage());
            }
        }
    };

    /**
     * This method gets the pins inside the viewport spanned by the two given corners
     *
     * @param lastLocation the first corner
     * @param South_West   the south west corner
     */
    public void getViewportPins(Context ctx, LatLng lastLocation, LatLng South_West, String getPinsFrecvency, ParkCallManagerResponseListener parkCallManagerResponseListener) {

        if (!CommonNetworkingTasks.isNetworkAvailable(ctx)) {
            if (parkCallManagerResponseListener == null) {
                return;
            }
            parkCallManagerResponseListener.onAvailableSpotFailure(null, null);
            return;
        }

        // The flag is set before the request, so the result pinsCallback delivers carries true and
        // then clears it. Unlike getAvailableSpots, this method uses the device language without
        // the residence check and has no asset path.
        searchArea = true;
        Call<AvailableSpotsResult> pins = NewServiceCallManager.getInstance(30000,
                activity != null ? activity : carActivity)
                .create(ApiCallInterface.class)
                .getPinsinViewPort(new PinsRequest(lastLocation, South_West, getPinsFrecvency, Locale.getDefault().getLanguage(), getAddress(lastLocation.latitude, lastLocation.longitude)));

        availableSpotsCounter = 0;
        ParkoPediaCustomClusterRenderer.hasLeftActivity = false;
        pins.clone().enqueue(pinsCallback);
    }

    /**
     * Sets search area.
     *
     * @param searchArea the search area
     */
    public void setSearchArea(boolean searchArea) {
        this.searchArea = searchArea;
    }

    /**
     * Retry available spots call.
     *
     * @param call the call
     */
    public void retryAvailableSpotsCall(Call<AvailableSpotsResult> call) {
        // The counter is not reset here, so a manual retry continues from the current count and
        // gets only the retries left in the shared budget.
        call.clone().enqueue(pinsCallback);
    }

    /**
     * Cancels all running requests.
     */
    public void cancellAll() {
        // This cancels every request on the shared client, not just pins calls. Cancelled pins
        // calls reach onFailure, which does not retry them.
        if(NewServiceCallManager.okHttpClient != null){
            NewServiceCallManager.okHttpClient.dispatcher().cancelAll();
        }
    }
}
