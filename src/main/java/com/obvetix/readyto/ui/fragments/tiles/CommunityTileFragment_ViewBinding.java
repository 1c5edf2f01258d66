/*
 * Binds the community tile's container and background image into the fragment and sends container
 * clicks to onCommunityTileClicked. The container reference is also kept here, so unbind can
 * remove its listener after clearing the fragment's fields. Calling unbind twice throws.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityTileFragment_ViewBinding implements Unbinder {
  private CommunityTileFragment target;

  private View communityTileContainerView;

  public CommunityTileFragment_ViewBinding(final CommunityTileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup fills the fragment field and is also the click source, and the message names both
    // in the missing-view error.
    view = Utils.findRequiredView(source, R.id.communityTileContainer, "field 'communityTileContainer' and method 'onCommunityTileClicked'");
    target.communityTileContainer = view;
    communityTileContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommunityTileClicked(clickedView);
      }
    });
    // Throws if the id is missing or is not an ImageView.
    target.communityTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.communityTileBackgroundImage, "field 'communityTileBackgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fragment fields can be nulled after the binding drops its own
    // reference.
    CommunityTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityTileContainer = null;
    target.communityTileBackgroundImage = null;

    // Cleared through the binding's copy, because the fragment field was already nulled.
    communityTileContainerView.setOnClickListener(null);
    communityTileContainerView = null;
  }
}
