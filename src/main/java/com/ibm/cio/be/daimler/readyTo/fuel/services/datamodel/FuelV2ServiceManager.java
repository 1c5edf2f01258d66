/*
 * Fetches the user's fuel cards over Retrofit and reports the outcome to a FuelResponseInterface
 * listener. getFuelCards stores the listener and context in static fields, sets the theft-function
 * state and enqueues a clone of the call. One shared callback then reads those fields when the
 * response arrives. A 401 triggers a token refresh through StateMachine; on success the new token
 * is saved and the same call is cloned and enqueued again. Every other outcome goes straight to
 * the listener.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.interfaces.FuelResponseInterface;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelV2ServiceManager {
    /**
     * Shared by every request. Each getFuelCards call replaces the listener and context, so any
     * response is delivered to the listener of the most recent call.
     */
    static FuelResponseInterface initCallback;
    static Context context;

    public static void getFuelCards(Context context, FuelResponseInterface initCallback) {
        FuelV2ServiceManager.initCallback = initCallback;
        FuelV2ServiceManager.context = context;
        Call<CardsResponse> call = NewServiceCallManager.getInstance(30000, context)
                .create(ApiCallInterface.class).getFuelCards();
        StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
        // A Retrofit Call can run only once. Enqueuing a clone leaves the original unexecuted, and
        // the retry after a token refresh clones again for the same reason.
        call.clone().enqueue(callbackGetFuelCards);
    }

    private static Callback<CardsResponse> callbackGetFuelCards = new Callback<CardsResponse> () {
        @Override
        public void onResponse(Call<CardsResponse> call, final Response<CardsResponse> response) {
            if (BuildingConfig.isAnyDev() && response.body() != null)
                response.body();
            if (response != null) {
                if (response.code() == 401) {
                    // Refresh the token, then retry the same call
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String currentToken) {
                            Commun.setToken(context, currentToken);
                            call.clone().enqueue(callbackGetFuelCards);
                        }

                        @Override
                        public void tokenRefreshError() {
                            // When the refresh fails, the listener receives the string 401 as its
                            // failure message.
                            if (initCallback != null) {
                                initCallback.onFailure("401");
                            }
                        }
                    }, context);
                } else if (response.isSuccessful() && response.body() != null) {
                    // Only a successful response that has a body reaches onResponse. A successful
                    // response without a body falls through to onFailure with the response
                    // message.
                    if (initCallback != null) {
                        initCallback.onResponse(response.body());
                    }
                } else if (initCallback != null) {
                    initCallback.onFailure(response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<CardsResponse> call, Throwable t) {
            // Network and conversion errors end here. The listener receives the throwable's
            // message, which can be null.
            if (initCallback != null) {
                initCallback.onFailure(t.getMessage());
            }
            if (BuildingConfig.isAnyDev())
                t.getMessage();
        }
    };
}
