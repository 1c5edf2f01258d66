/*
 * Connects StationDetailsFragment's view fields and its close and navigate handlers to the views
 * in an inflated card, and undoes that connection. The constructor looks up each id in the source
 * view, checks the view's type and assigns it to the fragment field. It keeps the two clickable
 * views so that their listeners can be removed later. unbind nulls the fragment fields and
 * detaches the listeners, and it may run only once per binding.
 */
package com.ibm.cio.be.daimler.readyTo.auto.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private StationDetailsFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewAutoPinClose;

  private View viewAutoPinDirections;

  public StationDetailsFragment_ViewBinding(final StationDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.autoPinHeader = Utils.findRequiredViewAsType(source, R.id.autoPinHeader, "field 'autoPinHeader'", TextView.class);
    target.autoPinDetail = Utils.findRequiredViewAsType(source, R.id.autoPinDetail, "field 'autoPinDetail'", TextView.class);
    target.autoPinPriceAndDistance = Utils.findRequiredViewAsType(source, R.id.autoPinPriceAndDistance, "field 'autoPinPriceAndDistance'", TextView.class);
    target.subPrice = Utils.findRequiredViewAsType(source, R.id.subPrice, "field 'subPrice'", TextView.class);
    target.unitAndDistance = Utils.findRequiredViewAsType(source, R.id.unitAndDistance, "field 'unitAndDistance'", TextView.class);
    target.autoPinavailabelTextView = Utils.findRequiredViewAsType(source, R.id.autoPinavailabelTextView, "field 'autoPinavailabelTextView'", TextView.class);
    target.autoPinAvailabelCircle = Utils.findRequiredView(source, R.id.autoPinAvailabelCircle, "field 'autoPinAvailabelCircle'");
    target.pinDiff = Utils.findRequiredViewAsType(source, R.id.pinDiff, "field 'pinDiff'", ImageView.class);
    target.openingTimeText = Utils.findRequiredViewAsType(source, R.id.openingTimeText, "field 'openingTimeText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distanceText, "field 'distanceText'", TextView.class);
    target.headerViewAuto = Utils.findRequiredViewAsType(source, R.id.headerViewAuto, "field 'headerViewAuto'", ConstraintLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.autoPinClose, "field 'autoPinClose' and method 'close'");
    target.autoPinClose = Utils.castView(view, R.id.autoPinClose, "field 'autoPinClose'", ImageView.class);
    viewAutoPinClose = view;
    // The debouncing listener drops rapid repeated clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    // Only a click target; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.autoPinDirections, "method 'navigate'");
    viewAutoPinDirections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.navigate();
      }
    });
  }

  @Override
  public void unbind() {
    StationDetailsFragment target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoPinHeader = null;
    target.autoPinDetail = null;
    target.autoPinPriceAndDistance = null;
    target.subPrice = null;
    target.unitAndDistance = null;
    target.autoPinavailabelTextView = null;
    target.autoPinAvailabelCircle = null;
    target.pinDiff = null;
    target.openingTimeText = null;
    target.distanceText = null;
    target.headerViewAuto = null;
    target.autoPinClose = null;

    // Removing the listeners stops the old views from calling into the fragment after unbind.
    viewAutoPinClose.setOnClickListener(null);
    viewAutoPinClose = null;
    viewAutoPinDirections.setOnClickListener(null);
    viewAutoPinDirections = null;
  }
}
