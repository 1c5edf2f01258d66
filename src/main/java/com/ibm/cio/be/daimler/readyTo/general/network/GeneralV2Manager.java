/*
 * Runs three driver-profile requests (create or fetch a profile, fetch onboarding data, fetch the
 * auto-enabled info) through Retrofit and reports each outcome to a caller-supplied callback kept
 * in a static field. Each public entry method stores its callback and context, builds the call,
 * resets that flow's retry counter and enqueues a clone, with the shared Retrofit callback
 * handling the reply. A 401 asks StateMachine for a new token, then re-enqueues a clone of the
 * same call. Other errors are retried while the flow's counter allows. All state is static and
 * shared, so a second request of the same kind replaces the callback of one still running.
 */
package com.ibm.cio.be.daimler.readyTo.general.network;

import android.app.Activity;
import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.auto.model.AutoEnabledResponse;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.model.onboarding.OnBoardingResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.AutoEnabledInfoInterface;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnBoardingResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.DriverProfileOnResultCallback;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.CreateRequest;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no instances: every member is static, so the entry methods and the Retrofit callbacks talk
 * only through these fields.
 */
public class GeneralV2Manager {
    /**
     * Receiver for both create and fetch results; the latest call to createDriverProfile or
     * getDriverProfileFollow replaces it.
     */
    static DriverProfileOnResultCallback initCallback;
    static DriverProfileOnBoardingResultCallback onBoardingResultCallback;
    static AutoEnabledInfoInterface autoResultCallback;
    /**
     * Last context passed to any entry method; used to store refreshed tokens and to ask for token
     * refresh, so a later request of any kind changes it for pending retries.
     */
    static Context context;
    /**
     * Retry count for the onboarding flow, kept separate from the profile flow's counter.
     */
    private static int driverProfileIntroCounter;
    private static int driverProfileCounter;
    /**
     * Retry count for the auto-enabled flow; unlike the other two it can go past 5, up to 7.
     */
    static int enbledCounter;
    /**
     * Volatile because the callbacks can write it from a thread other than the one that reads it
     * through isServiceRunnig().
     */
    private static volatile boolean isServiceRunnig = false;


    /**
     * Shared by createDriverProfile and getDriverProfileFollow, so both flows use
     * driverProfileCounter and initCallback.
     */
    private static Callback<DriverProfile> driverprofileCallback = new Callback<DriverProfile>() {
        @Override
        public void onResponse(final Call<DriverProfile> call, Response<DriverProfile> response) {
            if (BuildingConfig.isAnyDev()) {
                if (response.body() != null) {
                    response.body();
                }
            }
            if (response != null) {
                // A 401 is handled before the isSuccessful check, so it goes down the token path
                // and not the plain retry path.
                if (response.code() == 401) {
                    // Refresh the token and retry, at most five times in a row
                    if (driverProfileCounter != 5) {
                        driverProfileCounter++;
                        // Refresh finishes asynchronously; the retry is enqueued only from
                        // tokenRefreshed, so nothing is resent when the refresh fails.
                        StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface()
                        {
                            @Override
                            public void tokenRefreshed(final String token) {
                                // The 401 count is kept across refreshes, so the limit of five
                                // still applies.
                                Commun.setToken(context, token);
                                // A Retrofit Call can run only once, so each retry enqueues a
                                // clone of the call that just finished.
                                call.clone().enqueue(driverprofileCallback);
                            }

                            @Override
                            public void tokenRefreshError() {
                                driverProfileCounter = 0;
                                if (initCallback != null) {
                                    initCallback.onGetDriverProfileFailure("401");
                                }
                            }
                        }, context);
                    }
                    else {
                        // Reaching the limit through repeated 401s is reported as "500", not
                        // "401"; only a failed refresh reports "401".
                        driverProfileCounter = 0;
                        if (initCallback != null) {
                            initCallback.onGetDriverProfileFailure("500");
                        }
                    }
                }
                else {
                    if (response.isSuccessful() && response.body() != null) {
                        if (initCallback != null) {
                            // The profile is cached in DataStorage only when a receiver is set;
                            // with initCallback null a successful body is dropped and the counter
                            // is not reset.
                            DataStorage.DRIVER_PROFILE = response.body();
                            initCallback.onGetDriverProfile(response.body());
                        }
                    } else {
                        // Any unsuccessful status other than 401, or an empty body, is retried up
                        // to five times. This counter is shared with the 401 and transport failure paths.
                        // Counting from 0 gives six attempts: one original and five retries.
                        if (driverProfileCounter != 5) {
                            driverProfileCounter++;
                            call.clone().enqueue(driverprofileCallback);
                        } else {
                            driverProfileCounter = 0;
                            if (initCallback != null) {
                                initCallback.onGetDriverProfileFailure("500");
                            }
                        }
                    }
                }
            }
            // Cleared after every response, including ones that enqueue a retry, so the flag reads
            // false while a retry is in flight.
            isServiceRunnig = false;
        }

        @Override
        public void onFailure(Call<DriverProfile> call, Throwable throwable) {
            // Transport errors use the same counter as HTTP errors, so mixed failures share one
            // budget of five retries.
            if (driverProfileCounter != 5) {
                driverProfileCounter++;
                Call <DriverProfile> issuedCall = call.clone();
                issuedCall.enqueue(driverprofileCallback);
            }
            else {
                driverProfileCounter = 0;
                if (initCallback != null) {
                    initCallback.onGetDriverProfileFailure(throwable.getMessage());
                }
                if (BuildingConfig.isAnyDev()) {
                    throwable.getMessage();
                }
                // Unlike onResponse, the flag is cleared here only when retries are exhausted.
                isServiceRunnig = false;
            }
        }
    };

    /**
     * With no network the callback gets a null failure reason, and initCallback and context are
     * left unchanged.
     */
    public static void createDriverProfile(Activity ctx, String userID, DriverProfileOnResultCallback callback) {

        if (CommonNetworkingTasks.isNetworkAvailable(ctx)) {
            initCallback = callback;
            context = ctx;
            // Sends the user ID in a CreateRequest body; the result comes back through the same
            // callback and limits as a fetch.
            Call<DriverProfile> driverProfile = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class).createDriverProfile(new CreateRequest(userID));
            driverProfileCounter = 0;
            // A clone is enqueued, so the built call stays unexecuted and each retry clones the
            // call that just ran.
            driverProfile.clone().enqueue(driverprofileCallback);
            isServiceRunnig = true;
        } else if (callback != null) {
            callback.onGetDriverProfileFailure(null);
        }
    }

    public static boolean isServiceRunnig() {
        return isServiceRunnig;
    }


    /**
     * Network-checked wrapper; with no network the callback receives a null reason and no request
     * is built.
     */
    public static void getDriverProfile(Activity ctx, String userID, final DriverProfileOnResultCallback callback) {

        if (CommonNetworkingTasks.isNetworkAvailable(ctx)) {
            getDriverProfileFollow(ctx, userID, callback);
        } else if (callback != null) {
            callback.onGetDriverProfileFailure(null);
        }
    }

    /**
     * Skips the network check, so callers reaching this directly send the request even when
     * offline.
     */
    public static void getDriverProfileFollow(Context ctx, String username, DriverProfileOnResultCallback callback) {
        initCallback = callback;
        context = ctx;
        Call<DriverProfile> driverProfile = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class).getDriverProfile();
        // Switches the shared StateMachine mode before the request goes out; the onboarding fetch
        // sets the same mode.
        StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
        driverProfileCounter = 0;
        driverProfile.clone().enqueue(driverprofileCallback);
        isServiceRunnig = true;
    }

    /**
     * Same retry scheme as the profile callback, with three differences: the limit on 401s reports
     * "401" rather than "500", the counter is reset on success, and non-401 errors are retried
     * only while onBoardingResultCallback is set.
     */
    private static Callback<OnBoardingResponse> driverprofileOnboardingCallback = new Callback<OnBoardingResponse>() {
        @Override
        public void onResponse(final Call<OnBoardingResponse> call, Response<OnBoardingResponse> response) {
            if (BuildingConfig.isAnyDev()) {
                if (response.body() != null) {
                    response.body();
                }
            }
            if (response != null) {
                if (response.code() == 401) {
                    if (driverProfileIntroCounter != 5) {
                        driverProfileIntroCounter++;
                        StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface()
                        {
                            @Override
                            public void tokenRefreshed(final String token) {
                                Commun.setToken(context, token);
                                call.clone().enqueue(driverprofileOnboardingCallback);
                            }

                            @Override
                            public void tokenRefreshError() {
                                // The counter is reset only when a receiver is set; with none it
                                // keeps its value for the next attempt.
                                if (onBoardingResultCallback != null) {
                                    driverProfileIntroCounter = 0;
                                    onBoardingResultCallback.onGetDriverProfileOnBoardingFailure("401");
                                }
                            }
                        }, context);
                    }
                    else {
                        driverProfileIntroCounter = 0;
                        if (onBoardingResultCallback != null) {
                            onBoardingResultCallback.onGetDriverProfileOnBoardingFailure("401");
                        }
                    }
                }
                else {
                    if (response.isSuccessful() && response.body() != null) {
                        driverProfileIntroCounter = 0;
                        if (onBoardingResultCallback != null) {
                            onBoardingResultCallback.onGetDriverProfileOnBoarding(response.body());
                        }
                    } else {
                        // With no receiver a failed response is neither retried nor reported, and
                        // the counter is left as is.
                        if (onBoardingResultCallback != null) {
                            if (driverProfileIntroCounter != 5) {
                                driverProfileIntroCounter++;
                                call.clone().enqueue(driverprofileOnboardingCallback);
                            } else {
                                driverProfileIntroCounter = 0;
                                onBoardingResultCallback.onGetDriverProfileOnBoardingFailure("500");
                            }
                        }
                    }
                }
            }
            // Cleared on every response, as in the profile flow.
            isServiceRunnig = false;
        }

        @Override
        public void onFailure(Call<OnBoardingResponse> call, Throwable throwable) {
            if (driverProfileIntroCounter != 5) {
                driverProfileIntroCounter++;
                Call<OnBoardingResponse> issuedCall = call.clone();
                issuedCall.enqueue(driverprofileOnboardingCallback);
            }
            else {
                driverProfileIntroCounter = 0;
                if (onBoardingResultCallback != null) {
                    onBoardingResultCallback.onGetDriverProfileOnBoardingFailure(throwable.getMessage());
                }
                if (BuildingConfig.isAnyDev()) {
                    throwable.getMessage();
                }
                isServiceRunnig = false;
            }
        }
    };

    /**
     * Unlike createDriverProfile, the callback and context are stored before the network check, so
     * they replace earlier ones even when offline.
     */
    public static void getDriverProfileOnboarding(Context ctx, final DriverProfileOnBoardingResultCallback callback) {
        onBoardingResultCallback = callback;
        context = ctx;

        if (CommonNetworkingTasks.isNetworkAvailable(context)) {
            Call<OnBoardingResponse> driverProfile = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class).getDriverProfilesOnboarding();
            StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
            driverProfileIntroCounter = 0;
            driverProfile.clone().enqueue(driverprofileOnboardingCallback);
            isServiceRunnig = true;
        } else if (callback != null) {
            callback.onGetDriverProfileOnBoardingFailure(null);
        }
    }


    /**
     * Counts every 401 and retry in enbledCounter and allows a retry while it is at most 5.
     * Starting from 0 that gives up to six retries (seven attempts). Failures other than a 401 are
     * reported to the caller before each retry, so one request can produce several failure calls.
     */
    private static Callback<AutoEnabledResponse> autoEnabledResponseCallback = new Callback<AutoEnabledResponse>() {
        @Override
        public void onResponse(final Call<AutoEnabledResponse> call, Response<AutoEnabledResponse> response) {
            if (response != null) {
                // Tested before the plain 401 branch; once six increments have pushed the counter
                // to 6, a 401 is reported without a further refresh.
                if (response.code() == 401 && enbledCounter > 5) {
                    // After the token refreshes are used up the failure is reported as "401".
                    if (autoResultCallback != null) {
                        autoResultCallback.onGetDriverProfileFailure("401");
                    }
                }
                else if (response.code() == 401) {
                    // Every 401 asks StateMachine for a new token and counts against enbledCounter.
                    enbledCounter++;
                    // The refresh runs even when autoResultCallback is null; only the failure
                    // report and the retry after a failed refresh depend on it.
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(final String token) {
                            Commun.setToken(context, token);
                            call.clone().enqueue(autoEnabledResponseCallback);
                        }

                        @Override
                        public void tokenRefreshError() {
                            // A failed refresh is reported through autoResultCallback, and
                            // the retry happens only when that callback is set.
                            if (autoResultCallback != null) {
                                autoResultCallback.onGetDriverProfileFailure("401");

                                // A failed refresh both reports "401" and retries, so the caller
                                // can see a failure followed by a later success.
                                if(enbledCounter <= 5){
                                    enbledCounter++;
                                    call.clone().enqueue(autoEnabledResponseCallback);
                                }
                            }
                        }
                    }, context);
                }
                else {
                    // The counter is not reset on success, so a later reply on the same run keeps
                    // the count already used.
                    if (response.isSuccessful() && response.body() != null) {
                        if (autoResultCallback != null) {
                            autoResultCallback.onGetDriverProfile(response.body());
                        }
                    } else {
                        if (autoResultCallback != null) {
                            // Reported as "500" for any non-401 error or empty body, whatever the
                            // actual status code.
                            autoResultCallback.onGetDriverProfileFailure("500");

                            if(enbledCounter <= 5){
                                enbledCounter++;
                                call.clone().enqueue(autoEnabledResponseCallback);
                            }
                        }
                    }
                }
            }
            isServiceRunnig = false;
        }

        @Override
        public void onFailure(Call<AutoEnabledResponse> call, Throwable throwable) {
            // Every transport error is reported, even one that is retried below, so the caller
            // receives one failure call per attempt.
            if (autoResultCallback != null) {
                autoResultCallback.onGetDriverProfileFailure(throwable.getMessage());
            }
            if (BuildingConfig.isAnyDev()) {
                throwable.getMessage();
            }
            // Cleared before the retry is enqueued, so the flag is false while the retry runs.
            isServiceRunnig = false;

            // Example: the first failure sees 0 and retries with the counter at 1; the seventh
            // failure sees 6 and stops.
            if(enbledCounter <= 5){
                enbledCounter++;
                call.clone().enqueue(autoEnabledResponseCallback);
            }
        }
    };


    /**
     * Like the other flows, the counter is reset before the request is sent.
     */
    public static void getDriverProfileEnabledForAuto(Context ctx, final AutoEnabledInfoInterface callback) {
        // Stored before the network check, so an offline call still replaces the earlier receiver
        // and context.
        autoResultCallback = callback;
        context = ctx;

        if (CommonNetworkingTasks.isNetworkAvailable(context)) {
            Call<AutoEnabledResponse> autoEnabledRes = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class).getEnabledInfo();
            // Reset happens only when the network is available; the offline branch leaves the
            // count from any earlier run.
            enbledCounter = 0;
            autoEnabledRes.clone().enqueue(autoEnabledResponseCallback);
            isServiceRunnig = true;
        } else if (callback != null) {
            callback.onGetDriverProfileFailure(null);
        }
    }
}
