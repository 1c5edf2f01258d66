/*
 * Connects the account fragment to its layout: it finds the email, password, country and document
 * views, assigns them to the fragment's fields and sets click listeners that call onCountryClick
 * and createAccount. unbind reverses this by clearing the fields and listeners. It can be called
 * once; a second call throws.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;
import com.ixtatia.ldsso.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterStep2AccountFragment_ViewBinding implements Unbinder {
  private RegisterStep2AccountFragment target;

  /**
   * Keeps the country button so unbind can remove its click listener.
   */
  private View view2131296702;

  /**
   * Keeps the create-account button for the same reason.
   */
  private View view2131296713;

  public RegisterStep2AccountFragment_ViewBinding(final RegisterStep2AccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has a different type, so the layout must contain
    // all four ids.
    target.editTextEmail = Utils.<CustomTextInputEditText>findRequiredViewAsType(source, R.id.editText_email, "field 'editTextEmail'", CustomTextInputEditText.class);
    target.editTextPassword = Utils.<CustomTextInputEditText>findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", CustomTextInputEditText.class);
    target.txtCountry = Utils.<CustomTextInputEditText>findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", CustomTextInputEditText.class);
    target.documentsView = Utils.findRequiredViewAsType(source, R.id.documentsView, "field 'documentsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCountry, "method 'onCountryClick'");
    view2131296702 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap opens only one
    // country dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_create_account, "method 'createAccount'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStep2AccountFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextPassword = null;
    target.txtCountry = null;
    target.documentsView = null;

    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
