/*
 * Sends fuel-station searches and route-with-stations requests through Retrofit and hands the
 * results to a FuelCallManagerResponseListener. Each instance works with either a phone
 * FragmentActivity or a CarActivity, and each call picks whichever is set as its context, so alert
 * dialogs appear only in the phone variant. Point and rectangle searches are recorded in a list so
 * that triggerLocationRequestOnceMore can send them all again. Both kinds share one callback, one
 * retry counter and the fTime and area flags. Failed calls are re-sent as clones up to five times,
 * with 401 replies going through a StateMachine token refresh, before an error is reported or a
 * retry dialog is shown.
 */
package com.ibm.cio.be.daimler.readyTo.general.network;

import androidx.fragment.app.FragmentActivity;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelRectangleBody;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelV4Body;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.MapPoint;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RequestBodyRoute;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RoutesResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.FuelCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralGeometry;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.util.Pair;

public class FuelCallManager {
    /**
     * Each constructor sets only one of activity and carActivity; code that needs a Context tests
     * one for null and falls back to the other.
     */
    private FragmentActivity activity;
    private CarActivity carActivity;
    private FuelCallManagerResponseListener fuelCallManagerResponseListener;

    /**
     * Every public station search appends a pair: a point search stores (location, null), and a
     * rectangle stores its two corners. Entries stay until clearLocations, and replays do not
     * append.
     */
    private ArrayList<Pair<LatLng, LatLng>> locations = new ArrayList<>();
    /**
     * Holds the needsLoader value of the most recent send and is handed to the listener with each
     * successful station response; all station requests share it, so a reply carries the value of
     * whichever request was sent last.
     */
    boolean fTime = true;


    public int getLocationsSize() {
        return locations.size();
    }

    public void clearLocations(){
        if (locations != null) {
            locations.clear();
        }
    }

    /**
     * Re-sends every stored search in list order and returns true, or returns false without
     * sending when the list is empty. Replays pass needsLoader false and addNewRequest false, so
     * the list keeps its size and each successful reply arrives with fTime false. For example, a
     * stored point and a stored rectangle give two showLoader calls and two enqueued requests.
     */
    public boolean triggerLocationRequestOnceMore(){

        if (!locations.isEmpty()) {

            for (Pair<LatLng, LatLng> il: locations) {

                if(fuelCallManagerResponseListener != null) {
                    fuelCallManagerResponseListener.showLoader();
                }

                // A null second element marks a point search; anything else is the second corner
                // of a rectangle.
                if(il.second == null){
                    callGetFuelStations(il.first,false, false);
                } else {
                    callGetFuelStationsRectangle(il.first, il.second, false, false);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Car variant: activity stays null, so no alert dialog is built, and a failed 401 token
     * refresh on a station search is reported to the listener as "401".
     */
    public FuelCallManager(CarActivity carActivity, FuelCallManagerResponseListener fuelCallManagerResponseListener) {
        super();
        this.carActivity = carActivity;
        this.fuelCallManagerResponseListener = fuelCallManagerResponseListener;
    }

    /**
     * Phone variant: carActivity stays null, so final failures open retry dialogs on this
     * activity, and route searches use it as their context.
     */
    public FuelCallManager(FragmentActivity activity, FuelCallManagerResponseListener fuelCallManagerResponseListener) {
        super();
        this.activity = activity;
        this.fuelCallManagerResponseListener = fuelCallManagerResponseListener;
    }

    /**
     * Public point search: records the location for later replay, then sends it.
     */
    public void callGetFuelStations(LatLng location, boolean needsLoader){
        callGetFuelStations(location, needsLoader, true);
    }

    /**
     * Public rectangle search: records both corners for later replay, then sends them. The
     * rectangle send also sets the flag that the next successful station reply carries.
     */
    public void callGetFuelStationsRectangle(LatLng startLocation, LatLng endLocation, boolean needsLoader){
        callGetFuelStationsRectangle(startLocation, endLocation, needsLoader, true);
    }

    /**
     * Set by every rectangle send, replays included, and passed with the next successful station
     * response. It is cleared after that response and after a final reported failure.
     */
    private boolean wasSearchThisAreaClicked = false;

    private void callGetFuelStations(LatLng location, boolean needsLoader, boolean addNewRequest){
        // The listener gets the point on every send, replays included, which the rectangle path
        // does not do.
        fuelCallManagerResponseListener.onNewRequestLocationUpdate(location);
        fTime = needsLoader;
        if(addNewRequest) {
            locations.add(new Pair<>(location, null));
        }


        // Records in shared static StateMachine state that station search is the active fuel
        // function; the route path sets getRoutes instead.
        StateMachine.current_fuel_function = StateMachine.FuelFunctions.getFuelStations;

        // Uses activity as the context when it is set, else carActivity. Point searches pass null
        // as the first argument, where rectangle and route searches pass 30000.
        ApiCallInterface cloudApi = NewServiceCallManager.getInstance(null, (activity == null) ? carActivity : activity).create(ApiCallInterface.class);
        // Falls back to "e5" unless the driver profile, its filter settings and its main fuel type
        // are all non-null.
        String mainFuelType = "e5";
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null){
            mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
        }

        // The request body carries the fuel type and the point as a MapPoint.
        Call<AvailableFuelStationsResponse> call = cloudApi.getFuelStations(new FuelV4Body(mainFuelType, new MapPoint(location.latitude, location.longitude)));

        StateMachine.current_fuel_function = StateMachine.FuelFunctions.getFuelStations;

        // Each new send restarts the shared retry count at zero, even while a request from an
        // earlier send is still retrying.
        getFuelCounter = 0;
        // A Retrofit Call can run only once, so a clone is enqueued. The callbacks re-send by
        // cloning the call they receive for the same reason.
        call.clone().enqueue(getFuelCallback);
    }

    private void callGetFuelStationsRectangle(LatLng startLocation, LatLng endLocation, boolean needsLoader, boolean addNewRequest){

        fTime = needsLoader;
        wasSearchThisAreaClicked = true;
        if (addNewRequest) {
            locations.add(new Pair<>(startLocation, endLocation));
            // The listener gets the centre of the rectangle, component by component.
            // For example, (48.2, 9.1) and (48.0, 8.9) give (48.1, 9.0). Replays skip this call.
            fuelCallManagerResponseListener.onNewRequestLocationUpdate(new LatLng((startLocation.latitude + endLocation.latitude) / 2, (startLocation.longitude + endLocation.longitude) / 2));
        }

        StateMachine.current_fuel_function = StateMachine.FuelFunctions.getFuelStations;

        ApiCallInterface cloudApi = NewServiceCallManager.getInstance(30000, (activity == null) ? carActivity : activity).create(ApiCallInterface.class);
        String mainFuelType = "e5";
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null){
            mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
        }

        // Both corners go in as GeneralGeometry values, start corner first, after the fuel type.
        Call<AvailableFuelStationsResponse> call = cloudApi.getFuelStationsRectangle(new FuelRectangleBody(mainFuelType, new GeneralGeometry(startLocation.latitude, startLocation.longitude), new GeneralGeometry(endLocation.latitude, endLocation.longitude)));

        StateMachine.current_fuel_function = StateMachine.FuelFunctions.getFuelStations;

        getFuelCounter = 0;
        call.clone().enqueue(getFuelCallback);
    }


    /**
     * Counts re-sends of the current station request, and 401 refreshes and other failures add to
     * the same count. Starting from zero, five re-sends happen, and the sixth failure in a row
     * reaches the reporting branch, which resets the count to zero.
     */
    private int getFuelCounter = 0;
    /**
     * Handles every station reply, point or rectangle, for all sends and re-sends. The branches
     * are tested in order: 401 first, then success with a body, then 204, then any other code.
     */
    private Callback<AvailableFuelStationsResponse> getFuelCallback = new Callback<AvailableFuelStationsResponse>() {
        @Override
        public void onResponse(Call<AvailableFuelStationsResponse> call, Response<AvailableFuelStationsResponse> response) {
            if (response.code() == 401){
                // A 401 asks StateMachine for a token refresh instead of resending at once; the
                // request goes out again only from tokenRefreshed. The else branch is reached
                // after five 401s in a row.
                if (getFuelCounter != 5) {
                    getFuelCounter++;
                    // The refresh gets carActivity as context when it is set, else activity.
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            // The counter is kept across a successful refresh, so repeated 401s
                            // still end in the else branch.
                            Commun.setToken((carActivity == null) ? activity : carActivity, token);
                            call.clone().enqueue(getFuelCallback);
                        }
                        @Override
                        public void tokenRefreshError() {
                            // A failed refresh ends this attempt. The counter resets; the phone
                            // variant offers a dialog whose retry button re-sends a clone of the
                            // rejected call, and the car variant reports "401" to the listener
                            // instead.
                            getFuelCounter = 0;
                            if(activity != null) {
                                Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                        activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                        activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                        activity.getApplicationContext().getString(R.string.general_retry),
                                        activity.getApplicationContext().getString(R.string.general_cancel),
                                        v -> {
                                            Commun.dismissCustomAlertFragment(activity);
                                            call.clone().enqueue(getFuelCallback);
                                        },
                                        v -> {
                                            Commun.dismissCustomAlertFragment(activity);
                                        });

                            } else if (carActivity != null) {
                                fuelCallManagerResponseListener.onGetStationError("401");
                            }
                        }
                    }, (carActivity == null) ? activity : carActivity);
                } else {
                    // The five re-sends are used up by 401s, so the counter resets and a later
                    // send or a dialog retry starts from zero.
                    getFuelCounter = 0;
                    if(activity != null) {
                        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                activity.getApplicationContext().getString(R.string.general_retry),
                                activity.getApplicationContext().getString(R.string.general_cancel),
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                    call.clone().enqueue(getFuelCallback);
                                },
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                });
                    }
                    // This error reaches the listener in both variants.
                    fuelCallManagerResponseListener.onGetStationError("");
                }
            } else if((response != null) && (response.isSuccessful()) && (response.body() != null)){
                // A success with a body goes to the listener together with fTime and the area
                // flag, and the flag is then cleared.
                fuelCallManagerResponseListener.onGetStationsResponse(response.body(), fTime, wasSearchThisAreaClicked);
                wasSearchThisAreaClicked = false;
            } else if((response != null) && (response.code() == 204)) {
                // Retrofit gives a 204 reply a null body, so the reply skips the branch above and
                // arrives here. The listener gets an empty AvailableFuelStationsResponse instead
                // of an error.
                fuelCallManagerResponseListener.onGetStationsResponse(new AvailableFuelStationsResponse(), fTime, wasSearchThisAreaClicked);
            } else {
                // Retry up to five times before reporting the failure
                if (getFuelCounter != 5) {
                    getFuelCounter++;
                    call.clone().enqueue(getFuelCallback);
                } else {
                    getFuelCounter = 0;
                    wasSearchThisAreaClicked = false;
                    // The error text is the status message of the last reply, or empty when there
                    // is no response.
                    String responseString = "";
                    if((response != null)){
                        responseString = response.message();
                    }
                    fuelCallManagerResponseListener.onGetStationError(responseString);
                    if(activity != null) {
                        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                activity.getApplicationContext().getString(R.string.general_retry),
                                activity.getApplicationContext().getString(R.string.general_cancel),
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                    call.clone().enqueue(getFuelCallback);
                                },
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                });
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AvailableFuelStationsResponse> call, Throwable t) {
            // Transport failures with no HTTP reply use the same counter and the same five
            // re-sends as failed replies.
            if (getFuelCounter != 5) {
                getFuelCounter++;
                call.clone().enqueue(getFuelCallback);
            } else {
                getFuelCounter = 0;
                // After the last re-send, an UnknownHostException becomes a network dialog in the
                // phone variant and nothing in the car variant. Any other throwable is reported to
                // the listener with its message.
                errorHandling(t, !(t instanceof UnknownHostException));
            }
        }
    };

    /**
     * Asks for a route between two points with stations for the driver's fuel type. The context
     * passed is activity alone, with no fallback to carActivity. Route requests are not recorded
     * in locations and are never replayed.
     */
    public void callGetFuelStationsForRoute(LatLng startPoint, LatLng endPoint){
        ApiCallInterface cloudApi = NewServiceCallManager.getInstance(30000, activity).create(ApiCallInterface.class);
        String mainFuelType = "e5";
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null && DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType() != null){
            mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType();
        }

        // Here the body takes start, end and then fuel type, while the station bodies take the
        // fuel type first.
        Call<RoutesResponse> call = cloudApi.getRouteCalculation(new RequestBodyRoute( new GeneralGeometry(startPoint.latitude,startPoint.longitude), new GeneralGeometry(endPoint.latitude,endPoint.longitude), mainFuelType));

        StateMachine.current_fuel_function = StateMachine.FuelFunctions.getRoutes;

        // Same clone-and-reset scheme as the station searches, with its own counter.
        getRoutesCounter = 0;
        call.clone().enqueue(getRoutesCallback);
    }


    /**
     * Route counterpart of getFuelCounter: five re-sends, shared by 401 refreshes and other
     * failures, then a final branch that resets it.
     */
    private int getRoutesCounter = 0;
    /**
     * Route errors reach the listener only through onRouteFailure, for a 204 or for a final
     * transport failure other than UnknownHostException. A failed refresh, five 401s in a row or
     * another final error code only shows the phone dialog.
     */
    private Callback<RoutesResponse> getRoutesCallback = new Callback<RoutesResponse>() {
        @Override public void onResponse(Call<RoutesResponse> call, Response<RoutesResponse> response) {
            if (response.code() == 401){
                if (getRoutesCounter != 5) {
                    getRoutesCounter++;
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String token) {
                            // Here activity is preferred as the context, the opposite of the
                            // station callback.
                            Commun.setToken((activity == null) ? carActivity : activity, token);
                            call.clone().enqueue(getRoutesCallback);
                        }
                        @Override
                        public void tokenRefreshError() {
                            getRoutesCounter = 0;
                            if(activity != null) {
                                Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                        activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                        activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                        activity.getApplicationContext().getString(R.string.general_retry),
                                        activity.getApplicationContext().getString(R.string.general_cancel),
                                        v -> {
                                            Commun.dismissCustomAlertFragment(activity);
                                            call.clone().enqueue(getRoutesCallback);
                                        },
                                        v -> {
                                            Commun.dismissCustomAlertFragment(activity);
                                        });

                            }
                        }
                    }, (activity == null) ? carActivity : activity);
                } else {
                    getRoutesCounter = 0;
                    if(activity != null) {
                        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                activity.getApplicationContext().getString(R.string.general_retry),
                                activity.getApplicationContext().getString(R.string.general_cancel),
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                    call.clone().enqueue(getRoutesCallback);
                                },
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                });
                    }
                }
            } else if((response != null) && (response.body() != null) && (response.isSuccessful())){
                // A successful route with an empty station list is not passed on. The phone
                // variant shows the no-stations dialog instead, and its retry button re-sends the
                // same request.
                if (response.body().getGasStations().size() > 0){
                    fuelCallManagerResponseListener.onRoutesResponse(response.body());
                } else {
                    if(activity != null) {
                        Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                activity.getApplicationContext().getString(R.string.general_retry),
                                activity.getApplicationContext().getString(R.string.general_cancel),
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                    call.clone().enqueue(getRoutesCallback);
                                },
                                v -> {
                                    Commun.dismissCustomAlertFragment(activity);
                                });
                    }
                }
            } else {
                // Retrofit gives a 204 reply a null body, so it fails the branch above and lands
                // here. It is reported as no route, using a string read from activity.
                if(response.code() == 204){
                    fuelCallManagerResponseListener.onRouteFailure(activity.getString(R.string.general_noRoute));
                } else {
                    // Any other code uses up the re-sends first; after them, only the phone
                    // variant shows anything.
                    if (getRoutesCounter != 5) {
                        getRoutesCounter++;
                        call.clone().enqueue(getRoutesCallback);
                    } else {
                        getRoutesCounter = 0;
                        if(activity != null) {
                            Commun.buildAlertDialog(activity, R.style.park_AlertDialogCustom,
                                    activity.getApplicationContext().getString(R.string.general_noResponseDialogTitle),
                                    activity.getApplicationContext().getString(R.string.fuel_noStationsResponseMessage),
                                    activity.getApplicationContext().getString(R.string.general_retry),
                                    activity.getApplicationContext().getString(R.string.general_cancel),
                                    v -> {
                                        Commun.dismissCustomAlertFragment(activity);
                                        call.clone().enqueue(getRoutesCallback);
                                    },
                                    v -> {
                                        Commun.dismissCustomAlertFragment(activity);
                                    });
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<RoutesResponse> call, Throwable t) {
            if (getRoutesCounter != 5) {
                getRoutesCounter++;
                call.clone().enqueue(getRoutesCallback);
            } else {
                getRoutesCounter = 0;
                // A failed host lookup goes to errorHandling, which shows a network dialog in the
                // phone variant. Other throwables report their message as a route failure.
                if (t instanceof UnknownHostException) {
                    errorHandling(t, false);
                } else {
                    fuelCallManagerResponseListener.onRouteFailure(t.getMessage());
                }
            }
        }
    };

    // Unknown host means no connectivity: show the network dialog instead of reporting to the listener
    private void errorHandling(Throwable throwable, boolean isFuelListService) {
        // isFuelListService is true for every station-callback throwable except
        // UnknownHostException; the route callback passes only false here.
        if (isFuelListService) {
            fuelCallManagerResponseListener.onGetStationError(throwable.getMessage());
        } else if (activity != null && activity instanceof FragmentActivity) {
            // Only the phone variant can show the network dialog; in the car variant this case
            // ends without any report.
            Commun.buildNetworkAlertDialog(activity);
        }
    }
}
