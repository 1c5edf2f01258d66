package com.ibm.cio.be.daimler.readyTo.theft.network.manager;

import android.content.Context;

import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.general.utils.BuildingConfig;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview.GeoFenceOverviewActivity;
import com.ibm.cio.be.daimler.readyTo.theft.model.GeoCallBackError;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.GeofneceResponse;
import com.ibm.cio.be.daimler.readyTo.theft.model.v2.geofence.LastPositionResponse;
import com.ibm.cio.be.daimler.readyTo.theft.network.manager.interfaces.GeofenceOnResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers for the geofence and last-position calls. Context and callback live in static
 * fields, so each call replaces those of the one before. A result that arrives later is delivered
 * to the newest callback.
 */
public class GeofenceV2Manager {

  /**
   * Retry counters. A call is retried until its counter reaches 5, which allows up to 6 attempts
   * before onFailure. Geofence calls share one counter, and last-position calls use their own.
   */
  private static int getGeofenceCounter;
  /**
   * Set while the body-based activate call is in flight. A second such call is ignored until the
   * first gets any response or failure.
   */
  private static boolean isActivateGeofence;
  private static int lastPositionCounter;

  static Context context;
  static GeofenceOnResultCallback initCallback;

  /**
   * the GET an already stored geofence information: Call the geofence vin service to get which geofence is stored or enabled for such a car,
   *
   * @param context   The context, one of theActivities that need one of these info
   * @param vin       the user vin
   * @param onGeofenceResultCallback the callback
   */
  public static void getGeofence(Context context, String vin, GeofenceOnResultCallback onGeofenceResultCallback) {
    initCallback = onGeofenceResultCallback;
    GeofenceV2Manager.context = context;
    // When offline the callback gets onFailure(null), and the method returns here in either
    // case.
    if (!CommonNetworkingTasks.isNetworkAvailable(context)) {
      if (onGeofenceResultCallback == null) return;
      onGeofenceResultCallback.onFailure(null);
      return;
    }

    Call<GeofneceResponse> call = NewServiceCallManager
        .getInstance(30000, GeofenceV2Manager.context).create(ApiCallInterface.class).getGeofence(vin);

    StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
    // Resets the shared counter so this call gets the full retry budget.
    getGeofenceCounter = 0;
    // A clone is enqueued because a Retrofit Call runs only once. The retry paths clone the
    // finished call again for the same reason.
    call.clone().enqueue(getGeofenceCallback(GeoCallBackError.GeoCallMade.GetGeofence));
  }

  /**
   * the POST method to include a new geofence for the vin user, so that if the car goes out the accepted range, the user is notified automatically by push notification.
   *
   * @param context   The context, one of theActivities that need one of these info
   * @param vin       the user vin
   * @param onGeofenceResultCallback the callback
   */
  public static void activateGeofence(Context context, String vin, GeofenceOnResultCallback onGeofenceResultCallback) {
    initCallback = onGeofenceResultCallback;
    GeofenceV2Manager.context = context;
    if (!CommonNetworkingTasks.isNetworkAvailable(context)) {
      if (onGeofenceResultCallback == null) return;
      onGeofenceResultCallback.onFailure(null);
      return;
    }

    Call<GeofneceResponse> call = NewServiceCallManager
        .getInstance(30000, GeofenceV2Manager.context).create(ApiCallInterface.class).activateGeofence(new GeofneceResponse(vin));

    StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
    getGeofenceCounter = 0;
    call.clone().enqueue(getGeofenceCallback(GeoCallBackError.GeoCallMade.ActivateGeofence));
  }

  /**
   * the POST method to include a new geofence for the vin user, so that if the car goes out the accepted range, the user is notified automatically by push notification.
   *
   * @param context   The context, one of theActivities that need one of these info
   * @param vin       the user vin
   * @param onGeofenceResultCallback the callback
   */
  public static void activateGeofence(Context context, String vin, GeofneceResponse geofneceResponse, GeofenceOnResultCallback onGeofenceResultCallback) {
    // Ignored while an earlier call from this overload is still in flight.
    if (!isActivateGeofence) {
      initCallback = onGeofenceResultCallback;
      GeofenceV2Manager.context = context;
      if (!CommonNetworkingTasks.isNetworkAvailable(context)) {
        if (onGeofenceResultCallback == null) return;
        onGeofenceResultCallback.onFailure(null);
        return;
      }

      // The radius is sent as text, e.g. 500.0 becomes "500.0".
      if (geofneceResponse != null)
        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmGeoFenceStored.name(), AdobeDataHelper.getGeofenceRadiusData(String.valueOf(geofneceResponse.getRadius())), GeneralAnalyticsManager.Service.AdobeAction);

      Call<GeofneceResponse> call = NewServiceCallManager
          .getInstance(30000, GeofenceV2Manager.context).create(ApiCallInterface.class).activateGeofence(geofneceResponse != null ? geofneceResponse : new GeofneceResponse(vin));

      StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
      getGeofenceCounter = 0;
      // Set just before enqueueing. The callback clears it on the first reply, even when a retry
      // follows.
      isActivateGeofence = true;
      call.clone().enqueue(getGeofenceCallback(GeoCallBackError.GeoCallMade.ActivateGeofence));
    }
  }

  /**
   * Deactivates the geofence stored for the vin user.
   *
   * @param context   The context, one of theActivities that need one of these info
   * @param vin       the user vin
   * @param onGeofenceResultCallback the callback
   */
  public static void deActivateGeofence(Context context, String vin, GeofenceOnResultCallback onGeofenceResultCallback) {
    initCallback = onGeofenceResultCallback;
    GeofenceV2Manager.context = context;
    if (!CommonNetworkingTasks.isNetworkAvailable(context)) {
      if (onGeofenceResultCallback == null) return;
      onGeofenceResultCallback.onFailure(null);
      return;
    }

    Call<GeofneceResponse> call = NewServiceCallManager
        .getInstance(30000, GeofenceV2Manager.context).create(ApiCallInterface.class).deactivateGeofence(new GeofneceResponse(vin));

    StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
    getGeofenceCounter = 0;
    call.clone().enqueue(getGeofenceCallback(GeoCallBackError.GeoCallMade.DeActivateGeofence));
  }

  /**
   * Returns the Callback for the geofence calls
   *
   * @return new Callback object
   */
  private static Callback<GeofneceResponse> getGeofenceCallback(final GeoCallBackError.GeoCallMade callMade) {
    return new Callback<GeofneceResponse>() {
      @Override
      public void onResponse(final Call<GeofneceResponse> call, Response<GeofneceResponse> response) {
        // Cleared on every reply, including ones that lead to a retry.
        isActivateGeofence = false;
        if (BuildingConfig.isAnyDev()) if (response.body() != null) response.body();
        // A 409 resets the counter and returns without calling onResponse or onFailure.
        if (response != null && response.code() == 409) {
          getGeofenceCounter = 0;
          return;
        }
        // On a 401 the token is refreshed and the same request is replayed. After 5 counted 401s
        // the caller gets onFailure("401").
        if (response.code() == 401) {
          if (getGeofenceCounter == 5) {
            getGeofenceCounter = 0;
            if (initCallback != null)
              initCallback.onFailure(new GeoCallBackError("401", callMade));
            return;
          }

          getGeofenceCounter++;
          StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
            @Override
            public void tokenRefreshed(String token) {
              // The counter is kept across a successful refresh, so repeated 401s still end in
              // onFailure.
              // The new token is stored before the replay is enqueued.
              Commun.setToken(context, token);
              call.clone().enqueue(getGeofenceCallback(callMade));
            }

            @Override
            public void tokenRefreshError() {
              getGeofenceCounter = 0;
              if (initCallback != null)
                initCallback.onFailure(new GeoCallBackError("401", callMade));
            }
          }, context);
        } else if (response.isSuccessful()) {
          // The body is also kept as actualGeofence only when the stored context is the overview
          // activity.
          if (context instanceof GeoFenceOverviewActivity) {
            ((GeoFenceOverviewActivity) context).actualGeofence = response.body();
          }
          if (initCallback != null) {
            initCallback.onResponse(response.body());
          }
        } else {
          // Other HTTP errors retry the same request. The sixth failed attempt reports
          // response.message().
          if (getGeofenceCounter != 5) {
            getGeofenceCounter++;
            call.clone().enqueue(getGeofenceCallback(callMade));
          } else {
            getGeofenceCounter = 0;
            if (initCallback != null)
              initCallback.onFailure(new GeoCallBackError(response.message(), callMade));
          }
        }
      }

      @Override
      public void onFailure(Call<GeofneceResponse> call, Throwable t) {
        isActivateGeofence = false;
        // Transport or conversion failure, under the same limit and sharing the counter with the
        // 401 and HTTP error paths.
        if (getGeofenceCounter != 5) {
          getGeofenceCounter++;
          call.clone().enqueue(getGeofenceCallback(callMade));
        } else {
          getGeofenceCounter = 0;
          if (initCallback != null) initCallback.onFailure(new GeoCallBackError(t.getMessage(), callMade));
          if (BuildingConfig.isAnyDev()) t.getMessage();
        }
      }
    };
  }

  /**
   * Returns the Callback for LastPosition
   *
   * @return new Callback object
   */
  private static Callback<LastPositionResponse> getLastPositionCallback(final GeoCallBackError.GeoCallMade callMade) {
    return new Callback<LastPositionResponse>() {
      @Override
      public void onResponse(final Call<LastPositionResponse> call, Response<LastPositionResponse> response) {
        if (BuildingConfig.isAnyDev()) if (response.body() != null) response.body();

        // A null response ends here without any callback.
        if (response == null) return;

        // Only 401 and transport failures are retried here. Other HTTP errors end without a
        // callback.
        if (response.code() == 401) {
          if (lastPositionCounter == 5) {
            lastPositionCounter = 0;
            if (initCallback != null)
              initCallback.onFailure(new GeoCallBackError("401", GeoCallBackError.GeoCallMade.CarLastPosition));
            return;
          }

          lastPositionCounter++;
          StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
            @Override
            public void tokenRefreshed(String token) {
              // The counter is kept across a successful refresh before the request is replayed.
              Commun.setToken(context, token);
              call.clone().enqueue(getLastPositionCallback(callMade));
            }

            @Override
            public void tokenRefreshError() {
              lastPositionCounter = 0;
              if (initCallback != null)
                initCallback.onFailure(new GeoCallBackError("401", GeoCallBackError.GeoCallMade.CarLastPosition));
            }
          }, context);
        } else if (response.isSuccessful()) {
          if (initCallback != null) {
            initCallback.onCarResponse(response.body());
          }
        }
      }

      @Override
      public void onFailure(Call<LastPositionResponse> call, Throwable t) {
        // Retries until lastPositionCounter reaches 5, then reports t.getMessage().
        if (lastPositionCounter != 5) {
          lastPositionCounter++;
          call.clone().enqueue(getLastPositionCallback(callMade));
        } else {
          lastPositionCounter = 0;
          if (initCallback != null) initCallback.onFailure(new GeoCallBackError(t.getMessage(), callMade));
          if (BuildingConfig.isAnyDev()) t.getMessage();
        }
      }
    };
  }


  /**
   * Returns the actual car Geographical location
   *
   * @param context   to interact with the system
   * @param vin       the car vin
   * @param onGeofenceResultCallback results callback
   */
  public static void carLastPosition(Context context, String vin, GeofenceOnResultCallback onGeofenceResultCallback) {
    initCallback = onGeofenceResultCallback;
    GeofenceV2Manager.context = context;
    if (!CommonNetworkingTasks.isNetworkAvailable(context)) {
      if (onGeofenceResultCallback == null) return;
      onGeofenceResultCallback.onFailure(null);
      return;
    }

    Call<LastPositionResponse> call = NewServiceCallManager
        .getInstance(30000, GeofenceV2Manager.context).create(ApiCallInterface.class).lastpositionv2(vin);

    StateMachine.current_theft_function = StateMachine.TheftFunctions.theftRecovery;
    // Resets only the last-position counter. The geofence counter is left as it is.
    lastPositionCounter = 0;
    call.clone().enqueue(getLastPositionCallback(GeoCallBackError.GeoCallMade.CarLastPosition));
  }

}
