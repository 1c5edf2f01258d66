/*
 * Sends filter-settings updates for the in-car park screen, the in-car fuel screen and the regular
 * fuel filter through Retrofit, and reports each outcome to an AutoResponseListener. Each public
 * method builds a call from the shared service manager and enqueues a clone with its matching
 * callback. On a 401, the callback asks StateMachine for a new token, stores it through Commun and
 * re-sends a fresh clone; network failures, and failed fuel statuses other than 401, are re-sent
 * directly. Retries are counted in two instance fields, one for park and one shared by both fuel
 * callbacks. Once a count reaches 5, the callback stops and either reports failure or presses back
 * on the car activity.
 */
package com.ibm.cio.be.daimler.readyTo.general.network;

import android.content.Context;

import com.google.android.apps.auto.sdk.CarActivity;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.AutoResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelInCarFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewParkFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoCallManager {
    /**
     * Retry count for park updates. It resets only when a request ends (result, give-up or refresh
     * error), not when a new update starts, so a new call inherits any leftover count.
     */
    private int parkInCarCounter = 0;
    /**
     * Shared by updateFuelInCarCallBack and updateFuelCallBack, so overlapping in-car and regular
     * fuel updates draw from one retry budget.
     */
    private int fuelInCarCounter = 0;
    
    /**
     * May be null. Each back press below checks for null first, but Commun.setToken and
     * StateMachine.issueTokenError receive it unchecked.
     */
    private CarActivity carActivity;
    private AutoResponseListener autoResponseListener;

    public AutoCallManager(CarActivity carActivity, AutoResponseListener autoResponseListener) {
        this.carActivity = carActivity;
        this.autoResponseListener = autoResponseListener;
    }


    public void updateParkInCarFilterSettings(Context context, NewParkFilterSettings filterSettings){
        // A Retrofit call can run only once, so a clone is enqueued and the original stays
        // available for further clones.
        NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class)
                .updateFilterPark(filterSettings).clone().enqueue(updateParkInCarCallBack);
    }

    public void updateFuelInCarFilterSettings(Context context, NewFuelInCarFilterSettings filterSettings){
        Call<NewFuelInCarFilterSettings> call = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class)
                .updateInCarFilterFuel(filterSettings);

        // The shared park-function state switches to specific_spots before the request is queued,
        // so it is set even if the update later fails.
        StateMachine.current_park_function = StateMachine.ParkFunctions.specific_spots;
        call.clone().enqueue(updateFuelInCarCallBack);
    }

    public void updateFuelFilterSettings(Context context, NewFuelFilterSettings filterSettings){
        Call<NewFuelFilterSettings> call = NewServiceCallManager.getInstance(30000, context).create(ApiCallInterface.class)
                .updateFilterFuel(filterSettings);

        StateMachine.current_park_function = StateMachine.ParkFunctions.specific_spots;
        call.clone().enqueue(updateFuelCallBack);
    }

    /**
     * Handles every attempt of a park update, including retries, because each re-send enqueues a
     * clone with this same callback.
     */
    private Callback<NewParkFilterSettings> updateParkInCarCallBack = new Callback<NewParkFilterSettings>() {
        @Override
        public void onResponse(final Call<NewParkFilterSettings> call, Response<NewParkFilterSettings> response) {
            if (response != null) {
                // The limit check uses != 5. Starting at 0, counts 0 to 4 each trigger a refresh,
                // which makes five refreshes; the sixth 401 in a row, seen at count 5, sends the
                // car activity back.
                if (response.code() == 401) {
                    if (parkInCarCounter != 5) {
                        parkInCarCounter++;

                        StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                            @Override
                            public void tokenRefreshed(String token) {
                                // The counter is kept on a new token, so repeated 401s still
                                // reach the limit of 5.
                                Commun.setToken(carActivity, token);
                                // The call that got the 401 has already run, so only a fresh clone
                                // can be sent again with the new token.
                                call.clone().enqueue(updateParkInCarCallBack);

                            }

                            @Override
                            public void tokenRefreshError() {
                                // A failed refresh ends the update: the count resets so the next
                                // update starts at 0, and the car screen closes with a back press.
                                parkInCarCounter = 0;

                                if (carActivity != null) {
                                    carActivity.onBackPressed();
                                }
                            }
                        }, carActivity);
                    } else {
                        parkInCarCounter = 0;

                        if (carActivity != null) {
                            carActivity.onBackPressed();
                        }
                    }
                } else {
                    // Any status other than 401, error codes included, counts as an answer. The
                    // counter resets and the body goes to the listener; Retrofit leaves that body
                    // null for a non-2xx status.
                    parkInCarCounter = 0;
                    autoResponseListener.onParkInCarResponse(response.body());
                }

            }
        }

        @Override
        public void onFailure(Call<NewParkFilterSettings> call, Throwable t) {
            // Network failures use < 5. Counts 0 to 4 re-send, which makes five retries and six
            // attempts; at count 5 the throwable's message is reported.
            if (parkInCarCounter < 5) {
                parkInCarCounter++;
                call.clone().enqueue(updateParkInCarCallBack);
            } else {
                parkInCarCounter = 0;
                autoResponseListener.onParkInCarFailure(t.getMessage());
            }
        }
    };

    /**
     * Unlike the park callback, this one accepts a non-401 answer only when isSuccessful(); any
     * other status is re-sent in the same way as a network failure.
     */
    private Callback<NewFuelInCarFilterSettings> updateFuelInCarCallBack = new Callback<NewFuelInCarFilterSettings>() {
        @Override
        public void onResponse(final Call<NewFuelInCarFilterSettings> call, Response<NewFuelInCarFilterSettings> response) {
            if (response.code() == 401) {
                // The same != 5 rule as the park callback applies: five token refreshes, then a
                // back press on the sixth 401 in a row.
                if (fuelInCarCounter != 5) {
                    fuelInCarCounter++;

                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            Commun.setToken(carActivity, token);
                            call.clone().enqueue(updateFuelInCarCallBack);

                        }

                        @Override
                        public void tokenRefreshError() {
                            if (carActivity != null) {
                                carActivity.onBackPressed();
                            }
                        }
                    }, carActivity);
                } else {
                    fuelInCarCounter = 0;

                    if (carActivity != null) {
                        carActivity.onBackPressed();
                    }
                }
            } else {
                // A success resets the counter, so later fuel updates start with a full retry
                // budget.
                if (response != null && response.isSuccessful()) {
                    fuelInCarCounter = 0;
                    autoResponseListener.onFuelInCarResponse(response.body());
                } else {
                    // Example: a run of 500 responses re-sends at counts 0 to 4. The sixth, seen
                    // at count 5, reports response.message() and resets the count.
                    if (fuelInCarCounter != 5) {
                        fuelInCarCounter++;
                        call.clone().enqueue(updateFuelInCarCallBack);
                    } else {
                        fuelInCarCounter = 0;
                        autoResponseListener.onFuelInCarFailure(response.message());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<NewFuelInCarFilterSettings> call, Throwable t) {
            // Network failures follow the same rule, using the shared fuel count: five re-sends,
            // then the throwable's message goes to onFuelInCarFailure.
            if (fuelInCarCounter != 5) {
                fuelInCarCounter++;
                call.clone().enqueue(updateFuelInCarCallBack);
            } else {
                fuelInCarCounter = 0;
                autoResponseListener.onFuelInCarFailure(t.getMessage());
            }
        }
    };

    /**
     * Uses the same retry rules and the same counter as updateFuelInCarCallBack. Its results and
     * failures go to onFuelResponse and onFuelFailure, and each re-send enqueues this callback.
     */
    private Callback<NewFuelFilterSettings> updateFuelCallBack = new Callback<NewFuelFilterSettings>() {
        @Override
        public void onResponse(final Call<NewFuelFilterSettings> call, Response<NewFuelFilterSettings> response) {
            if (response.code() == 401) {
                if (fuelInCarCounter != 5) {
                    fuelInCarCounter++;

                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            Commun.setToken(carActivity, token);
                            call.clone().enqueue(updateFuelCallBack);

                        }

                        @Override
                        public void tokenRefreshError() {
                            if (carActivity != null) {
                                carActivity.onBackPressed();
                            }
                        }
                    }, carActivity);
                } else {
                    fuelInCarCounter = 0;

                    if (carActivity != null) {
                        carActivity.onBackPressed();
                    }
                }
            } else {
                if (response != null && response.isSuccessful()) {
                    fuelInCarCounter = 0;
                    autoResponseListener.onFuelResponse(response.body());
                } else {
                    if (fuelInCarCounter != 5) {
                        fuelInCarCounter++;
                        call.clone().enqueue(updateFuelCallBack);
                    } else {
                        fuelInCarCounter = 0;
                        autoResponseListener.onFuelFailure(response.message());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<NewFuelFilterSettings> call, Throwable t) {
            if (fuelInCarCounter != 5) {
                fuelInCarCounter++;
                call.clone().enqueue(updateFuelCallBack);
            } else {
                fuelInCarCounter = 0;
                autoResponseListener.onFuelFailure(t.getMessage());
            }
        }
    };
}
