/*
 * Connects the verify-now and verify-later buttons of VerificationInfoFragment to onVerifyNow and
 * onVerifyLater through debouncing click listeners. Each view is kept so unbind can detach its
 * listener, and the two bindings are independent, so either button can be tapped first.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationInfoFragment_ViewBinding implements Unbinder {
  private VerificationInfoFragment target;

  private View verifyNowView;

  private View verifyLaterView;

  public VerificationInfoFragment_ViewBinding(final VerificationInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.veriffVerifyNowButton, "method 'onVerifyNow'");
    verifyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyNow(clicked);
      }
    });
    // The shared local view is reused here, so the first view must already be stored in
    // verifyNowView before this lookup replaces it.
    view = Utils.findRequiredView(source, R.id.veriffVerifyLaterButton, "method 'onVerifyLater'");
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
    // A cleared target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verifyNowView.setOnClickListener(null);
    verifyNowView = null;
    verifyLaterView.setOnClickListener(null);
    verifyLaterView = null;
  }
}
