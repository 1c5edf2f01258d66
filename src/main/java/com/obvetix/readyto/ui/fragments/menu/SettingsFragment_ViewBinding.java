/*
 * Connects a SettingsFragment to the views of its inflated layout and routes their check-state
 * changes to the fragment's handler methods. The constructor looks up each view, stores it in the
 * matching field of the fragment, and for the four switches and two radio buttons installs a
 * listener that forwards the button and its new state. unbind reverses this exactly once: it
 * clears the fragment's fields, detaches those six listeners and drops its own references. The
 * constructor must run before unbind, and unbind may be called only once.
 */
package com.obvetix.readyto.ui.fragments.menu;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there is what makes a second unbind call fail.
   */
  private SettingsFragment target;

  /**
   * Each of the six view fields keeps a view that received a check listener, so unbind can detach
   * exactly those listeners. The two plain views bound further down get no such field.
   */
  private View view2131298022;

  private View view2131298025;

  private View view2131298023;

  private View view2131298024;

  private View view2131297656;

  private View view2131297657;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup. The description string only names the field and method fed by this view,
    // for use in error messages.
    view = Utils.findOptionalViewAsType(source, R.id.switch_allow_gps, "field 'switchAllowGPS' and method 'onGPSSwitchChanged'", View.class);
    // castView checks that the view really is a SwitchCompat before it is stored in the fragment.
    target.switchAllowGPS = Utils.castView(view, R.id.switch_allow_gps, "field 'switchAllowGPS'", SwitchCompat.class);
    view2131298022 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener fires on both checking and unchecking, and passes the new state on
        // unchanged, so one handler sees both directions.
        target.onGPSSwitchChanged(p0, p1);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.switch_notification, "field 'switchNotification' and method 'onNotificationSwitchChanged'", View.class);
    target.switchNotification = Utils.castView(view, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    view2131298025 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onNotificationSwitchChanged(p0, p1);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.switch_analytics, "field 'switchAnalytics' and method 'onAnalyticsSwitchChanged'", View.class);
    target.switchAnalytics = Utils.castView(view, R.id.switch_analytics, "field 'switchAnalytics'", SwitchCompat.class);
    view2131298023 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAnalyticsSwitchChanged(p0, p1);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.switch_keys_debug, "field 'switchKeysDebug' and method 'onDebugKeysSwitchChanged'", View.class);
    target.switchKeysDebug = Utils.castView(view, R.id.switch_keys_debug, "field 'switchKeysDebug'", SwitchCompat.class);
    view2131298024 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDebugKeysSwitchChanged(p0, p1);
      }
    });
    // These two views are only handed to the fragment. With no listener attached, unbind only has
    // to null the fragment's fields for them.
    target.keysDebugContainer = Utils.findOptionalViewAsType(source, R.id.keys_debug_container, "field 'keysDebugContainer'", View.class);
    target.keyDebugDivider = Utils.findOptionalViewAsType(source, R.id.settingsKeysDebugDivider, "field 'keyDebugDivider'", View.class);
    view = Utils.findOptionalViewAsType(source, R.id.radioButtonKM, "field 'radioButtonKM' and method 'onRadioButtonCheckChanged'", View.class);
    target.radioButtonKM = Utils.castView(view, R.id.radioButtonKM, "field 'radioButtonKM'", RadioButton.class);
    view2131297656 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons forward to the same handler. The first argument is the button that
        // changed, which is how the handler can tell kilometres from miles.
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.radioButtonMiles, "field 'radioButtonMiles' and method 'onRadioButtonCheckChanged'", View.class);
    target.radioButtonMiles = Utils.castView(view, R.id.radioButtonMiles, "field 'radioButtonMiles'", RadioButton.class);
    view2131297657 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the layout that is going
    // away.
    target.switchAllowGPS = null;
    target.switchNotification = null;
    target.switchAnalytics = null;
    target.switchKeysDebug = null;
    target.keysDebugContainer = null;
    target.keyDebugDivider = null;
    target.radioButtonKM = null;
    target.radioButtonMiles = null;

    ((CompoundButton) view2131298022).setOnCheckedChangeListener(null);
    // Detaching the listener first means the view no longer holds the anonymous listener, which in
    // turn holds the fragment. Dropping the stored view releases this object's reference too. The
    // same pair repeats for all six listener views.
    view2131298022 = null;
    ((CompoundButton) view2131298025).setOnCheckedChangeListener(null);
    view2131298025 = null;
    ((CompoundButton) view2131298023).setOnCheckedChangeListener(null);
    view2131298023 = null;
    ((CompoundButton) view2131298024).setOnCheckedChangeListener(null);
    view2131298024 = null;
    ((CompoundButton) view2131297656).setOnCheckedChangeListener(null);
    view2131297656 = null;
    ((CompoundButton) view2131297657).setOnCheckedChangeListener(null);
    view2131297657 = null;
  }
}
