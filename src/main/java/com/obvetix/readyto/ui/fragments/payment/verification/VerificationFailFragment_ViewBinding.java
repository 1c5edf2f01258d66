/*
 * Wires the verify-later view of VerificationFailFragment to its onVerifyLater handler through a
 * debouncing click listener, and undoes that on unbind.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationFailFragment_ViewBinding implements Unbinder {
  private VerificationFailFragment target;

  private View verifyLaterView;

  public VerificationFailFragment_ViewBinding(final VerificationFailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.veriffVerifyLater, "method 'onVerifyLater'");
    verifyLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyLater(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call clears target, which serves as the bound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping the listener stops later clicks from reaching a fragment that has been unbound.
    verifyLaterView.setOnClickListener(null);
    verifyLaterView = null;
  }
}
