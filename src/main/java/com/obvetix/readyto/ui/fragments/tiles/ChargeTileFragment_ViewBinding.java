/*
 * Binds the charge tile's container, background image and link text into the fragment and routes
 * container clicks to onChargeTileClicked. The container is stored twice: in the fragment for
 * parallax and resume work, and here so unbind can detach its listener after the fragment field is
 * cleared.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChargeTileFragment_ViewBinding implements Unbinder {
  private ChargeTileFragment target;

  private View chargeTileContainerView;

  public ChargeTileFragment_ViewBinding(final ChargeTileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the message names both in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.chargeTileContainer, "field 'chargeTileContainer' and method 'onChargeTileClicked'");
    target.chargeTileContainer = view;
    chargeTileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChargeTileClicked(clickedView);
      }
    });
    // Each typed lookup throws if the id is absent or the view is not of the requested class.
    target.chargeTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.chargeTileBackgroundImage, "field 'chargeTileBackgroundImage'", ImageView.class);
    target.chargeTileLink = Utils.findRequiredViewAsType(source, R.id.chargeTileLink, "field 'chargeTileLink'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before nulling, so the fragment's three fields can still be cleared.
    ChargeTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeTileContainer = null;
    target.chargeTileBackgroundImage = null;
    target.chargeTileLink = null;

    // The listener is removed through the binding's own reference, since the fragment field was
    // already nulled above.
    chargeTileContainerView.setOnClickListener(null);
    chargeTileContainerView = null;
  }
}
