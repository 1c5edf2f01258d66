/*
 * Connects RentalSummaryFragment to its inflated layout. The constructor looks up each annotated
 * view by id, assigns it to the fragment's fields, and sets click listeners that forward to
 * onStarClick and onOKClick. The five star views are looked up twice: once for click handling and
 * once to build the stars list in first-to-fifth order. unbind reverses all of this by nulling the
 * fragment's view fields and removing the listeners; it can succeed only once per binding.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentalSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as proof that the bindings are
   * already gone.
   */
  private RentalSummaryFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View starOneView;

  private View starTwoView;

  private View starThreeView;

  private View starFourView;

  private View starFiveView;

  private View okButtonView;

  public RentalSummaryFragment_ViewBinding(final RentalSummaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted string names the field in that error.
    target.tripTitleTV = Utils.findRequiredViewAsType(source, R.id.trip_title_tv, "field 'tripTitleTV'", CustomTextView.class);
    target.tripDurationTV = Utils.findRequiredViewAsType(source, R.id.trip_duration_tv, "field 'tripDurationTV'", CustomTextView.class);
    target.tripDistanceHeaderTV = Utils.findRequiredViewAsType(source, R.id.trip_distance_header_tv, "field 'tripDistanceHeaderTV'", TextView.class);
    target.tripDistanceTV = Utils.findRequiredViewAsType(source, R.id.trip_distance_tv, "field 'tripDistanceTV'", CustomTextView.class);
    target.tripTankIcon = Utils.findRequiredViewAsType(source, R.id.trip_tank_icon, "field 'tripTankIcon'", ImageView.class);
    target.tripTankLevelTV = Utils.findRequiredViewAsType(source, R.id.trip_tank_level_tv, "field 'tripTankLevelTV'", CustomTextView.class);
    // Containers are only shown or hidden, so a plain View lookup without a type check is enough.
    target.finishTripDurationContainer = Utils.findRequiredView(source, R.id.finish_trip_duration_container, "field 'finishTripDurationContainer'");
    target.tripPriceLabelTV = Utils.findRequiredViewAsType(source, R.id.trip_price_label_tv, "field 'tripPriceLabelTV'", TextView.class);
    target.tripPriceTV = Utils.findRequiredViewAsType(source, R.id.trip_price_tv, "field 'tripPriceTV'", TextView.class);
    target.finishTripDetailsContainer = Utils.findRequiredView(source, R.id.finish_trip_details_container, "field 'finishTripDetailsContainer'");
    target.paymentFormInfoTV = Utils.findRequiredViewAsType(source, R.id.payment_form_info_tv, "field 'paymentFormInfoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rating_star_one_iv, "method 'onStarClick'");
    starOneView = view;
    // DebouncingOnClickListener guards against a burst of repeated clicks running the handler
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on so that onStarClick can tell the stars apart by id.
        target.onStarClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_star_two_iv, "method 'onStarClick'");
    starTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStarClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_star_three_iv, "method 'onStarClick'");
    starThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStarClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_star_four_iv, "method 'onStarClick'");
    starFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStarClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rating_star_five_iv, "method 'onStarClick'");
    starFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStarClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_ok_btn, "method 'onOKClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOKClick(view);
      }
    });
    // listFilteringNull drops null entries, but required lookups throw rather than return null, so
    // the list holds all five stars in the order updateStars expects.
    target.stars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rating_star_one_iv, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_star_two_iv, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_star_three_iv, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_star_four_iv, "field 'stars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_star_five_iv, "field 'stars'", ImageView.class));
  }

  @Override
  public void unbind() {
    RentalSummaryFragment target = this.target;
    // A second call throws instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from keeping the discarded view hierarchy alive.
    target.tripTitleTV = null;
    target.tripDurationTV = null;
    target.tripDistanceHeaderTV = null;
    target.tripDistanceTV = null;
    target.tripTankIcon = null;
    target.tripTankLevelTV = null;
    target.finishTripDurationContainer = null;
    target.tripPriceLabelTV = null;
    target.tripPriceTV = null;
    target.finishTripDetailsContainer = null;
    target.paymentFormInfoTV = null;
    target.stars = null;

    // The listeners are removed from the views too, because each anonymous listener holds a
    // reference to the fragment.
    starOneView.setOnClickListener(null);
    starOneView = null;
    starTwoView.setOnClickListener(null);
    starTwoView = null;
    starThreeView.setOnClickListener(null);
    starThreeView = null;
    starFourView.setOnClickListener(null);
    starFourView = null;
    starFiveView.setOnClickListener(null);
    starFiveView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
