/*
 * Binds the fuel tile's title, subtitle, CTA, distance text and loader container into the fragment
 * and routes taps on the tile container to onFuelTileClicked. The container is only a click
 * source, so it is kept here and not in the fragment. unbind clears the five fragment fields and
 * then detaches the listener; a second unbind throws.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuelTileFragment_ViewBinding implements Unbinder {
  private FuelTileFragment target;

  private View fuelTileContainerView;

  public FuelTileFragment_ViewBinding(final FuelTileFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not a TextView.
    target.fuelTileTitle = Utils.findRequiredViewAsType(source, R.id.fuelTileTitle, "field 'fuelTileTitle'", TextView.class);
    target.fuelTileSubtitle = Utils.findRequiredViewAsType(source, R.id.fuelTileSubtitle, "field 'fuelTileSubtitle'", TextView.class);
    target.fuelTileCTA = Utils.findRequiredViewAsType(source, R.id.fuelTileCTA, "field 'fuelTileCTA'", TextView.class);
    target.fuelTileDistance = Utils.findRequiredViewAsType(source, R.id.fuelTileDistance, "field 'fuelTileDistance'", TextView.class);
    // Untyped lookup, because containerLoader is a plain View field.
    target.containerLoader = Utils.findRequiredView(source, R.id.containerLoader, "field 'containerLoader'");
    // The message names only the method, since the fragment has no field for the container.
    view = Utils.findRequiredView(source, R.id.fuelTileContainer, "method 'onFuelTileClicked'");
    fuelTileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFuelTileClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fragment fields can be nulled after the binding drops its reference.
    FuelTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuelTileTitle = null;
    target.fuelTileSubtitle = null;
    target.fuelTileCTA = null;
    target.fuelTileDistance = null;
    target.containerLoader = null;

    // Detached through the binding's copy, since the fragment never held this view.
    fuelTileContainerView.setOnClickListener(null);
    fuelTileContainerView = null;
  }
}
