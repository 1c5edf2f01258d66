/*
 * Binds four child views of a switch component with Butterknife. The constructor looks each one up
 * in a source view and stores it on the target's fields, and unbind clears those fields again.
 */
package com.ibm.cio.be.daimler.readyTo.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.Utils;

public class DaimlerSwitch_ViewBinding implements Unbinder {
  private DaimlerSwitch target;

  /**
   * Uses the target itself as the hierarchy to search, for a component that holds its own
   * children.
   */
  public DaimlerSwitch_ViewBinding(DaimlerSwitch target) {
    this(target, target);
  }

  public DaimlerSwitch_ViewBinding(DaimlerSwitch target, View source) {
    this.target = target;

    target.fuelIcon = Utils.findRequiredViewAsType(source, R.id.switchFuelIcon, "field 'fuelIcon'", ImageView.class);
    target.parkIcon = Utils.findRequiredViewAsType(source, R.id.switchParkIcon, "field 'parkIcon'", ImageView.class);
    target.toggle = Utils.findRequiredView(source, R.id.switchToggle, "field 'toggle'");
    target.switchBackground = Utils.findRequiredView(source, R.id.switchBackground, "field 'switchBackground'");
  }

  @Override
  public void unbind() {
    DaimlerSwitch target = this.target;
    // Nulling the stored target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fuelIcon = null;
    target.parkIcon = null;
    target.toggle = null;
    target.switchBackground = null;
  }
}
