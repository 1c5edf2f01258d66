package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the park history texts and switch, and routes switch changes to
 * onParkHistorySwitchChanged. unbind may run only once.
 */
public class SubScreenParkHistoryFragment_ViewBinding implements Unbinder {
  private SubScreenParkHistoryFragment target;

  private View view2131297991;

  public SubScreenParkHistoryFragment_ViewBinding(final SubScreenParkHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.subItemParkTitle = Utils.findRequiredViewAsType(source, 2131297992, "field 'subItemParkTitle'", TextView.class);
    view = Utils.findOptionalViewAsType(source, 2131297991, "field 'subItemParkSwitch' and method 'onParkHistorySwitchChanged'", View.class);
    target.subItemParkSwitch = Utils.castView(view, 2131297991, "field 'subItemParkSwitch'", SwitchCompat.class);
    view2131297991 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onParkHistorySwitchChanged(p0, p1);
      }
    });
    target.subItemParkDescription = Utils.findRequiredViewAsType(source, 2131297990, "field 'subItemParkDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScreenParkHistoryFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItemParkTitle = null;
    target.subItemParkSwitch = null;
    target.subItemParkDescription = null;

    ((CompoundButton) view2131297991).setOnCheckedChangeListener(null);
    view2131297991 = null;
  }
}
