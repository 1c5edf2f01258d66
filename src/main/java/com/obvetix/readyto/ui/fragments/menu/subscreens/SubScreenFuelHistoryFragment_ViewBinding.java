/*
 * Connects a SubScreenFuelHistoryFragment to its layout. It stores the title, the switch and the
 * description in the fragment, and forwards check changes on the switch to its handler. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class SubScreenFuelHistoryFragment_ViewBinding implements Unbinder {
  private SubScreenFuelHistoryFragment target;

  /**
   * Holds the switch so unbind can detach its check listener.
   */
  private View view2131297985;

  public SubScreenFuelHistoryFragment_ViewBinding(final SubScreenFuelHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.subItemFuelTitle = Utils.findRequiredViewAsType(source, R.id.subItemFuelTitle, "field 'subItemFuelTitle'", TextView.class);
    // Optional lookup, followed by castView, which checks that the view is a SwitchCompat before
    // it is stored.
    view = Utils.findOptionalViewAsType(source, R.id.subItemFuelSwitch, "field 'subItemFuelSwitch' and method 'onFuelAndChargeHistorySwitchChanged'", View.class);
    target.subItemFuelSwitch = Utils.castView(view, R.id.subItemFuelSwitch, "field 'subItemFuelSwitch'", SwitchCompat.class);
    view2131297985 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every check change is forwarded here, whether made by the user or from code. The
        // fragment's handler tells the two apart with isPressed.
        target.onFuelAndChargeHistorySwitchChanged(p0, p1);
      }
    });
    target.subItemFuelDescription = Utils.findRequiredViewAsType(source, R.id.subItemFuelDescription, "field 'subItemFuelDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScreenFuelHistoryFragment target = this.target;
    // target is cleared on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItemFuelTitle = null;
    target.subItemFuelSwitch = null;
    target.subItemFuelDescription = null;

    ((CompoundButton) view2131297985).setOnCheckedChangeListener(null);
    // The listener has been detached just above, so the switch no longer refers to the fragment
    // through it.
    view2131297985 = null;
  }
}
