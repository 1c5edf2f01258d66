/*
 * Binds the tile fragment's three views and routes debounced clicks on the container to its click
 * handler; unbind() clears the fields and the listener and throws if called a second time.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PactrisTileFragment_ViewBinding implements Unbinder {
  private PactrisTileFragment target;

  /**
   * Kept apart from target.pactrisTileContainer so the listener can be removed after the fragment
   * field is nulled.
   */
  private View containerView;

  public PactrisTileFragment_ViewBinding(final PactrisTileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pactris_tile_container, "field 'pactrisTileContainer' and method 'onPactrisTileClicked'");
    target.pactrisTileContainer = view;
    containerView = view;
    // The listener holds target, so it stays attached until unbind() replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onPactrisTileClicked(p0);
      }
    });
    target.pactrisTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.pactris_tile_background_image, "field 'pactrisTileBackgroundImage'", ImageView.class);
    target.pactrisTileLink = Utils.findRequiredViewAsType(source, R.id.pactris_tile_link, "field 'pactrisTileLink'", TextView.class);
  }

  @Override
  public void unbind() {
    PactrisTileFragment target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pactrisTileContainer = null;
    target.pactrisTileBackgroundImage = null;
    target.pactrisTileLink = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
