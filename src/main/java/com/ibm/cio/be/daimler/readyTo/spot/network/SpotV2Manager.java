/*
 * Sends a blink request for a vehicle and reports the outcome to the caller's
 * SpotOnResultCallback. blink stores the context and callback in static fields, builds a
 * CreateRequest from the VIN, marks the theft-recovery function in StateMachine and enqueues the
 * call with the shared blinkCallback. That callback re-sends the request on network failures and,
 * after a token refresh, on 401 replies, counting attempts in the static blinkCounter. Because
 * this state is static, a second blink started before the first finishes replaces the context and
 * callback that the first call's results are delivered to.
 */
package com.ibm.cio.be.daimler.readyTo.spot.network;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.CreateRequest;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpotV2Manager {
    static Context context;
    static SpotOnResultCallback initCallback;

    /**
     * Both retry paths share this counter. Starting at 0, five retries raise it to 5, and the next
     * failure finds 5 and reports to the caller, so a call is tried at most six times.
     */
    private static int blinkCounter = 0;

    public static void blink(Context mContext, String vin, SpotOnResultCallback mInitCallback) {

        SpotV2Manager.initCallback = mInitCallback;
        SpotV2Manager.context = mContext;

        ApiCallInterface blinkInterface = NewServiceCallManager.getInstance(30000, mContext).create(ApiCallInterface.class);

        CreateRequest createRequest = new CreateRequest(vin);

        Call<ResponseBody> api = blinkInterface.blink(createRequest);
        StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;


        // A Retrofit call runs only once, so a clone is enqueued here and every retry below clones
        // again.
        api.clone().enqueue(blinkCallback);

    }

    // Retries the blink call up to five times; a 401 first triggers a token refresh
    private static Callback<ResponseBody> blinkCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
            if (BuildingConfig.isAnyDev() && response.body() != null)
                response.body();


            if (response != null)
                if (response.code() == 401) {
                    // blink never resets the counter, and network failures raise it too. A failed
                    // refresh or a reply other than 401 sets it back to 0.
                    if (blinkCounter != 5) {
                        blinkCounter += 1;
                        // When the token is refreshed, the new token is saved through
                        // Commun.setToken and a clone of the same request is sent again.
                        StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                            @Override
                            public void tokenRefreshed(String token) {
                                Commun.setToken(context, token);
                                call.clone().enqueue(blinkCallback);
                            }

                            @Override
                            public void tokenRefreshError() {
                                blinkCounter = 0;
                                if (initCallback != null)
                                    initCallback.onFailure("401");
                            }
                        }, context);
                    } else {
                        blinkCounter = 0;
                        if (initCallback != null)
                            initCallback.onFailure("401");
                    }
                } else {
                    // A non-2xx reply other than 401 reports its status code through onFailure.
                    blinkCounter = 0;
                    if (response.isSuccessful()) {

                        if (initCallback != null) {
                            // Any 2xx code counts as success and is reported with the fixed text
                            // "success"; the body's content is not passed on.
                            initCallback.onSuccess("success");
                        }
                    } else if (initCallback != null) {
                        initCallback.onFailure(String.valueOf(response.code()));
                    }
                }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, final Throwable t) {

            if (blinkCounter != 5) {
                blinkCounter += 1;
                call.clone().enqueue(blinkCallback);
            } else {
                blinkCounter = 0;
                // The throwable's message is passed as it is and can be null.
                if (initCallback != null)
                    initCallback.onFailure(t.getMessage());

                if (BuildingConfig.isAnyDev())
                    t.getMessage();
            }
        }
    };
}
