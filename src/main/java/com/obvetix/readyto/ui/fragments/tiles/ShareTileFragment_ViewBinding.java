/*
 * Connects the share tile's layout views to ShareTileFragment's fields and forwards clicks and
 * switch changes to its handler methods. The constructor looks up each view by id and keeps
 * references to the three views that carry listeners. unbind later clears the fields and detaches
 * those listeners, and it must run once per binding.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the listener-bearing views only between construction and unbind.
 */
public class ShareTileFragment_ViewBinding implements Unbinder {
  private ShareTileFragment target;

  private View viewShareTileContainer;

  private View viewShareTileCTA;

  private View viewImmobilizerSwitch;

  /**
   * Each required lookup fails with an exception if the id is missing from the inflated layout, so
   * the layout must contain every view bound here.
   */
  @UiThread
  public ShareTileFragment_ViewBinding(final ShareTileFragment target, View source) {
    this.target = target;

    View view;
    target.containerLoader = Utils.findRequiredView(source, R.id.container_loader, "field 'containerLoader'");
    view = Utils.findRequiredView(source, R.id.shareTileContainer, "field 'shareTileContainer' and method 'onShareTileClicked'");
    target.shareTileContainer = view;
    viewShareTileContainer = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareTileClicked(p0);
      }
    });
    target.shareTileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.shareTileBackgroundImage, "field 'shareTileBackgroundImage'", ImageView.class);
    target.shareTileTitle = Utils.findRequiredViewAsType(source, R.id.shareTileTitle, "field 'shareTileTitle'", TextView.class);
    target.shareTileSubtitle = Utils.findRequiredViewAsType(source, R.id.shareTileSubtitle, "field 'shareTileSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareTileCTA, "field 'shareTileCTA' and method 'onCTAClicked'");
    // The view is fetched once and cast separately, so the same instance is both the field and the
    // click target.
    target.shareTileCTA = Utils.castView(view, R.id.shareTileCTA, "field 'shareTileCTA'", TextView.class);
    viewShareTileCTA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAClicked(p0);
      }
    });
    target.immobilizerContainer = Utils.findRequiredView(source, R.id.immobilizer_container, "field 'immobilizerContainer'");
    view = Utils.findRequiredView(source, R.id.immobilizer_switch, "field 'immobilizerSwitch' and method 'immobilizerSwitch'");
    target.immobilizerSwitch = Utils.castView(view, R.id.immobilizer_switch, "field 'immobilizerSwitch'", SwitchCompat.class);
    // The switch listener receives programmatic setChecked calls as well as touches; the fragment
    // filters these with isPressed().
    viewImmobilizerSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.immobilizerSwitch(p0, p1);
      }
    });
    target.shareTileIcon = Utils.findRequiredView(source, R.id.shareTileIcon, "field 'shareTileIcon'");
    target.shareOrderNumberIndicator = Utils.findRequiredViewAsType(source, R.id.shareOrderNumberIndicator, "field 'shareOrderNumberIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTileFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLoader = null;
    target.shareTileContainer = null;
    target.shareTileBackgroundImage = null;
    target.shareTileTitle = null;
    target.shareTileSubtitle = null;
    target.shareTileCTA = null;
    target.immobilizerContainer = null;
    target.immobilizerSwitch = null;
    target.shareTileIcon = null;
    target.shareOrderNumberIndicator = null;

    // Listeners are removed so that the views no longer call back into a fragment whose fields are
    // now null.
    viewShareTileContainer.setOnClickListener(null);
    viewShareTileContainer = null;
    viewShareTileCTA.setOnClickListener(null);
    viewShareTileCTA = null;
    ((CompoundButton) viewImmobilizerSwitch).setOnCheckedChangeListener(null);
    viewImmobilizerSwitch = null;
  }
}
