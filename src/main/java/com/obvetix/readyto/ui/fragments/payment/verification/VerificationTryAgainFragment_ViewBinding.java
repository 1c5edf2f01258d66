/*
 * Wires the try-again button to onVerifyNow and the verify-later button to onVerifyLater on
 * VerificationTryAgainFragment through debouncing listeners, keeping both views so unbind can
 * detach them.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationTryAgainFragment_ViewBinding implements Unbinder {
  private VerificationTryAgainFragment target;

  private View tryAgainView;

  private View verifyLaterView;

  public VerificationTryAgainFragment_ViewBinding(final VerificationTryAgainFragment target,
      View source) {
    this.target = target;

    View view;
    // The try-again view calls onVerifyNow, the handler name the fragment uses for this button.
    view = Utils.findRequiredView(source, R.id.veriffTryAgainButton, "method 'onVerifyNow'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyNow(clicked);
      }
    });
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
    // The first unbind nulls target, so any later call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both listeners are removed, so neither view can call back into the unbound fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    verifyLaterView.setOnClickListener(null);
    verifyLaterView = null;
  }
}
