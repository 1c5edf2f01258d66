/*
 * Binds ImmobilizerEngageFragment's title and text views and its off and on buttons from the
 * inflated layout. The constructor writes the text views into the fragment's fields and routes
 * each button's clicks to the matching fragment method. unbind reverses all of this: it nulls the
 * fragment's fields, removes both listeners and drops the target, so it can run only once.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImmobilizerEngageFragment_ViewBinding implements Unbinder {
  private ImmobilizerEngageFragment target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View offButton;

  private View onButton;

  public ImmobilizerEngageFragment_ViewBinding(ImmobilizerEngageFragment target, View source) {
    this.target = target;

    target.immobilizerOnTitle = Utils.findRequiredViewAsType(source, R.id.immobilizerOnTitle, "field 'immobilizerOnTitle'", TextView.class);
    target.immobilizerOnText = Utils.findRequiredViewAsType(source, R.id.immobilizerOnText, "field 'immobilizerOnText'", TextView.class);
    View view;
    // Fails with an exception naming immobilizerOff if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.offButton, "method 'immobilizerOff'");
    offButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immobilizerOff(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onButton, "method 'immobilizerOn'");
    onButton = view;
    // Debounced like the off button, so a quick double tap on the on button triggers the primary
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immobilizerOn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmobilizerEngageFragment target = this.target;
    // Clearing target before releasing the views marks the binding as used, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immobilizerOnTitle = null;
    target.immobilizerOnText = null;

    offButton.setOnClickListener(null);
    offButton = null;
    onButton.setOnClickListener(null);
    onButton = null;
  }
}
