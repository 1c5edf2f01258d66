/*
 * Binds a TheftTileFragment's view fields to children of a source view and releases them again.
 * The constructor looks up each required view by id and stores it on the target. It also gives the
 * container a debounced click listener that forwards to onTheftTileClicked. unbind clears those
 * fields and the listener, and may run only once per binding.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TheftTileFragment_ViewBinding implements Unbinder {
  private TheftTileFragment target;

  /**
   * Held apart from the target so unbind can still remove the click listener after the target's
   * fields are nulled.
   */
  private View containerView;

  public TheftTileFragment_ViewBinding(final TheftTileFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from source, and the message string names the
    // field and method for that error.
    target.containerLoader = Utils.findRequiredView(source, R.id.container_loader, "field 'containerLoader'");
    target.theftTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.theft_tile_background_image, "field 'theftTileBackgroundImage'", ImageView.class);
    View container = Utils.findRequiredView(source, R.id.theft_tile_container, "field 'theftTileContainer' and method 'onTheftTileClicked'");
    target.theftTileContainer = container;
    containerView = container;
    container.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onTheftTileClicked(view);
      }
    });
    target.theftTileIcon = Utils.findRequiredViewAsType(source, R.id.theft_tile_icon, "field 'theftTileIcon'", ImageView.class);
    target.theftTileLocationIcon = Utils.findRequiredViewAsType(source, R.id.theft_tile_location_icon, "field 'theftTileLocationIcon'", ImageView.class);
    target.theftTileSubtitle = Utils.findRequiredViewAsType(source, R.id.theft_tile_subtitle, "field 'theftTileSubtitle'", TextView.class);
    target.theftTileCTA = Utils.findRequiredViewAsType(source, R.id.theft_tile_cta, "field 'theftTileCTA'", TextView.class);
    target.theftTileHighlighted = Utils.findRequiredViewAsType(source, R.id.theft_tile_highlighted, "field 'theftTileHighlighted'", TextView.class);
    target.theftTileRegular = Utils.findRequiredView(source, R.id.theft_tile_regular, "field 'theftTileRegular'");
    target.theftTileGeofence = Utils.findRequiredView(source, R.id.theft_tile_geofence, "field 'theftTileGeofence'");
  }

  @Override
  public void unbind() {
    TheftTileFragment target = this.target;
    // Nulling target before anything else marks this binding as spent, so a second unbind call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLoader = null;
    target.theftTileBackgroundImage = null;
    target.theftTileContainer = null;
    target.theftTileIcon = null;
    target.theftTileLocationIcon = null;
    target.theftTileSubtitle = null;
    target.theftTileCTA = null;
    target.theftTileHighlighted = null;
    target.theftTileRegular = null;
    target.theftTileGeofence = null;

    // Removing the listener drops the anonymous class's reference back to the fragment held by the
    // container view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
