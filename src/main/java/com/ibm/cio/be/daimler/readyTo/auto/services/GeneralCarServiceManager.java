/*
 * Sends module activation requests through the shared Retrofit service and reports the outcome to
 * one static listener. When the server answers 401, the request is retried after each token
 * refresh. activateModule stores the listener and the context in static fields that both callbacks
 * read, so a later call replaces the listener that an earlier pending request will report to. On
 * 401 a callback asks StateMachine for a token refresh, saves the new token with Commun.setToken
 * and queues a copy of the same request again with the same callback. modulesCallback follows the
 * same pattern for a module list and reports through responseListener.
 */
package com.ibm.cio.be.daimler.readyTo.auto.services;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.auto.services.model.ActivateRequestBody;
import com.ibm.cio.be.daimler.readyTo.auto.services.model.ModulesResponseModel;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeneralCarServiceManager {

    /**
     * Read by modulesCallback and cleared by activateModule.
     */
    static ModulesResponse responseListener = null;
    static ModuleActivationResponse activationResponseListener = null;
    static Context appContext = null;

    public static void activateModule(Context context, ActivateRequestBody requestBody, ModuleActivationResponse listener) {
        responseListener = null;
        activationResponseListener = listener;
        appContext = context;
        Call<ResponseBody> call = NewServiceCallManager.getInstance(null, context)
                .create(ApiCallInterface.class)
                .activateService(requestBody);

        // A Retrofit Call can be executed only once, so the request is sent as a clone. The same
        // rule lets the 401 retry work, because by then the original call has already run.
        call.clone().enqueue(activateCallback);

    }

    private static Callback<ModulesResponseModel> modulesCallback = new Callback<ModulesResponseModel>() {
        @Override
        public void onResponse(final Call<ModulesResponseModel> call, Response<ModulesResponseModel> response) {
            if (BuildingConfig.isAnyDev()
                    && response.body() != null) response.body();

            if (response != null) {
                // A 401 starts a token refresh instead of a report, and each retry that gets 401
                // again starts another refresh.
                if (response.code() == 401) {

                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            Commun.setToken(appContext, token);
                            call.clone().enqueue(modulesCallback);
                        }

                        @Override
                        public void tokenRefreshError() {
                            if (responseListener != null)
                                responseListener.onGetModulesFailure("401");
                        }
                    }, appContext);

                } else if (!response.isSuccessful() || response.body() == null) {
                    // Any other unsuccessful code, or a success with no body, is reported as the
                    // string 500 whatever the real code was, so a 404 also arrives as 500.
                    if (responseListener != null)
                        responseListener.onGetModulesFailure("500");
                } else {
                    if (responseListener != null)
                        responseListener.onGetModuleResponse(response.body());
                }
            }
        }

        @Override
        public void onFailure(Call<ModulesResponseModel> call, Throwable t) {
            // Throwable.getMessage can be null, so listeners may get a null message here.
            if (responseListener != null)
                responseListener.onGetModulesFailure(t.getMessage());


            if (BuildingConfig.isAnyDev())
                t.getMessage();
        }
    };

    private static Callback<ResponseBody> activateCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
            if (BuildingConfig.isAnyDev() && response.body() != null) response.body();

            if (response != null) {
                // A failed refresh reports 401 to the activation listener.
                if (response.code() == 401) {
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            Commun.setToken(appContext, token);
                            call.clone().enqueue(activateCallback);
                        }

                        @Override
                        public void tokenRefreshError() {
                            if (activationResponseListener != null)
                                activationResponseListener.onGetModuleActivationResponse(401);
                        }
                    }, appContext);

                } else {
                    // Every code other than 401 is passed on as it is, whether it is a success or
                    // not: 200, 404 and 500 all reach the listener unchanged.
                    if (activationResponseListener != null)
                        activationResponseListener.onGetModuleActivationResponse(response.code());
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure reaches the activation listener with code 0, as no HTTP answer came.
            if (activationResponseListener != null)
                activationResponseListener.onGetModuleActivationResponse(0);
            if (BuildingConfig.isAnyDev())
                t.getMessage();
        }
    };
}
