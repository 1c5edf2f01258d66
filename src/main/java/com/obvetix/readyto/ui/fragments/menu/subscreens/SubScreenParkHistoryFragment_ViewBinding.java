/*
 * Connects a SubScreenParkHistoryFragment to its layout. It stores the title, the switch and the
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

public class SubScreenParkHistoryFragment_ViewBinding implements Unbinder {
  private SubScreenParkHistoryFragment target;

  /**
   * Holds the switch so unbind can detach its check listener.
   */
  private View view2131297991;

  public SubScreenParkHistoryFragment_ViewBinding(final SubScreenParkHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.subItemParkTitle = Utils.findRequiredViewAsType(source, R.id.subItemParkTitle, "field 'subItemParkTitle'", TextView.class);
    // Optional lookup, followed by castView, which checks that the view is a SwitchCompat before
    // it is stored.
    view = Utils.findOptionalViewAsType(source, R.id.subItemParkSwitch, "field 'subItemParkSwitch' and method 'onParkHistorySwitchChanged'", View.class);
    target.subItemParkSwitch = Utils.castView(view, R.id.subItemParkSwitch, "field 'subItemParkSwitch'", SwitchCompat.class);
    view2131297991 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every check change is forwarded here, whether made by the user or from code. The
        // fragment's handler tells the two apart with isPressed.
        target.onParkHistorySwitchChanged(p0, p1);
      }
    });
    target.subItemParkDescription = Utils.findRequiredViewAsType(source, R.id.subItemParkDescription, "field 'subItemParkDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScreenParkHistoryFragment target = this.target;
    // target is cleared on the next line, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItemParkTitle = null;
    target.subItemParkSwitch = null;
    target.subItemParkDescription = null;

    ((CompoundButton) view2131297991).setOnCheckedChangeListener(null);
    // The listener has been detached just above, so the switch no longer refers to the fragment
    // through it.
    view2131297991 = null;
  }
}
