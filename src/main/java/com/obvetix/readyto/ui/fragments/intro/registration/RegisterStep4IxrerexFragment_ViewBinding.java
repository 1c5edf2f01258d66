/*
 * Binds the ID-check fragment's selected-country label and its two buttons from the inflated root
 * view. The label is assigned straight into the fragment's field, and each button gets a
 * debouncing click listener that calls the matching handler. Only the country-picker handler
 * receives the clicked view. unbind clears the label field and both listeners, and refuses a
 * second call.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterStep4IxrerexFragment_ViewBinding implements Unbinder {
  private RegisterStep4IxrerexFragment target;

  private View viewStartIdCheck;

  private View viewSelectCountry;

  public RegisterStep4IxrerexFragment_ViewBinding(final RegisterStep4IxrerexFragment target,
      View source) {
    this.target = target;

    View view;
    target.registrationSelectedCountry = Utils.findRequiredViewAsType(source, R.id.registrationSelectedCountry, "field 'registrationSelectedCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startIdCheckButton, "method 'onStartIdCheckClicked'");
    viewStartIdCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onStartIdCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCountryButton, "method 'onSelectCountryClicked'");
    viewSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onSelectCountryClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's label field
    // can still be nulled afterwards.
    RegisterStep4IxrerexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationSelectedCountry = null;

    viewStartIdCheck.setOnClickListener(null);
    viewStartIdCheck = null;
    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;
  }
}
