/*
 * Binds the views of a MySmartFragment layout into the fragment's fields and routes taps on the
 * lock, unlock and details buttons, and checked-state changes of the immobilizer switch, to the
 * fragment's handler methods. The constructor first lets the superclass bind its own views, then
 * looks up each view by id under the given root. The four views that carry listeners are also kept
 * here so that unbind can detach them. unbind undoes everything in reverse: it clears the
 * fragment's fields, removes the listeners, then runs the superclass unbind, and it may run only
 * once.
 */
package com.obvetix.readyto.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySmartFragment_ViewBinding extends BaseSmartMapFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; null means the bindings were already cleared.
   */
  private MySmartFragment target;

  /**
   * Kept apart from the fragment's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View lockButtonView;
  private View unlockButtonView;
  private View smartDetailsButtonView;
  private View immobilizerSwitchView;

  public MySmartFragment_ViewBinding(final MySmartFragment target, View source) {
    // The superclass binds its views first, so this class's fields are set only after the
    // inherited ones exist.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has a different type.
    target.smartErrorMessage = Utils.findRequiredViewAsType(source, R.id.smart_error_message, "field 'smartErrorMessage'", TextView.class);
    // The view is looked up once and reused for the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.lock_button, "field 'lockButton' and method 'lockCar'");
    target.lockButton = Utils.castView(view, R.id.lock_button, "field 'lockButton'", ImageButton.class);
    lockButtonView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls lockCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.lockCar(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_button, "field 'unlockButton' and method 'unlockCar'");
    target.unlockButton = Utils.castView(view, R.id.unlock_button, "field 'unlockButton'", ImageButton.class);
    unlockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.unlockCar(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_details_button, "field 'smartDetailsButton' and method 'showOrHideDetails'");
    target.smartDetailsButton = Utils.castView(view, R.id.smart_details_button, "field 'smartDetailsButton'", Button.class);
    smartDetailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showOrHideDetails(view);
      }
    });
    // These containers are bound as plain View with no cast, so any view type under that id is
    // accepted.
    target.smartCloseDetails = Utils.findRequiredView(source, R.id.smart_close_details, "field 'smartCloseDetails'");
    target.smartDetails = Utils.findRequiredView(source, R.id.smart_details, "field 'smartDetails'");
    target.lockButtonsContainer = Utils.findRequiredView(source, R.id.lock_buttons_container, "field 'lockButtonsContainer'");
    target.mileageTV = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileageTV'", TextView.class);
    target.fuelIcon = Utils.findRequiredViewAsType(source, R.id.fuel_icon, "field 'fuelIcon'", ImageView.class);
    target.fuelLabelTV = Utils.findRequiredViewAsType(source, R.id.fuel_label, "field 'fuelLabelTV'", TextView.class);
    target.fuelLevelTV = Utils.findRequiredViewAsType(source, R.id.fuel_level, "field 'fuelLevelTV'", TextView.class);
    target.batteryStatusTV = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'batteryStatusTV'", TextView.class);
    target.distanceRemainingContainer = Utils.findRequiredView(source, R.id.distance_remaining_container, "field 'distanceRemainingContainer'");
    target.distanceRemainingTV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceRemainingTV'", TextView.class);
    target.connectionTV = Utils.findRequiredViewAsType(source, R.id.connection, "field 'connectionTV'", TextView.class);
    target.lockStatusTV = Utils.findRequiredViewAsType(source, R.id.lock_status, "field 'lockStatusTV'", TextView.class);
    target.kchContainer = Utils.findRequiredView(source, R.id.kch_status_container, "field 'kchContainer'");
    target.kchStatusTV = Utils.findRequiredViewAsType(source, R.id.kch_status, "field 'kchStatusTV'", TextView.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.modelTV = Utils.findRequiredViewAsType(source, R.id.model, "field 'modelTV'", TextView.class);
    target.immobilizerContainer = Utils.findRequiredView(source, R.id.immobilizer_container, "field 'immobilizerContainer'");
    view = Utils.findRequiredView(source, R.id.immobilizer_switch, "field 'immobilizerSwitch' and method 'onImmobilizerSwitchClicked'");
    target.immobilizerSwitch = Utils.castView(view, R.id.immobilizer_switch, "field 'immobilizerSwitch'", SwitchCompat.class);
    immobilizerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean state) {
        target.onImmobilizerSwitchClicked(view, state);
      }
    });
  }

  @Override
  public void unbind() {
    MySmartFragment target = this.target;
    // A second call to unbind, or a call after clearing, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the work makes any later call hit the check above.
    this.target = null;

    target.smartErrorMessage = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.smartDetailsButton = null;
    target.smartCloseDetails = null;
    target.smartDetails = null;
    target.lockButtonsContainer = null;
    target.mileageTV = null;
    target.fuelIcon = null;
    target.fuelLabelTV = null;
    target.fuelLevelTV = null;
    target.batteryStatusTV = null;
    target.distanceRemainingContainer = null;
    target.distanceRemainingTV = null;
    target.connectionTV = null;
    target.lockStatusTV = null;
    target.kchContainer = null;
    target.kchStatusTV = null;
    target.carImage = null;
    target.modelTV = null;
    target.immobilizerContainer = null;
    target.immobilizerSwitch = null;

    // The anonymous listeners capture the fragment, so leaving them on the views would keep it
    // reachable.
    lockButtonView.setOnClickListener(null);
    lockButtonView = null;
    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;
    smartDetailsButtonView.setOnClickListener(null);
    smartDetailsButtonView = null;
    ((CompoundButton) immobilizerSwitchView).setOnCheckedChangeListener(null);
    immobilizerSwitchView = null;

    // The superclass is unbound last, reversing the order used in the constructor.
    super.unbind();
  }
}
