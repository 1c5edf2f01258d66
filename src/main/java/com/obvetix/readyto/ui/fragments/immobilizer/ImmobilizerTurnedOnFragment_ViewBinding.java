/*
 * Hooks the discard button in ImmobilizerTurnedOnFragment's layout to onDiscard and releases it on
 * unbind. No fragment fields are written. The button reference exists only so unbind can remove
 * its listener.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImmobilizerTurnedOnFragment_ViewBinding implements Unbinder {
  private ImmobilizerTurnedOnFragment target;

  private View discardButton;

  public ImmobilizerTurnedOnFragment_ViewBinding(ImmobilizerTurnedOnFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming onDiscard, if the inflated layout has no discardButton.
    view = Utils.findRequiredView(source, R.id.discardButton, "method 'onDiscard'");
    discardButton = view;
    // The debouncing listener turns a burst of taps into a single onDiscard call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscard(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmobilizerTurnedOnFragment target = this.target;
    // Only the first unbind passes, because target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    discardButton.setOnClickListener(null);
    discardButton = null;
  }
}
