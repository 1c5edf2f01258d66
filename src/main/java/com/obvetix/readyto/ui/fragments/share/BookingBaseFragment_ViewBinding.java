/*
 * Copies the booking screen's views out of an inflated layout into the fields of a
 * BookingBaseFragment, and unbind() clears them again. The constructor looks up each view by its
 * id under the source view and casts it where the field has a narrower type. unbind() then nulls
 * the same fields on the fragment it remembered. The two calls must run in that order and once
 * each: a second unbind() throws instead of clearing anything.
 */
package com.obvetix.readyto.ui.fragments.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

/**
 * Binds the booking screen's views for every BookingBaseFragment; unbind() drops them again.
 */
public class BookingBaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment bound by the constructor; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private BookingBaseFragment target;

  /**
   * Every lookup here is required: if an id is absent under source, ButterKnife throws at once
   * with the quoted field text in its message, so the layout must hold all these ids for the
   * fragment to open.
   */
  public BookingBaseFragment_ViewBinding(BookingBaseFragment target, View source) {
    this.target = target;

    // Views kept as plain View, such as the header, trip, date, comment and price sections, need
    // no cast; the AsType lookups also throw if the view found is not of the named class.
    target.headerView = Utils.findRequiredView(source, R.id.booking_header, "field 'headerView'");
    target.headerStripeMessageTV = Utils.findRequiredViewAsType(source, R.id.booking_header_stripe_message, "field 'headerStripeMessageTV'", TextView.class);
    target.headerDriverDetails = Utils.findRequiredView(source, R.id.booking_header_driver_details, "field 'headerDriverDetails'");
    target.headerDriverInitialsTV = Utils.findRequiredViewAsType(source, R.id.booking_driver_initials, "field 'headerDriverInitialsTV'", TextView.class);
    target.headerDriverImage = Utils.findRequiredViewAsType(source, R.id.booking_driver_image, "field 'headerDriverImage'", ImageView.class);
    target.headerDriverNameTV = Utils.findRequiredViewAsType(source, R.id.booking_header_driver_name, "field 'headerDriverNameTV'", TextView.class);
    target.headerDriverCommentTV = Utils.findRequiredViewAsType(source, R.id.booking_header_driver_comment, "field 'headerDriverCommentTV'", TextView.class);
    target.headerDriverCostGroup = Utils.findRequiredViewAsType(source, R.id.booking_header_driver_cost_group, "field 'headerDriverCostGroup'", TextView.class);
    target.tripView = Utils.findRequiredView(source, R.id.booking_trip, "field 'tripView'");
    target.tripDetailsTitleTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_details_title, "field 'tripDetailsTitleTV'", TextView.class);
    target.tripDurationTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_duration, "field 'tripDurationTV'", TextView.class);
    target.tripDistanceHeaderTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_distance_header, "field 'tripDistanceHeaderTV'", TextView.class);
    target.tripDistanceTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_distance, "field 'tripDistanceTV'", TextView.class);
    target.tripFuelConsumptionTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_fuel_consumption, "field 'tripFuelConsumptionTV'", TextView.class);
    target.tripTankLevelTV = Utils.findRequiredViewAsType(source, R.id.booking_trip_tank_level, "field 'tripTankLevelTV'", TextView.class);
    target.tripPriceLabel = Utils.findRequiredViewAsType(source, R.id.booking_trip_price_label, "field 'tripPriceLabel'", TextView.class);
    target.tripPrice = Utils.findRequiredViewAsType(source, R.id.booking_trip_price, "field 'tripPrice'", TextView.class);
    target.tripPriceContainer = Utils.findRequiredView(source, R.id.trip_price_container, "field 'tripPriceContainer'");
    // The two distance and fuel views are taken as ViewGroup, so any layout subclass fits; a plain
    // View with these ids would fail the cast.
    target.distanceFuelCard = Utils.findRequiredViewAsType(source, R.id.distance_fuel_card, "field 'distanceFuelCard'", ViewGroup.class);
    target.distanceFuelContainer = Utils.findRequiredViewAsType(source, R.id.trip_distance_fuel_container, "field 'distanceFuelContainer'", ViewGroup.class);
    target.dateView = Utils.findRequiredView(source, R.id.booking_date, "field 'dateView'");
    target.dateIndicatorUp = Utils.findRequiredView(source, R.id.booking_date_indicator_up, "field 'dateIndicatorUp'");
    target.dateStartTimeTV = Utils.findRequiredViewAsType(source, R.id.booking_date_start_time, "field 'dateStartTimeTV'", TextView.class);
    target.dateStartDateTV = Utils.findRequiredViewAsType(source, R.id.booking_date_start_date, "field 'dateStartDateTV'", TextView.class);
    target.dateEndTimeTV = Utils.findRequiredViewAsType(source, R.id.booking_date_end_time, "field 'dateEndTimeTV'", TextView.class);
    target.dateEndDateTV = Utils.findRequiredViewAsType(source, R.id.booking_date_end_date, "field 'dateEndDateTV'", TextView.class);
    target.commentView = Utils.findRequiredView(source, R.id.booking_comment, "field 'commentView'");
    // The comment field is the only editable view bound here; it is looked up as an EditText, so a
    // read-only TextView with this id would fail.
    target.commentET = Utils.findRequiredViewAsType(source, R.id.booking_comment_edit_text, "field 'commentET'", EditText.class);
    target.commentRecipientTV = Utils.findRequiredViewAsType(source, R.id.booking_comment_recipient, "field 'commentRecipientTV'", TextView.class);
    target.priceView = Utils.findRequiredView(source, R.id.booking_price, "field 'priceView'");
    target.priceDetails = Utils.findRequiredViewAsType(source, R.id.booking_price_details, "field 'priceDetails'", TextView.class);
    target.buttonPrimary = Utils.findRequiredViewAsType(source, R.id.booking_button_primary, "field 'buttonPrimary'", Button.class);
    target.buttonSecondary = Utils.findRequiredViewAsType(source, R.id.booking_button_secondary, "field 'buttonSecondary'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the fragment's views are
    // nulled, so any later call sees null and throws.
    BookingBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its view references once its view is gone; after
    // unbind() these fields are null until a new binding fills them, so the fragment must not use
    // them in between.
    target.headerView = null;
    target.headerStripeMessageTV = null;
    target.headerDriverDetails = null;
    target.headerDriverInitialsTV = null;
    target.headerDriverImage = null;
    target.headerDriverNameTV = null;
    target.headerDriverCommentTV = null;
    target.headerDriverCostGroup = null;
    target.tripView = null;
    target.tripDetailsTitleTV = null;
    target.tripDurationTV = null;
    target.tripDistanceHeaderTV = null;
    target.tripDistanceTV = null;
    target.tripFuelConsumptionTV = null;
    target.tripTankLevelTV = null;
    target.tripPriceLabel = null;
    target.tripPrice = null;
    target.tripPriceContainer = null;
    target.distanceFuelCard = null;
    target.distanceFuelContainer = null;
    target.dateView = null;
    target.dateIndicatorUp = null;
    target.dateStartTimeTV = null;
    target.dateStartDateTV = null;
    target.dateEndTimeTV = null;
    target.dateEndDateTV = null;
    target.commentView = null;
    target.commentET = null;
    target.commentRecipientTV = null;
    target.priceView = null;
    target.priceDetails = null;
    target.buttonPrimary = null;
    target.buttonSecondary = null;
  }
}
