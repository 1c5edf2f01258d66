/*
 * Binds the drop tile's container, background image, title, subtitle and CTA into the fragment.
 * The container click goes to onDropTileClicked and the CTA click goes to onCTAClicked. Both click
 * views are also kept here, so unbind can remove their listeners after clearing all five fragment
 * fields. The binding must be built against the inflated tile layout and unbound only once.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DropTileFragment_ViewBinding implements Unbinder {
  private DropTileFragment target;

  private View dropTileContainerView;

  private View dropTileCTAView;

  public DropTileFragment_ViewBinding(final DropTileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup fills the fragment field and becomes the click source, and the message names both
    // in the missing-view error.
    view = Utils.findRequiredView(source, R.id.dropTileContainer, "field 'dropTileContainer' and method 'onDropTileClicked'");
    target.dropTileContainer = view;
    dropTileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDropTileClicked(clickedView);
      }
    });
    // Each typed lookup throws if the id is missing or the view is of the wrong class.
    target.dropTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.dropTileBackgroundImage, "field 'dropTileBackgroundImage'", ImageView.class);
    target.dropTileTitle = Utils.findRequiredViewAsType(source, R.id.dropTileTitle, "field 'dropTileTitle'", TextView.class);
    target.dropTileSubtitle = Utils.findRequiredViewAsType(source, R.id.dropTileSubtitle, "field 'dropTileSubtitle'", TextView.class);
    // The CTA is first found as a plain View, so the same object can take the click listener and,
    // after the cast below, fill the TextView field.
    view = Utils.findRequiredView(source, R.id.dropTileCTA, "field 'dropTileCTA' and method 'onCTAClicked'");
    // castView throws if the view is not a TextView; the message names the field.
    target.dropTileCTA = Utils.castView(view, R.id.dropTileCTA, "field 'dropTileCTA'", TextView.class);
    dropTileCTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the five fragment fields can still be cleared after this.target is
    // nulled.
    DropTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropTileContainer = null;
    target.dropTileBackgroundImage = null;
    target.dropTileTitle = null;
    target.dropTileSubtitle = null;
    target.dropTileCTA = null;

    // Listeners are removed through the binding's own references, since the fragment fields are
    // already null at this point.
    dropTileContainerView.setOnClickListener(null);
    dropTileContainerView = null;
    dropTileCTAView.setOnClickListener(null);
    dropTileCTAView = null;
  }
}
