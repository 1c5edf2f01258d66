/*
 * Links the discard button of ImmobilizerUnlockedFragment's layout to onDiscard and unlinks it on
 * unbind. Only the button view is kept, so its listener can be removed, and none of the fragment's
 * fields are touched.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImmobilizerUnlockedFragment_ViewBinding implements Unbinder {
  private ImmobilizerUnlockedFragment target;

  private View discardButton;

  public ImmobilizerUnlockedFragment_ViewBinding(ImmobilizerUnlockedFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onDiscard if discardButton is missing from the layout.
    view = Utils.findRequiredView(source, R.id.discardButton, "method 'onDiscard'");
    discardButton = view;
    // Repeated quick taps are debounced into one onDiscard call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscard(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmobilizerUnlockedFragment target = this.target;
    // target is nulled just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    discardButton.setOnClickListener(null);
    discardButton = null;
  }
}
