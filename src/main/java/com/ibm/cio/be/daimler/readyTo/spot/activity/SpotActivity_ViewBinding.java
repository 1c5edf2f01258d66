/*
 * Binds SpotActivity's views and click handlers. The constructor looks up each required view by id
 * under the source view, casts it into the matching activity field, and for clickable views keeps
 * its own reference and installs a debouncing listener that forwards to an activity method.
 * scaleView, spotMap and loaderView are bound as fields only, and timerToastClear is bound for its
 * click only, with no field. unbind undoes this: it clears the activity fields, detaches every
 * listener and drops the view references, and a second call throws.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.MapView;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpotActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings were already cleared.
   */
  private SpotActivity target;

  /**
   * The View fields are kept only so unbind can remove the listeners after the activity's own
   * fields are cleared.
   */
  private View animateMapToCenterBtnView;

  private View moovelView;

  private View shareCarLocationView;

  private View upperIwView;

  private View topButtonSpotView;

  private View blinkBtnView;

  private View timerToastClearView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content.
   */
  public SpotActivity_ViewBinding(SpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpotActivity_ViewBinding(final SpotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.animateMapToCenterBtn, "field 'animateMapToCenterBtn' and method 'mapToCenterClick'");
    // castView fails if the found view is not a LinearLayout, and reuses the same description
    // text.
    target.animateMapToCenterBtn = Utils.castView(view, R.id.animateMapToCenterBtn, "field 'animateMapToCenterBtn'", LinearLayout.class);
    animateMapToCenterBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapToCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moovelBtn, "field 'moovelBtn' and method 'moovelClick'");
    target.moovelBtn = Utils.castView(view, R.id.moovelBtn, "field 'moovelBtn'", Button.class);
    moovelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moovelClick();
      }
    });
    // No click method is bound here, so no View reference is kept for unbind.
    target.scaleView = Utils.findRequiredViewAsType(source, R.id.scaleView, "field 'scaleView'", MapScaleView.class);
    // The activity handler is named chareCarLocation, and the binding must match that exact method
    // name.
    view = Utils.findRequiredView(source, R.id.shareCarLocation, "field 'shareCarLocation' and method 'chareCarLocation'");
    target.shareCarLocation = Utils.castView(view, R.id.shareCarLocation, "field 'shareCarLocation'", ImageButton.class);
    shareCarLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chareCarLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.upperIw, "field 'upperIw' and method 'onUpperIwClick'");
    target.upperIw = Utils.castView(view, R.id.upperIw, "field 'upperIw'", ImageView.class);
    upperIwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpperIwClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.topButtonSpot, "field 'topButtonSpot' and method 'onTopButtonSpotClick'");
    target.topButtonSpot = Utils.castView(view, R.id.topButtonSpot, "field 'topButtonSpot'", ImageButton.class);
    topButtonSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopButtonSpotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blink_btn, "field 'blink_btn' and method 'onBlinkClick'");
    target.blink_btn = Utils.castView(view, R.id.blink_btn, "field 'blink_btn'", LinearLayout.class);
    blinkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlinkClick();
      }
    });
    target.spotMap = Utils.findRequiredViewAsType(source, R.id.spotMap, "field 'spotMap'", MapView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderScreen.class);
    // Bound only for its click, so unbind has no activity field to clear for it, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.timerToastClear, "method 'onToastClear'");
    timerToastClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToastClear();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field means a second unbind sees null and
    // throws instead of touching cleared views.
    SpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animateMapToCenterBtn = null;
    target.moovelBtn = null;
    target.scaleView = null;
    target.shareCarLocation = null;
    target.upperIw = null;
    target.topButtonSpot = null;
    target.blink_btn = null;
    target.spotMap = null;
    target.loaderView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    animateMapToCenterBtnView.setOnClickListener(null);
    animateMapToCenterBtnView = null;
    moovelView.setOnClickListener(null);
    moovelView = null;
    shareCarLocationView.setOnClickListener(null);
    shareCarLocationView = null;
    upperIwView.setOnClickListener(null);
    upperIwView = null;
    topButtonSpotView.setOnClickListener(null);
    topButtonSpotView = null;
    blinkBtnView.setOnClickListener(null);
    blinkBtnView = null;
    timerToastClearView.setOnClickListener(null);
    timerToastClearView = null;
  }
}
