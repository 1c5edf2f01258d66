/*
 * Connects a smart-tile fragment to its inflated layout using ButterKnife helpers. The constructor
 * looks up every required view under the source root, stores each one in a field of the fragment,
 * and puts debounced click listeners on four of them that forward to handler methods on the
 * fragment. The four clickable views are also kept in this object's own fields, so unbind() can
 * detach their listeners after the fragment's references are cleared. The constructor runs once
 * the layout exists, and unbind() may then be called exactly once.
 */
package com.obvetix.readyto.ui.fragments.tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomPercentIndicator;
import com.obvetix.uikit.controls.widgets.CustomSlider;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySmartTileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value here is what marks the binding as
   * already released.
   */
  private MySmartTileFragment target;

  /**
   * A private copy of the clickable container reference, separate from the fragment field, so
   * unbind() can still remove the listener it installed.
   */
  private View containerActiveView;

  private View containerInactiveView;

  private View containerRentalView;

  private View spotButtonView;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, which throw an
   * IllegalStateException naming the field in the description string when the id is absent from
   * source; the typed variant also fails when the view is not of the given class, so a layout
   * missing any one of these ids aborts the whole binding.
   */
  public MySmartTileFragment_ViewBinding(final MySmartTileFragment target, View source) {
    this.target = target;

    target.containerLoader = Utils.findRequiredView(source, R.id.container_loader, "field 'containerLoader'");
    View view;
    // One local variable is reused for each clickable view: the found view goes into the fragment
    // field, then into this binding's field, and then receives its listener.
    view = Utils.findRequiredView(source, R.id.container_active, "field 'containerActive' and method 'toggle'");
    target.containerActive = view;
    containerActiveView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still waiting
    // to be re-enabled on the main thread, so a quick double tap calls toggle once; the listener
    // captures target directly, which is why unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.toggle(p0);
      }
    });
    // Taps on the inactive-state container go to onContainerInactiveClicked, with the tapped view
    // as the argument.
    view = Utils.findRequiredView(source, R.id.container_inactive, "field 'containerInactive' and method 'onContainerInactiveClicked'");
    target.containerInactive = view;
    containerInactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onContainerInactiveClicked(p0);
      }
    });
    // This binding keeps the view as containerRentalView, though the fragment field is named
    // containerRentalInProgress.
    view = Utils.findRequiredView(source, R.id.container_rental_in_progress, "field 'containerRentalInProgress' and method 'onContainerRentalInProgress'");
    target.containerRentalInProgress = view;
    containerRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onContainerRentalInProgress(p0);
      }
    });
    // From here on come plain field bindings: each typed lookup casts the found view, so the
    // fragment can call type-specific methods without casting.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lock_image, "field 'lockImage'", ImageView.class);
    target.lockLabel = Utils.findRequiredViewAsType(source, R.id.lock_label, "field 'lockLabel'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ImageView.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.baterryImage = Utils.findRequiredViewAsType(source, R.id.baterry_image, "field 'baterryImage'", ImageView.class);
    target.batteryAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.battery_additional_info, "field 'batteryAdditionalInfo'", LinearLayout.class);
    target.geofenceActiveIcon = Utils.findRequiredViewAsType(source, R.id.geofence_active_icon, "field 'geofenceActiveIcon'", ImageView.class);
    // containerCollapsed and containerExpanded are bound as plain View with no type check, as are
    // containerLoader and blockRemaining.
    target.containerCollapsed = Utils.findRequiredView(source, R.id.container_collapsed, "field 'containerCollapsed'");
    target.percentIndicatorConsumptionCollapsed = Utils.findRequiredViewAsType(source, R.id.percent_indicator_consumption_collapsed, "field 'percentIndicatorConsumptionCollapsed'", CustomPercentIndicator.class);
    target.fuelLevelCollapsed = Utils.findRequiredViewAsType(source, R.id.fuel_level_collapsed, "field 'fuelLevelCollapsed'", TextView.class);
    target.engineTypeCollapsed = Utils.findRequiredViewAsType(source, R.id.engine_type_collapsed, "field 'engineTypeCollapsed'", ImageView.class);
    target.mySmartTileInactiveTitle = Utils.findRequiredViewAsType(source, R.id.my_smart_tile_inactive_title, "field 'mySmartTileInactiveTitle'", TextView.class);
    target.mySmartTileInactiveSubtitle = Utils.findRequiredViewAsType(source, R.id.my_smart_tile_inactive_subtitle, "field 'mySmartTileInactiveSubtitle'", TextView.class);
    target.mySmartTileInactiveCTA = Utils.findRequiredViewAsType(source, R.id.my_smart_tile_inactive_CTA, "field 'mySmartTileInactiveCTA'", TextView.class);
    target.containerExpanded = Utils.findRequiredView(source, R.id.container_expanded, "field 'containerExpanded'");
    target.percentIndicatorConsumptionExpanded = Utils.findRequiredViewAsType(source, R.id.percent_indicator_consumption_expanded, "field 'percentIndicatorConsumptionExpanded'", CustomPercentIndicator.class);
    target.fuelLevelExpanded = Utils.findRequiredViewAsType(source, R.id.fuel_level_expanded, "field 'fuelLevelExpanded'", TextView.class);
    target.engineTypeExpanded = Utils.findRequiredViewAsType(source, R.id.engine_type_expanded, "field 'engineTypeExpanded'", ImageView.class);
    target.batteryFuelLevelText = Utils.findRequiredViewAsType(source, R.id.battery_fuel_level_text, "field 'batteryFuelLevelText'", TextView.class);
    target.remainingExpanded = Utils.findRequiredViewAsType(source, R.id.remaining_expanded, "field 'remainingExpanded'", TextView.class);
    target.remainingUnitExpanded = Utils.findRequiredViewAsType(source, R.id.remaining_unit_expanded, "field 'remainingUnitExpanded'", TextView.class);
    target.distanceExpanded = Utils.findRequiredViewAsType(source, R.id.distance_expanded, "field 'distanceExpanded'", TextView.class);
    target.distanceUnitExpanded = Utils.findRequiredViewAsType(source, R.id.distance_unit_expanded, "field 'distanceUnitExpanded'", TextView.class);
    target.statusMileage = Utils.findRequiredViewAsType(source, R.id.status_mileage, "field 'statusMileage'", TextView.class);
    target.statusVoltage = Utils.findRequiredViewAsType(source, R.id.status_voltage, "field 'statusVoltage'", TextView.class);
    target.statusConnection = Utils.findRequiredViewAsType(source, R.id.status_connection, "field 'statusConnection'", TextView.class);
    target.statusKeyCard = Utils.findRequiredViewAsType(source, R.id.status_key_card, "field 'statusKeyCard'", TextView.class);
    target.blockRemaining = Utils.findRequiredView(source, R.id.block_remaining, "field 'blockRemaining'");
    // CustomSlider and CustomPercentIndicator come from the uikit package; a layout that puts
    // another class under these ids fails the typed lookup.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSlider.class);
    // This is the fourth and last clickable view; since it is bound after the slider, a missing
    // spot_button id fails only after all the earlier fields have been assigned.
    view = Utils.findRequiredView(source, R.id.spot_button, "field 'spotButton' and method 'onSpotButtonClicked'");
    target.spotButton = view;
    spotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSpotButtonClicked(p0);
      }
    });
    target.spotButtonText = Utils.findRequiredViewAsType(source, R.id.spot_button_text, "field 'spotButtonText'", TextView.class);
    target.expandedSpotPosition = Utils.findRequiredViewAsType(source, R.id.expanded_spot_position, "field 'expandedSpotPosition'", FrameLayout.class);
    target.collapsedSpotPosition = Utils.findRequiredViewAsType(source, R.id.collapsed_spot_position, "field 'collapsedSpotPosition'", FrameLayout.class);
    target.geofenceAnimation = Utils.findRequiredViewAsType(source, R.id.geofence_animation, "field 'geofenceAnimation'", LottieAnimationView.class);
    target.batteryDivider = Utils.findRequiredViewAsType(source, R.id.battery_divider, "field 'batteryDivider'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so the check and the clearing both work on one
    // reference.
    MySmartTileFragment target = this.target;
    // A second unbind() call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fragment fields, so the binding counts as released even if a later line
    // fails.
    this.target = null;

    // Every view field set in the constructor is reset to null so the fragment no longer holds the
    // view tree; fragment code that reads these fields after unbind() will see null.
    target.containerLoader = null;
    target.containerActive = null;
    target.containerInactive = null;
    target.containerRentalInProgress = null;
    target.title = null;
    target.lockImage = null;
    target.lockLabel = null;
    target.toggleButton = null;
    target.carImage = null;
    target.baterryImage = null;
    target.batteryAdditionalInfo = null;
    target.geofenceActiveIcon = null;
    target.containerCollapsed = null;
    target.percentIndicatorConsumptionCollapsed = null;
    target.fuelLevelCollapsed = null;
    target.engineTypeCollapsed = null;
    target.mySmartTileInactiveTitle = null;
    target.mySmartTileInactiveSubtitle = null;
    target.mySmartTileInactiveCTA = null;
    target.containerExpanded = null;
    target.percentIndicatorConsumptionExpanded = null;
    target.fuelLevelExpanded = null;
    target.engineTypeExpanded = null;
    target.batteryFuelLevelText = null;
    target.remainingExpanded = null;
    target.remainingUnitExpanded = null;
    target.distanceExpanded = null;
    target.distanceUnitExpanded = null;
    target.statusMileage = null;
    target.statusVoltage = null;
    target.statusConnection = null;
    target.statusKeyCard = null;
    target.blockRemaining = null;
    target.slider = null;
    target.spotButton = null;
    target.spotButtonText = null;
    target.expandedSpotPosition = null;
    target.collapsedSpotPosition = null;
    target.geofenceAnimation = null;
    target.batteryDivider = null;

    // Listeners are detached through this binding's own copies, since the fragment fields were
    // just nulled; each detach drops the anonymous listener that referenced the fragment.
    containerActiveView.setOnClickListener(null);
    containerActiveView = null;
    containerInactiveView.setOnClickListener(null);
    containerInactiveView = null;
    containerRentalView.setOnClickListener(null);
    containerRentalView = null;
    spotButtonView.setOnClickListener(null);
    spotButtonView = null;
  }
}
