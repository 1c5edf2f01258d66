/*
 * Takes the results of fuel network calls and pushes them into the FuelActivity's station box,
 * model and map fragment. A route response replaces the stored stations with those along the
 * route, recomputes their distances and hands the route polyline plus stations to the map. A
 * station response merges incoming stations into the box by idx, replacing duplicates, then
 * reloads every box station as a marker. Distances come from updateDistanceBasedOnCenter and are
 * measured only once setStartLatLng has supplied a start point. Every callback, whether success or
 * failure, ends by dismissing the map fragment's loader.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.network;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.AvailableFuelStationsResponse;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.FuelStation;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.MapPoint;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.route.RoutesResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.interfaces.FuelCallManagerResponseListener;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FuelResponseManager implements FuelCallManagerResponseListener {

  /**
   * Reference point for route results; updateDistanceBasedOnCenter reads it when centeronUser is
   * true.
   */
  private LatLng userLocation;
  /**
   * Centre for station-result distances; while null, no distance is measured at all.
   */
  public LatLng startLatLng;
  FuelActivity activity = null;
  /**
   * Route polyline, rebuilt on each route response that carries stations.
   */
  private List<LatLng> route;

  public FuelResponseManager(FuelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void showLoader() {
  }

  @Override
  public void onRoutesResponse(final RoutesResponse routesResponse) {

    // A null response or missing activity skips all work but still dismisses the loader.
    if (routesResponse != null && activity != null) {
      // Box and model are emptied before the put, so route stations replace earlier results; a
      // route with no stations leaves both empty.
      activity.getFuelBox().removeAll();
      activity.clearFuelModel();
      if (routesResponse.getGasStations().size() > 0) {
        activity.getFuelBox().put(routesResponse.getGasStations());
        activity.getMapFragment().preRouteAction();
        activity.filteredPositions = new ArrayList<>();
        // true measures each station from userLocation instead of startLatLng.
        updateDistanceBasedOnCenter(activity, true);

        route = new ArrayList<>();

        // Points missing either coordinate are dropped, so the polyline can have fewer points than
        // getMapPoints().
        for (final MapPoint p : routesResponse.getMapPoints()) {
          if (p.getLatitude() != null && p.getLongitude() != null) {
            route.add(new LatLng(p.getLatitude(), p.getLongitude()));
          }
        }

        activity.getMapFragment().postRouteAction(route, routesResponse.getGasStations());
      }
    }
    dismissLoading();
  }

  private void dismissLoading() {
    if (activity != null && activity.getMapFragment() != null) {
      activity.getMapFragment().dismissLoading();
    }
  }

  @Override
  public void onNewRequestLocationUpdate(final LatLng latLng) {

  }

  @Override
  public void onRouteFailure(final Object responseObject) {

    // Only a String failure payload shows the no-route warning; any other payload only dismisses
    // the loader.
    if (responseObject instanceof String) {
      activity.getMapFragment().showErrorWarning(activity.getApplicationContext().getString(R.string.general_noRoute), 2, true, WarningContainer.ErrorImportance.DISMISSABLE);
    }

    dismissLoading();
  }

  @Override
  public void onGetStationsResponse(final AvailableFuelStationsResponse stationsResponse, final boolean askForMore, final boolean onMapMove) {
    if (stationsResponse != null && activity != null) {

      // Proceeds when the response has stations or the box already holds some; only when both are
      // empty does the else branch report that no stations were found.
      if (!stationsResponse.getGasStationsValue().isEmpty() || !activity.getFuelBox().getAll().isEmpty()) {
        final ArrayList<FuelStation> objectsToAdd = stationsResponse.getGasStationsValue();

        // Response empty but box not: warn about the area while the stations already in the box
        // stay on the map.
        if (objectsToAdd.isEmpty()) {
          activity.getMapFragment().showErrorWarning(activity.getString(R.string.fuel_no_stations_area), 2, false, WarningContainer.ErrorImportance.CLICKTODISMISS);
        } else if (!stationsResponse.getGasStationsValue().isEmpty()) {
          if (activity.getLocationsSize() == 1) {
            activity.getMapFragment().preLoadMarker();
          }
          activity.clearFuelModel();
          activity.filteredPositions = new ArrayList<>();

          // A stored station whose idx matches an incoming one, ignoring case, is removed, so the
          // put below keeps one copy of each; e.g. stored A,B plus incoming b,C leaves A, then
          // adds b and C.
          for (FuelStation station : activity.getFuelBox().getAll()) {
            for (FuelStation newStation : objectsToAdd) {
              if (station.getPropertiesValue().getIdx().equalsIgnoreCase(newStation.getPropertiesValue().getIdx())) {
                activity.getFuelBox().remove(station);
              }
            }
          }
          activity.getFuelBox().put(objectsToAdd);
        }
      } else {
        if (activity.getMapFragment() != null) {
          activity.getMapFragment().notCorrectResponse();

          // askForMore picks the dialog message with warning type 1; otherwise the area message
          // with type 2.
          final String errorMessage = askForMore ? activity.getApplicationContext().getString(R.string.fuel_noStationsDialogMessage) : activity.getString(R.string.fuel_no_stations_area);
          activity.getMapFragment().showErrorWarning(errorMessage, askForMore ? 1 : 2, true, WarningContainer.ErrorImportance.CLICKTODISMISS);
        }
      }
      // Runs for every non-null response, so distances are refreshed from startLatLng even when
      // nothing new arrived.
      updateDistanceBasedOnCenter(activity, false);
      activity.getMapFragment().setBrandLogos(stationsResponse.isBrandLogos());
      // Markers come from a copy of the whole box, so stations kept from earlier responses stay
      // visible.
      activity.getMapFragment().loadMarkers(new ArrayList<>(activity.getFuelBox().getAll()));

    }
    dismissLoading();
  }

  @Override
  public void onGetStationError(final String errorMessage) {
    dismissLoading();
  }

  public void setStartLatLng(LatLng latLng) {
    this.startLatLng = latLng;
  }

  public void setUserLocation(LatLng location) {
    userLocation = location;
  }

  /**
   * Measures each model station from userLocation when centeronUser is true, else from
   * startLatLng, writes the rounded text and the raw metres onto the station, then replaces the
   * activity's model with the same stations in the same order. Example: a station 1500 m away gets
   * compareDistance 1500.0 and a label from AppUtils.roundDistance. With startLatLng null, every
   * station gets 0.
   */
  public void updateDistanceBasedOnCenter(FuelActivity activity, boolean centeronUser) {
    ArrayList<FuelStation> stations = new ArrayList<>();
    // Single-slot output array for Location.distanceBetween, reused for every station; it stays 0
    // when no measurement is made.
    float[] distance = new float[1];

    for (FuelStation station : activity.getFuelModel()) {
      LatLng position = new LatLng(station.getGeometryFuelValue().getLat(), station.getGeometryFuelValue().getLng());
      if (startLatLng != null) {
        Location.distanceBetween(centeronUser ? userLocation.latitude : startLatLng.latitude, centeronUser ? userLocation.longitude : startLatLng.longitude, position.latitude,
            position.longitude, distance);
      }

      station.getPropertiesValue().setDistance(AppUtils.roundDistance(activity, (double) distance[0], Locale.getDefault()));
      station.setCompareDistance((double) distance[0]);

      stations.add(station);
    }
    activity.setModel(stations);
  }

}
