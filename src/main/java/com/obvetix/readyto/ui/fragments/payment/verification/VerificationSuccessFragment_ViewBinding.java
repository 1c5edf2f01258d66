/*
 * Attaches a debouncing click listener to the veriffVerifyLater view that calls
 * VerificationSuccessFragment.onVerifyLater, and removes it on unbind.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationSuccessFragment_ViewBinding implements Unbinder {
  private VerificationSuccessFragment target;

  private View verifyLaterView;

  public VerificationSuccessFragment_ViewBinding(final VerificationSuccessFragment target,
      View source) {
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
    // target acts as the bound flag, so unbinding a second time throws rather than clearing a view
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener keeps clicks from reaching the unbound fragment.
    verifyLaterView.setOnClickListener(null);
    verifyLaterView = null;
  }
}
