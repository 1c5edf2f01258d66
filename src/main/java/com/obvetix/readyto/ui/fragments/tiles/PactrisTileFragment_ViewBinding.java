package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the tile's three views and makes the whole container the click target for
 * onPactrisTileClicked.
 */
public class PactrisTileFragment_ViewBinding implements Unbinder {
  private PactrisTileFragment target;

  /**
   * Kept separately because unbind() nulls target.pactrisTileContainer before the listener is
   * removed.
   */
  private View containerView;

  public PactrisTileFragment_ViewBinding(final PactrisTileFragment target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.pactris_tile_container, "field 'pactrisTileContainer' and method 'onPactrisTileClicked'");
    target.pactrisTileContainer = view;
    containerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onPactrisTileClicked(p0);
      }
    });
    target.pactrisTileBackgroundImage = ViewFinder.findRequiredViewAsType(source, R.id.pactris_tile_background_image, "field 'pactrisTileBackgroundImage'", ImageView.class);
    target.pactrisTileLink = ViewFinder.findRequiredViewAsType(source, R.id.pactris_tile_link, "field 'pactrisTileLink'", TextView.class);
  }

  /**
   * A second call throws because target is cleared first. The listener is dropped because it holds
   * the fragment.
   */
  @Override
  public void unbind() {
    PactrisTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pactrisTileContainer = null;
    target.pactrisTileBackgroundImage = null;
    target.pactrisTileLink = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
