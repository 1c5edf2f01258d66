/*
 * Binds the geofence overview activity's map, distance label and loader screen to their views and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. unbind may run only once.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.geofence.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;

import butterknife.internal.Utils;

public final class GeoFenceOverviewActivity_ViewBinding implements Unbinder {
  private GeoFenceOverviewActivity target;

  public GeoFenceOverviewActivity_ViewBinding(GeoFenceOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeoFenceOverviewActivity_ViewBinding(GeoFenceOverviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.geoFenceOverviewMap, "field 'mapView'", MapView.class);
    target.distanceLabel = Utils.findRequiredViewAsType(source, R.id.distanceLabel, "field 'distanceLabel'", TextView.class);
    target.loaderScreen = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderScreen'", LoaderScreen.class);
  }

  @Override
  public final void unbind() {
    GeoFenceOverviewActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.distanceLabel = null;
    target.loaderScreen = null;
  }
}
