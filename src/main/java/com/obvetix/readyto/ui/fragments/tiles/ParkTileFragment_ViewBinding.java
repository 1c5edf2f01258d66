/*
 * Binds the park tile's seven view fields under the source root and puts a debounced click
 * listener on park_tile_clickable that calls onParkTileClicked; unbind() reverses both and throws
 * if called twice. A missing id, or a view of the wrong type, aborts the constructor with an
 * IllegalStateException.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkTileFragment_ViewBinding implements Unbinder {
  private ParkTileFragment target;

  /**
   * park_tile_clickable has no field in the fragment, so this is the only kept reference to that
   * view, and unbind() uses it to detach the listener.
   */
  private View clickView;

  public ParkTileFragment_ViewBinding(final ParkTileFragment target, View source) {
    this.target = target;

    target.containerLoader = Utils.findRequiredView(source, R.id.container_loader, "field 'containerLoader'");
    target.parkTileTitle = Utils.findRequiredViewAsType(source, R.id.park_tile_title, "field 'parkTileTitle'", TextView.class);
    target.parkTileSubtitle = Utils.findRequiredViewAsType(source, R.id.park_tile_subtitle, "field 'parkTileSubtitle'", TextView.class);
    target.parkTileCTA = Utils.findRequiredViewAsType(source, R.id.park_tile_cta, "field 'parkTileCTA'", TextView.class);
    target.parkTileDistance1 = Utils.findRequiredViewAsType(source, R.id.park_tile_distance1, "field 'parkTileDistance1'", TextView.class);
    target.parkTileDistance2 = Utils.findRequiredViewAsType(source, R.id.park_tile_distance2, "field 'parkTileDistance2'", TextView.class);
    target.parkTileDistanceContainer = Utils.findRequiredView(source, R.id.park_tile_distance_container, "field 'parkTileDistanceContainer'");
    View view;
    // The description names only the method, and that is what the exception message shows if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.park_tile_clickable, "method 'onParkTileClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onParkTileClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParkTileFragment target = this.target;
    // Once this.target is null, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLoader = null;
    target.parkTileTitle = null;
    target.parkTileSubtitle = null;
    target.parkTileCTA = null;
    target.parkTileDistance1 = null;
    target.parkTileDistance2 = null;
    target.parkTileDistanceContainer = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
