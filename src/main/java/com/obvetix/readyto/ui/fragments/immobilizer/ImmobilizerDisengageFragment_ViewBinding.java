/*
 * Connects the views of ImmobilizerDisengageFragment's inflated layout to its fields and click
 * handlers, and undoes that on unbind. The constructor looks up each view by id in source and
 * writes the two text views straight into the fragment's fields. It then wires the no and yes
 * buttons to the fragment's handler methods. The button views are kept here so that unbind can
 * clear their listeners, and unbind may run only once.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImmobilizerDisengageFragment_ViewBinding implements Unbinder {
  private ImmobilizerDisengageFragment target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View noButton;

  private View yesButton;

  public ImmobilizerDisengageFragment_ViewBinding(ImmobilizerDisengageFragment target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.immobilizerOffTitle = Utils.findRequiredViewAsType(source, R.id.immobilizerOffTitle, "field 'immobilizerOffTitle'", TextView.class);
    target.immobilizerOffText = Utils.findRequiredViewAsType(source, R.id.immobilizerOffText, "field 'immobilizerOffText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.noButton, "method 'immobilizerDisengageNo'");
    noButton = view;
    // The debouncing listener collapses rapid repeated taps, so immobilizerDisengageNo runs once
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immobilizerDisengageNo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesButton, "method 'immobilizerDisengageYes'");
    yesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immobilizerDisengageYes(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImmobilizerDisengageFragment target = this.target;
    // A second unbind throws here instead of passing silently. Clearing target first is what makes
    // later calls reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immobilizerOffTitle = null;
    target.immobilizerOffText = null;

    noButton.setOnClickListener(null);
    noButton = null;
    yesButton.setOnClickListener(null);
    yesButton = null;
  }
}
