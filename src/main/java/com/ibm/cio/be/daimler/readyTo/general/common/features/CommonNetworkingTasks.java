/*
 * Sends driver-profile, settings and search-history requests through Retrofit, with their context
 * kept in static fields that all methods share: the current activity, the history type, the
 * profile-loaded callback and the canStoreLocationSearch flag. Each request method writes these
 * fields first and then enqueues a call. Its static callback reads the fields when the response
 * arrives, so a later request overwrites the context a pending response will use. A 401 response
 * goes to StateMachine.issueTokenError; on refresh the new token is stored and a clone of the
 * failed call is enqueued again with the same callback, while a failed refresh finishes the
 * current activity. Successful profile responses replace DataStorage.DRIVER_PROFILE, notify the
 * callback and refresh the search history list of the matching activity type.
 */
package com.ibm.cio.be.daimler.readyTo.general.common.features;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.general.network.model.AddressSimple;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell.PlacesArrayAdapter;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.BasicSearchHistory;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.DriverProfile;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.SearchHistory;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

/**
 * Class with common networking tasks
 */

public class CommonNetworkingTasks {

    /**
     * Used to build service calls, store tokens and finish the screen when authentication fails;
     * written by the request methods and read by every callback.
     */
    private static Activity currentActivity;
    private static PlacesArrayAdapter.PlaceResultHolder placesResult;
    /**
     * Notified after profile and settings responses; only checkLocationHistoryAuth and
     * getDriverProfile replace it.
     */
    private static DriverProfileLoadedCallback profileLoadedCallback;

    /**
     * Whether searches of the current history type may be stored; false until a profile or
     * settings response sets it.
     */
    public static boolean canStoreLocationSearch;
    /**
     * "fuel" selects the fuel search settings; any other value selects the park search settings.
     */
    static String searchHistoryType = "";

    /**
     * Method which checks location history authorization
     * @param context
     * @param placesResult
     * @param driverProfileLoadedCallback
     * @param searchHistoryType
     */
    public static void checkLocationHistoryAuth(Activity context, PlacesArrayAdapter.PlaceResultHolder placesResult, DriverProfileLoadedCallback driverProfileLoadedCallback, String searchHistoryType) {

        // Context is stored before any call so that later callbacks see this activity and type.
        CommonNetworkingTasks.placesResult = placesResult;
        CommonNetworkingTasks.currentActivity = context;
        profileLoadedCallback = driverProfileLoadedCallback;
        CommonNetworkingTasks.searchHistoryType = searchHistoryType;
        // Reset first, so a missing profile, missing settings or a null flag all mean searches are
        // not stored; for example type "fuel" with a null fuel flag leaves false.
        canStoreLocationSearch = false;
        if (DataStorage.DRIVER_PROFILE != null && DataStorage.DRIVER_PROFILE.getNonOsSettings() != null) {
            // A null type throws here, but only when a profile with settings is cached.
            if (CommonNetworkingTasks.searchHistoryType.equals("fuel")) {
                if (DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory() != null) {
                    canStoreLocationSearch = DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory();
                }
            } else {
                if (DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory() != null) {
                    canStoreLocationSearch = DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory();
                }
            }
        }
        // A place is sent only when storing is allowed and a place was given; addSearchHistory
        // rewrites the context fields with the same values.
        if (canStoreLocationSearch) {
            if (placesResult != null)
                addSearchHistory(placesResult, CommonNetworkingTasks.searchHistoryType, context);
        }
    }

    /**
     * Method which sends park settings
     * @param settingValueName
     * @param settingValue
     */
    public static void sendParkSettings(String settingValueName, boolean settingValue) {
        // Builds the service from whatever activity the last request stored.
        ApiCallInterface serviceCall = NewServiceCallManager.getGsonServiceCallManager(currentActivity).create(ApiCallInterface.class);
        new JsonParser();
        // One-entry JSON body, for example name "parkSearchHistory" with true gives
        // {"parkSearchHistory":true}.
        JSONObject params = new JSONObject();
        try {
            params.put(settingValueName, settingValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The org.json object is turned into a Gson JsonObject through its string form, because
        // the endpoint takes Gson's type.
        Call<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings> NonOsSettingsCall = serviceCall.updateNonOSSettings((JsonObject) JsonParser.parseString(params.toString()));
        NonOsSettingsCall.enqueue(setSettingsCallback);
    }

    /**
     * Callback for setNonOsSettings
     */
    private static Callback<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings> setSettingsCallback = new Callback<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings>() {
        @Override
        public void onResponse(final Call<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings> call, Response<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings> response) {

            // There is no retry counter here, so each 401 starts another token refresh and retry.
            if (response.code() == 401) {
                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String responseObj) {
                        Commun.setToken(currentActivity, responseObj);
                        call.clone().enqueue(setSettingsCallback);
                    }

                    @Override
                    public void tokenRefreshError() {
                        currentActivity.finish();
                    }
                }, currentActivity);

            } else if (response.isSuccessful() && response.body() != null) {
                // Only the settings part of the cached profile is replaced, so
                // DataStorage.DRIVER_PROFILE must already be set.
                DataStorage.DRIVER_PROFILE.setNonOsSettings(response.body());
                // The flag matching the stored type is read; a null flag keeps the previous value
                // of canStoreLocationSearch.
                Boolean storeFlag = searchHistoryType.equals("fuel") ? response.body().getFuelSearchHistory() : response.body().getParkSearchHistory();
                if (storeFlag != null) canStoreLocationSearch = storeFlag;
                // Called without a null check, so a callback must have been stored earlier by
                // checkLocationHistoryAuth or getDriverProfile.
                profileLoadedCallback.driverProfileFinishedLoading(currentActivity, DataStorage.DRIVER_PROFILE, canStoreLocationSearch);
            }
        }

        @Override
        public void onFailure(Call<com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NonOsSettings> call, Throwable t) {
            // Transport failures are only logged; nothing is retried and the callback is not told.
            Log.e("setSettings error", t.toString());
        }
    };

    /**
     * Method which clears search history
     * @param place
     * @param searchHistoryType
     * @param context
     */
    public static void deleteSearchHistory(NewSearch place, String searchHistoryType, Activity context) {
        CommonNetworkingTasks.searchHistoryType = searchHistoryType;
        CommonNetworkingTasks.setCurrentActivity(context);

        // Nothing is sent when the place is null or no driver profile ID is stored.
        if (place != null && Commun.getDriverProfileID(getCurrentActivity().getApplicationContext()) != null) {

            ApiCallInterface service = NewServiceCallManager.getInstance(30000,
                    context).create(ApiCallInterface.class);

            // The last argument is true for deletions and false for additions.
            Call<DriverProfile> driverProfileCall = service.deleteSearchHistory(new BasicSearchHistory(place, CommonNetworkingTasks.searchHistoryType, true));
            // Records the operation in shared StateMachine state before the call is enqueued.
            StateMachine.current_park_function = StateMachine.ParkFunctions.delete_search_history;
            // The result arrives in searchHistoryCallback, which stores the returned profile.
            driverProfileCall.clone().enqueue(searchHistoryCallback);
        }
    }

    /**
     * Method which deletes search history
     * @param place
     * @param searchHistoryType
     * @param searchSubType
     * @param context
     */
    public static void deleteSearchHistory(NewSearch place, String searchHistoryType, String searchSubType, Activity context) {
        CommonNetworkingTasks.searchHistoryType = searchHistoryType;
        CommonNetworkingTasks.setCurrentActivity(context);

        if (place != null && Commun.getDriverProfileID(getCurrentActivity().getApplicationContext()) != null) {

            ApiCallInterface service = NewServiceCallManager.getInstance(30000,
                    context).create(ApiCallInterface.class);

            // Typed variant: also sends searchSubType and uses the typed delete endpoint.
            Call<DriverProfile> driverProfileCall = service.deleteSearchHistoryTyped(new SearchHistory(place, CommonNetworkingTasks.searchHistoryType, searchSubType, true));
            StateMachine.current_park_function = StateMachine.ParkFunctions.delete_search_history;
            driverProfileCall.clone().enqueue(searchHistoryCallback);
        }
    }

    /**
     * Returns current activity
     * @return
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Sets current activity
     * @param currentActivity
     */
    public static void setCurrentActivity(Activity currentActivity) {
        CommonNetworkingTasks.currentActivity = currentActivity;
    }

    /**
     * Adds search history
     * @param placeResult
     * @param searchHistoryType
     * @param context
     */
    public static void addSearchHistory(PlacesArrayAdapter.PlaceResultHolder placeResult, String searchHistoryType, Activity context) {
        CommonNetworkingTasks.searchHistoryType = searchHistoryType;
        CommonNetworkingTasks.setCurrentActivity(context);
        // Requires a place with primary text and a stored driver profile ID; getLatLng is then
        // read without a null check.
        if (placeResult != null && placeResult.primaryText != null && Commun.getDriverProfileID(getCurrentActivity().getApplicationContext()) != null) {

            ApiCallInterface service = NewServiceCallManager.getInstance(30000,
                    context)
                    .create(ApiCallInterface.class);

            // The entry is built from the place's coordinates, primary text and description, with
            // false marking an addition.
            Call<DriverProfile> driverProfileCall = service.addSearchHistory(
                    new BasicSearchHistory(
                            new NewSearch(placeResult.getLatLng().latitude, placeResult.getLatLng().longitude,
                                    new AddressSimple(placeResult.primaryText, placeResult.description)),
                            CommonNetworkingTasks.searchHistoryType, false));
            StateMachine.current_park_function = StateMachine.ParkFunctions.add_search_history;
            driverProfileCall.clone().enqueue(searchHistoryCallback);

        }
    }

    /**
     * Adds typed search history
     * @param placeResult
     * @param searchHistoryType
     * @param searchSubType
     * @param context
     */
    public static void addSearchHistory(PlacesArrayAdapter.PlaceResultHolder placeResult, String searchHistoryType, String searchSubType, Activity context) {
        CommonNetworkingTasks.searchHistoryType = searchHistoryType;
        CommonNetworkingTasks.setCurrentActivity(context);

        if (placeResult != null && placeResult.primaryText != null && Commun.getDriverProfileID(getCurrentActivity().getApplicationContext()) != null) {
            ApiCallInterface service = NewServiceCallManager.getInstance(30000,
                    context).create(ApiCallInterface.class);

            // Typed variant: also sends searchSubType and uses the typed add endpoint.
            Call<DriverProfile> driverProfileCall = service.addSearchHistoryTyped(new SearchHistory(new NewSearch(placeResult.getLatLng().latitude, placeResult.getLatLng().longitude,
                    new AddressSimple(placeResult.primaryText, placeResult.description)), CommonNetworkingTasks.searchHistoryType, searchSubType, false));
            StateMachine.current_park_function = StateMachine.ParkFunctions.add_search_history;
            driverProfileCall.clone().enqueue(searchHistoryCallback);
        }
    }

    /**
     * Callback for search history operations
     */
    private static int searchHistoryCounter = 0;
    /**
     * Handles add and delete responses; each returns the whole updated driver profile.
     */
    private static Callback<DriverProfile> searchHistoryCallback = new Callback<DriverProfile>() {
        @Override
        public void onResponse(final Call<DriverProfile> call, Response<DriverProfile> response) {
            // Make a new call with new token
            if (response.code() == 401) {
                // The counter rises only when a refresh succeeds, so after five refreshed retries
                // that still get 401 (counter 0 to 4 each refresh, then 5), the next 401 finishes
                // the activity.
                if (searchHistoryCounter != 5) {
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String responseObj) {
                            searchHistoryCounter++;
                            Commun.setToken(currentActivity.getApplicationContext(), responseObj);
                            call.clone().enqueue(searchHistoryCallback);
                        }

                        @Override
                        public void tokenRefreshError() {
                            currentActivity.finish();
                        }
                    }, currentActivity.getApplicationContext());
                } else {
                    currentActivity.finish();
                }
            }

            // Store the profile and refresh the UI
            else if (response != null && response.isSuccessful()) {

                // Any non-401 outcome resets the retry count for the next operation.
                searchHistoryCounter = 0;
                // The returned profile replaces the cached one as is; a successful response with
                // no body stores null.
                DataStorage.DRIVER_PROFILE = response.body();
                if (profileLoadedCallback != null) profileLoadedCallback.driverProfileFinishedLoading(currentActivity, response.body(), canStoreLocationSearch);

                // Each matching activity type gets its search history list redrawn from the new
                // profile.
                if (currentActivity instanceof FuelActivity) {
                    ((FuelActivity) currentActivity).refreshSearchHistoryListView();
                }
                if (currentActivity instanceof DaimlerMapsActivity) {
                    ((DaimlerMapsActivity) currentActivity).refreshSearchHistoryListView();
                }
            } else {
                searchHistoryCounter = 0;
            }
        }

        @Override
        public void onFailure(Call<DriverProfile> call, Throwable t) {
            searchHistoryCounter = 0;
        }
    };

    /**
     * Returns driver profile
     * @param searchHistoryType
     * @param context
     * @param driverProfileLoadedCallback
     */
    public static void getDriverProfile(String searchHistoryType, Activity context, DriverProfileLoadedCallback driverProfileLoadedCallback) {
        // A null context sends nothing and leaves the shared fields unchanged.
        if (context != null) {
            CommonNetworkingTasks.currentActivity = context;
            profileLoadedCallback = driverProfileLoadedCallback;
            CommonNetworkingTasks.searchHistoryType = searchHistoryType;

            ApiCallInterface ds = NewServiceCallManager.getInstance(30000,
                    context).create(ApiCallInterface.class);

            Call<DriverProfile> driverProfileCall = ds.getDriverProfile();
            StateMachine.current_park_function = StateMachine.ParkFunctions.driver_profile_get;
            driverProfileCall.clone().enqueue(driverProfileCallback);
        }
    }

    /**
     * Driver profile counter
     */
    private static int driverProfileCounter = 0;
    private static Callback<DriverProfile> driverProfileCallback = new Callback<DriverProfile>() {
        @Override
        public void onResponse(final Call<DriverProfile> call, Response<DriverProfile> response) {
            if (response.code() == 401) {
                // Unlike the search history callback, the counter rises before the refresh is
                // requested, so the sixth consecutive 401 finishes the activity.
                if (driverProfileCounter != 5) {
                    driverProfileCounter++;
                    StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                        @Override
                        public void tokenRefreshed(String responseObj) {
                            Commun.setToken(currentActivity.getApplicationContext(), responseObj);
                            call.clone().enqueue(driverProfileCallback);
                        }

                        @Override
                        public void tokenRefreshError() {
                            currentActivity.finish();
                        }
                    }, currentActivity.getApplicationContext());
                } else {
                    currentActivity.finish();
                }
            } else if (response != null && response.isSuccessful()) {
                driverProfileCounter = 0;
                DataStorage.DRIVER_PROFILE = response.body();

                // Read the search history setting
                if (DataStorage.DRIVER_PROFILE.getNonOsSettings() != null) {
                    if (searchHistoryType.equals("fuel")) {
                        // Only fuel
                        if (DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory() != null) {
                            canStoreLocationSearch = DataStorage.DRIVER_PROFILE.getNonOsSettings().getFuelSearchHistory();
                        }
                    } else {
                        // Parking
                        if (DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory() != null) {
                            canStoreLocationSearch = DataStorage.DRIVER_PROFILE.getNonOsSettings().getParkSearchHistory();
                        }
                    }
                }

                if (profileLoadedCallback != null)
                    profileLoadedCallback.driverProfileFinishedLoading(currentActivity, response.body(), canStoreLocationSearch);
                // Only the fuel screen's list is refreshed on this path.
                if (currentActivity instanceof FuelActivity) {
                    ((FuelActivity) currentActivity).refreshSearchHistoryListView();
                }
            } else {
                // Other unsuccessful codes are retried directly without a token refresh, sharing
                // the 401 counter; at five the counter is reset and no further call is made.
                if (driverProfileCounter != 5) {
                    driverProfileCounter++;
                    call.clone().enqueue(driverProfileCallback);
                } else {
                    driverProfileCounter = 0;
                }
            }
        }

        @Override
        public void onFailure(Call<DriverProfile> call, Throwable t) {
            // A transport failure resets the counter and is not retried.
            driverProfileCounter = 0;
            new StringBuilder()
                    .append("Driver profile error ").append(t.toString());
        }
    };

    /**
     * Method which checks if network connection is available
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports itself connected.
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
